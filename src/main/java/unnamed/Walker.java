package unnamed;

import javax.microedition.lcdui.game.Sprite;

/**
 * The mushroom a bumped block releases (content 3): rises out of the block, then walks
 * the tiles; touching it powers the player up.
 */
public class Walker extends Enemy3 {
    protected int[] frames;

    public Walker(ImageBank images, int x, int y) {
        category = 3;
        kind = 11;
        frames = images.item2Frames;
        sprite = new Sprite(images.getItem2Image(), 16, 16);
        sprite.defineReferencePixel(sprite.getWidth() / 2, sprite.getHeight() / 2);
        sprite.setFrameSequence(frames);
        placeAt(x, y);
        movingRight = 1;
        step = 2;
        backStep = -2;
    }

    protected void collect(PlatformPlayer player) {
        player.powerUp();
    }

    public final void update(PlatformPlayer player) {
        // timer counts the frames of the rise out of the block; till it is out it can't be taken
        if (timer < 8) {
            timer++;
            sprite.move(0, -2);
            return;
        }
        if (player.getSprite().collidesWith(sprite, false)) {
            collect(player);
            onFrameEnd();
            return;
        }
        if (sprite.getY() >= mapHeight) {
            onFrameEnd();
            return;
        }
        if (state == stateFall)
            fallAndWalk(frames, frames);
        else if (movingRight == 1 && walkRight(frames) == 0) {
            movingRight = 0;
            movingLeft = 1;
        } else if (movingLeft == 1 && walkLeft(frames) == 0) {
            movingRight = 1;
            movingLeft = 0;
        }
        snapToGround(frames);
    }
}
