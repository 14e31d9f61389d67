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
	public ScreenLayout(float scale, float viewWidth, float viewHeight,
			GameBitmaps gameBitmaps, float offsetX, float offsetY) {

		unit = scale;
		leftMargin = scale;
		
		bowOffsetX = 0.0f;
		// Centers frame 1 vertically in viewHeight. getHeight()/2 is integer division: viewHeight
		// 720 and height 301 give 360-150 = 210.
		bowY = viewHeight/2-(gameBitmaps.frames[1].getHeight()/2);
		
		bowX = bowOffsetX+leftMargin;
		bowBottomY = bowY + unit;
		
		// The arrow box at the bow takes its size from bitmap 1, the arrow, while the bow box uses
		// frames[1].
		arrowHeight = gameBitmaps.getBitmap(1).getHeight();
		arrowWidth = gameBitmaps.getBitmap(1).getWidth();
		
		arrowLeft = bowX;
		arrowTop = bowY;
		arrowRight = arrowLeft + arrowWidth;
		arrowBottom = arrowTop + arrowHeight;
		
		bowHeight = gameBitmaps.frames[1].getHeight();
		bowWidth = gameBitmaps.frames[1].getWidth();
		
		bowLeft = bowX;
		bowTop = bowY;
		
		Log.d("checktop","bow top = " + bowTop);
		
		bowRight = bowLeft + bowWidth;
		bowBottom = bowTop+bowHeight;
		

		boardHeight = gameBitmaps.getBitmap(2).getHeight();
		boardWidth = gameBitmaps.getBitmap(2).getWidth();
		
		// offsetX shifts the board right, offsetY shifts it down.
		boardLeft = scale * 8+offsetX;
		boardTop = scale * 2.5f+offsetY;
		boardRight = boardLeft + boardWidth;
		boardBottom = boardTop+boardHeight;
		
		resetButtonLeft = scale;
		resetButtonTop = scale;
		resetButtonWidth = scale*9;
		
		resetButtonHeight = scale*0.5f;
		resetButtonRight = resetButtonWidth+resetButtonTop;
		resetButtonBottom = resetButtonHeight+resetButtonLeft;
		
		
		panelHeight = viewHeight * 0.5f;
		panelWidth = scale*5.0f;
		panelLeft = scale*2.5f;
		
		
		// panelTop 0.25 plus panelHeight 0.5 makes the panel span 25% to 75% of viewHeight.
		panelTop = viewHeight*0.25f;
		
		panelRight = panelLeft+panelWidth;
		panelBottom = panelTop+panelHeight;
		
		// first button -----------------------------------------------------------------
		
		firstButtonHeight = (panelHeight/2)*0.8f;
		// Both sizes are 80% of half the panel.
		firstButtonWidth = (panelWidth/2)*0.8f;
		
		
		// The button starts one third of the spare width in: scale 10 gives panelWidth 50,
		// firstButtonWidth 20, spare 10, firstButtonLeft 25+3.33 = 28.33.
		firstButtonLeft = panelLeft+(((panelWidth - (firstButtonWidth*2))/3));
		// Middle of the panel span, which always works out to viewHeight/2.
		firstButtonTop = (panelTop+panelBottom)/2;
		firstButtonRight = firstButtonLeft + firstButtonWidth ;
		firstButtonBottom = firstButtonTop+firstButtonHeight; 
		
		// second button ---------------------------------------------------------------
		
		secondButtonHeight = firstButtonHeight;
		secondButtonWidth = firstButtonWidth;
		// Offset from firstButtonRight by the same one-third gap used for the first button.
		secondButtonLeft = firstButtonRight+(((panelWidth - (firstButtonWidth*2))/3));
		secondButtonTop = firstButtonTop;
		secondButtonRight = secondButtonLeft+secondButtonWidth;
		secondButtonBottom = secondButtonTop+secondButtonHeight;
		
		// Example: scale 10 and viewHeight 720 give panelHeight 360, resumeButtonHeight 175 and
		// resumeButtonTop 180+2.5 = 182.5.
		resumeButtonHeight = ((panelHeight/2) - (scale*0.5f));
		resumeButtonWidth = panelWidth * 0.6f;
		// Centers the 60% wide resume button, leaving 20% of panelWidth on each side.
		resumeButtonLeft = panelLeft + ((panelWidth-resumeButtonWidth)/2);
		resumeButtonTop = panelTop+(((panelHeight/2)-resumeButtonHeight)/2);
		resumeButtonRight = resumeButtonLeft + resumeButtonWidth;
		resumeButtonBottom = resumeButtonTop + resumeButtonHeight;
		
		// aim icon  image -----------------------------------------------------------
	
		aimButtonHeight = gameBitmaps.getBitmap(7).getHeight();
		aimButtonWidth = gameBitmaps.getBitmap(7).getWidth();
		aimButtonLeft = scale;
		// The icon top sits 1.4 units above viewHeight, so an icon taller than that reaches past
		// viewHeight.
		aimButtonTop = viewHeight - (1*scale) - (0.4f*scale);
		aimButtonRight = aimButtonLeft + aimButtonWidth;
		aimButtonBottom = aimButtonTop + aimButtonHeight;
		
		// pause icon  image --------------------------------------------------------------------
		
		menuButtonHeight = gameBitmaps.getBitmap(8).getHeight();
		menuButtonWidth = gameBitmaps.getBitmap(8).getWidth();
		// Leaves one icon width between the icon and viewWidth.
		menuButtonLeft =  viewWidth - (menuButtonWidth*2);
		menuButtonTop = viewHeight * 0.5f;
		menuButtonRight = menuButtonLeft + menuButtonWidth;
		menuButtonBottom = menuButtonTop + menuButtonHeight;
		
		// ok button  --------------------------------------------------------
		
		okButtonHeight = resumeButtonHeight;
		// Same horizontal extent as the resume button, but its top sits at firstButtonTop.
		okButtonWidth = resumeButtonWidth;
		okButtonLeft = resumeButtonLeft;
		okButtonTop = firstButtonTop;
		okButtonRight = okButtonLeft + okButtonWidth;
		okButtonBottom = okButtonTop + okButtonHeight;
		
		
		// speaker icon  image --------------------------------------------------------------------
		
		soundButtonHeight = gameBitmaps.getBitmap(9).getHeight();
		soundButtonWidth = gameBitmaps.getBitmap(9).getWidth();
		// Shares the pause icon's x, so both stack in one column at 50% and 65% of viewHeight.
		soundButtonLeft =  menuButtonLeft;
		soundButtonTop = viewHeight*0.65f;
		soundButtonRight = soundButtonLeft + soundButtonWidth;
		soundButtonBottom = soundButtonTop + soundButtonHeight;

		
		
		
		
	}

	public static float unit;
	
	public static float leftMargin;
	
	public static float bowOffsetX;
	public static float bowX;
	public static float bowY;
	public static float bowBottomY;
	
	public static float arrowHeight;
	public static float arrowWidth;
	public static float arrowLeft;
	public static float arrowTop;
	public static float arrowRight;
	public static float arrowBottom;
	
	public static float bowHeight;
	public static float bowWidth;
	public static float bowLeft;
	public static float bowTop;
	public static float bowRight;
	public static float bowBottom;

	public static float boardHeight;
	public static float boardWidth;
	public static float boardLeft;
	public static float boardTop;
	public static float boardRight;
	public static float boardBottom;
	
	public static float resetButtonLeft;
	public static float resetButtonTop;
	public static float resetButtonWidth;
	public static float resetButtonHeight;
	public static float resetButtonRight;
	public static float resetButtonBottom;
	
	
	public static float panelHeight;
	
	public static float panelWidth;
	public static float panelLeft;
	public static float panelTop;
	
	public static float panelRight;
	public static float panelBottom;
	
	public static float firstButtonLeft;
	public static float firstButtonTop;
	public static float firstButtonRight;
	public static float firstButtonBottom;
	public static float firstButtonWidth;
	public static float firstButtonHeight;
	
	public static float secondButtonHeight;
	public static float secondButtonWidth;
	public static float secondButtonLeft;
	public static float secondButtonTop;
	public static float secondButtonRight;
	public static float secondButtonBottom;
	
	public static float resumeButtonHeight;
	public static float resumeButtonWidth;
	public static float resumeButtonLeft;
	public static float resumeButtonTop;
	public static float resumeButtonRight;
	public static float resumeButtonBottom;
	
	public static float okButtonHeight;
	public static float okButtonWidth;
	public static float okButtonLeft;
	public static float okButtonTop;
	public static float okButtonRight;
	public static float okButtonBottom;
	
	public static float aimButtonHeight;
	public static float aimButtonWidth;
	public static float aimButtonLeft;
	public static float aimButtonTop;
	public static float aimButtonRight;
	public static float aimButtonBottom;
	
	public static float menuButtonHeight;
	public static float menuButtonWidth;
	public static float menuButtonLeft;
	public static float menuButtonTop;
	public static float menuButtonRight;
	public static float menuButtonBottom;
	
	public static float soundButtonHeight;
	public static float soundButtonWidth;
	public static float soundButtonLeft;
	public static float soundButtonTop;
	public static float soundButtonRight;
	public static float soundButtonBottom;
	
}
