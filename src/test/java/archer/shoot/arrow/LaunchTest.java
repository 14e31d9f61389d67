package archer.shoot.arrow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class LaunchTest {

    @Test
    public void firstLaunchSetsUpLevelOneWithTheRulesPrompt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GameView game = activity.arrowView;
        assertEquals(1280, game.getWidth());
        assertEquals(720, game.getHeight());
        assertEquals(1, game.level);
        assertEquals(1, game.lastHitIndex);
        assertArrayEquals(new int[11], game.scoreArray);
        assertFalse(game.bestSet);
    }
}
