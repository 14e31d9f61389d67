/*
 * Drives the game's panels by touches and checks the state fields and drawn text they leave. Each
 * test starts from launch or launchPlaying in the base class, then taps ScreenLayout rectangles.
 * The first and second button rectangles serve the rules prompt, the game-over panel and the pause
 * menu, so what a tap does depends on which panel is up. Level ends come from finishLevel,
 * sometimes after setting level directly to skip ahead. Activity pause and resume go through the
 * Robolectric controller.
 */
package archer.shoot.arrow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.MotionEvent;

import archer.shoot.arrow.layout.ScreenLayout;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rules prompt, the end of a level, the pause menu and leaving the app. */
public class PanelsTest extends GameTestBase {

    void tapFirstButton() {
        tap(ScreenLayout.firstButtonLeft, ScreenLayout.firstButtonTop, ScreenLayout.firstButtonRight, ScreenLayout.firstButtonBottom);
    }

    void tapSecondButton() {
        tap(ScreenLayout.secondButtonLeft, ScreenLayout.secondButtonTop, ScreenLayout.secondButtonRight, ScreenLayout.secondButtonBottom);
    }

    void tapPanelButton() {
        tap(ScreenLayout.okButtonLeft, ScreenLayout.okButtonTop, ScreenLayout.okButtonRight, ScreenLayout.okButtonBottom);
    }

    void tapPause() {
        tap(ScreenLayout.menuButtonLeft, ScreenLayout.menuButtonTop, ScreenLayout.menuButtonRight, ScreenLayout.menuButtonBottom);
    }

    /**
     * A restart must clear the level, the total, the shot count and the first shot's score, which
     * is the slot each test fills first.
     */
    void assertStartedAgain() {
        assertEquals(1, game.level);
        assertEquals(0, game.totalScore);
        assertEquals(1, game.shotIndex);
        assertEquals(0, game.scoreArray[1]);
    }

    @Test
    public void rulesPromptBlocksShootingUntilGotItWhichIsSaved() {
        launch();
        assertTrue(drawn().contains("times to pass a level!"));
        // The prompt swallows the drag and release: the shot count stays at 1 and nothing is in
        // flight.
        shoot(355);
        assertEquals(1, game.shotIndex);
        assertFalse(game.shotFired);

        tapFirstButton();
        assertTrue(game.ruleLearned);
        assertFalse(drawn().contains("times to pass a level!"));
        // A second launch still has ruleLearned set, so Got it is kept across launches.
        launch();
        assertTrue(game.ruleLearned);
    }

    @Test
    public void closeHidesTheRulesPromptForThisRunOnly() {
        launch();
        // Close also lets play start, yet ruleLearned is false again at the next launch.
        tapSecondButton();
        assertTrue(game.ruleLearned);
        shoot(355);
        assertEquals(2, game.shotIndex);
        launch();
        assertFalse(game.ruleLearned);
    }

    @Test
    public void fewerThanThreeBullseyesEndTheGameAndRestartGoesBackToLevelOne() {
        launchPlaying();
        // Starting at level 3 shows that Restart goes back to level one; two bullseyes in ten
        // shots fall short of three.
        game.level = 3;
        finishLevel(2);
        assertTrue(game.gameOver);
        assertTrue(shadowOf(game.gameOverPool).wasResourcePlayed(R.raw.gameover));
        List<String> drawn = drawn();
        assertTrue(drawn.contains("Total: " + game.totalScore));
        assertTrue(drawn.contains("Share") && drawn.contains("Restart"));

        tapSecondButton();
        assertFalse(game.gameOver);
        assertStartedAgain();
    }

