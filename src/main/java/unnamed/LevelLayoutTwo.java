/*
 * Builds the second stage by appending content to the collections of the Level passed in. Block2
 * tiles, MovingPlatform and MovingPlatform2 objects and the StompEnemy and Enemy2 foes go into the
 * parent's sprites list, MarkerData entries into its markers list, and Block records into its
 * blocks list. Sprite positions are a grid column and row times the parent's tile size, while
 * MarkerData and Block take plain grid numbers. The parent's lists, tile set, layer manager and
 * tile dimensions must be ready before construction, because each is read once at the top and
 * reused for every object.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.game.LayerManager;

public final class LevelLayoutTwo {
    /**
     * Refers to parent.sprites itself, so additions land directly in the level's list.
     */
    private Vector sprites;
    private Vector tileInfos;
    /**
     * Refers to parent.blocks, a list that LevelLayoutOne never touches; it receives the Block
     * records built near the end.
     */
    private Vector portals;
    private ImageBank tileSet;
    private LayerManager layers;
    private int tileWidth;
    private int tileHeight;

    /**
     * Same populate-while-constructing pattern as LevelLayoutOne: constructing twice for one
     * parent appends duplicate content to its lists.
     */
    public LevelLayoutTwo(Level parent) {
	sprites = parent.sprites;
	tileInfos = parent.markers;
	portals = parent.blocks;
	tileSet = parent.tileSet;
	layers = parent.layers;
	tileWidth = parent.tileWidth;
	tileHeight = parent.tileHeight;

        // Rows 0 and 1 both fill columns 96-102 solid, a 7-by-2 slab; with a tileWidth of 16, for
        // example, column 96 starts at x = 1536.
        sprites.addElement(new Block2(layers, tileSet, 96*tileWidth, 0*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 97*tileWidth, 0*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 98*tileWidth, 0*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 99*tileWidth, 0*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 100*tileWidth, 0*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 101*tileWidth, 0*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 102*tileWidth, 0*tileHeight, 0));
	
        // Rows 1 and 2 alternate across columns 3-16: row 1 uses 4, 6, 8, 10, 13 and 15, row 2
        // uses 3, 5, 7, 9, 11, 12, 14 and 16, so no column has a block in both rows.
        sprites.addElement(new Block2(layers, tileSet,  4*tileWidth, 1*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  6*tileWidth, 1*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  8*tileWidth, 1*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  10*tileWidth, 1*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  13*tileWidth, 1*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  15*tileWidth,  1*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  96*tileWidth, 1*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  97*tileWidth, 1*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  98*tileWidth, 1*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  99*tileWidth, 1*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 100*tileWidth, 1*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 101*tileWidth, 1*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 102*tileWidth, 1*tileHeight, 0));
	
        sprites.addElement(new Block2(layers, tileSet,   3*tileWidth, 2*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,   5*tileWidth, 2*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,   7*tileWidth, 2*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,   9*tileWidth, 2*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,   11*tileWidth, 2*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,   12*tileWidth, 2*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,   14*tileWidth, 2*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,   16*tileWidth, 2*tileHeight, 0));

        
        // Rows 5 and 6 fill columns 29-37, a solid 9-by-2 slab.
        sprites.addElement(new Block2(layers, tileSet, 29*tileWidth, 5*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 30*tileWidth, 5*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 31*tileWidth, 5*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 32*tileWidth, 5*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 33*tileWidth, 5*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 34*tileWidth, 5*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 35*tileWidth, 5*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 36*tileWidth, 5*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 37*tileWidth, 5*tileHeight, 0));
 
	sprites.addElement(new Block2(layers, tileSet, 29*tileWidth, 6*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 30*tileWidth, 6*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 31*tileWidth, 6*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 32*tileWidth, 6*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 33*tileWidth, 6*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 34*tileWidth, 6*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 35*tileWidth, 6*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 36*tileWidth, 6*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 37*tileWidth, 6*tileHeight, 0));

	// Columns 96-97 and 101-102 in rows 8 and 9 leave a gap over columns 98-100; the
	// MovingPlatform at (99, 11) lies below that gap.
	sprites.addElement(new Block2(layers, tileSet, 96*tileWidth, 8*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 97*tileWidth, 8*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 101*tileWidth, 8*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 102*tileWidth, 8*tileHeight, 0));

	sprites.addElement(new Block2(layers, tileSet, 42*tileWidth, 9*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 43*tileWidth, 9*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 44*tileWidth, 9*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 45*tileWidth, 9*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 46*tileWidth, 9*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 47*tileWidth, 9*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 48*tileWidth, 9*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 49*tileWidth, 9*tileHeight, 0));

	sprites.addElement(new Block2(layers, tileSet, 96*tileWidth, 9*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 97*tileWidth, 9*tileHeight, 0));
	// The only Block2 in this layout whose final argument is 1 instead of 0.
	sprites.addElement(new Block2(layers, tileSet, 101*tileWidth, 9*tileHeight, 1));
	sprites.addElement(new Block2(layers, tileSet, 102*tileWidth, 9*tileHeight, 0));

	// MovingPlatform gets the layer manager, tile set and a constant 5, the same form as in
	// LevelLayoutOne.
	sprites.addElement(new MovingPlatform(layers, tileSet, 5, 56*tileWidth, 9*tileHeight));

	sprites.addElement(new MovingPlatform(layers, tileSet, 5, 99*tileWidth, 11*tileHeight));

	// Every StompEnemy here passes 2 before its position, whereas the Enemy2 instances below pass
	// 1.
	sprites.addElement(new StompEnemy(parent, 2, 116*tileWidth, 6*tileHeight));
	sprites.addElement(new StompEnemy(parent, 2, 32*tileWidth, 8*tileHeight));
	sprites.addElement(new StompEnemy(parent, 2, 46*tileWidth, 8*tileHeight));
	sprites.addElement(new StompEnemy(parent, 2, 76*tileWidth, 9*tileHeight));
	sprites.addElement(new StompEnemy(parent, 2, 80*tileWidth, 14*tileHeight));
	sprites.addElement(new StompEnemy(parent, 2, 95*tileWidth, 14*tileHeight));

	sprites.addElement(new Enemy2(parent, 1, 15*tileWidth, 4*tileHeight));
	sprites.addElement(new Enemy2(parent, 1, 133*tileWidth, 12*tileHeight));
	sprites.addElement(new Enemy2(parent, 1, 142*tileWidth, 12*tileHeight));
        
        // MarkerData uses raw grid numbers, so (73, 10) through (79, 10) cover seven consecutive
        // columns of row 10; the third value varies (5, 1 or 3) while the fourth is 4 for every
        // entry.
        tileInfos.addElement(new MarkerData(73, 10, 5, 4));
	tileInfos.addElement(new MarkerData(74, 10, 1, 4));
	tileInfos.addElement(new MarkerData(75, 10, 5, 4));
	tileInfos.addElement(new MarkerData(76, 10, 5, 4));               
	tileInfos.addElement(new MarkerData(77, 10, 5, 4));               
	tileInfos.addElement(new MarkerData(78, 10, 3, 4));               
	tileInfos.addElement(new MarkerData(79, 10, 5, 4));               

	// MovingPlatform2 takes the Level itself rather than layers and tileSet, plus a small integer
	// (1 and 3 here) before its pixel position.
	sprites.addElement(new MovingPlatform2(parent, 1, 21*tileWidth, 6*tileHeight));
	sprites.addElement(new MovingPlatform2(parent, 3, 43*tileWidth, 11*tileHeight));

        // Row 12 markers at columns 4, 5, 14 and 15 fall within the column ranges of the two
        // 3-by-2 block groups added at the end.
        tileInfos.addElement(new MarkerData(4, 12, 5, 4));                
	tileInfos.addElement(new MarkerData(5, 12, 5, 4));                
	tileInfos.addElement(new MarkerData(14, 12, 1, 4));
	tileInfos.addElement(new MarkerData(15, 12, 5, 4));  

        // Block records take five plain integers with no tile scaling; the last value is 1 for the
        // first entry and 0 for the other two.
        portals.addElement(new Block(9, 4, 9, 7, 1));
	portals.addElement(new Block(9, 12, 53, 11, 0));
	portals.addElement(new Block(99, 13, 99, 4, 0));

	// Two 3-by-2 groups, columns 4-6 and 13-15 in rows 10-11, are appended after everything else,
	// so they occupy the last twelve slots of the sprites list.
	sprites.addElement(new Block2(layers, tileSet,  4*tileWidth, 10*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  5*tileWidth, 10*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  6*tileWidth, 10*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  4*tileWidth, 11*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  5*tileWidth, 11*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  6*tileWidth, 11*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  13*tileWidth, 10*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  14*tileWidth, 10*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  15*tileWidth, 10*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  13*tileWidth, 11*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  14*tileWidth, 11*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  15*tileWidth, 11*tileHeight, 0));

    }
}
