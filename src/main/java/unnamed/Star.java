package unnamed;

/**
 * The star a bumped block releases (content 5): rises out of the block and stays;
 * touching it gives the player the shield.
 */
public final class Star extends Flower {

    public Star(ImageBank images, int x, int y) {
        super(images, x, y);
        kind = 14;
        sprite.setFrame(1);
    }

    protected final void collect(PlatformPlayer player) {
        player.invincible = 1;
    }
}
