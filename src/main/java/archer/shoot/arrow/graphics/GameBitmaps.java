/*
 * Decodes the game's drawables once, in the constructor, and scales each one to a width of base
 * times a size factor, with the height following the source aspect ratio. The 13 bow animation
 * frames go into frames, and single images go into public fields. getBitmap then maps small
 * integer ids onto those fields.
 */
package archer.shoot.arrow.graphics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import archer.shoot.arrow.R;

public class GameBitmaps {

	
	
	
	/**
	 * Every image is scaled to a fraction of scale with its source aspect ratio kept, so only the
	 * width is chosen here.
	 */
	public GameBitmaps(Context context, Resources resources, float scale, float bowScale, float boardScale) { 

		// The arrow width follows two thirds of bowScale, so it scales with the animation frames.
		arrowImage = decodeResourceScaled(resources,R.drawable.arrowx,scale, 300.0f, 38.0f, 2*bowScale/3);
		// Example: scale 100 gives a nav icon 50 px wide.
		navImage = decodeResourceScaled(resources,R.drawable.nav2,scale, 100.0f, 100.0f, 0.5f );
		// Example: scale 100 gives a pause icon 35 px wide; its height follows the drawable's own
		// proportions.
		pauseImage = decodeResourceScaled(resources,R.drawable.pause,scale, 300.0f, 38.0f, 0.35f );
		speakerImage = decodeResourceScaled(resources,R.drawable.speaker,scale, 300.0f, 38.0f, 0.4f );
		speakerOffImage = decodeResourceScaled(resources,R.drawable.speakeroff,scale, 300.0f, 38.0f, 0.4f );

		
		
		// The board width is scale times boardScale, so callers resize the board on its own
		// through boardScale.
		boardImage = decodeResourceScaled(resources,R.drawable.darthboard4,scale, 200.0f, 677.0f, boardScale);	
		
		int ani = 0;
        int resID;
       
        
        // There are 13 slots, one per drawable a0 to a12, and the index matches the drawable
        // number.
        frames = new Bitmap[13];
        
        // frames are the drawables a0 .. a12
        for (ani = 0; ani < 13; ani++) {
            
        	// The resource name is built at run time, so the frame order follows the drawable
        	// numbering; getIdentifier returns 0 when no such drawable exists.
        	resID = resources.getIdentifier("a" + ani, "drawable", context.getPackageName());	
            // Each frame has a width of scale times bowScale.
            frames[ani] = decodeResourceScaled(resources,resID,scale, 450.0f, 593.0f, bowScale);
            
        }  	
		


	
	}
	
	// unknown ids give null
	public Bitmap getBitmap(int id) {
		
		Bitmap bitmap = null;
		
		// Ids 4 and 5 have no branch, so they return null like any other unlisted id.
		if (id==1) 
			bitmap = arrowImage;
		else if (id==2) 
			bitmap = boardImage;
		else if (id==3) 
			bitmap = quiverImage;
		else if (id==6) 
			bitmap = targetImage;
		else if (id==7) 
			bitmap = navImage;
		else if (id==8)
			bitmap = pauseImage;
		else if (id==9)
			bitmap = speakerImage;
		else if (id==10)
			bitmap = speakerOffImage;

		
		return bitmap;
		
		
	}
	
	
	/**
	 * The width is desiredSize times 10.1, truncated, and the height keeps the aspect ratio.
	 * Example: desiredSize 20 gives width 202, and a 400x100 source gives height 100*202/400 =
	 * 50.5, stored as 50.
	 */
	public Bitmap decodeScaledByWidth(Resources res, int resId,float base, float checkval, float desiredSize) {
		Bitmap bitmap = BitmapFactory.decodeResource(res, resId);
		float bw = bitmap.getWidth();
		int width = (int)(desiredSize*10.1f);
		float bh = bitmap.getHeight();
		int height = (int)(bh*(desiredSize*10.1f)/bw);
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
	/**
	 * Takes the same width and height route as decodeResourceScaled: a width of base*desiredSize,
	 * truncated.
	 */
	public Bitmap decodeScaled(Resources res, int resId,float base, float checkval, float normW, float desiredSize) {
		Bitmap bitmap = BitmapFactory.decodeResource(res, resId);
		float bw = bitmap.getWidth();
		int width = (int)(base*desiredSize);
		float bh = bitmap.getHeight(); 
		int height = (int)((bh/bw)*base*desiredSize);
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
	/**
	 * Example: base 40 and desiredSize 0.5 give width 20, and a 300x38 source gives height
	 * (38/300)*20 = 2.53, stored as 2. A zero width or height makes createScaledBitmap throw, and
	 * decodeResource returns null for an undecodable image.
	 */
	public Bitmap decodeResourceScaled(Resources res, int resId,float base, float wx, float wy, float desiredSize) {
		Bitmap bitmap = BitmapFactory.decodeResource(res, resId);
		float bw = bitmap.getWidth();
		int width = (int)(base*desiredSize);
		float bh = bitmap.getHeight();
		int height = (int)((bh/bw)*base*desiredSize);
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
	
	
	
	
	public Bitmap boardImage;
	
	public Bitmap arrowImage;
	public Bitmap pauseImage;
	public Bitmap quiverImage;
	public Bitmap targetImage;
	public Bitmap navImage;
	public Bitmap speakerImage;
	public Bitmap speakerOffImage;
		
	/**
	 * Indexed 0 to 12, in the same order as drawables a0 to a12.
	 */
	public Bitmap[] frames;
	public Bitmap[] digitImages = new Bitmap[11];


	
	
}
