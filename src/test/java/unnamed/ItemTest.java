/*
 * Drives blocks, released items, coins, shots, pipes and lifts through whole frames on the Phone
 * test level, reading the results from level.sprites, the tile grid and the player's status array.
 * Phone.tile sets a cell by column, row and tile, and level.tiles is indexed row first. Each
 * marker case builds a fresh level, so find meets only that case's item.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Blocks, what they release, coins, shots and pipes, on stage 1's ground (row 8), the player at column 2.
 */
public class ItemTest {

    /**
     * IsInstance also matches subclasses, so asking for Flower would find a Walker, Star or
     * WalkingEnemy2 too; each case therefore runs on a level of its own.
     */
    private static Enemy3 find(Level level, Class type) {
        for (int i = 0; i < level.sprites.size(); i++)
            if (type.isInstance(level.sprites.elementAt(i)))
                return (Enemy3) level.sprites.elementAt(i);
        return null;
    }

    /**
     * Jump is held for two frames, then 30 more let the player rise, bump the cell above and land
     * again.
     */
    private static void jump(Level level) throws Exception {
        PlatformPlayer player = Phone.player(level);
        player.jumpInput = 1;
        Phone.frames(level, 2);
        player.jumpInput = 0;
        Phone.frames(level, 30);
    }

    @Test
    public void aSmallPlayerBumpsABrickAndABigOneBreaksIt() throws Exception {
        Level level = Phone.arena();
        // A brick (tile 1) at column 2, row 4 sits over the standing player: a small player leaves
        // it, a big one clears it to 0 and leaves Debris.
        Phone.tile(level, 2, 4, 1);
        jump(level);
        assertEquals(1, level.tiles[4][2]);
        Phone.player(level).powerUp();
        jump(level);
        assertEquals(0, level.tiles[4][2]);
        assertTrue(find(level, Debris.class) != null);
    }

    @Test
    public void eachMarkerReleasesItsContentThatDoesWhatItDoes() throws Exception {
        // The arrays run in parallel: content 3 gives Walker, 2 Flower, 1 WalkingEnemy2 and 5
        // Star.
        int[] kinds = {3, 2, 1, 5};
        Class[] items = {Walker.class, Flower.class, WalkingEnemy2.class, Star.class};
        for (int i = 0; i < kinds.length; i++) {
            Level level = Phone.arena();
            PlatformPlayer player = Phone.player(level);
            Phone.tile(level, 2, 4, 3);
            level.markers.addElement(new MarkerData(2, 4, kinds[i], 4));
            jump(level);
            // the bumped block shows its amount and stays solid
            assertEquals(4, player.tileMap.getCell(2, 4));
            assertTrue(level.tiles[4][2] != 0);
            Enemy3 item = find(level, items[i]);
            assertTrue(items[i].getName(), item != null);
            // The player's feet go to the item's bottom, so the two sprites overlap on the next
            // frame.
            player.placeAt(item.getSprite().getX(), item.getSprite().getY() + item.getSprite().getHeight());
            Phone.frames(level, 1);
            assertTrue(items[i].getName(), !level.sprites.contains(item));
            // Mushroom and flower give power level 2, the extra-life mushroom takes lives to 4,
            // the star sets invincible.
            if (kinds[i] == 3 || kinds[i] == 2)
                assertEquals(2, player.status[4]);
            else if (kinds[i] == 1)
                assertEquals(4, player.status[1]);
            else
                assertEquals(1, player.invincible);
        }
    }

    @Test
    public void coinsCountAndAHundredGiveALife() throws Exception {
        Level level = Phone.arena();
        PlatformPlayer player = Phone.player(level);
        // With 98 coins, two coins taken in one frame make 99 and then 100, which resets the count
        // to 0 and adds a life, 4 in all.
        player.status[2] = 98;
        int x = player.getSprite().getX(), y = player.getSprite().getY();
        level.sprites.addElement(new Block2(level.layers, level.tileSet, x, y, 0));
        level.sprites.addElement(new Block2(level.layers, level.tileSet, x, y, 0));
        Phone.frames(level, 1);
        assertEquals(0, player.status[2]);
        assertEquals(4, player.status[1]);
        assertTrue(find(level, Block2.class) == null);
    }

    @Test
    public void fireShotsKnockOutEnemiesAndTheBossAfterFive() throws Exception {
        Level level = Phone.arena();
        PlatformPlayer player = Phone.player(level);
        // Two power-ups give the fire power that fireInput uses to shoot; the enemy at column 9 is
        // in the line of fire.
        player.powerUp();
        player.powerUp();
        Enemy2 enemy = new Enemy2(level, 1, 9 * 16, 8 * 16);
        level.sprites.addElement(enemy);
        player.fireInput = 1;
        for (int i = 0; i < 30 && ((Integer) Phone.get(enemy, "deathState")).intValue() == 0; i++)
            Phone.frames(level, 1);
        assertEquals(2, ((Integer) Phone.get(enemy, "deathState")).intValue());

        ExitPortal boss = new ExitPortal(level, 12 * 16, 8 * 16);
        level.sprites.addElement(boss);
        int frames = 0;
        // Each frame the player is put back 80 pixels left of the boss so shots keep hitting it;
        // the boss is down when riseActive turns on within 200 frames.
        for (; frames < 200 && ((Integer) Phone.get(boss, "riseActive")).intValue() == 0; frames++) {
            player.placeAt(boss.getSprite().getX() - 80, 8 * 16);
            Phone.frames(level, 1);
        }
        assertTrue(frames < 200);
        assertTrue(boss.countdown <= 0);
    }

    @Test
    public void aPipeCarriesThePlayerDownAndOutAtItsTarget() throws Exception {
        Level level = Phone.arena();
        PlatformPlayer player = Phone.player(level);
        // A pipe at the player's cell carries it to column 40; down is held for one frame and the
        // trip gets 80.
        level.blocks.addElement(new Block(2, 8, 40, 8, 0));
        player.downInput = 1;
        Phone.frames(level, 1);
        player.downInput = 0;
        Phone.frames(level, 80);
        assertEquals(40 * 16, player.getSprite().getX());
        assertTrue(player.getSprite().getY() + player.getSprite().getHeight() <= 8 * 16);
    }

    @Test
    public void aLiftCarriesThePlayer() throws Exception {
        Level level = Phone.arena();
        PlatformPlayer player = Phone.player(level);
        // Variant 2 starts moving right one pixel a frame, so the rider, dropped 8 pixels in on
        // its top, ends level with the lift and further right.
        MovingPlatform2 lift = new MovingPlatform2(level, 2, 10 * 16, 5 * 16);
        level.sprites.addElement(lift);
        player.placeAt(10 * 16 + 8, 5 * 16 - 2);
        player.launch(0);
        Phone.frames(level, 20);
        assertEquals(lift.getSprite().getY(), player.getSprite().getY() + player.getSprite().getHeight());
        assertTrue(player.getSprite().getX() > 10 * 16 + 8);
    }

    @Test
    public void theSwimmingStageSendsFish() throws Exception {
        Level level = Phone.stage(9, 3, 0, 0, 1, 0);
        Phone.frames(level, 30);
        // A Flyer is released within 30 frames of the swimming stage.
        assertTrue(find(level, Flyer.class) != null);
    }
}
