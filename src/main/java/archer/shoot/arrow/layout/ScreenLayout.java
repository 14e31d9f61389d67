package archer.shoot.arrow.layout;

import android.util.Log;

import archer.shoot.arrow.graphics.GameBitmaps;

/**
 * Every value is static, so each new instance overwrites the layout seen by all readers.
 */
public class ScreenLayout {

	/**
	 * gameBitmaps must be built first: frames[1] and bitmaps 1, 2, 7, 8 and 9 are read here and
	 * must not be null.
	 */
	public ScreenLayout(float unit1, float unit2, float unit3,
			GameBitmaps gameBitmaps, float frameSize, float leftMargin2) {

		unit = unit1;
		leftMargin = unit1;
		
		bowOffsetX = 0.0f;
		// Centers frame 1 vertically in unit3. getHeight()/2 is integer division: unit3 720 and
		// height 301 give 360-150 = 210.
		bowY = unit3/2-(gameBitmaps.frames[1].getHeight()/2);
		
		bowX = bowOffsetX+leftMargin;
		bowBottomY = bowY + unit;
		
		// The bow box takes its size from bitmap 1, while the bow image uses frames[1].
		bowHeight = gameBitmaps.getBitmap(1).getHeight();
		bowWidth = gameBitmaps.getBitmap(1).getWidth();
		
		bowFrameX = bowX;
		bowFrameY = bowY;
		bowFrameRight = bowFrameX + bowWidth;
		bowFrameBottom = bowFrameY + bowHeight;
		
		bowImageHeight = gameBitmaps.frames[1].getHeight();
		bowImageWidth = gameBitmaps.frames[1].getWidth();
		
		bowImageX = bowX;
		bowImageY = bowY;
		
		Log.d("checktop","bow top = " + bowImageY);
		
		bowImageRight = bowImageX + bowImageWidth;
		bowImageBottom = bowImageY+bowImageHeight;
		

		arrowImageHeight = gameBitmaps.getBitmap(2).getHeight();
		arrowImageWidth = gameBitmaps.getBitmap(2).getWidth();
		
		float arrowZx = unit1 * 8; //left border
		float arrowZy = unit1 * 2.5f; //upper border
		
		// frameSize shifts the arrow right, leftMargin2 shifts it down.
		arrowX = arrowZx+frameSize;
		arrowY = arrowZy+leftMargin2;
		arrowRight = arrowX + arrowImageWidth;
		arrowBottom = arrowY+arrowImageHeight;
		
		boardX = unit1;
		boardY = unit1;
		boardWidth = unit1*9;
		
		boardGap = unit1*0.5f;
		boardRight = boardWidth+boardY;
		boardBottom = boardGap+boardX;
		
		
		halfHeight = unit3 * 0.5f;
		buttonSize = unit1*5.0f;
		buttonMargin = unit1*2.5f;
		
		
		// topOffset 0.25 plus halfHeight 0.5 makes the button span 25% to 75% of unit3.
		topOffset = unit3*0.25f; //top offset
		
		buttonRight = buttonMargin+buttonSize;
		buttonBottom = topOffset+halfHeight;
		
		// left dial ---------------------------------------------------------------------
		
		dialRadiusY = (halfHeight/2)*0.8f;
		// Both radii are 80% of half the button box.
		dialRadiusX = (buttonSize/2)*0.8f;
		
		
		// The dial starts one third of the spare width in: unit1 10 gives buttonSize 50,
		// dialRadiusX 20, spare 10, dialLeft 25+3.33 = 28.33.
		dialLeft = buttonMargin+(((buttonSize - (dialRadiusX*2))/3));
		// Middle of the button span, which always works out to unit3/2.
		dialCenterY = (topOffset+buttonBottom)/2;
		dialRight = dialLeft + dialRadiusX ;
		dialBottom = dialCenterY+dialRadiusY; 
		
		// right dial -------------------------------------------------------------------
		
		dialInnerY = dialRadiusY;
		dialInnerRadiusX = dialRadiusX;
		// Offset from dialRight by the same one-third gap used for the left dial.
		dialInnerRight = dialRight+(((buttonSize - (dialRadiusX*2))/3));
		dialCenterTop = dialCenterY;
		dialInnerBottom = dialInnerRight+dialInnerRadiusX;
		dialInnerBottomEdge = dialCenterTop+dialInnerY;
		
		// Example: unit1 10 and unit3 720 give halfHeight 360, inset 175 and markerY 180+2.5 =
		// 182.5.
		markerInset = ((halfHeight/2) - (unit1*0.5f));
		markerWidth = buttonSize * 0.6f;
		// Centers the 60% wide marker, leaving 20% of buttonSize on each side.
		markerX = buttonMargin + ((buttonSize-markerWidth)/2);
		markerY = topOffset+(((halfHeight/2)-markerInset)/2);
		markerRight = markerX + markerWidth;
		markerBottom = markerY + markerInset;
		
		// left icon  image --------------------------------------------------------------------
	
		leftIconHeight = gameBitmaps.getBitmap(7).getHeight();
		leftIconWidth = gameBitmaps.getBitmap(7).getWidth();
		leftIconX = unit1;
		// The icon top sits 1.4 units above unit3, so an icon taller than that reaches past unit3.
		leftIconY = unit3 - (1*unit1) - (0.4f*unit1);
		leftIconRight = leftIconX + leftIconWidth;
		leftIconBottom = leftIconY + leftIconHeight;
		
		// pause icon  image --------------------------------------------------------------------
		
		rightIconHeight = gameBitmaps.getBitmap(8).getHeight();
		rightIconWidth = gameBitmaps.getBitmap(8).getWidth();
		// Leaves one icon width between the icon and unit2.
		rightIconX =  unit2 - (rightIconWidth*2);
		rightIconY = unit3 * 0.5f;
		rightIconRight = rightIconX + rightIconWidth;
		rightIconBottom = rightIconY + rightIconHeight;
		
		// middle target copy  -----------------------------------------------------------
		
		insetCopy = markerInset;
		// Same horizontal extent as the marker, but its top sits at dialCenterY.
		markerWidthCopy = markerWidth;
		markerXCopy = markerX;
		centerYCopy = dialCenterY;
		markerRightCopy = markerXCopy + markerWidthCopy;
		centerBottomCopy = centerYCopy + insetCopy;
		
		
		// speaker icon  image --------------------------------------------------------------------
		
		bottomIconHeight = gameBitmaps.getBitmap(9).getHeight();
		bottomIconWidth = gameBitmaps.getBitmap(9).getWidth();
		// Shares the pause icon's x, so both stack in one column at 50% and 65% of unit3.
		bottomIconX =  rightIconX;
		bottomIconY = unit3*0.65f;
		bottomIconRight = bottomIconX + bottomIconWidth;
		bottomIconBottom = bottomIconY + bottomIconHeight;

		
		
		
		
	}

