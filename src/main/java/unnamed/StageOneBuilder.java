/*
 * Fills an already built Level with the fixed contents of one stage, and the constructor does all
 * of it. It first copies the level's sprite, marker and block vectors, its layer manager and tile
 * image bank, and its tile size. It then appends every object in one pass. The vectors are the
 * level's own objects, so each addElement call changes the level directly and nothing is returned;
 * building an instance is the whole use. Sprite positions are tile columns and rows scaled to
 * pixels by the tile size, while markers and blocks get raw numbers.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.game.LayerManager;

public final class StageOneBuilder 
{        
        /**
         * Tile size copied from the level. Every sprite position below is a tile column or row
         * multiplied by one of these, so a change to the level's tile size moves every sprite with
         * it.
         */
        private int tileHeight;
        private int tileWidth;
        /**
         * The image bank and layer manager go only to the sprites built straight from tiles:
         * blocks, moving platforms and bouncers. Enemies and the second platform type receive the
         * whole level instead.
         */
        private ImageBank tileSheet;
        private LayerManager layers;
        /**
         * These hold references to the level's own vectors, not copies, which is why adding to
         * them here fills the level.
         */
        private Vector sprites, pickups, doors;
        
	public StageOneBuilder(Level level)
        {      
                // These assignments must run before any sprite is built, because each constructor
                // call below reads tileWidth, tileHeight, layers or tileSheet, and until assigned
                // those fields are zero or null.
                sprites = level.sprites;
                pickups = level.markers;
                doors = level.blocks;
                tileSheet = level.tileSet;
                layers = level.layers;
                tileWidth = level.tileWidth;
                tileHeight = level.tileHeight;
                
                // Add the sprites
                sprites.addElement(new Block2(layers, tileSheet, 20 * tileWidth, 8 * tileHeight, 0));
                // This is the top row of a 4 by 3 group of blocks in columns 55 to 58, rows 10 to
                // 12. With 16-pixel tiles, for example, column 55 gives x = 55 * 16 = 880 and row
                // 10 gives y = 160.
                sprites.addElement(new Block2(layers, tileSheet, 55 * tileWidth, 10 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 56 * tileWidth, 10 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 57 * tileWidth, 10 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 58 * tileWidth, 10 * tileHeight, 0));
                
                // The blocks at columns 17, 20 and 23 of row 11 use the same column and row
                // numbers as the first three markers added below. The block at column 20, row 8
                // matches the fourth, so moving one of these without its marker separates them.
                sprites.addElement(new Block2(layers, tileSheet, 17 * tileWidth, 11 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 20 * tileWidth, 11 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 23 * tileWidth, 11 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 55 * tileWidth, 11 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 56 * tileWidth, 11 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 57 * tileWidth, 11 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 58 * tileWidth, 11 * tileHeight, 0));
                
                sprites.addElement(new Block2(layers, tileSheet, 55 * tileWidth, 12 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 56 * tileWidth, 12 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 57 * tileWidth, 12 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 58 * tileWidth, 12 * tileHeight, 0));
                
                // This starts a solid group 10 blocks wide, columns 81 to 90, that the next two
                // runs carry down through rows 14 and 15.
                sprites.addElement(new Block2(layers, tileSheet, 81 * tileWidth, 13 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 82 * tileWidth, 13 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 83 * tileWidth, 13 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 84 * tileWidth, 13 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 85 * tileWidth, 13 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 86 * tileWidth, 13 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 87 * tileWidth, 13 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 88 * tileWidth, 13 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 89 * tileWidth, 13 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 90 * tileWidth, 13 * tileHeight, 0));
                
                // Row 13 continues with separate runs at columns 107 to 112 and 116 to 121. The
                // stomp enemies added later start at columns 109 and 119 of this same row.
                sprites.addElement(new Block2(layers, tileSheet, 107 * tileWidth, 13 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 108 * tileWidth, 13 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 109 * tileWidth, 13 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 110 * tileWidth, 13 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 111 * tileWidth, 13 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 112 * tileWidth, 13 * tileHeight, 0));
                
                sprites.addElement(new Block2(layers, tileSheet, 116 * tileWidth, 13 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 117 * tileWidth, 13 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 118 * tileWidth, 13 * tileHeight, 0));
                // This is the only block in this stage built with a last argument of 1 rather than
                // 0, and a stomp enemy below starts on this same cell.
                sprites.addElement(new Block2(layers, tileSheet, 119 * tileWidth, 13 * tileHeight, 1));
                sprites.addElement(new Block2(layers, tileSheet, 120 * tileWidth, 13 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 121 * tileWidth, 13 * tileHeight, 0));
                
                sprites.addElement(new Block2(layers, tileSheet, 81 * tileWidth, 14 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 82 * tileWidth, 14 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 83 * tileWidth, 14 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 84 * tileWidth, 14 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 85 * tileWidth, 14 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 86 * tileWidth, 14 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 87 * tileWidth, 14 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 88 * tileWidth, 14 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 89 * tileWidth, 14 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 90 * tileWidth, 14 * tileHeight, 0));
                
                sprites.addElement(new Block2(layers, tileSheet, 81 * tileWidth, 15 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 82 * tileWidth, 15 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 83 * tileWidth, 15 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 84 * tileWidth, 15 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 85 * tileWidth, 15 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 86 * tileWidth, 15 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 87 * tileWidth, 15 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 88 * tileWidth, 15 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 89 * tileWidth, 15 * tileHeight, 0));
                sprites.addElement(new Block2(layers, tileSheet, 90 * tileWidth, 15 * tileHeight, 0));
                
                // Both moving platforms take a 5 before their position and share row 7, 15 columns
                // apart.
                sprites.addElement(new MovingPlatform(layers, tileSheet, 5, 70 * tileWidth, 7 * tileHeight));
                sprites.addElement(new MovingPlatform(layers, tileSheet, 5, 85 * tileWidth, 7 * tileHeight));
                
		// Enemies receive the level itself rather than the layer manager and image bank. This one
		// starts at column 56, row 12, a cell also filled by a block of the 55 to 58 group.
		sprites.addElement(new Enemy2(level, 3, 56 * tileWidth, 12 * tileHeight));
                sprites.addElement(new Enemy2(level, 3, 20 * tileWidth, 14 * tileHeight));
                sprites.addElement(new Enemy2(level, 3, 35 * tileWidth, 14 * tileHeight));
                sprites.addElement(new StompEnemy(level, 3, 109 * tileWidth, 13 * tileHeight));
                sprites.addElement(new StompEnemy(level, 3, 119 * tileWidth, 13 * tileHeight));
                
                // Add the pickups
                pickups.addElement(new MarkerData(17, 11, 5, 50));
                // Markers get plain column and row numbers that are not multiplied by the tile
                // size, unlike sprite positions, and their last two values are passed through
                // unchanged. The block added below likewise gets raw numbers.
                pickups.addElement(new MarkerData(20, 11, 2, 50));
                pickups.addElement(new MarkerData(23, 11, 3, 50));
                pickups.addElement(new MarkerData(20, 8, 5, 50));                
                
                // Add the doors
                doors.addElement(new Block(70, 9, 70, 12, 1));
                
                // Some bouncers
                sprites.addElement(new MovingPlatform2(level, 1, 59 * tileWidth, 10 * tileHeight));
                // Bouncers sit on row 18, shifted 8 pixels right of their tile column. The 8 is
                // not scaled by tile width: with 16-pixel tiles, column 12 gives x = 12 * 16 + 8 =
                // 200, half a tile in, but another tile width changes that fraction. The platform
                // added just above starts at column 59, next to the block group ending at column
                // 58.
                sprites.addElement(new Bouncer(layers, tileSheet, 12 * tileWidth + 8, 18 * tileHeight));
                sprites.addElement(new Bouncer(layers, tileSheet, 27 * tileWidth + 8, 18 * tileHeight));
                sprites.addElement(new Bouncer(layers, tileSheet, 42 * tileWidth + 8, 18 * tileHeight));
                sprites.addElement(new Bouncer(layers, tileSheet, 56 * tileWidth + 8, 18 * tileHeight));
                sprites.addElement(new Bouncer(layers, tileSheet, 112 * tileWidth + 8, 18 * tileHeight));
                sprites.addElement(new Bouncer(layers, tileSheet, 116 * tileWidth + 8, 18 * tileHeight));
	}
}
