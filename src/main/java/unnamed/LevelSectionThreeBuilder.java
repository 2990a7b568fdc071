/*
 * Fills a Level's sprite, marker and block lists with the fixed layout of one section. The
 * constructor aliases the level's vectors and copies its tile set, layer manager and tile size
 * into fields. It then appends Block2 tiles, moving platforms, enemies, two MarkerData entries and
 * one Block. Sprite positions are tile indices times the tile size. Marker and Block arguments are
 * passed as raw numbers. The level's fields must be set before this runs, since each addElement
 * writes straight into the level.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.game.LayerManager;

public final class LevelSectionThreeBuilder {

	private Vector sprites;
	private Vector hotspots;
	/**
	 * Alias of level.blocks, so the Block added at the end of the constructor goes into the
	 * level's own barrier list.
	 */
	private Vector barriers;

	private ImageBank tileSet;
	private LayerManager layers;
	private int cellWidth, cellHeight;

	/**
	 * Tile width and height are read once here. If the level changes them later, sprites already
	 * built keep the pixel positions computed from the old values.
	 */
	public LevelSectionThreeBuilder(Level level) {
		sprites = level.sprites;
		hotspots = level.markers;
		barriers = level.blocks;

		tileSet = level.tileSet;
		layers = level.layers;
		cellWidth = level.tileWidth;
		cellHeight = level.tileHeight;

		// These six Block2 form pairs that step one column outward per row down, around column 27:
		// columns 25 and 29 on row 2, 24 and 30 on row 3, 23 and 31 on row 4.
		sprites.addElement(new Block2(layers, tileSet, 25 * cellWidth, 2 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 29 * cellWidth, 2 * cellHeight, 0));

		sprites.addElement(new Block2(layers, tileSet, 24 * cellWidth, 3 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 30 * cellWidth, 3 * cellHeight, 0));

		sprites.addElement(new Block2(layers, tileSet, 23 * cellWidth, 4 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 31 * cellWidth, 4 * cellHeight, 0));
		
		// Three Block2 spaced three columns apart, at columns 87, 90 and 93.
		sprites.addElement(new Block2(layers, tileSet, 87 * cellWidth, 4 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 90 * cellWidth, 4 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 93 * cellWidth, 4 * cellHeight, 0));

		// Seven Block2 fill columns 0 to 6 of row 5. The first sits at x 0 whatever the tile
		// width.
		sprites.addElement(new Block2(layers, tileSet, 0 * cellWidth, 5 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 1 * cellWidth, 5 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 2 * cellWidth, 5 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 3 * cellWidth, 5 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 4 * cellWidth, 5 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 5 * cellWidth, 5 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 6 * cellWidth, 5 * cellHeight, 0));
		
		sprites.addElement(new Block2(layers, tileSet, 55 * cellWidth, 6 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 61 * cellWidth, 6 * cellHeight, 0));

		sprites.addElement(new Block2(layers, tileSet, 52 * cellWidth, 7 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 58 * cellWidth, 7 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 64 * cellWidth, 7 * cellHeight, 0));

		// Columns 120 and 128 each get a stack of three Block2 on rows 9 to 11. The block at
		// column 120, row 10 is the only one in this section with final argument 1.
		sprites.addElement(new Block2(layers, tileSet, 120 * cellWidth, 9 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 128 * cellWidth, 9 * cellHeight, 0));
		
		sprites.addElement(new Block2(layers, tileSet, 120 * cellWidth, 10 * cellHeight, 1));
		sprites.addElement(new Block2(layers, tileSet, 128 * cellWidth, 10 * cellHeight, 0));
		
		sprites.addElement(new Block2(layers, tileSet, 120 * cellWidth, 11 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 128 * cellWidth, 11 * cellHeight, 0));
		
		// MovingPlatform takes the layer manager and tile set directly, while MovingPlatform2
		// below takes the whole level.
		sprites.addElement(new MovingPlatform(layers, tileSet, 5, 71 * cellWidth, 10 * cellHeight));
		sprites.addElement(new MovingPlatform(layers, tileSet, 5, 84 * cellWidth, 10 * cellHeight));
		
		// Enemies
		sprites.addElement(new Enemy2(level, 1, 20 * cellWidth, 11 * cellHeight));
		sprites.addElement(new Enemy2(level, 1, 34 * cellWidth, 11 * cellHeight));
		sprites.addElement(new StompEnemy(level, 1, 90 * cellWidth, 11 * cellHeight));
		sprites.addElement(new StompEnemy(level, 1, 58 * cellWidth, 12 * cellHeight));
		// These two Enemy2 pass 3 as the second argument where the others pass 1. The one at
		// column 120, row 9 shares its cell with the top Block2 of the column-120 stack.
		sprites.addElement(new Enemy2(level, 3, 120 * cellWidth, 9 * cellHeight));
		sprites.addElement(new Enemy2(level, 3, 133 * cellWidth, 9 * cellHeight));

		// The two entries differ only in their first argument (96 and 97) and third argument (5
		// and 1).
		hotspots.addElement(new MarkerData(96, 6, 5, 4));
		hotspots.addElement(new MarkerData(97, 6, 1, 4));

		// Moving Platform
		sprites.addElement(new MovingPlatform2(level, 2, 104 * cellWidth, 9 * cellHeight));
		// Both MovingPlatform2 pass 2 and sit on row 9, eight columns apart at 104 and 112.
		sprites.addElement(new MovingPlatform2(level, 2, 112 * cellWidth, 9 * cellHeight));

		// Barriers
		barriers.addElement(new Block(37, 9, 43, 3, 0));
	}
}
