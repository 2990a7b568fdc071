/*
 * Drives an object that moves up and down along its column: in the walk state it sinks one sprite
 * height below its origin, pauses for two seconds, then rises back to the origin. It hurts the
 * player on pixel contact, and is knocked out by the shield or by hits unless it is variant 7.
 */
package unnamed;

import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

public final class MovingPlatform extends Enemy3 {
    private int[] frames;
    /**
     * Time when the 2-second pause began at the bottom; update returns early until 2000 ms have
     * passed.
     */
    private long pauseStart;
    private int movingUp;
    private int movingDown;

    public MovingPlatform(LayerManager layers, ImageBank images, int variant, int x, int y) {
        // Category 1 means shell hits and bumped blocks can knock it out.
        category = 1;
        kind = 5;
        this.variant = variant;
        IdCounter.count++;
        id = IdCounter.count;
        sprite = new Sprite(images.getFlowerEaterImage(), 19, 28);
        sprite.defineReferencePixel(sprite.getWidth() / 2, sprite.getHeight() / 2);
        // Variants 5, 6 and 7 choose the frame set and speed; other variants keep both unset.
        if (this.variant == 5) {
            frames = images.bossFrames;
            speedY = 2;
        } else if (this.variant == 6) {
            frames = images.pipeFrames;
            speedY = 4;
        } else if (this.variant == 7) {
            frames = images.flameFrames;
            speedY = 4;
        }
        // Travel distance equals the sprite height, 28 pixels.
        patrolLimit = sprite.getHeight();
        sprite.setFrameSequence(frames);
        // The origin is 4 pixels below the given y, and movement starts downward from there.
        moveTo(x, y + 4);
        addToLayer(layers);
        movingDown = 1;
    }

    public final void addToLayer(LayerManager layer) {
        layer.append(sprite);
    }

    public final void moveTo(int x, int y) {
        originX = x;
        originY = y;
        sprite.setPosition(x, y);
    }

    public final void knockOut() {
        removed = 1;
        sprite.setVisible(false);
    }

    public final void hit() {
        if (variant != 7) {
            health--;
            if (health <= 0) knockOut();
        }
    }

    public final void update(PlatformPlayer map) {
        if (removed > 0) return;
        if (pauseStart > 0 && System.currentTimeMillis() - pauseStart < 2000) {
            if (System.currentTimeMillis() - pauseStart >= 2000) {
                pauseStart = 0;
            }
            return;
        }
        if (map.status[4] > 0) {
            if (map.shieldSprite.collidesWith(sprite, false)) {
                knockOut();
            } else if (map.getBlinkTimer() <= 0 && map.getSprite().collidesWith(sprite, true)) {
                map.powerDown();
            }
        }
        // rises out of its start position, sinks back and pauses before rising again
        if (state == stateWalk) {
            // Rising stops once the top is back at or above originY, and the platform then turns
            // downward.
            if (movingUp == 1) if (originY - sprite.getY() >= 0 && patrolLimit > 0) {
                movingUp = 0;
                movingDown = 1;
            } else {
                sprite.move(0, -speedY);
                sprite.nextFrame();
            }
            else if (movingDown == 1) if (sprite.getY() - originY >= sprite.getHeight()) {
                movingDown = 0;
                movingUp = 1;
                pauseStart = System.currentTimeMillis();
            } else {
                sprite.move(0, speedY);
                sprite.nextFrame();
            }
        }
    }

}
