/*
 * Fills the stage's shared collections with the fixed content of one level: every object goes into
 * Vectors owned by the Level passed in, so all content ends up in the parent's lists. Solid Block2
 * tiles come first, then MarkerData entries, then MovingPlatform, Enemy2, StompEnemy and Enemy
 * instances. Each sprite is placed by multiplying a grid column and row by the parent's tile size.
 * The parent must already have its sprites, markers, tileSet, layers and tile dimensions set
 * before this constructor runs, because each is read once at the top and reused for every object.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.game.LayerManager;

public final class LevelLayoutOne {
    /**
     * The same Vector object as parent.sprites, since Java assigns the reference rather than a
     * copy, so every addElement below grows the level's own list.
     */
    private Vector sprites;
    /**
     * Refers to parent.markers and receives the MarkerData entries.
     */
    private Vector tileInfos;
    /**
     * Tile image source handed unchanged to every Block2 and MovingPlatform.
     */
    private ImageBank tileSet;
    private LayerManager layers;
    /**
     * Pixel size of one grid cell, read from the parent; every sprite position below is a column
     * or row index times tileWidth or tileHeight.
     */
    private int tileWidth;
    private int tileHeight;

    /**
     * All the work happens during construction and the object keeps only the copied references, so
     * constructing it twice for the same parent would append every block, marker and enemy a
     * second time.
     */
    public LevelLayoutOne(Level parent) {
	sprites = parent.sprites;
	tileInfos = parent.markers;
	tileSet = parent.tileSet;
	layers = parent.layers;
	tileWidth = parent.tileWidth;
	tileHeight = parent.tileHeight;

        // Row -3 lies above row 0, so these y values are negative pixel offsets; with a tileHeight
        // of 16, for example, -3*tileHeight gives y = -48, and column 99 with a tileWidth of 16
        // gives x = 1584. Columns 99-101 and 112-114 are repeated in row -2, forming two stacks
        // two cells tall.
        sprites.addElement(new Block2(layers, tileSet,  99*tileWidth, -3*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 100*tileWidth, -3*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 101*tileWidth, -3*tileHeight, 0));		   
        sprites.addElement(new Block2(layers, tileSet, 112*tileWidth, -3*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 113*tileWidth, -3*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  114*tileWidth, -3*tileHeight, 0));
        
        sprites.addElement(new Block2(layers, tileSet,  99*tileWidth, -2*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 100*tileWidth, -2*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 101*tileWidth, -2*tileHeight, 0));		   
        sprites.addElement(new Block2(layers, tileSet, 112*tileWidth, -2*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 113*tileWidth, -2*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  114*tileWidth, -2*tileHeight, 0));
        
        // Columns 7-10 in row -1 sit directly above the wider run of columns 6-11 in row 0.
        sprites.addElement(new Block2(layers, tileSet,   7*tileWidth, -1*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,   8*tileWidth, -1*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,   9*tileWidth, -1*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  10*tileWidth, -1*tileHeight, 0));

	sprites.addElement(new Block2(layers, tileSet,   6*tileWidth,  0*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,   7*tileWidth,  0*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,   8*tileWidth,  0*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,   9*tileWidth,  0*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  10*tileWidth,  0*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  11*tileWidth,  0*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  31*tileWidth,  0*tileHeight, 0));

	sprites.addElement(new Block2(layers, tileSet,  42*tileWidth,  1*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  43*tileWidth,  1*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  44*tileWidth,  1*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  70*tileWidth,  1*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  72*tileWidth,  1*tileHeight, 0));
        
	// Row 2 holds scattered single blocks plus two solid runs, columns 98-102 and 111-115, which
	// lie under the stacks in rows -3 and -2.
	sprites.addElement(new Block2(layers, tileSet,  29*tileWidth,  2*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  33*tileWidth,  2*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  42*tileWidth,  2*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  43*tileWidth,  2*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  44*tileWidth,  2*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  69*tileWidth,  2*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  71*tileWidth,  2*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  73*tileWidth,  2*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  98*tileWidth,  2*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  99*tileWidth,  2*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 100*tileWidth,  2*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 101*tileWidth,  2*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 102*tileWidth,  2*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 111*tileWidth,  2*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 112*tileWidth,  2*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 113*tileWidth,  2*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 114*tileWidth,  2*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet, 115*tileWidth,  2*tileHeight, 0));
               
	sprites.addElement(new Block2(layers, tileSet,  81*tileWidth,  3*tileHeight, 0));
	// The only Block2 in this layout with a final argument of 1 instead of 0; a MovingPlatform is
	// also created at this same cell (82, 3) further down.
	sprites.addElement(new Block2(layers, tileSet,  82*tileWidth,  3*tileHeight, 1));
	sprites.addElement(new Block2(layers, tileSet,  83*tileWidth,  3*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  84*tileWidth,  3*tileHeight, 0));
        
	sprites.addElement(new Block2(layers, tileSet,   7*tileWidth,  4*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,   8*tileWidth,  4*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,   9*tileWidth,  4*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  10*tileWidth,  4*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  81*tileWidth,  4*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  82*tileWidth,  4*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  83*tileWidth,  4*tileHeight, 0));
	sprites.addElement(new Block2(layers, tileSet,  84*tileWidth,  4*tileHeight, 0));
               

        // MarkerData takes raw grid numbers rather than pixel values, so unlike the sprites above
        // none of these arguments is multiplied by tileWidth or tileHeight. Entries keep their
        // source order in the Vector.
        tileInfos.addElement(new MarkerData(31, 1, 5, 4));
	tileInfos.addElement(new MarkerData(7, 0, 5, 4));          
	tileInfos.addElement(new MarkerData(10, 0, 5, 4));          

	tileInfos.addElement(new MarkerData(29, 3, 5, 4));          
	tileInfos.addElement(new MarkerData(33, 3, 2, 4));           
	tileInfos.addElement(new MarkerData(97, 3, 5, 4));          
	tileInfos.addElement(new MarkerData(103, 3, 5, 4));          
	tileInfos.addElement(new MarkerData(111, 3, 5, 4));          
	tileInfos.addElement(new MarkerData(115, 3, 5, 4));          
	tileInfos.addElement(new MarkerData(6, 4, 5, 4));          
	tileInfos.addElement(new MarkerData(11, 4, 1, 4));
	tileInfos.addElement(new MarkerData(98, 3, 1, 4));
	tileInfos.addElement(new MarkerData(102, 3, 5, 4));	
        tileInfos.addElement(new MarkerData(42, 4, 5, 4));
        tileInfos.addElement(new MarkerData(44, 4, 3, 4));

	// MovingPlatform takes the layer manager and tile set directly, then a constant 5, then its
	// pixel position; the ones at (82, 3) and (83, 3) share cells with Block2 entries added above.
	sprites.addElement(new MovingPlatform(layers, tileSet, 5, 37*tileWidth, 3*tileHeight));
	sprites.addElement(new MovingPlatform(layers, tileSet, 5, 82*tileWidth, 3*tileHeight));
	sprites.addElement(new MovingPlatform(layers, tileSet, 5, 83*tileWidth, 3*tileHeight));
	sprites.addElement(new MovingPlatform(layers, tileSet, 5, 130*tileWidth, 3*tileHeight));

	// Enemies receive the whole Level rather than layers and tileSet, so their constructors have
	// access to all of the parent's state; every enemy in this layout passes 1 before its
	// position.
	sprites.addElement(new Enemy2(parent, 1, 111*tileWidth, 3*tileHeight));
	sprites.addElement(new Enemy2(parent, 1, 115*tileWidth, 3*tileHeight));

	// These start at row 8, four rows below the lowest block row (row 4) placed above.
	sprites.addElement(new Enemy2(parent, 1, 41*tileWidth, 8*tileHeight));
	sprites.addElement(new Enemy2(parent, 1, 10*tileWidth, 8*tileHeight));
	sprites.addElement(new Enemy2(parent, 1, 46*tileWidth, 8*tileHeight));

	sprites.addElement(new StompEnemy(parent, 1, 29*tileWidth, 8*tileHeight));
	sprites.addElement(new StompEnemy(parent, 1, 70*tileWidth, 8*tileHeight));
	// The single plain Enemy in this layout; every other foe here is an Enemy2 or a StompEnemy.
	sprites.addElement(new Enemy(parent, 1, 113*tileWidth, 8*tileHeight));
        
    }
}
