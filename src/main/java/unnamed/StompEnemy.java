/*
 * Runs one walking enemy per frame. Each update first plays any death sequence, then removes the
 * enemy once it is below the map, otherwise moves it with the inherited fall or walk step plus
 * snapToGround, and last checks contact with the player. Two death paths share deathState: a stomp
 * sets 1, which blinks and then removes it; knockOut sets 2, which flips it, lifts it and lets it
 * fall out, paying 200 points once. Every new instance raises the shared IdCounter and takes the
 * new count as its id.
 */
package unnamed;

import javax.microedition.lcdui.game.Sprite;

/**
 * A walking enemy that a stomp flattens: falls to the ground, walks, turns at walls and
 * walks off ledges; touching it hurts the player. Variant 1 is slow, 2 fast, 3 the tall one.
 */
public final class StompEnemy extends Enemy3 {
    private int[] walkFrames;
    private int[] hitFrames;
    // 1: flattened, blinks before it goes; 2: knocked out, rises and falls out
    private int deathState;

    public StompEnemy(Level level, int variant, int x, int y) {
        category = 1;
        kind = 2;
        this.variant = variant;
        IdCounter.count++;
        id = IdCounter.count;
        // Variant 3 uses the 18x24 image, the others the 18x18 one.
        if (variant == 3)
            sprite = new Sprite(level.tileSet.getNormalEnemy3Image(), 18, 24);
        else
            sprite = new Sprite(level.tileSet.getNormalEnemy1Image(), 18, 18);
        // Step is the pixels moved per walking frame: 4 for variant 2, 2 for the rest; backStep is
        // the same move the other way.
        step = variant == 2 ? 4 : 2;
        backStep = -step;
        walkFrames = level.tileSet.enemy1WalkFrames;
        hitFrames = level.tileSet.enemy1HitFrames;
        // Sprite transforms keep the reference pixel in place, so the centre makes the ROT180 in
        // knockOut flip the enemy where it stands.
        sprite.defineReferencePixel(sprite.getWidth() / 2, sprite.getHeight() / 2);
        sprite.setFrameSequence(walkFrames);
        movingLeft = 1;
        // It starts falling, so it drops to the ground before it walks.
        state = stateFall;
        placeAt(x, y);
        addToLayer(level.layers);
        setTileMap(level.tiles, level.marginX, level.marginY, level.mapWidth, level.mapHeight, level.tileWidth, level.tileHeight);
    }

    /**
     * This override only starts the fall-out; the real removal comes later through super.knockOut.
     */
    public final void knockOut() {
        deathState = 2;
        sprite.setTransform(Sprite.TRANS_ROT180);
        riseStep = riseDistance;
    }

    public final void update(PlatformPlayer player) {
        // Visible on even frames only, so it blinks; when timer reaches 13 it is removed.
        if (deathState == 1) {
            timer++;
            sprite.setVisible(timer % 2 == 0);
            if (timer > 12)
                super.knockOut();
            return;
        }
        if (deathState == 2) {
            // The sprite moves by -moveSpeed * riseStep, so a positive riseStep lifts it and a
            // negative one drops it, at most 8 * moveSpeed a frame.
            if (riseStep > -8)
                riseStep--;
            sprite.move(0, -moveSpeed * riseStep);
            // RiseStep only goes down, so it equals 7 on one frame at most and the points are paid
            // no more than once.
            if (riseStep == 7) {
                player.getPickups().addElement(new FloatingText(sprite.getX(), sprite.getY(), "200", -1));
                player.addScore(200);
            }
            if (sprite.getY() >= mapHeight)
                super.knockOut();
            return;
        }
        if (sprite.getY() >= mapHeight) {
            super.knockOut();
            return;
        }

        // Both calls get the walk frames for either direction.
        if (state == stateFall)
            fallAndWalk(walkFrames, walkFrames);
        else
            walkOn(walkFrames, walkFrames);
        snapToGround(walkFrames);

        // Contact with the player is checked only while status[4] is above 0.
        if (player.status[4] > 0) {
            Sprite body = player.getSprite();
            // The shield knocks it out even while the player is blinking.
            if (player.shieldSprite.collidesWith(sprite, false)) {
                knockOut();
            } else if (player.getBlinkTimer() <= 0 && body.collidesWith(sprite, false)) {
                // A stomp needs a falling player whose feet are within 20 pixels of the enemy's
                // top: feet at 110 on a top at 104 gives 6, a stomp; anything else costs the
                // player a power level.
                if (player.getFallState() == 1 && Math.abs(body.getY() + body.getHeight() - sprite.getY()) <= 20) {
                    player.getPickups().addElement(new FloatingText(sprite.getX(), sprite.getY(), "200", -1));
                    player.addScore(200);
                    player.launch(4);
                    sprite.setFrameSequence(hitFrames);
                    deathState = 1;
                } else {
                    player.powerDown();
                }
            }
        }
    }
}
