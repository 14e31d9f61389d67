/*
 * Routes every touch on the game view by action. A press is tested against rectangles from the
 * view's layout in a fixed order, and the first one that matches the current game flags acts,
 * usually returning at once. Moves during a bow pull turn the finger position into pull distance,
 * angle and launch velocity. A release far enough from the press point fires by posting an
 * ArrowHitRunnable on the view's handler. All state sits in GameView fields shared with the rest
 * of the game, so a shot needs a press on the bow (setting pulled), then moves, then a release.
 */
package archer.shoot.arrow;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns raw touches into game state changes on the given GameView. Every event first overwrites
 * touchAction, touchX and touchY with its action, x and y, and the checks below read those
 * fields.
 */
class ArrowTouchListener implements View.OnTouchListener {

	/**
	 * The only state this listener touches; every flag it tests and every redraw it asks for goes
	 * through this view.
	 */
	final GameView arrowView;

	ArrowTouchListener(GameView argArrowView) {
		arrowView = argArrowView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// These are stored before any check because every branch below reads the view's copies,
		// not the event.
		arrowView.touchAction = event.getAction();
		arrowView.touchX = event.getX();
		arrowView.touchY = event.getY();
		Log.d("fuckdstart", "start");
		if (arrowView.touchAction == MotionEvent.ACTION_DOWN) {
			Log.d("1fuckd1", "down");
			Log.d("fuckd1", arrowView.touchAction+"");
			// Branch order decides which action wins. Game over, the overlay and the rule screen
			// all reuse the first and second button rectangles, so the flags in each guard keep
			// their taps apart.
			if (arrowView.gameOver && arrowView.touchX >= arrowView.layout.firstButtonLeft
					&& arrowView.touchX <= arrowView.layout.firstButtonRight
					&& arrowView.touchY >= arrowView.layout.firstButtonTop
					&& arrowView.touchY <= arrowView.layout.firstButtonBottom) {
				arrowView.shareToFacebook();
				// Returning false leaves the press unconsumed, so the view's own touch handling
				// also sees it.
				return false;
			}
			if (arrowView.gameOver && arrowView.touchX >= arrowView.layout.secondButtonLeft
					&& arrowView.touchX <= arrowView.layout.secondButtonRight
					&& arrowView.touchY >= arrowView.layout.secondButtonTop
					&& arrowView.touchY <= arrowView.layout.secondButtonBottom) {

				// gameOver is cleared and a redraw asked for before restartGame runs, so the
				// game-over screen is not drawn over the new game.
				arrowView.gameOver = false;
				arrowView.invalidate();
				arrowView.playSound(GameConstants.soundClick);
				arrowView.restartGame();
				return false;
			} else if (arrowView.showOverlay
					&& arrowView.touchX >= arrowView.layout.firstButtonLeft
					&& arrowView.touchX <= arrowView.layout.firstButtonRight
					&& arrowView.touchY >= arrowView.layout.firstButtonTop
					&& arrowView.touchY <= arrowView.layout.firstButtonBottom) {
				arrowView.showExitDialog();
				return false;
			} else if (arrowView.showOverlay
					&& arrowView.touchX >= arrowView.layout.resumeButtonLeft
					&& arrowView.touchX <= arrowView.layout.resumeButtonRight
					&& arrowView.touchY >= arrowView.layout.resumeButtonTop
					&& arrowView.touchY <= arrowView.layout.resumeButtonBottom) {
				// Resume only hides the overlay; the arrow, pull and level fields stay as they
				// were.
				arrowView.showOverlay = false;
				arrowView.invalidate();
				return false;
			} else if (arrowView.showOverlay
					&& arrowView.touchX >= arrowView.layout.secondButtonLeft
					&& arrowView.touchX <= arrowView.layout.secondButtonRight
					&& arrowView.touchY >= arrowView.layout.secondButtonTop
					&& arrowView.touchY <= arrowView.layout.secondButtonBottom) {
				// Both gameOver and showOverlay are cleared here because this restart can start
				// from the pause overlay.
				arrowView.gameOver = false;
				arrowView.showOverlay = false;
				arrowView.playSound(GameConstants.soundClick);
				arrowView.invalidate();
				arrowView.restartGame();
				return false;
			} else if (arrowView.ruleLearned && !arrowView.showOverlay
					&& !arrowView.shotFired  && !arrowView.gameOver && !arrowView.levelIntro
					&& arrowView.touchX >= arrowView.layout.menuButtonLeft
					&& arrowView.touchX <= arrowView.layout.menuButtonRight
					&& arrowView.touchY >= arrowView.layout.menuButtonTop
					&& arrowView.touchY <= arrowView.layout.menuButtonBottom) {
				// The menu opens only when no shot is in flight, the game is not over and no level
				// intro is showing, so a shot cannot be paused mid-flight from here.
				arrowView.showOverlay = true;
				arrowView.invalidate();

				return false;
			} else if (arrowView.ruleLearned && !arrowView.showOverlay
					&& !arrowView.shotFired
					&& arrowView.touchX >= arrowView.layout.soundButtonLeft
					&& arrowView.touchX <= arrowView.layout.soundButtonRight
					&& arrowView.touchY >= arrowView.layout.soundButtonTop
					&& arrowView.touchY <= arrowView.layout.soundButtonBottom) {
				// The sound setting flips and is written through prefsEditor; apply() saves it in
				// the background without blocking the touch thread.
				if (arrowView.soundOn) {
					arrowView.soundOn = false;
				} else {
					arrowView.soundOn = true;
				}
				arrowView.prefsEditor.putBoolean(GameConstants.soundOnKey,
						arrowView.soundOn);
				arrowView.prefsEditor.apply();
				arrowView.invalidate();
				return false;
			} else if (!arrowView.ruleLearned

					&& arrowView.touchX >= arrowView.layout.firstButtonLeft
					&& arrowView.touchX <= arrowView.layout.firstButtonRight
					&& arrowView.touchY >= arrowView.layout.firstButtonTop
					&& arrowView.touchY <= arrowView.layout.firstButtonBottom) {

				// The first button on the rule screen marks the rule as learned and also stores
				// that in preferences.
				arrowView.ruleLearned = true;

				arrowView.prefsEditor.putBoolean(GameConstants.learnRuleKey, true);
				arrowView.prefsEditor.apply();
				arrowView.invalidate();
				return false;
			} else if (!arrowView.ruleLearned
					&& arrowView.touchX >= arrowView.layout.secondButtonLeft
					&& arrowView.touchX <= arrowView.layout.secondButtonRight
					&& arrowView.touchY >= arrowView.layout.secondButtonTop
					&& arrowView.touchY <= arrowView.layout.secondButtonBottom) {

				// The second button sets ruleLearned only in memory, with no write to preferences.
				arrowView.ruleLearned = true;
				arrowView.invalidate();
				return false;
			} else if (arrowView.ruleLearned && !arrowView.showOverlay && !arrowView.gameOver && !arrowView.levelIntro && arrowView.hintsLeft > 0 && !arrowView.aiming
					&& arrowView.touchX >= arrowView.layout.aimButtonLeft
					&& arrowView.touchX <= arrowView.layout.aimButtonRight
					&& arrowView.touchY >= arrowView.layout.aimButtonTop
					&& arrowView.touchY <= arrowView.layout.aimButtonBottom) {
				// aim button
				arrowView.aiming = true;
				// The guard requires hintsLeft > 0 and !aiming, so this path never drives the
				// count below zero.
				arrowView.hintsLeft--;
				arrowView.invalidate();
				// Returning true consumes the press, unlike the menu branches above.
				return true;
			} else if (arrowView.levelIntro
					&& arrowView.level < 10
					&& arrowView.touchX >= arrowView.layout.okButtonLeft
					&& arrowView.touchX <= arrowView.layout.okButtonRight
					&& arrowView.touchY >= arrowView.layout.okButtonTop
					&& arrowView.touchY <= arrowView.layout.okButtonBottom) {
				// ok button
				arrowView.playSound(GameConstants.soundClick);
				// nextLevel runs while levelIntro is still true; the intro flag is cleared only
				// afterwards.
				arrowView.nextLevel();
				arrowView.levelIntro = false;
				arrowView.invalidate();
				return false;
			} else if (arrowView.levelIntro
					&& arrowView.level == 10
					&& arrowView.touchX >= arrowView.layout.okButtonLeft
					&& arrowView.touchX <= arrowView.layout.okButtonRight
					&& arrowView.touchY >= arrowView.layout.okButtonTop
					&& arrowView.touchY <= arrowView.layout.okButtonBottom) {
				// share button
				arrowView.shareToFacebook();
				return false;
			} else if (arrowView.ruleLearned
					&& !arrowView.levelIntro && !arrowView.showOverlay && !arrowView.gameOver && arrowView.flyFrames == 0 && !arrowView.shotFired
					&& arrowView.touchX >= arrowView.layout.bowLeft
					&& arrowView.touchX <= arrowView.layout.bowRight
					&& arrowView.touchY >= arrowView.layout.bowTop
					&& arrowView.touchY <= arrowView.layout.bowBottom) {
				// bow button
				// just pressed down on the bow = get ready to pull
				arrowView.dragStartX = event.getX();
				// A bow press stores the start x. Moves measure the pull from this point.
				arrowView.pulled = true;
				arrowView.invalidate();
				return true;
			} else if (!arrowView.shotFired
					&& arrowView.touchX >= arrowView.layout.resetButtonLeft
					&& arrowView.touchX <= arrowView.layout.resetButtonRight
					&& arrowView.touchY >= arrowView.layout.resetButtonTop
					&& arrowView.touchY <= arrowView.layout.resetButtonBottom) {
				// reset bow
				arrowView.arrowAngle = 0f;
				arrowView.bowRotation = 0f;
				arrowView.flyFrames = 0;
				arrowView.distanceX = 0;
				arrowView.distanceY = 0;
				arrowView.shotFired = false;
				arrowView.pullDistance = 0f;
				arrowView.pullDirection = 0f;
				Log.d("checkhol", "clear");
			}
		} else if (arrowView.touchAction == MotionEvent.ACTION_MOVE) {
			Log.d("1fuckd1", "move");
			// The pull is the horizontal distance from dragStartX, capped at a third of frames[1]'s
			// width (300 px wide gives a 100 px maximum).
			arrowView.dragCurrentX = event.getX();
			// Moves change the aim only after a bow press set pulled and before the shot is fired;
			// other moves just record their position below.
			if (!arrowView.shotFired && arrowView.pulled) {
				arrowView.pullDistance = (Math.abs(
						arrowView.dragCurrentX - arrowView.dragStartX));

				if (arrowView.pullDistance > arrowView.sprites.frames[1].getWidth() / 3.0F)
					arrowView.pullDistance = arrowView.sprites.frames[1].getWidth() / 3.0F;
				else if (arrowView.pullDistance < 0)
					arrowView.pullDistance = 0;

				//calculate pull direction
				arrowView.pullDirection = arrowView.touchY - (arrowView.layout.bowTop + arrowView.layout.bowBottom) / 2;
				if (arrowView.pullDirection > 0) arrowView.pullDirection = 1f;
				else if (arrowView.pullDirection < 0) arrowView.pullDirection = -1f;
				else arrowView.pullDirection = 0f;
				Log.d("showy_", arrowView.pullDirection + " " + arrowView.distanceX);
				//calculate pull angle for arrow angle and velocity
				arrowView.arrowAngle = -(arrowView.touchY - arrowView.getHeight() / 2) / 6;
				if (arrowView.arrowAngle > arrowView.maxAngle)
					arrowView.arrowAngle = arrowView.maxAngle;
				else if (arrowView.arrowAngle < -arrowView.maxAngle)
					arrowView.arrowAngle = -arrowView.maxAngle;

				//calculate dX and dY
				arrowView.velocityY = arrowView.pullDistance / arrowView.pullDivisor * Math.sin(Math.toRadians(-arrowView.arrowAngle));
				arrowView.velocityX = arrowView.pullDistance / arrowView.pullDivisor * Math.cos(Math.toRadians(-arrowView.arrowAngle));
				// The bow is drawn at the same angle as the arrow.
				arrowView.bowRotation = arrowView.arrowAngle;

				arrowView.invalidate();
			}
			Log.d("angle1", arrowView.pullDistance + " = x and " + arrowView.arrowAngle+ " radian = " + Math.toRadians(360f)
                    +" uver =" + Math.sin(Math.toRadians(-arrowView.arrowAngle))+" uhor =" + Math.cos(Math.toRadians(-arrowView.arrowAngle)));

			// moveX and moveY are stored on every move, whether or not a pull is active.
			arrowView.moveX = event.getX();
			arrowView.moveY = event.getY();
		} else if (arrowView.touchAction == MotionEvent.ACTION_UP) {
			Log.d("1fuckd1", "up");
			arrowView.releaseX = event.getX();
			arrowView.releaseY = event.getY();

			// A drag shorter than scale / 10 cancels the pull without firing. With scale 500,
			// anything under 50 px of horizontal travel is dropped.
			if (Math.abs(arrowView.dragCurrentX - arrowView.dragStartX) < arrowView.scale / 10.0F) {
				arrowView.pulled = false;
				return true;
			}
			if (!arrowView.showOverlay && !arrowView.shotFired && arrowView.pulled) {

				//fire arrow
				arrowView.playSound(GameConstants.soundShoot);
                // shotFired is set before the task is posted, so a second release cannot fire
                // again. A non-null flightTask is also what MainActivity.onPause checks.
                arrowView.shotFired = true;
				arrowView.pulled = false;
                // The runnable gets this listener and reaches the view through it. post() runs it
                // later on the handler's thread, not inside this touch call.
                arrowView.flightTask = new ArrowHitRunnable(this);
                arrowView.handler.post(arrowView.flightTask);
				arrowView.invalidate();
			}
		}

		// Every event that reaches this point asks for a redraw, whichever branch ran.
		arrowView.invalidate();

		// Returning true consumes the event, so this listener keeps receiving the rest of the
		// gesture.
		return true;
	}
}
