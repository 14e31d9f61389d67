/*
 * Drives the bow by drags from its centre and checks aim hints, the capped pull and each flight
 * tick against the parabola formula. It also checks the scores the board gives, the saved best and
 * the board's move after a hit. The board stays in place because launchPlaying makes random return
 * 0.
 */
package archer.shoot.arrow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import archer.shoot.arrow.layout.ScreenLayout;

import java.time.Duration;
import java.util.Random;

import org.junit.Test;

/** Aim hint, drawing and shooting, and scoring. */
public class ShootingTest extends GameTestBase {
    /**
     * Finger heights for a full 200-pixel pull: each lands in the band its name gives, from the
     * centre line (100) out to past the board (0).
     */
    static final float BULLSEYE = 355, EIGHTY = 342, SIXTY = 328, FORTY = 316, TWENTY = 306, MISS = 290;

    void tapAim() {
        tap(ScreenLayout.aimButtonLeft, ScreenLayout.aimButtonTop, ScreenLayout.aimButtonRight, ScreenLayout.aimButtonBottom);
    }

    @Test
    public void aimHintUsesOneOfFiveAndShowsTheTrajectoryWhilePulled() {
        launchPlaying();
        // Without a hint the trajectory dots are not drawn; this shot is fired and left to land
        // before the aim button is tried.
        pull(200, EIGHTY);
        assertFalse(drawn().contains("dot"));
        touch(MotionEvent.ACTION_UP, 0, EIGHTY);
        idle(Duration.ofSeconds(5));

        // The aim button spends one of five hints, and the remaining count is drawn.
        tapAim();
        assertEquals(4, game.hintsLeft);
        assertTrue(drawn().contains("4"));
        pull(200, BULLSEYE);
        assertTrue(drawn().contains("dot"));
    }

    @Test
    public void aimTapChangesNothingWhileAHintIsOnOrNoneIsLeft() {
        launchPlaying();
        // A second tap while a hint is on spends nothing.
        tapAim();
        tapAim();
        assertEquals(4, game.hintsLeft);

        // With none left, the tap neither starts aiming nor takes the count below zero.
        game.aiming = false;
        game.hintsLeft = 0;
        tapAim();
        assertFalse(game.aiming);
        assertEquals(0, game.hintsLeft);
    }

    @Test
    public void pullIsCappedAndTheArrowFliesAlongTheParabola() {
        launchPlaying();
        // A 500-pixel drag to the top edge is capped at a third of the bow frame's width, and the
        // angle and bow rotation at 60.
        pull(500, 0);
        assertEquals(game.sprites.frames[1].getWidth() / 3f, game.pullDistance, 0);
        assertEquals(60, game.arrowAngle, 0);
        assertEquals(60, game.bowRotation, 0);

        touch(MotionEvent.ACTION_UP, 0, 0);
        assertTrue(game.shotFired);
        assertNotNull(game.flightTask);
        for (int tick = 1; tick <= 3; tick++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            assertEquals(tick, game.flyFrames);
            // Each tick t puts the arrow at x = bow width + arrowLeft + (int)(vx·t) − pull and y =
            // arrowTop − (int)(vy·t + g·t²/2) + half the bow height; at t = 2 the vertical term is
            // (int)(2·vy + 2·g).
            assertEquals(game.sprites.frames[1].getWidth() + ScreenLayout.arrowLeft + (int) (game.velocityX * tick) - game.pullDistance, game.arrowX, 0);
            assertEquals(ScreenLayout.arrowTop - (int) (game.velocityY * tick + game.gravity / 2 * tick * tick) + game.sprites.frames[1].getHeight() / 2, game.arrowY, 0);
        }
        idle(Duration.ofSeconds(5));
        assertFalse(game.shotFired);
        assertEquals(2, game.shotIndex);
    }

    @Test
    public void aReleaseNearThePressCancelsAndTheResetStripClearsTheAim() {
        launchPlaying();
        // A 5-pixel drag released near the press fires nothing and counts no shot, yet the angle
        // and pull from the move remain.
        pull(5, 100);
        touch(MotionEvent.ACTION_UP, (ScreenLayout.bowLeft + ScreenLayout.bowRight) / 2 - 5, 100);
        idle(Duration.ofSeconds(1));
        assertFalse(game.pulled);
        assertNull(game.flightTask);
        assertEquals(1, game.shotIndex);
        assertTrue(game.arrowAngle > 0 && game.pullDistance > 0);

        // The reset strip zeroes angle, rotation and pull.
        tap(ScreenLayout.resetButtonLeft, ScreenLayout.resetButtonTop, ScreenLayout.resetButtonRight, ScreenLayout.resetButtonBottom);
        assertEquals(0, game.arrowAngle, 0);
        assertEquals(0, game.bowRotation, 0);
        assertEquals(0, game.pullDistance, 0);
        assertNull(game.flightTask);
    }

    @Test
    public void bullseyeScoresHundredAndRaisesAPraise() {
        launchPlaying();
        pull(200, BULLSEYE);
        touch(MotionEvent.ACTION_UP, 0, BULLSEYE);
        float highest = 0;
        // Steps 10 ms at a time until the shot has counted and the praise message has run out, at
        // most 300 steps, tracking the largest shift and checking the message is drawn.
        for (int i = 0; i < 300 && (game.shotIndex == 1 || game.messageTimer > 0); i++) {
            idle(Duration.ofMillis(10));
            highest = Math.max(highest, game.messageShift);
            if (game.messageTimer > 0) assertTrue(drawn().contains(game.message));
        }
        assertTrue(highest > 0);
        assertTrue(game.message.endsWith("!"));
        assertEquals(100, game.scoreArray[1]);
        assertEquals(100, game.totalScore);
    }

    @Test
    public void hitsScoreByDistanceFromTheCentreLineAndMissesScoreNothing() {
        launchPlaying();
        float[] heights = {TWENTY, FORTY, SIXTY, EIGHTY, MISS};
        // Scores add up to 20 + 40 + 60 + 80 + 0 = 200 over five shots.
        for (float y : heights) shoot(y);
        assertEquals(20, game.scoreArray[1]);
        assertEquals(40, game.scoreArray[2]);
        assertEquals(60, game.scoreArray[3]);
        assertEquals(80, game.scoreArray[4]);
        assertEquals(0, game.scoreArray[5]);
        assertEquals(6, game.shotIndex);
        assertEquals(200, game.totalScore);
    }

    @Test
    public void aNewBestIsShownSavedAndReadAtTheNextLaunch() {
        launchPlaying();
        shoot(EIGHTY);
        assertEquals(80, game.bestScore);
        assertTrue(drawn().contains("Best: 80"));
        assertEquals(80, activity.prefs.getInt(GameConstants.highScoreKey, 0));

        // A fresh launch reads the best back from prefs.
        launch();
        assertEquals(80, game.bestScore);
    }

    @Test
    public void theBoardMovesAfterAHit() {
        launchPlaying();
        game.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return 1;
            }
        };
        // With random returning 1, the board ends at 9 by 1.5 scale units.
        shoot(EIGHTY);
        assertEquals(9 * game.scale, ScreenLayout.boardLeft, 0);
        assertEquals(1.5f * game.scale, ScreenLayout.boardTop, 0);
    }
}
