package unnamed;

/**
 * The mushroom a bumped block releases (content 3): rises out of the block, then walks
 * the tiles; touching it powers the player up.
 */
public class Walker extends Flower {
    protected int[] frames;

    public Walker(ImageBank images, int x, int y) {
        super(images.getItem2Image(), x, y);
        kind = 11;
        frames = images.item2Frames;
        sprite.defineReferencePixel(sprite.getWidth() / 2, sprite.getHeight() / 2);
        sprite.setFrameSequence(frames);
        // Starts walking right, 2 pixels a frame either way.
        movingRight = 1;
        step = 2;
        backStep = -2;
    }

    public final void update(PlatformPlayer player) {
        // Nothing else happens until the rise out of the block is over, or once the item has been
        // taken.
        if (!isOut(player))
            return;
        // Walked off into a gap: removed once below the map.
        if (sprite.getY() >= mapHeight) {
            knockOut();
            return;
        }
        if (state == stateFall)
            fallAndWalk(frames, frames);
        else
            walkOn(frames, frames);
        snapToGround(frames);
    }
}