    @Test
    public void threeBullseyesPassTheLevelAndPlayStartsAHarderOne() {
        launchPlaying();
        // Level-one board and bow sizes, background colour and gravity, kept to compare after the
        // level changes.
        int boardWidth = game.sprites.boardImage.getWidth();
        int bowWidth = game.sprites.frames[1].getWidth();
        int background = game.backgroundBitmap.getPixel(0, 0);
        float gravity = game.gravity;
        finishLevel(3);
        assertTrue(game.levelIntro);
        assertFalse(game.gameOver);
        assertTrue(drawn().contains("Level 2!"));

        tapPanelButton();
        assertFalse(game.levelIntro);
        assertEquals(2, game.level);
        assertEquals(1, game.shotIndex);
        assertEquals(0, game.scoreArray[1]);
        // Level two shrinks the board and bow, recolours the background and brings gravity closer
        // to zero while keeping it negative.
        assertTrue(game.sprites.boardImage.getWidth() < boardWidth);
        assertTrue(game.sprites.frames[1].getWidth() < bowWidth);
        assertTrue(game.backgroundBitmap.getPixel(0, 0) != background);
        assertTrue(gravity < game.gravity && game.gravity < 0);
        shoot(300);
        assertEquals(2, game.shotIndex);
    }

    @Test
    public void passingLevelTenShowsCompletedWithShare() {
        launchPlaying();
        // Passing level 10 still sets levelIntro and ready, but the panel says Completed and
        // offers Share.
        game.level = 10;
        finishLevel(3);
        assertTrue(game.levelIntro);
        assertTrue(game.ready);
        List<String> drawn = drawn();
        assertTrue(drawn.contains("Completed! ") && drawn.contains("Share"));
    }

    @Test
    public void pauseMenuOpensBetweenShotsAndResumes() {
        launchPlaying();
        pull(200, 355);
        touch(MotionEvent.ACTION_UP, 0, 355);
        // Tapped while the arrow is still flying, pause opens nothing; once it has landed the same
        // tap opens the menu.
        tapPause();
        assertFalse(game.showOverlay);
        idle(Duration.ofSeconds(5));

        tapPause();
        assertTrue(game.showOverlay);
        assertTrue(drawn().contains("Resume"));
        tap(ScreenLayout.resumeButtonLeft, ScreenLayout.resumeButtonTop, ScreenLayout.resumeButtonRight, ScreenLayout.resumeButtonBottom);
        assertFalse(game.showOverlay);
    }

    @Test
    public void pauseMenuRestartStartsAgainAtLevelOne() {
        launchPlaying();
        shoot(342);
        // Forced to level 4 after one shot, so the restart's return to level one and a zero total
        // can be seen.
        game.level = 4;
        tapPause();
        tapSecondButton();
        assertFalse(game.showOverlay);
        assertStartedAgain();
    }

    @Test
    public void exitAsksFirstAndOnlyYesFinishes() {
        launchPlaying();
        tapPause();
        tapFirstButton();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // No closes the dialog and leaves the activity running; only Yes finishes it.
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        tapFirstButton();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingAfterTheFirstShotPausesTheGameAndDropsAHalfDrawnPull() {
        launchPlaying();
        // Before any shot, leaving and returning brings up no menu.
        controller.pause().resume();
        assertFalse(game.showOverlay);

        shoot(342);
        pull(200, 342);
        // Leaving mid-pull opens the menu and drops the pull, so lifting the finger after resuming
        // fires nothing.
        controller.pause();
        assertTrue(game.showOverlay);
        assertFalse(game.pulled);
        controller.resume();
        touch(MotionEvent.ACTION_UP, 0, 342);
        assertFalse(game.shotFired);
    }

    @Test
    public void leavingDuringAFlightOrOnTheGameOverPanelShowsNoMenu() {
        launchPlaying();
        pull(200, 342);
        touch(MotionEvent.ACTION_UP, 0, 342);
        // Leaving while this arrow flies shows no menu; finishLevel then shoots until the level
        // ends in game over.
        controller.pause().resume();
        assertFalse(game.showOverlay);

        finishLevel(0);
        assertTrue(game.gameOver);
        controller.pause();
        assertFalse(game.showOverlay);
    }
}
