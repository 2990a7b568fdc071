package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Image;

/**
 * Owner of the Debris2 particles: the image, mode, random source and speed they read.
 */
final class EffectFactory {
    Image image;
    int mode;
    Random random = new Random();
    int speed;

    static Image getImage(EffectFactory factory) {
        return factory.image;
    }

    static int getMode(EffectFactory factory) {
        return factory.mode;
    }

    static Random getRandom(EffectFactory factory) {
        return factory.random;
    }

    static int getSpeed(EffectFactory factory) {
        return factory.speed;
    }
}
