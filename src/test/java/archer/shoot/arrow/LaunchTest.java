/*
 * Checks what a fresh launch leaves: a 1280 by 720 view, level one at its first shot, no scores
 * yet, and the rules prompt drawn.
 */
package archer.shoot.arrow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LaunchTest extends GameTestBase {

    @Test
    public void firstLaunchSetsUpLevelOneWithTheRulesPrompt() {
        launch();
        assertEquals(1280, game.getWidth());
        assertEquals(720, game.getHeight());
        assertEquals(1, game.level);
        assertEquals(1, game.shotIndex);
        // Eleven zeros, because shots fill the slots from index 1.
        assertArrayEquals(new int[11], game.scoreArray);
        assertTrue(drawn().contains("Hit red spot at least 3"));
    }
}
