/*
 * Builds Paint objects for text and outlines from a color plus a text size or stroke width. Each
 * call returns a new Paint, so a caller can change one Paint without touching any other.
 */
package archer.shoot.arrow.graphics;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Typeface;

public class PaintFactory {

	/**
	 * With CENTER alignment, the x passed to drawText is the horizontal middle of the text.
	 */
	public Paint createCenteredPaint(Resources resources,int color,float textSize) {

		Paint centerTextPaint = new Paint();
		centerTextPaint.setColor(color);
		centerTextPaint.setTextSize(textSize);
		// A scale of 1.0 draws the glyphs at their normal width, neither stretched nor squeezed.
		centerTextPaint.setTextScaleX(1.0f);
		centerTextPaint.setTextAlign(Align.CENTER);
		Typeface tf1 = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
		centerTextPaint.setTypeface(tf1);
		
		return centerTextPaint;
		
	}
/**
 * Keeps the default left alignment and the default typeface, so x marks where the text starts.
 */
public Paint createBasicPaint(Resources resources,int color,float textSize) {
		
		
		Paint genericTextPaint = new Paint();
		genericTextPaint.setColor(color);
		genericTextPaint.setTextSize(textSize);
		genericTextPaint.setTextScaleX(1.0f);
		
		return genericTextPaint;
	
	}
/**
 * With RIGHT alignment, the x passed to drawText is where the text ends, so right-aligned lines
 * share an edge.
 */
public Paint createRightAlignedPaint(Resources resources,int color,float textSize) {
	
	Paint rightTextPaint = new Paint();
	rightTextPaint.setColor(color);
	rightTextPaint.setTextSize(textSize);
	rightTextPaint.setTextScaleX(1.0f);
	rightTextPaint.setTextAlign(Align.RIGHT);
	Typeface tf1 = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
	rightTextPaint.setTypeface(tf1);
	
	return rightTextPaint;

}
/**
 * An outline paint of the given stroke width.
 */
public Paint createStrokePaint(Resources resources,int color,float strokeWidth) {
	
	Paint shadowPaint = new Paint();
	shadowPaint.setColor(color);
	// STROKE draws only the outline of shapes, with no fill; a stroke width of 0 draws a one-pixel
	// hairline.
	shadowPaint.setStyle(Style.STROKE );
	shadowPaint.setStrokeWidth( strokeWidth); // some value in pixels
	
	return shadowPaint;
	
	
	
	
}
}
