package unnamed;

import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

/**
 * A loose coin of the stage; touching it collects it. Mode 1 is the rare big coin, worth more points.
 */
public final class Block2 extends Enemy3 {

    public Block2(LayerManager layers, ImageBank images, int x, int y, int mode) {
        category = 3;
        kind = 10;
        variant = mode;
        sprite = new Sprite(images.getItem0Image(), 16, 16);
        // The item image is cut in 16x16 frames and mode picks the frame; a mode with no frame
        // makes setFrame throw.
        sprite.setFrame(mode);
        sprite.setPosition(x, y);
        addToLayer(layers);
    }

    public final void update(PlatformPlayer player) {
        if (player.getSprite().collidesWith(sprite, false)) {
            player.addCoin();
            // Mode 1 scores 1000 and every other mode 200, on top of the coin.
            player.addScore(variant == 1 ? 1000 : 200);
            knockOut();
        }
    }
}
