package archer.shoot.arrow;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns raw touches into game state changes on the given GameView. Every event first overwrites
 * hitCount, pageWidth and gridSpacing with its action, x and y, and the checks below read those
 * fields.
 */
class ArrowTouchListener implements View.OnTouchListener {

	final GameView arrowView;

	ArrowTouchListener(GameView argArrowView) {
		arrowView = argArrowView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		arrowView.hitCount = event.getAction();
		arrowView.pageWidth = event.getX();
		arrowView.gridSpacing = event.getY();
		Log.d("fuckdstart", "start");
		// On a press the branches are tested in order and the first match wins. This order decides
		// which action an overlapping button rectangle gets. Plain button taps return false, while
		// the aim and bow presses return true because a drag may follow.
		if (arrowView.hitCount == MotionEvent.ACTION_DOWN) {
			Log.d("1fuckd1", "down");
			Log.d("fuckd1", arrowView.hitCount+"");
			if (arrowView.levelCleared && arrowView.pageWidth >= arrowView.layout.firstButtonLeft
					&& arrowView.pageWidth <= arrowView.layout.firstButtonRight
					&& arrowView.gridSpacing >= arrowView.layout.firstButtonTop
					&& arrowView.gridSpacing <= arrowView.layout.firstButtonBottom) {
				arrowView.shareToFacebook();
				return false;
			}
			// This starts a new if chain. The share branch above has already returned, so only a
			// miss reaches it.
			if (arrowView.levelCleared && arrowView.pageWidth >= arrowView.layout.secondButtonLeft
					&& arrowView.pageWidth <= arrowView.layout.secondButtonRight
					&& arrowView.gridSpacing >= arrowView.layout.secondButtonTop
					&& arrowView.gridSpacing <= arrowView.layout.secondButtonBottom) {

				arrowView.levelCleared = false;
				arrowView.invalidate();
				arrowView.playSound(GameConstants.stateIdle);
				arrowView.restartGame();
				return false;
			} else if (arrowView.showOverlay
					&& arrowView.pageWidth >= arrowView.layout.firstButtonLeft
					&& arrowView.pageWidth <= arrowView.layout.firstButtonRight
					&& arrowView.gridSpacing >= arrowView.layout.firstButtonTop
					&& arrowView.gridSpacing <= arrowView.layout.firstButtonBottom) {
				arrowView.showExitDialog();
				return false;
			} else if (arrowView.showOverlay
					&& arrowView.pageWidth >= arrowView.layout.resumeButtonLeft
					&& arrowView.pageWidth <= arrowView.layout.resumeButtonRight
					&& arrowView.gridSpacing >= arrowView.layout.resumeButtonTop
					&& arrowView.gridSpacing <= arrowView.layout.resumeButtonBottom) {
				arrowView.showOverlay = false;
				arrowView.invalidate();
				return false;
			} else if (arrowView.showOverlay
					&& arrowView.pageWidth >= arrowView.layout.secondButtonLeft
					&& arrowView.pageWidth <= arrowView.layout.secondButtonRight
					&& arrowView.gridSpacing >= arrowView.layout.secondButtonTop
					&& arrowView.gridSpacing <= arrowView.layout.secondButtonBottom) {
				arrowView.levelCleared = false;
				arrowView.showOverlay = false;
				arrowView.playSound(GameConstants.stateIdle);
				arrowView.invalidate();
				arrowView.restartGame();
				return false;
			} else if (arrowView.bestSet && !arrowView.showOverlay
					&& !arrowView.shotFired  && !arrowView.levelCleared && !arrowView.levelIntro
					&& arrowView.pageWidth >= arrowView.layout.menuButtonLeft
					&& arrowView.pageWidth <= arrowView.layout.menuButtonRight
					&& arrowView.gridSpacing >= arrowView.layout.menuButtonTop
					&& arrowView.gridSpacing <= arrowView.layout.menuButtonBottom) {
				arrowView.showOverlay = true;
				arrowView.invalidate();

				return false;
			} else if (arrowView.bestSet && !arrowView.showOverlay
					&& !arrowView.shotFired
					&& arrowView.pageWidth >= arrowView.layout.soundButtonLeft
					&& arrowView.pageWidth <= arrowView.layout.soundButtonRight
					&& arrowView.gridSpacing >= arrowView.layout.soundButtonTop
					&& arrowView.gridSpacing <= arrowView.layout.soundButtonBottom) {
				if (arrowView.soundOn) {
					arrowView.soundOn = false;
				} else {
					arrowView.soundOn = true;
				}
				// apply() writes asynchronously, so the toggle takes effect in memory at once.
				arrowView.prefsEditor.putBoolean(GameConstants.soundOnKey,
						arrowView.soundOn);
				arrowView.prefsEditor.apply();
				arrowView.invalidate();
				return false;
			} else if (!arrowView.bestSet

					&& arrowView.pageWidth >= arrowView.layout.firstButtonLeft
					&& arrowView.pageWidth <= arrowView.layout.firstButtonRight
					&& arrowView.gridSpacing >= arrowView.layout.firstButtonTop
					&& arrowView.gridSpacing <= arrowView.layout.firstButtonBottom) {

				// The first button also saves the rule as learned, so the prompt stays hidden on
				// later launches.
				arrowView.bestSet = true;

				arrowView.prefsEditor.putBoolean(GameConstants.learnRuleKey, true);
				arrowView.prefsEditor.apply();
				arrowView.invalidate();
				return false;
			} else if (!arrowView.bestSet
					&& arrowView.pageWidth >= arrowView.layout.secondButtonLeft
					&& arrowView.pageWidth <= arrowView.layout.secondButtonRight
					&& arrowView.gridSpacing >= arrowView.layout.secondButtonTop
					&& arrowView.gridSpacing <= arrowView.layout.secondButtonBottom) {

				// The second button hides the prompt for this session only, because nothing is
				// saved.
				arrowView.bestSet = true;
				arrowView.invalidate();
				return false;
			} else if (arrowView.bestSet && !arrowView.showOverlay && !arrowView.levelCleared && !arrowView.levelIntro && arrowView.shotsLeft > 0 && !arrowView.aiming
					&& arrowView.pageWidth >= arrowView.layout.aimButtonLeft
					&& arrowView.pageWidth <= arrowView.layout.aimButtonRight
					&& arrowView.gridSpacing >= arrowView.layout.aimButtonTop
					&& arrowView.gridSpacing <= arrowView.layout.aimButtonBottom) {
				// aim button
				arrowView.aiming = true;
				// The guard requires shotsLeft > 0 and !aiming, so this path never drives the
				// count below zero.
				arrowView.shotsLeft--;
				arrowView.invalidate();
				return true;
			} else if (arrowView.levelIntro
					&& arrowView.level < 10
					&& arrowView.pageWidth >= arrowView.layout.okButtonLeft
					&& arrowView.pageWidth <= arrowView.layout.okButtonRight
					&& arrowView.gridSpacing >= arrowView.layout.okButtonTop
					&& arrowView.gridSpacing <= arrowView.layout.okButtonBottom) {
				// ok button
				arrowView.playSound(GameConstants.stateIdle);
				// Levels below 10 advance. At level 10 the same button shares instead.
				arrowView.nextLevel();
				arrowView.levelIntro = false;
				arrowView.invalidate();
				return false;
			} else if (arrowView.levelIntro
					&& arrowView.level == 10
					&& arrowView.pageWidth >= arrowView.layout.okButtonLeft
					&& arrowView.pageWidth <= arrowView.layout.okButtonRight
					&& arrowView.gridSpacing >= arrowView.layout.okButtonTop
					&& arrowView.gridSpacing <= arrowView.layout.okButtonBottom) {
				// share button
				arrowView.shareToFacebook();
				return false;
			} else if (arrowView.bestSet
					&& !arrowView.levelIntro && !arrowView.showOverlay && !arrowView.levelCleared && arrowView.flyFrames == 0 && !arrowView.shotFired
					&& arrowView.pageWidth >= arrowView.layout.bowLeft
					&& arrowView.pageWidth <= arrowView.layout.bowRight
					&& arrowView.gridSpacing >= arrowView.layout.bowTop
					&& arrowView.gridSpacing <= arrowView.layout.bowBottom) {
				// bow button
				// just pressed down on the bow = get ready to pull
				arrowView.dragX = event.getX();
				// A bow press stores the start x in dragX. Moves measure the pull from this point.
				arrowView.pulled = true;
				arrowView.invalidate();
				return true;
			} else if (!arrowView.shotFired
					&& arrowView.pageWidth >= arrowView.layout.resetButtonLeft
					&& arrowView.pageWidth <= arrowView.layout.resetButtonRight
					&& arrowView.gridSpacing >= arrowView.layout.resetButtonTop
					&& arrowView.gridSpacing <= arrowView.layout.resetButtonBottom) {
				// reset bow
				arrowView.arrowAngle = 0f;
				arrowView.bowRotation = 0f;
				// This branch does not return, so it falls through to the final redraw and returns
				// true.
				arrowView.flyFrames = 0;
				arrowView.speedX = 0;
				arrowView.speedY = 0;
				arrowView.shotFired = false;
				arrowView.pullDistance = 0f;
				arrowView.pullScale = 0f;
				Log.d("checkhol", "clear");
			}
		} else if (arrowView.hitCount == MotionEvent.ACTION_MOVE) {
			Log.d("1fuckd1", "move");
			// dragY holds the current x. The pull is the horizontal distance from dragX, capped at
			// a third of frames[1]'s width (300 px wide gives a 100 px maximum).
			arrowView.dragY = event.getX();
			if (!arrowView.shotFired && arrowView.pulled) {
				arrowView.pullDistance = (Math.abs(
						arrowView.dragY - arrowView.dragX));

				if (arrowView.pullDistance > arrowView.sprites.frames[1].getWidth() / 3.0F)
					arrowView.pullDistance = arrowView.sprites.frames[1].getWidth() / 3.0F;
				else if (arrowView.pullDistance < 0)
					arrowView.pullDistance = 0;

				//calculate pull direction
				arrowView.pullScale = arrowView.gridSpacing - (arrowView.layout.bowTop + arrowView.layout.bowBottom) / 2;
				if (arrowView.pullScale > 0) arrowView.pullScale = 1f;
				else if (arrowView.pullScale < 0) arrowView.pullScale = -1f;
				else arrowView.pullScale = 0f;
				Log.d("showy_", arrowView.pullScale + " " + arrowView.speedX);
				//calculate pull angle for arrow angle and velocity
				arrowView.arrowAngle = -(arrowView.gridSpacing - arrowView.getHeight() / 2) / 6;
				if (arrowView.arrowAngle > arrowView.frameDelay)
					arrowView.arrowAngle = arrowView.frameDelay;
				else if (arrowView.arrowAngle < -arrowView.frameDelay)
					arrowView.arrowAngle = -arrowView.frameDelay;

				//calculate dX and dY
				arrowView.gravityScale = arrowView.pullDistance / arrowView.gravityBase * Math.sin(Math.toRadians(-arrowView.arrowAngle));
				arrowView.pixelsPerTick = arrowView.pullDistance / arrowView.gravityBase * Math.cos(Math.toRadians(-arrowView.arrowAngle));
				arrowView.bowRotation = arrowView.arrowAngle;

				arrowView.invalidate();
			}
			Log.d("angle1", arrowView.pullDistance + " = x and " + arrowView.arrowAngle+ " radian = " + Math.toRadians(360f)
                    +" uver =" + Math.sin(Math.toRadians(-arrowView.arrowAngle))+" uhor =" + Math.cos(Math.toRadians(-arrowView.arrowAngle)));

			arrowView.cellSize = event.getX();
			arrowView.targetRadius = event.getY();
		} else if (arrowView.hitCount == MotionEvent.ACTION_UP) {
			Log.d("1fuckd1", "up");
			arrowView.stepSize = event.getX();
			arrowView.lineHeight = event.getY();

			// A release less than scale/10 from the start (under 50 px when scale is 500) cancels
			// the pull without firing.
			if (Math.abs(arrowView.dragY - arrowView.dragX) < arrowView.scale / 10.0F) {
				arrowView.pulled = false;
				return true;
			}
			if (!arrowView.showOverlay && !arrowView.shotFired && arrowView.pulled) {

				//fire arrow
				arrowView.playSound(GameConstants.stateStart);
                // shotFired is set before the task is posted, so a second release cannot fire
                // again. A non-null animTask is also what MainActivity.onPause checks.
                arrowView.shotFired = true;
				arrowView.pulled = false;
                arrowView.animTask = new ArrowHitRunnable(this);
                arrowView.handler.post(arrowView.animTask);
				arrowView.invalidate();
			}
		}

		arrowView.invalidate();

		return true;
	}
}
