/*
 * Reaches a panel with Share, taps it and checks what follows. If the Facebook app package is
 * absent, only a toast appears. Otherwise a spinner shows while a task runs, then an ACTION_SEND
 * Intent aimed at that package starts and a ShareCallback is registered. installFacebook adds the
 * package to Robolectric's package manager and makes AsyncTask work run on the calling thread.
 */
package archer.shoot.arrow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import archer.shoot.arrow.layout.ScreenLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Sharing the score from the game-over and "Completed!" panels. */
public class ShareTest extends GameTestBase {

    void installFacebook() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.facebook.katana";
        shadowOf(activity.getPackageManager()).installPackage(info);
        // Running AsyncTask work on the calling thread lets the share task complete within the
        // looper idle in sharedText.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    void endGame() {
        launchPlaying();
        // Level 3 with no bullseyes: ten shots, then the game-over panel.
        game.level = 3;
        finishLevel(0);
        assertTrue(game.gameOver);
    }

    /** After a tap on Share: the spinner shows while the task runs, and the Intent it started. */
    String sharedText() {
        assertEquals(View.VISIBLE, game.mProgressBar.getVisibility());
        // One second of looper time lets the task deliver its result, which hides the spinner and
        // starts the Intent.
        idle(java.time.Duration.ofSeconds(1));
        assertEquals(View.GONE, game.mProgressBar.getVisibility());
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.facebook.katana", sent.getPackage());
        assertTrue(game.callbackManager.callbacks.get(0) instanceof ShareCallback);
        return sent.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void withoutTheFacebookAppOnlyAToastSaysSo() {
        endGame();
        tap(ScreenLayout.firstButtonLeft, ScreenLayout.firstButtonTop, ScreenLayout.firstButtonRight, ScreenLayout.firstButtonBottom);
        assertEquals("You haven't installed Facebook app.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, game.mProgressBar.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void gameOverShareHandsTheLevelAndTotalToTheFacebookApp() {
        endGame();
        installFacebook();
        tap(ScreenLayout.firstButtonLeft, ScreenLayout.firstButtonTop, ScreenLayout.firstButtonRight, ScreenLayout.firstButtonBottom);
        String text = sharedText();
        // The text names the level reached and the total, and ends with the store link.
        assertTrue(text, text.startsWith("I reached level 3 with score " + game.totalScore + " on "));
        assertTrue(text, text.endsWith("https://play.google.com/store/apps/details?id=archer.shoot.arrow"));
    }

    @Test
    public void completedGameSharesTheCompletionText() {
        launchPlaying();
        game.level = 10;
        finishLevel(3);
        installFacebook();
        // On the Completed panel, Share sits in the ok button rectangle.
        tap(ScreenLayout.okButtonLeft, ScreenLayout.okButtonTop, ScreenLayout.okButtonRight, ScreenLayout.okButtonBottom);
        assertEquals("I completed ", sharedText().substring(0, 12));
    }
}
