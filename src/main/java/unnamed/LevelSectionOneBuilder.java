/*
 * Fills a Level's sprite and marker lists with the fixed contents of one section: Block2 tiles,
 * enemies, moving platforms, an ExitPortal and two MarkerData entries. All the work is done in the
 * constructor. It reads the level's vectors, tile set, layer manager and tile size, then appends
 * each object at a tile column and row scaled to pixels by the tile width and height. The vectors
 * belong to the level, so each addElement changes the level directly, and building twice on one
 * level appends every object twice.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.game.LayerManager;

public final class LevelSectionOneBuilder {

	private Vector sprites;
	private Vector hotspots;

	private ImageBank tileSet;
	private LayerManager layers;
	private int cellWidth, cellHeight;

	/**
	 * Nothing is returned and no list is created; the result is only a side effect on the level.
	 * If level.sprites or level.markers is null, the first addElement on it throws a
	 * NullPointerException.
	 */
	public LevelSectionOneBuilder(Level level) {
		// These hold references to the level's own vectors, not copies, so everything added below
		// appears in the level.
		sprites = level.sprites;
		hotspots = level.markers;
		tileSet = level.tileSet;
		layers = level.layers;
		// Tile size must be set before construction: with a width or height of 0, every sprite
		// lands at x 0 or y 0.
		cellWidth = level.tileWidth;
		cellHeight = level.tileHeight;

		// Stage 1
		sprites.addElement(new Block2(layers, tileSet, 43 * cellWidth, 3 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 44 * cellWidth, 3 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 45 * cellWidth, 3 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 46 * cellWidth, 3 * cellHeight, 0));
		
		// Stage 2
		sprites.addElement(new Block2(layers, tileSet, 51 * cellWidth, 3 * cellHeight, 1));
		sprites.addElement(new Block2(layers, tileSet, 108 * cellWidth, 1 * cellHeight, 1));
		
		// Stage 3
		sprites.addElement(new Block2(layers, tileSet, 52 * cellWidth, 3 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 53 * cellWidth, 3 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 54 * cellWidth, 3 * cellHeight, 0));

		// Platform 1
		sprites.addElement(new Block2(layers, tileSet, 10 * cellWidth, 5 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 11 * cellWidth, 5 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 12 * cellWidth, 5 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 13 * cellWidth, 5 * cellHeight, 0));

		// Platform 2
		sprites.addElement(new Block2(layers, tileSet, 17 * cellWidth, 5 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 18 * cellWidth, 5 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 19 * cellWidth, 5 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 20 * cellWidth, 5 * cellHeight, 0));
		
		// Mushroom Stage
		sprites.addElement(new StompEnemy(level, 1, 48 * cellWidth, 6 * cellHeight));

		// Stage 1
		sprites.addElement(new Enemy2(level, 1, 10 * cellWidth, 10 * cellHeight));
		// Stage 1
		sprites.addElement(new Enemy2(level, 1, 20 * cellWidth, 10 * cellHeight));

		sprites.addElement(new Enemy2(level, 1, 115 * cellWidth, 10 * cellHeight));
		sprites.addElement(new StompEnemy(level, 1, 102 * cellWidth, 7 * cellHeight));
		sprites.addElement(new StompEnemy(level, 1, 88 * cellWidth, 9 * cellHeight));
		
		// Stage 1
		sprites.addElement(new StompEnemy(level, 1, 49 * cellWidth, 10 * cellHeight));
		
		sprites.addElement(new Enemy(level, 1, 115 * cellWidth, 10 * cellHeight));

		// Marker arguments are raw numbers, not multiplied by cellWidth or cellHeight as sprite
		// positions are, so they do not change with the tile size.
		hotspots.addElement(new MarkerData(44, 4, 3, 4));
		hotspots.addElement(new MarkerData(53, 4, 1, 4));
		
		// This is the only position with a pixel offset. With 16-pixel tiles, x = 29 * 16 + 6 =
		// 470, six pixels right of column 29.
		sprites.addElement(new MovingPlatform(layers, tileSet, 6, 29 * cellWidth + 6, 6 * cellHeight));
		sprites.addElement(new MovingPlatform(layers, tileSet, 6, 57 * cellWidth, 6 * cellHeight));
		sprites.addElement(new MovingPlatform(layers, tileSet, 6, 62 * cellWidth, 6 * cellHeight));
		sprites.addElement(new MovingPlatform(layers, tileSet, 6, 67 * cellWidth, 6 * cellHeight));

		// End Flag Stage
		sprites.addElement(new ExitPortal(level, 138 * cellWidth, 12 * cellHeight));
	}
}
