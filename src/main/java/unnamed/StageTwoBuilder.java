/*
 * Populates a Level with the fixed objects of another stage, doing all the work in the
 * constructor. It reads the level's shared vectors, layer manager, tile image bank and tile size
 * into fields, then appends blocks, enemies, moving platforms, markers and one block entry. Each
 * append goes into the level's own vector, so the level holds everything once construction ends.
 * Sprites are placed by multiplying tile columns and rows by the tile size, while markers and the
 * block entry receive unscaled numbers.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.game.LayerManager;

public final class StageTwoBuilder 
{
        /**
         * These are copied from the level, and every sprite position below multiplies a tile
         * column or row by one of them.
         */
        private int tileHeight;
        private int tileWidth;
        /**
         * These are handed only to blocks and moving platforms. The enemies and the second kind of
         * moving platform take the level instead.
         */
        private ImageBank tileSheet;
        private LayerManager layers;
        /**
         * These refer to the level's own vectors, not copies, so each addElement below adds
         * directly to the level.
         */
        private Vector sprites, pickups, doors;
        
	public StageTwoBuilder(Level level)
        {
                // Every field must be set before the sprite calls below. Until then the tile sizes
                // are zero and the references null, which would misplace or break each object
                // built from them.
                sprites = level.sprites;
                pickups = level.markers;
                doors = level.blocks;
                tileSheet = level.tileSet;
                layers = level.layers;
                tileWidth = level.tileWidth;
                tileHeight = level.tileHeight;
                
		// Add the sprites
                sprites.addElement(new Block2(layers, tileSheet, 41 * tileWidth, 3 * tileHeight, 0));
                // These form two stacks three blocks wide, columns 41 to 43 and 48 to 50, each
                // running from row 3 to row 6, with columns 44 to 47 left open between them. For
                // example, with 16-pixel tiles column 41 gives x = 656.
                sprites.addElement(new Block2(layers, tileSheet, 42 * tileWidth, 3 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 43 * tileWidth, 3 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 48 * tileWidth, 3 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 49 * tileWidth, 3 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 50 * tileWidth, 3 * tileHeight, 0));
                
                sprites.addElement(new Block2(layers, tileSheet, 41 * tileWidth, 4 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 42 * tileWidth, 4 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 43 * tileWidth, 4 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 48 * tileWidth, 4 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 49 * tileWidth, 4 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 50 * tileWidth, 4 * tileHeight, 0));
                
                sprites.addElement(new Block2(layers, tileSheet, 41 * tileWidth, 5 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 42 * tileWidth, 5 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 43 * tileWidth, 5 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 48 * tileWidth, 5 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 49 * tileWidth, 5 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 50 * tileWidth, 5 * tileHeight, 0));
                
                sprites.addElement(new Block2(layers, tileSheet, 41 * tileWidth, 6 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 42 * tileWidth, 6 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 43 * tileWidth, 6 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 48 * tileWidth, 6 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 49 * tileWidth, 6 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 50 * tileWidth, 6 * tileHeight, 0));
                
                // This starts a group 8 blocks wide and 4 tall, columns 68 to 75 and rows 14 to
                // 17. Column 71 on its top row is the only block in this stage built with last
                // argument 1 rather than 0.
                sprites.addElement(new Block2(layers, tileSheet, 68 * tileWidth, 14 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 69 * tileWidth, 14 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 70 * tileWidth, 14 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 71 * tileWidth, 14 * tileHeight, 1));
                sprites.addElement(new Block2(layers, tileSheet, 72 * tileWidth, 14 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 73 * tileWidth, 14 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 74 * tileWidth, 14 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 75 * tileWidth, 14 * tileHeight, 0));
                
                sprites.addElement(new Block2(layers, tileSheet, 68 * tileWidth, 15 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 69 * tileWidth, 15 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 70 * tileWidth, 15 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 71 * tileWidth, 15 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 72 * tileWidth, 15 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 73 * tileWidth, 15 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 74 * tileWidth, 15 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 75 * tileWidth, 15 * tileHeight, 0));
                
                sprites.addElement(new Block2(layers, tileSheet, 68 * tileWidth, 16 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 69 * tileWidth, 16 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 70 * tileWidth, 16 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 71 * tileWidth, 16 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 72 * tileWidth, 16 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 73 * tileWidth, 16 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 74 * tileWidth, 16 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 75 * tileWidth, 16 * tileHeight, 0));
                
                sprites.addElement(new Block2(layers, tileSheet, 68 * tileWidth, 17 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 69 * tileWidth, 17 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 70 * tileWidth, 17 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 71 * tileWidth, 17 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 72 * tileWidth, 17 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 73 * tileWidth, 17 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 74 * tileWidth, 17 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 75 * tileWidth, 17 * tileHeight, 0));
                				
		// Walking enemies take the level, a 3 and a scaled tile position, the same form as the
		// stomp enemies after them.
		sprites.addElement(new WalkingEnemy(level, 3, 62 * tileWidth, 3 * tileHeight));
                sprites.addElement(new WalkingEnemy(level, 3, 122 * tileWidth, 10 * tileHeight));
                sprites.addElement(new WalkingEnemy(level, 3, 103 * tileWidth, 6 * tileHeight));
                sprites.addElement(new StompEnemy(level, 3, 45 * tileWidth, 12 * tileHeight));
                sprites.addElement(new StompEnemy(level, 3, 17 * tileWidth, 14 * tileHeight));
                sprites.addElement(new StompEnemy(level, 3, 32 * tileWidth, 14 * tileHeight));
                // This stomp enemy starts at column 71, row 16, a cell also filled by a block of
                // the 68 to 75 group above.
                sprites.addElement(new StompEnemy(level, 3, 71 * tileWidth, 16 * tileHeight));
                
                // All five moving platforms take a 5. The last three share row 12 and are spaced
                // six columns apart, at 116, 122 and 128.
                sprites.addElement(new MovingPlatform(layers, tileSheet, 5, 71 * tileWidth, 3 * tileHeight));
                sprites.addElement(new MovingPlatform(layers, tileSheet, 5, 12 * tileWidth, 10 * tileHeight));
                sprites.addElement(new MovingPlatform(layers, tileSheet, 5, 116 * tileWidth, 12 * tileHeight));
                sprites.addElement(new MovingPlatform(layers, tileSheet, 5, 122 * tileWidth, 12 * tileHeight));
                sprites.addElement(new MovingPlatform(layers, tileSheet, 5, 128 * tileWidth, 12 * tileHeight));
                
                // Add the pickups
                pickups.addElement(new MarkerData(107, 7, 2, 4));
                // Like the line above, markers here use plain column and row numbers with a last
                // value of 4, where the first stage passes 50. The block entry added below also
                // gets unscaled numbers.
                pickups.addElement(new MarkerData(110, 7, 5, 4));
                pickups.addElement(new MarkerData(105, 10, 5, 4));
                pickups.addElement(new MarkerData(112, 10, 5, 4));
                
                // Add the doors
                doors.addElement(new Block(45, 7, 98, 9, 0));
                
                // These second-kind platforms take the level and a 2, where the first stage passes
                // 1. They are appended after the markers and block, so they come last in the
                // sprite vector.
                sprites.addElement(new MovingPlatform2(level, 2, 56 * tileWidth, 4 * tileHeight));
                sprites.addElement(new MovingPlatform2(level, 2, 80 * tileWidth, 12 * tileHeight));
	}
}
