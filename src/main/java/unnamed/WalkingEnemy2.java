package unnamed;

/**
 * The extra-life mushroom a bumped block releases (content 1): moves like Walker;
 * touching it gives the player a life.
 */
public final class WalkingEnemy2 extends Walker {

    public WalkingEnemy2(ImageBank images, int x, int y) {
        super(images, x, y);
        kind = 12;
        frames = new int[] {1};
        sprite.setFrameSequence(frames);
    }

    protected final void collect(PlatformPlayer player) {
        player.status[1]++;
    }
}
