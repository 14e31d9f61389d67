/*
 * Checks the speaker toggle and which sound effects play. The speaker state is written to prefs
 * and read back at the next launch. Each effect has its own pool, queried through its Robolectric
 * shadow by resource id.
 */
package archer.shoot.arrow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import archer.shoot.arrow.layout.ScreenLayout;

import org.junit.Test;

/** The speaker icon and the game's sound effects. */
public class SoundTest extends GameTestBase {

    void tapSpeaker() {
        tap(ScreenLayout.soundButtonLeft, ScreenLayout.soundButtonTop, ScreenLayout.soundButtonRight, ScreenLayout.soundButtonBottom);
    }

    @Test
    public void speakerTogglesSoundShowsItsIconAndIsSaved() {
        launchPlaying();
        assertTrue(drawn().contains("sound on"));
        tapSpeaker();
        assertFalse(game.soundOn);
        assertTrue(drawn().contains("sound off"));
        assertFalse(activity.prefs.getBoolean(GameConstants.soundOnKey, true));
        // A relaunch reads soundOn back as off.
        launchPlaying();
        assertFalse(game.soundOn);
        tapSpeaker();
        assertTrue(game.soundOn);
        assertTrue(drawn().contains("sound on"));
    }

    @Test
    public void eachEventPlaysItsOwnEffectWhileSoundIsOn() {
        launchPlaying();
        // One passed level: ten shots with three bullseyes, then ok on the level panel.
        finishLevel(3);
        tap(ScreenLayout.okButtonLeft, ScreenLayout.okButtonTop, ScreenLayout.okButtonRight, ScreenLayout.okButtonBottom);
        assertTrue(shadowOf(game.shootPool).wasResourcePlayed(R.raw.shoot));
        assertTrue(shadowOf(game.hitPool).wasResourcePlayed(R.raw.hit));
        // The success effect plays three times, matching the three bullseyes.
        assertEquals(3, shadowOf(game.successPool).getResourcePlaybacks(R.raw.success).size());
        assertTrue(shadowOf(game.clearPool).wasResourcePlayed(R.raw.clear));
        assertTrue(shadowOf(game.clickPool).wasResourcePlayed(R.raw.click2));
        // A passed level plays no game-over sound.
        assertFalse(shadowOf(game.gameOverPool).wasResourcePlayed(R.raw.gameover));
    }

    @Test
    public void nothingPlaysWhileSoundIsOff() {
        launchPlaying();
        // Sound is off before any shot, so none of the four effects play over a whole level.
        tapSpeaker();
        finishLevel(3);
        assertFalse(shadowOf(game.shootPool).wasResourcePlayed(R.raw.shoot));
        assertFalse(shadowOf(game.hitPool).wasResourcePlayed(R.raw.hit));
        assertFalse(shadowOf(game.successPool).wasResourcePlayed(R.raw.success));
        assertFalse(shadowOf(game.clearPool).wasResourcePlayed(R.raw.clear));
    }
}
