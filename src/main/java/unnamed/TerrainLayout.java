/*
 * Appends a fixed terrain arrangement of Block2 tiles, followed by four MovingPlatform objects, to
 * a Level's sprite vector. The constructor reads the level's sprites, tile image bank, layer
 * manager and tile size into fields. It then calls addElement for each object, turning each tile
 * column and row into pixels by multiplying by the tile width and height. Unlike DecorLayout, it
 * never touches level.blocks; all output goes to the one shared sprite vector. After the first
 * entry, the Block2 entries are listed by ascending row, so the vector holds them in that order.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.game.LayerManager;

public final class TerrainLayout
{
    /**
     * Holds the same Vector as level.sprites, so appending here changes the level's list directly;
     * nothing is removed or reordered.
     */
    private Vector objects;
    private ImageBank tileSet;
    private LayerManager layerManager;
    /**
     * Tile width in pixels, used to scale every column; a value of 0 would put every object at x =
     * 0.
     */
    private int tileWidth;
    private int tileHeight;

    /**
     * Needs level.sprites to be non-null and the tile size set before this runs. There is no
     * duplicate check, so a second construction on the same level adds every object again.
     */
    public TerrainLayout( final Level level )
    {
        this.objects = level.sprites;
        this.tileSet = level.tileSet;
        this.layerManager = level.layers;
        this.tileWidth = level.tileWidth;
        this.tileHeight = level.tileHeight;

        // The only Block2 here with a last argument of 1; it is placed first, out of row order, at
        // column 81 on row 17.
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 81 * this.tileWidth, 17 * this.tileHeight, 1 ) );

        // Columns 95 to 99 form a frame: full rows on rows 3 and 16, and only the end columns 95
        // and 99 on rows 4 and 15, which leaves rows 5 to 14 open at both sides.
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 95 * this.tileWidth, 3 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 96 * this.tileWidth, 3 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 97 * this.tileWidth, 3 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 98 * this.tileWidth, 3 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 99 * this.tileWidth, 3 * this.tileHeight, 0 ) );

        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 95 * this.tileWidth, 4 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 99 * this.tileWidth, 4 * this.tileHeight, 0 ) );

        // A 9 by 2 slab spanning columns 131 to 139 on rows 5 and 6; its second row is listed
        // after the other row 6 entries.
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 131 * this.tileWidth, 5 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 132 * this.tileWidth, 5 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 133 * this.tileWidth, 5 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 134 * this.tileWidth, 5 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 135 * this.tileWidth, 5 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 136 * this.tileWidth, 5 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 137 * this.tileWidth, 5 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 138 * this.tileWidth, 5 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 139 * this.tileWidth, 5 * this.tileHeight, 0 ) );

        // Columns 74 to 83 trace a ring from row 6 to row 14. The pair of blocks on each row moves
        // one column outward from row 6 (76 and 81) to row 8 (74 and 83), rows 9 to 11 are left
        // empty, and rows 12 to 14 mirror the top back inward.
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 76 * this.tileWidth, 6 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 81 * this.tileWidth, 6 * this.tileHeight, 0 ) );

        // Columns 113 to 118 form a second closed ring from row 6 to row 12, symmetric about the
        // line between 115 and 116. It has two blocks on the top and bottom rows, four on rows 7
        // and 11, and outer walls at 113 and 118 on rows 8 to 10.
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 115 * this.tileWidth, 6 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 116 * this.tileWidth, 6 * this.tileHeight, 0 ) );

        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 131 * this.tileWidth, 6 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 132 * this.tileWidth, 6 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 133 * this.tileWidth, 6 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 134 * this.tileWidth, 6 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 135 * this.tileWidth, 6 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 136 * this.tileWidth, 6 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 137 * this.tileWidth, 6 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 138 * this.tileWidth, 6 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 139 * this.tileWidth, 6 * this.tileHeight, 0 ) );

        // Second step of the 74 to 83 ring, one column further out on each side than row 6.
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 75 * this.tileWidth, 7 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 82 * this.tileWidth, 7 * this.tileHeight, 0 ) );

        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 114 * this.tileWidth, 7 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 115 * this.tileWidth, 7 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 116 * this.tileWidth, 7 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 117 * this.tileWidth, 7 * this.tileHeight, 0 ) );

        // Widest step of that ring, at columns 74 and 83; the same pair appears again on row 12.
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 74 * this.tileWidth, 8 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 83 * this.tileWidth, 8 * this.tileHeight, 0 ) );

        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 113 * this.tileWidth, 8 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 114 * this.tileWidth, 8 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 117 * this.tileWidth, 8 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 118 * this.tileWidth, 8 * this.tileHeight, 0 ) );

        // Two 3 by 2 slabs on rows 9 and 10, at columns 37 to 39 and 42 to 44, with columns 40 and
        // 41 left open between them.
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 37 * this.tileWidth, 9 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 38 * this.tileWidth, 9 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 39 * this.tileWidth, 9 * this.tileHeight, 0 ) );

        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 42 * this.tileWidth, 9 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 43 * this.tileWidth, 9 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 44 * this.tileWidth, 9 * this.tileHeight, 0 ) );

        // Row 9 of the 113 to 118 ring holds only the outer walls.
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 113 * this.tileWidth, 9 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 118 * this.tileWidth, 9 * this.tileHeight, 0 ) );

        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 37 * this.tileWidth, 10 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 38 * this.tileWidth, 10 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 39 * this.tileWidth, 10 * this.tileHeight, 0 ) );

        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 42 * this.tileWidth, 10 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 43 * this.tileWidth, 10 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 44 * this.tileWidth, 10 * this.tileHeight, 0 ) );

        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 113 * this.tileWidth, 10 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 114 * this.tileWidth, 10 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 117 * this.tileWidth, 10 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 118 * this.tileWidth, 10 * this.tileHeight, 0 ) );

        // Row 11 narrows that ring back to columns 114 to 117, mirroring row 7.
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 114 * this.tileWidth, 11 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 115 * this.tileWidth, 11 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 116 * this.tileWidth, 11 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 117 * this.tileWidth, 11 * this.tileHeight, 0 ) );

        // Row 12 repeats the row 8 pair at 74 and 83, which starts the inward mirror of the ring's
        // upper half.
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 74 * this.tileWidth, 12 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 83 * this.tileWidth, 12 * this.tileHeight, 0 ) );

        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 115 * this.tileWidth, 12 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 116 * this.tileWidth, 12 * this.tileHeight, 0 ) );

        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 75 * this.tileWidth, 13 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 82 * this.tileWidth, 13 * this.tileHeight, 0 ) );

        // The longest single run, fourteen blocks at columns 16 to 29 on row 14; with a tile
        // height of 16 its y is 14 * 16 = 224.
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 16 * this.tileWidth, 14 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 17 * this.tileWidth, 14 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 18 * this.tileWidth, 14 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 19 * this.tileWidth, 14 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 20 * this.tileWidth, 14 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 21 * this.tileWidth, 14 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 22 * this.tileWidth, 14 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 23 * this.tileWidth, 14 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 24 * this.tileWidth, 14 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 25 * this.tileWidth, 14 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 26 * this.tileWidth, 14 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 27 * this.tileWidth, 14 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 28 * this.tileWidth, 14 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 29 * this.tileWidth, 14 * this.tileHeight, 0 ) );

        // Bottom of the 74 to 83 ring, matching the row 6 columns 76 and 81.
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 76 * this.tileWidth, 14 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 81 * this.tileWidth, 14 * this.tileHeight, 0 ) );

        // Two 4 by 3 slabs on rows 15 to 17, at columns 53 to 56 and 62 to 65, with columns 57 to
        // 61 open between them; each row lists the left slab first, then the right.
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 53 * this.tileWidth, 15 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 54 * this.tileWidth, 15 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 55 * this.tileWidth, 15 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 56 * this.tileWidth, 15 * this.tileHeight, 0 ) );

        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 62 * this.tileWidth, 15 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 63 * this.tileWidth, 15 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 64 * this.tileWidth, 15 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 65 * this.tileWidth, 15 * this.tileHeight, 0 ) );

        // Row 15 repeats the end columns of the 95 to 99 frame, just before its full bottom row.
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 95 * this.tileWidth, 15 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 99 * this.tileWidth, 15 * this.tileHeight, 0 ) );

        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 53 * this.tileWidth, 16 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 54 * this.tileWidth, 16 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 55 * this.tileWidth, 16 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 56 * this.tileWidth, 16 * this.tileHeight, 0 ) );

        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 62 * this.tileWidth, 16 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 63 * this.tileWidth, 16 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 64 * this.tileWidth, 16 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 65 * this.tileWidth, 16 * this.tileHeight, 0 ) );

        // Full bottom edge of the 95 to 99 frame, matching row 3.
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 95 * this.tileWidth, 16 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 96 * this.tileWidth, 16 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 97 * this.tileWidth, 16 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 98 * this.tileWidth, 16 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 99 * this.tileWidth, 16 * this.tileHeight, 0 ) );

        // Last row of both slabs; these are the final Block2 entries before the platforms.
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 53 * this.tileWidth, 17 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 54 * this.tileWidth, 17 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 55 * this.tileWidth, 17 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 56 * this.tileWidth, 17 * this.tileHeight, 0 ) );

        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 62 * this.tileWidth, 17 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 63 * this.tileWidth, 17 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 64 * this.tileWidth, 17 * this.tileHeight, 0 ) );
        this.objects.addElement( new Block2( this.layerManager, this.tileSet, 65 * this.tileWidth, 17 * this.tileHeight, 0 ) );

        // All four MovingPlatforms take 5 as their integer argument, and they take the layer
        // manager and tile set like Block2. Three sit on row 5 at columns 62, 132 and 138, and one
        // sits on row 13 at column 23.
        this.objects.addElement( new MovingPlatform( this.layerManager, this.tileSet, 5, 62 * this.tileWidth, 5 * this.tileHeight ) );
        this.objects.addElement( new MovingPlatform( this.layerManager, this.tileSet, 5, 132 * this.tileWidth, 5 * this.tileHeight ) );
        this.objects.addElement( new MovingPlatform( this.layerManager, this.tileSet, 5, 138 * this.tileWidth, 5 * this.tileHeight ) );
        this.objects.addElement( new MovingPlatform( this.layerManager, this.tileSet, 5, 23 * this.tileWidth, 13 * this.tileHeight ) );

    }



}
