/*
 * JUnit tests that drive the one headless MIDlet shared through Phone. Each test builds a Level
 * from a status array (stage first, score at index 3), pushes play forward with placeAt or
 * powerDown, then polls the display with next until the following screen appears. The tests stop
 * the loops they leave behind, by nulling "thread" or clearing "running".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Displayable;

import org.junit.Test;

import runner.GameMidlet;

/**
 * The fourteen stages, and how play goes from one to the next, or to the game over.
 */
public class StageTest {

    // the screen that follows the given stage in the same game (the phone shows a new screen a little later)
    private static Displayable next(Level shown) throws Exception {
        // Polls for about ten seconds. A new Level counts only if its player holds the very same
        // status array (an identity compare), which is how progress carries over.
        for (int i = 0; i < 400; i++) {
            Displayable current = Phone.midlet().getDisplay().getCurrent();
            int[] status = Phone.player(shown).status;
            if (current instanceof GameOverScreen && ((Long) Phone.get(current, "score")).longValue() == status[3]
                    || current != shown && current instanceof Level && Phone.player((Level) current).status == status)
                return current;
            Thread.sleep(25);
        }
        throw new AssertionError("still " + shown);
    }

    @Test
    public void everyStageOpensWithItsLayoutAndThePlayerOnTheGround() throws Exception {
        for (int stage = 1; stage <= 14; stage++) {
            Level level = Phone.stage(stage, 3, 0, 0, 1, 0);
            PlatformPlayer player = Phone.player(level);
            assertTrue("stage " + stage, level.sprites.size() > 0);
            // Wider than 154 tiles, so the end test can place the player at column 150.
            assertTrue("stage " + stage, level.mapWidth > 154 * level.tileWidth);
            int feet = player.getSprite().getY() + player.getSprite().getHeight();
            // The tile under the player's feet in column 2 must be solid.
            assertTrue("stage " + stage, level.tiles[feet / level.tileHeight][2] != 0);
            // Only stage 9 has a vertical margin, two tiles high.
            assertEquals("stage " + stage, stage == 9 ? 2 * level.tileHeight : 0, level.marginY);
            for (int i = 0; i < level.sprites.size(); i++)
                ((Enemy3) level.sprites.elementAt(i)).removeFromLayers(level.layers);
        }
    }

    @Test
    public void reachingTheEndSavesTheProgressAndOpensTheNextStage() throws Exception {
        GameMidlet midlet = Phone.midlet();
        // Built directly, unlike Phone.stage, so its loop keeps running: stage 3, score 500.
        Level level = new Level(midlet, new int[] {3, 3, 7, 500, 1, 0});
        PlatformPlayer player = Phone.player(level);
        player.placeAt(150 * level.tileWidth, 8 * level.tileHeight);
        // an enemy reaches the small player as he walks out of the stage
        for (int i = 0; i < 200 && player.getEdgeState() == 0; i++)
            Thread.sleep(10);
        player.powerDown();
        Level following = (Level) next(level);
        assertEquals(4, Phone.player(following).status[0]);
        assertEquals(1, Phone.player(following).status[4]);
        assertEquals(4, midlet.getScore().getStageData()[0]);
        assertEquals(500, midlet.getScore().getStageData()[3]);
        // Stops the new stage's loop, as Phone.stage does.
        Phone.set(following, "thread", null);
    }

    @Test
    public void aLostLifeRestartsTheStageAndTheLastOneEndsTheGame() throws Exception {
        GameMidlet midlet = Phone.midlet();
        boolean sound = midlet.isSound;
        midlet.isSound = false;
        // Two power-downs from status[4] of 2 cost one life. The restart keeps stage 5 with
        // status[1] at 1.
        Level level = new Level(midlet, new int[] {5, 2, 0, 800, 2, 0});
        Phone.player(level).powerDown();
        Phone.player(level).powerDown();
        Level again = (Level) next(level);
        assertEquals(5, Phone.player(again).status[0]);
        assertEquals(1, Phone.player(again).status[1]);
        assertEquals(1, Phone.player(again).status[4]);
        // At one life and status[4] of 1, a single power-down ends the game with the score of 800.
        Phone.player(again).powerDown();
        GameOverScreen over = (GameOverScreen) next(again);
        assertEquals(800L, ((Long) Phone.get(over, "score")).longValue());
        Phone.set(over, "running", Boolean.FALSE);
        midlet.isSound = sound;
    }
}
