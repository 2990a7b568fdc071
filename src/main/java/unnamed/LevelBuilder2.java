/*
 * Fills a Level with one fixed layout when constructed. The constructor copies the level's sprite,
 * marker and block vectors, tile set, layer manager and tile size. It then appends solid blocks,
 * enemies and two kinds of moving platforms to the sprite vector, markers to the marker vector,
 * and block ranges to the block vector. Sprite positions are a tile column and row multiplied by
 * the tile width and height, while MarkerData and Block receive plain numbers. WalkingEnemy scans
 * this same sprite vector each update and casts every element to Enemy3.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.game.LayerManager;

/**
 * Populates a level with its blocks, actors, markers, and platforms.
 */
public final class LevelBuilder2 {
    /**
     * Same Vector object as level.sprites, so additions here land directly in the level.
     */
    private Vector sprites;
    /**
     * Aliases level.markers and receives the MarkerData entries.
     */
    private Vector pickups;
    /**
     * Aliases level.blocks and receives the Block entries.
     */
    private Vector blocks;
    private ImageBank tileMap;
    private LayerManager layers;
    /**
     * Pixel size of one tile, used to turn column and row numbers into sprite coordinates.
     */
    private int tileWidth;
    private int tileHeight;

    public LevelBuilder2(final Level level) {
        this.sprites = level.sprites;
        this.pickups = level.markers;
        this.blocks = level.blocks;
        this.tileMap = level.tileSet;
        this.layers = level.layers;
        this.tileWidth = level.tileWidth;
        this.tileHeight = level.tileHeight;

        // Second reference to the same Level, passed to the actor and MovingPlatform2
        // constructors, which take the whole level rather than its parts.
        final Level levelCopy = level;

    // Alias of this; every placement below reads the fields through it, so the fields must already
    // be assigned, as they are above.
    final LevelBuilder2 builder = this;
    // Rows 4 to 6 over columns 21 to 26 form a block frame, and row 5 leaves out columns 23 and
    // 24. With a tileWidth of 16, column 21 lands at x = 336.
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 21 * builder.tileWidth, 4 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 22 * builder.tileWidth, 4 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 23 * builder.tileWidth, 4 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 24 * builder.tileWidth, 4 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 25 * builder.tileWidth, 4 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 26 * builder.tileWidth, 4 * builder.tileHeight, 0));
    // Columns 115 to 120 in rows 4 and 5; column 117 on row 4 is the only Block2 in this layout
    // built with a final argument of 1 instead of 0.
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 115 * builder.tileWidth, 4 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 116 * builder.tileWidth, 4 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 117 * builder.tileWidth, 4 * builder.tileHeight, 1));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 118 * builder.tileWidth, 4 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 119 * builder.tileWidth, 4 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 120 * builder.tileWidth, 4 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 21 * builder.tileWidth, 5 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 22 * builder.tileWidth, 5 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 25 * builder.tileWidth, 5 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 26 * builder.tileWidth, 5 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 115 * builder.tileWidth, 5 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 116 * builder.tileWidth, 5 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 117 * builder.tileWidth, 5 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 118 * builder.tileWidth, 5 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 119 * builder.tileWidth, 5 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 120 * builder.tileWidth, 5 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 21 * builder.tileWidth, 6 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 22 * builder.tileWidth, 6 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 23 * builder.tileWidth, 6 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 24 * builder.tileWidth, 6 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 25 * builder.tileWidth, 6 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 26 * builder.tileWidth, 6 * builder.tileHeight, 0));
    // A 4 by 2 group at columns 3 to 6, rows 9 and 10.
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 3 * builder.tileWidth, 9 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 4 * builder.tileWidth, 9 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 5 * builder.tileWidth, 9 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 6 * builder.tileWidth, 9 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 3 * builder.tileWidth, 10 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 4 * builder.tileWidth, 10 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 5 * builder.tileWidth, 10 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 6 * builder.tileWidth, 10 * builder.tileHeight, 0));
    // Columns 72 to 74 over rows 12 to 14 make a 3 by 3 group.
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 72 * builder.tileWidth, 12 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 73 * builder.tileWidth, 12 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 74 * builder.tileWidth, 12 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 72 * builder.tileWidth, 13 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 73 * builder.tileWidth, 13 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 74 * builder.tileWidth, 13 * builder.tileHeight, 0));
    // Two 2 by 2 pairs at columns 39-40 and 47-48 in rows 14 and 15; the Enemy2 at column 43, row
    // 14 is placed between them.
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 39 * builder.tileWidth, 14 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 40 * builder.tileWidth, 14 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 47 * builder.tileWidth, 14 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 48 * builder.tileWidth, 14 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 72 * builder.tileWidth, 14 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 73 * builder.tileWidth, 14 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 74 * builder.tileWidth, 14 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 39 * builder.tileWidth, 15 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 40 * builder.tileWidth, 15 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 47 * builder.tileWidth, 15 * builder.tileHeight, 0));
    builder.sprites.addElement(new Block2(builder.layers, builder.tileMap, 48 * builder.tileWidth, 15 * builder.tileHeight, 0));
    // Ten actors follow, all with a second argument of 3: five Enemy2, four StompEnemy and one
    // Enemy, each placed at the corner of its tile.
    builder.sprites.addElement(new Enemy2(levelCopy, 3, 66 * builder.tileWidth, 6 * builder.tileHeight));
    builder.sprites.addElement(new Enemy2(levelCopy, 3, 58 * builder.tileWidth, 13 * builder.tileHeight));
    builder.sprites.addElement(new Enemy2(levelCopy, 3, 43 * builder.tileWidth, 14 * builder.tileHeight));
    builder.sprites.addElement(new Enemy2(levelCopy, 3, 86 * builder.tileWidth, 15 * builder.tileHeight));
    builder.sprites.addElement(new Enemy2(levelCopy, 3, 109 * builder.tileWidth, 15 * builder.tileHeight));
    builder.sprites.addElement(new StompEnemy(levelCopy, 3, 118 * builder.tileWidth, 6 * builder.tileHeight));
    builder.sprites.addElement(new StompEnemy(levelCopy, 3, 23 * builder.tileWidth, 7 * builder.tileHeight));
    builder.sprites.addElement(new StompEnemy(levelCopy, 3, 75 * builder.tileWidth, 8 * builder.tileHeight));
    builder.sprites.addElement(new Enemy(levelCopy, 3, 98 * builder.tileWidth, 13 * builder.tileHeight));
    builder.sprites.addElement(new StompEnemy(levelCopy, 3, 102 * builder.tileWidth, 13 * builder.tileHeight));
    // MovingPlatform takes the layer manager and tile set rather than the Level. The +6 on three
    // of them shifts those platforms six pixels right of their tile column, off the grid.
    builder.sprites.addElement(new MovingPlatform(builder.layers, builder.tileMap, 5, 33 * builder.tileWidth, 8 * builder.tileHeight));
    builder.sprites.addElement(new MovingPlatform(builder.layers, builder.tileMap, 5, 39 * builder.tileWidth + 6, 8 * builder.tileHeight));
    builder.sprites.addElement(new MovingPlatform(builder.layers, builder.tileMap, 5, 43 * builder.tileWidth + 6, 8 * builder.tileHeight));
    builder.sprites.addElement(new MovingPlatform(builder.layers, builder.tileMap, 5, 47 * builder.tileWidth + 6, 8 * builder.tileHeight));
    builder.sprites.addElement(new MovingPlatform(builder.layers, builder.tileMap, 5, 98 * builder.tileWidth, 12 * builder.tileHeight));
    // These nine entries pass plain numbers with no tile-size scaling. Six of them share a third
    // argument of 5, and the last argument is 4 in every entry.
    builder.pickups.addElement(new MarkerData(23, 4, 2, 4));
    builder.pickups.addElement(new MarkerData(24, 4, 3, 4));
    builder.pickups.addElement(new MarkerData(96, 1, 2, 4));
    builder.pickups.addElement(new MarkerData(97, 1, 5, 4));
    builder.pickups.addElement(new MarkerData(98, 1, 5, 4));
    builder.pickups.addElement(new MarkerData(99, 1, 5, 4));
    builder.pickups.addElement(new MarkerData(100, 1, 5, 4));
    builder.pickups.addElement(new MarkerData(88, 13, 5, 4));
    builder.pickups.addElement(new MarkerData(89, 13, 5, 4));
    // Three Block entries with unscaled numbers; the first two both use 98 in the first and third
    // places, and their final arguments are 0 and 1.
    builder.blocks.addElement(new Block(98, 14, 98, 5, 0));
    builder.blocks.addElement(new Block(98, 5, 98, 8, 1));
    builder.blocks.addElement(new Block(64, 12, 73, 15, 0));
    // Eight MovingPlatform2 actors, built from the whole Level like the enemies, with a second
    // argument of 1, 2 or 3 and positions scaled by tile size. They are added last, after the
    // markers and blocks.
    builder.sprites.addElement(new MovingPlatform2(levelCopy, 3, 22 * builder.tileWidth, 12 * builder.tileHeight));
    builder.sprites.addElement(new MovingPlatform2(levelCopy, 2, 57 * builder.tileWidth, 9 * builder.tileHeight));
    builder.sprites.addElement(new MovingPlatform2(levelCopy, 1, 77 * builder.tileWidth, 15 * builder.tileHeight));
    builder.sprites.addElement(new MovingPlatform2(levelCopy, 2, 109 * builder.tileWidth, 10 * builder.tileHeight));
    builder.sprites.addElement(new MovingPlatform2(levelCopy, 3, 116 * builder.tileWidth, 14 * builder.tileHeight));
    builder.sprites.addElement(new MovingPlatform2(levelCopy, 2, 123 * builder.tileWidth, 11 * builder.tileHeight));
    builder.sprites.addElement(new MovingPlatform2(levelCopy, 1, 127 * builder.tileWidth, 9 * builder.tileHeight));
    builder.sprites.addElement(new MovingPlatform2(levelCopy, 1, 138 * builder.tileWidth, 9 * builder.tileHeight));
    }
}
