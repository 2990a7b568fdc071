/*
 * Populates a Level with a fixed set of objects. The constructor copies the level's sprite vector,
 * block vector, tile image bank, layer manager and tile size into fields, then appends each object
 * in a hard-coded order. Block2, Enemy2, WalkingEnemy, MovingPlatform2, MovingPlatform, Bouncer
 * and ExitPortal are placed by a tile column and row multiplied by the tile width and height, so
 * the layout follows whatever tile size the level holds. The three Block entries go into the
 * level's block vector with unscaled arguments. Nothing is returned: all effect is through the
 * level's shared vectors, so those fields must be set before construction.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.game.LayerManager;

public final class DecorLayout {
    /**
     * Same Vector object as level.sprites, not a copy, so each addElement below grows the level's
     * own list, and the insertion order here becomes the element order of that list.
     */
    private Vector objects;
    /**
     * Alias of level.blocks; only the Block entries are appended to it.
     */
    private Vector secondaryObjects;
    private ImageBank tileSet;
    private LayerManager layerManager;
    /**
     * Pixel width of one tile; each scaled x is a column times this value, so a tile width of 16
     * puts column 83 at x = 1328.
     */
    private int tileWidth;
    private int tileHeight;

    /**
     * Requires level.sprites and level.blocks to be non-null, because addElement is called on them
     * directly; a null vector throws NullPointerException partway through and leaves the objects
     * already appended in place. Constructing twice on the same level appends a second full set,
     * since nothing here checks for existing entries.
     */
    public DecorLayout( final Level level )
    {
        this.objects = level.sprites;
        this.secondaryObjects = level.blocks;
        this.tileSet = level.tileSet;
        this.layerManager = level.layers;
        this.tileWidth = level.tileWidth;
        this.tileHeight = level.tileHeight;


        // Stepped block mass: columns 83 to 89 on row 1, then 84 to 88 on row 2, then three
        // columns (85 to 87) on rows 3 and 4; each block is passed to Block2 as pixel x and y.
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 83 * this.tileWidth, 1 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 84 * this.tileWidth, 1 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 85 * this.tileWidth, 1 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 86 * this.tileWidth, 1 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 87 * this.tileWidth, 1 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 88 * this.tileWidth, 1 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 89 * this.tileWidth, 1 * this.tileHeight, 0 ) );

        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 84 * this.tileWidth, 2 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 85 * this.tileWidth, 2 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 86 * this.tileWidth, 2 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 87 * this.tileWidth, 2 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 88 * this.tileWidth, 2 * this.tileHeight, 0 ) );

        // Row 3 is the only place in this layout where Block2 gets a last argument of 1, on the
        // outer columns 85 and 87, while the middle column 86 keeps 0.
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 85 * this.tileWidth, 3 * this.tileHeight, 1 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 86 * this.tileWidth, 3 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 87 * this.tileWidth, 3 * this.tileHeight, 1 ) );

        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 85 * this.tileWidth, 4 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 86 * this.tileWidth, 4 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 87 * this.tileWidth, 4 * this.tileHeight, 0 ) );

        // A separate five-block run at columns 3 to 7 on row 5; with a tile height of 16 its y is
        // 5 * 16 = 80.
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 3 * this.tileWidth, 5 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 4 * this.tileWidth, 5 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 5 * this.tileWidth, 5 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 6 * this.tileWidth, 5 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 7 * this.tileWidth, 5 * this.tileHeight, 0 ) );

        // Rows 10 and 11 each hold columns 33 to 39, forming a 7 by 2 slab.
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 33 * this.tileWidth, 10 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 34 * this.tileWidth, 10 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 35 * this.tileWidth, 10 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 36 * this.tileWidth, 10 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 37 * this.tileWidth, 10 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 38 * this.tileWidth, 10 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 39 * this.tileWidth, 10 * this.tileHeight, 0 ) );

        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 33 * this.tileWidth, 11 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 34 * this.tileWidth, 11 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 35 * this.tileWidth, 11 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 36 * this.tileWidth, 11 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 37 * this.tileWidth, 11 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 38 * this.tileWidth, 11 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 39 * this.tileWidth, 11 * this.tileHeight, 0 ) );

        // These constructors take the level itself and a small integer before the position,
        // instead of the layer manager and tile set that the Block2 calls use.
        this.objects.addElement( new Enemy2( level, 3, 80 * this.tileWidth, 10 * this.tileHeight ) );
        this.objects.addElement( new Enemy2( level, 3, 47 * this.tileWidth, 11 * this.tileHeight ) );
        this.objects.addElement( new Enemy2( level, 3, 99 * this.tileWidth, 11 * this.tileHeight ) );
        this.objects.addElement( new WalkingEnemy( level, 2, 67 * this.tileWidth, 5 * this.tileHeight ) );
        this.objects.addElement( new WalkingEnemy( level, 2, 91 * this.tileWidth, 8 * this.tileHeight ) );
        this.objects.addElement( new MovingPlatform2( level, 1, 19 * this.tileWidth, 9 * this.tileHeight ) );
        this.objects.addElement( new MovingPlatform2( level, 2, 57 * this.tileWidth, 7 * this.tileHeight ) );

        // Unlike every other entry, Block goes into the level's block vector and gets five plain
        // integers that are not multiplied by tile width or height, so they are not pixel
        // positions computed here.
        this.secondaryObjects.addElement( new Block( 6, 9, 9, 4, 0 ) );
        this.secondaryObjects.addElement( new Block( 105, 11, 111, 6, 0 ) );
        this.secondaryObjects.addElement( new Block( 111, 6, 98, 2, 0 ) );

        // The first MovingPlatform gets 5 as its integer argument and the other five get 6; like
        // Block2, all of them take the layer manager and tile set.
        this.objects.addElement( new MovingPlatform( this.layerManager, this.tileSet, 5, 67 * this.tileWidth, 5 * this.tileHeight ) );
        this.objects.addElement( new MovingPlatform( this.layerManager, this.tileSet, 6, 31 * this.tileWidth, 6 * this.tileHeight ) );
        this.objects.addElement( new MovingPlatform( this.layerManager, this.tileSet, 6, 36 * this.tileWidth, 9 * this.tileHeight ) );
        this.objects.addElement( new MovingPlatform( this.layerManager, this.tileSet, 6, 41 * this.tileWidth, 7 * this.tileHeight ) );
        this.objects.addElement( new MovingPlatform( this.layerManager, this.tileSet, 6, 77 * this.tileWidth, 9 * this.tileHeight ) );
        this.objects.addElement( new MovingPlatform( this.layerManager, this.tileSet, 6, 86 * this.tileWidth, 9 * this.tileHeight ) );

        // Seven Bouncers, all on row 15, at columns 13, 14, 18, 19, 54, 96 and 103.
        this.objects.addElement( new Bouncer( this.layerManager, this.tileSet, 13 * this.tileWidth, 15 * this.tileHeight ) );
        this.objects.addElement( new Bouncer( this.layerManager, this.tileSet, 14 * this.tileWidth, 15 * this.tileHeight ) );
        this.objects.addElement( new Bouncer( this.layerManager, this.tileSet, 18 * this.tileWidth, 15 * this.tileHeight ) );
        this.objects.addElement( new Bouncer( this.layerManager, this.tileSet, 19 * this.tileWidth, 15 * this.tileHeight ) );
        this.objects.addElement( new Bouncer( this.layerManager, this.tileSet, 54 * this.tileWidth, 15 * this.tileHeight ) );
        this.objects.addElement( new Bouncer( this.layerManager, this.tileSet, 96 * this.tileWidth, 15 * this.tileHeight ) );
        this.objects.addElement( new Bouncer( this.layerManager, this.tileSet, 103 * this.tileWidth, 15 * this.tileHeight ) );

        // A single ExitPortal at column 141, row 12, the largest column in this layout; it is
        // appended last, so it ends this constructor's additions to the sprite vector.
        this.objects.addElement( new ExitPortal( level, 141 * this.tileWidth, 12 * this.tileHeight ) );

    }



}
