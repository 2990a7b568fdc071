/*
 * Plays actors through whole game frames on a test level from Phone.arena, with Phone.frames
 * advancing the game and Phone.player giving its player. Actors take part only once added to
 * level.sprites, and leaving that vector is the sign that an actor is finished. The player's state
 * is read from its status array: status[3] holds the score and status[4] the power level, where 1
 * is small and 2 is big. Each test builds its own level, so no state carries over from one test to
 * the next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The actors in play, on stage 1's ground (row 8) with the player standing at column 2.
 */
public class ActorTest {

    /**
     * Whether the sprite still shows plays no part; only the vector counts.
     */
    private static boolean gone(Level level, Enemy3 actor) {
        return !level.sprites.contains(actor);
    }

    // the player comes down on it from just above
    private static void drop(PlatformPlayer player, Enemy3 target) {
        player.placeAt(target.getSprite().getX(), target.getSprite().getY() - 2);
        player.launch(0);
    }

    @Test
    public void enemiesWalkTurnAtWallsAndLedgesAndFallOffThem() throws Exception {
        Level level = Phone.arena();
        // The arguments are column, row and tile, so a tile at column 36, row 7 stands on the
        // ground as a one-tile wall.
        Phone.tile(level, 36, 7, 6);
        Enemy2 walker = new Enemy2(level, 3, 44 * 16, 8 * 16);
        // This one starts at column 58, to the right of the gap, and heads left into it.
        StompEnemy faller = new StompEnemy(level, 1, 58 * 16, 8 * 16);
        level.sprites.addElement(walker);
        level.sprites.addElement(faller);
        // These keep the smallest and largest x the walker reaches in 120 frames.
        int least = Integer.MAX_VALUE, most = 0;
        for (int i = 0; i < 120; i++) {
            Phone.frames(level, 1);
            least = Math.min(least, walker.getSprite().getX());
            most = Math.max(most, walker.getSprite().getX());
        }
        // it turned at the wall in column 36 and at the ledge before the gap in columns 55 and 56
        assertTrue(least >= 37 * 16 - 4 && least < 39 * 16);
        // The gap begins at 55 * 16 = 880, so the walker never crosses it.
        assertTrue(most <= 55 * 16 && most > 52 * 16);
        // Its feet stay on the top of row 8, y = 128.
        assertEquals(8 * 16, walker.getSprite().getY() + walker.getSprite().getHeight());
        // the other walked off into the gap and fell out of the stage
        assertTrue(gone(level, faller));
    }

    @Test
    public void aStompFlattensEnemy2AndItsTouchHurts() throws Exception {
        Level level = Phone.arena();
        PlatformPlayer player = Phone.player(level);
        Enemy2 flat = new Enemy2(level, 1, 20 * 16, 8 * 16);
        level.sprites.addElement(flat);
        Phone.frames(level, 1);
        drop(player, flat);
        Phone.frames(level, 20);
        assertTrue(gone(level, flat));
        // One stomp pays 200 points and leaves the player small and unhurt.
        assertEquals(200, player.status[3]);
        assertEquals(1, player.status[4]);

        // A second enemy 24 pixels to the right walks into the player from the side; the power
        // level is raised to 2 so the hurt shows as a drop to 1, and the loop stops on that drop.
        Enemy2 side = new Enemy2(level, 1, player.getSprite().getX() + 24, 8 * 16);
        level.sprites.addElement(side);
        player.status[4] = 2;
        for (int i = 0; i < 20 && player.status[4] == 2; i++)
            Phone.frames(level, 1);
        assertEquals(1, player.status[4]);
    }

    @Test
    public void twoStompsMakeAShellThatAKickSendsThroughTheOthers() throws Exception {
        Level level = Phone.arena();
        PlatformPlayer player = Phone.player(level);
        Enemy shell = new Enemy(level, 1, 20 * 16, 8 * 16);
        Enemy2 other = new Enemy2(level, 3, 30 * 16, 8 * 16);
        level.sprites.addElement(shell);
        level.sprites.addElement(other);
        // it hops on its wings; the first stomp takes them, the second makes it a shell
        for (int stomp = 0; stomp < 2; stomp++) {
            // The winged enemy hops, so each drop waits until it is back in its walk state.
            for (int i = 0; i < 60 && shell.state != shell.stateWalk; i++)
                Phone.frames(level, 1);
            drop(player, shell);
            Phone.frames(level, 3);
        }
        // Phone.get reads private fields by name; no hit points left and a set stunStart mean it
        // is a shell.
        assertEquals(0, ((Integer) Phone.get(shell, "hitPoints")).intValue());
        assertTrue(((Long) Phone.get(shell, "stunStart")).longValue() > 0);
        // the second touch kicks it; it slides and knocks out what it meets
        player.placeAt(shell.getSprite().getX() - 14, 8 * 16);
        player.stopMoving();
        Phone.frames(level, 60);
        assertTrue(gone(level, other));
    }

    @Test
    public void theShieldKnocksOutWhatTouchesIt() throws Exception {
        Level level = Phone.arena();
        PlatformPlayer player = Phone.player(level);
        // One frame is enough to show the shield; the enemy at column 5 walks into it within 40
        // frames, and the power level stays 1.
        player.invincible = 1;
        Phone.frames(level, 1);
        assertTrue(player.shieldSprite.isVisible());
        Enemy2 enemy = new Enemy2(level, 3, 5 * 16, 8 * 16);
        level.sprites.addElement(enemy);
        Phone.frames(level, 40);
        assertTrue(gone(level, enemy));
        assertEquals(1, player.status[4]);
    }

    @Test
    public void aKnockedOutEnemyOrBossScoresWhatItsPopUpShows() throws Exception {
        Level level = Phone.arena();
        PlatformPlayer player = Phone.player(level);
        // The pop-up text must equal the score gained, for a plain enemy and for the boss alike.
        Enemy3[] actors = {new Enemy(level, 1, 30 * 16, 8 * 16), new ExitPortal(level, 40 * 16, 8 * 16)};
        for (int i = 0; i < actors.length; i++) {
            level.sprites.addElement(actors[i]);
            int score = player.status[3], texts = player.getPickups().size();
            actors[i].knockOut();
            Phone.frames(level, 1);
            assertEquals(actors[i].getClass().getName(), texts + 1, player.getPickups().size());
            FloatingText text = (FloatingText) player.getPickups().lastElement();
            assertEquals(Integer.parseInt(text.text), player.status[3] - score);
        }
    }

    @Test
    public void touchingAHazardHurtsThePlayer() throws Exception {
        Level level = Phone.arena();
        PlatformPlayer player = Phone.player(level);
        int x = player.getSprite().getX(), y = player.getSprite().getY();
        // Each hazard starts on or beside the player so the hurt comes within three frames.
        Enemy3[] hazards = {
            new MovingPlatform(level.layers, level.tileSet, 5, x, y),
            new Bouncer(level.layers, level.tileSet, x, y + 40),
            new Fireball(level.layers, level.tileSet, x + 4, y),
            new ExitPortal(level, x + 4, 8 * 16),
        };
        for (int i = 0; i < hazards.length; i++) {
            player.status[4] = 2;
            level.sprites.addElement(hazards[i]);
            Phone.frames(level, 3);
            assertEquals(hazards[i].getClass().getName(), 1, player.status[4]);
            // Taking it out of both the layers and the sprite list leaves the next hazard to be
            // tested alone.
            hazards[i].removeFromLayers(level.layers);
            level.sprites.removeElement(hazards[i]);
            Phone.frames(level, 20);
        }
    }
}
