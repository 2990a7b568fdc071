/*
 * Creates a debris sprite at a point from an EffectFactory: mode 0 picks a random speed and
 * lifetime, and other modes use the factory's fixed speed.
 */
package unnamed;

import javax.microedition.lcdui.game.Sprite;

final class Debris2 {
    Sprite sprite;
    int x;
    int y;
    int velocity;
    int lifetime;
    int state = 0;
    int frame;
    int frameIndex;

    public Debris2(final EffectFactory factory, final int x, final int y) {
        this.x = x;
        this.y = y;
        this.sprite = new Sprite(EffectFactory.getImage(factory));
        this.sprite.setPosition(x, y);
        if(EffectFactory.getMode(factory) == 0) {
            this.state = 1;
            // Shift binds looser than +, so a draw of 2 gives (2+3)<<4 = 80, and the range is 48
            // to 128.
            this.velocity = (EffectFactory.getRandom(factory).nextInt(6) + 3 << 4);
            this.lifetime = EffectFactory.getRandom(factory).nextInt(4) + 2;
            return;
        }
        this.velocity = EffectFactory.getSpeed(factory);
        this.lifetime = 4;
        this.state = 4;
    }
}
