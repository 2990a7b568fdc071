package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * The fire flower a bumped block releases (content 2): rises out of the block and stays;
 * touching it powers the player up.
 */
public class Flower extends Enemy3 {

    public Flower(ImageBank images, int x, int y) {
        this(images.getItem4Image(), x, y);
        kind = 13;
    }

    protected Flower(Image image, int x, int y) {
        category = 3;
        sprite = new Sprite(image, 16, 16);
        placeAt(x, y);
    }

    protected void collect(PlatformPlayer player) {
        player.powerUp();
    }

    // timer counts the frames of the rise out of the block; till it is out it can't be taken.
    // True while it is out and not taken
    protected final boolean isOut(PlatformPlayer player) {
        // Eight updates of 2 pixels lift it 16, its full height; touching is tested only from the
        // ninth update on.
        if (timer < 8) {
            timer++;
            sprite.move(0, -2);
            return false;
        }
        if (player.getSprite().collidesWith(sprite, false)) {
            collect(player);
            knockOut();
            return false;
        }
        return true;
    }

    public void update(PlatformPlayer player) {
        isOut(player);
    }
}
