package unnamed;

import javax.microedition.lcdui.game.Sprite;

/**
 * The fire flower a bumped block releases (content 2): rises out of the block and stays;
 * touching it powers the player up.
 */
public class Flower extends Enemy3 {

    public Flower(ImageBank images, int x, int y) {
        category = 3;
        kind = 13;
        sprite = new Sprite(images.getItem4Image(), 16, 16);
        placeAt(x, y);
    }

    protected void collect(PlatformPlayer player) {
        player.powerUp();
    }

    public final void update(PlatformPlayer player) {
        // timer counts the frames of the rise out of the block; till it is out it can't be taken
        if (timer < 8) {
            timer++;
            sprite.move(0, -2);
        } else if (player.getSprite().collidesWith(sprite, false)) {
            collect(player);
            onFrameEnd();
        }
    }
}
