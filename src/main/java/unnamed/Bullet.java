package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

/**
 * The fire player's shot: flies straight in the facing direction and hits the first
 * enemy it meets; at a wall, an enemy or a screen away it bursts and disappears.
 */
public final class Bullet extends Enemy3 {
    private ImageBank images;

    public Bullet(ImageBank images, LayerManager layers, int x, int y, int facing) throws IOException {
        this.images = images;
        // 8 pixels a frame: rightward when facing is 1, leftward for any other value.
        step = facing == 1 ? 8 : -8;
        sprite = new Sprite(images.getBulletImage(), 8, 8);
        // Shifted 4 left to centre the 8-pixel shot on x; getX() + 4 in update undoes this to get
        // the centre again.
        sprite.setPosition(x - 4, y);
        addToLayer(layers);
    }

    // shows the burst for a few frames (timer counts them), then the sprite hides
    private void burst() {
        timer = 1;
        sprite.setImage(images.getBulletDestroyImage(), 16, 16);
        // The burst frames are 16x16, twice the shot's size, so moving by -4, -4 keeps the burst
        // centred on the same point.
        sprite.move(-4, -4);
    }

    public final void update(PlatformPlayer player) {
        // After burst timer is 1; updates raise it to 2, 3, 4, 5, hiding the sprite at 5, and
        // every later update still ends here.
        if (timer > 0) {
            timer++;
            sprite.nextFrame();
            if (timer > 4)
                sprite.setVisible(false);
            return;
        }
        sprite.move(step, 0);
        sprite.nextFrame();
        int x = sprite.getX() + 4;
        // Tests the shot's centre against the tiles; more than 240 pixels from the player's
        // reference pixel also ends it.
        if (isSolidAt(x, sprite.getY() + 4) || Math.abs(x - player.getSprite().getRefPixelX()) > 240) {
            burst();
            return;
        }
        Vector actors = player.getProjectiles();
        for (int i = 0; i < actors.size(); i++) {
            Enemy3 actor = (Enemy3) actors.elementAt(i);
            // Only category 1 actors still in play and visible are hit, and only the first one in
            // list order takes the shot.
            if (actor.category == 1 && actor.removed == 0 && actor.getSprite().isVisible() && actor.getSprite().collidesWith(sprite, false)) {
                actor.hit();
                burst();
                return;
            }
        }
    }
}