	public static float unit;
	
	public static float leftMargin;
	
	public static float bowOffsetX;
	public static float bowX;
	public static float bowY;
	public static float bowBottomY;
	
	public static float bowHeight;
	public static float bowWidth;
	public static float bowFrameX;
	public static float bowFrameY;
	public static float bowFrameRight;
	public static float bowFrameBottom;
	
	public static float bowImageHeight;
	public static float bowImageWidth;
	public static float bowImageX;
	public static float bowImageY;
	public static float bowImageRight;
	public static float bowImageBottom;

	public static float arrowImageHeight;
	public static float arrowImageWidth;
	public static float arrowX;
	public static float arrowY;
	public static float arrowRight;
	public static float arrowBottom;
	
	public static float boardX;
	public static float boardY;
	public static float boardWidth;
	public static float boardGap;
	public static float boardRight;
	public static float boardBottom;
	
	
	public static float halfHeight;
	
	public static float buttonSize;
	public static float buttonMargin;
	public static float topOffset;
	
	public static float buttonRight;
	public static float buttonBottom;
	
	public static float dialLeft;
	public static float dialCenterY;
	public static float dialRight;
	public static float dialBottom;
	public static float dialRadiusX;
	public static float dialRadiusY;
	
	public static float dialInnerY;
	public static float dialInnerRadiusX;
	public static float dialInnerRight;
	public static float dialCenterTop;
	public static float dialInnerBottom;
	public static float dialInnerBottomEdge;
	
	public static float markerInset;
	public static float markerWidth;
	public static float markerX;
	public static float markerY;
	public static float markerRight;
	public static float markerBottom;
	
	public static float insetCopy;
	public static float markerWidthCopy;
	public static float markerXCopy;
	public static float centerYCopy;
	public static float markerRightCopy;
	public static float centerBottomCopy;
	
	public static float leftIconHeight;
	public static float leftIconWidth;
	public static float leftIconX;
	public static float leftIconY;
	public static float leftIconRight;
	public static float leftIconBottom;
	
	public static float rightIconHeight;
	public static float rightIconWidth;
	public static float rightIconX;
	public static float rightIconY;
	public static float rightIconRight;
	public static float rightIconBottom;
	
	public static float bottomIconHeight;
	public static float bottomIconWidth;
	public static float bottomIconX;
	public static float bottomIconY;
	public static float bottomIconRight;
	public static float bottomIconBottom;
	
}
