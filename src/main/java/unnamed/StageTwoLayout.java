/*
 * Fills the second stage the same way as the first: the constructor takes the Level's sprite,
 * marker and block vectors by reference, along with its tile set, layer manager and tile size,
 * then appends tile blocks, two kinds of enemy, moving platforms, six marker records and one wall
 * record. Sprite positions are tile coordinates multiplied by the tile size, while marker and wall
 * arguments are passed unscaled. Nothing is removed or checked first, so constructing it twice on
 * one level duplicates every entry.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.game.LayerManager;

/**
 * Only the constructor does work; the fields merely keep what it read from the level.
 */
public final class StageTwoLayout {
	
	/**
	 * Shares the level's sprite vector, so everything added here belongs to the level.
	 */
	private Vector objects;
	private Vector markers;
	private Vector zones;
	private ImageBank spriteSheet;
	private LayerManager layers;
	/**
	 * Tile pixel size used to turn column and row numbers into sprite coordinates.
	 */
	private int tileWidth;
	private int tileHeight;

	/**
	 * Expects a level whose vectors, tile set and layers already exist, since they are read and
	 * used immediately.
	 */
	public StageTwoLayout(Level level) {
		
		objects = level.sprites;
		markers = level.markers;
		zones = level.blocks;
		spriteSheet = level.tileSet;
		layers = level.layers;
		tileWidth = level.tileWidth;
		tileHeight = level.tileHeight;
		
		// Columns 54 to 60 on rows 2 and 3 form a seven-by-two slab; with a tile width of 16,
		// column 54 starts at x = 864.
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 54, 2 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 55, 2 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 56, 2 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 57, 2 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 58, 2 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 59, 2 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 60, 2 * tileHeight, 0));
		
		// Column 37 is skipped in this row, leaving a one-tile gap between columns 36 and 38; an
		// Enemy2 is later placed at column 37, row 4.
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 34, 3 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 35, 3 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 36, 3 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 38, 3 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 39, 3 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 40, 3 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 54, 3 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 55, 3 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 56, 3 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 57, 3 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 58, 3 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 59, 3 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 60, 3 * tileHeight, 0));
		
		// Columns 24 to 26 cover rows 8 and 9, and a seven-tile strip runs from column 116 to 122
		// on row 8 alone.
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 24, 8 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 25, 8 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 26, 8 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 116, 8 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 117, 8 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 118, 8 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 119, 8 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 120, 8 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 121, 8 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 122, 8 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 24, 9 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 25, 9 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 26, 9 * tileHeight, 0));
		// Columns 74 and 75 stack from row 10 through 13 into a two-wide column four tiles tall.
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 74, 10 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 75, 10 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 74, 11 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 75, 11 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 74, 12 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 75, 12 * tileHeight, 0));
		// Row 12 holds three-tile groups starting at columns 79, 84 and 89, each directly below a
		// moving platform on row 11 at columns 80, 85 and 90.
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 79, 12 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 80, 12 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 81, 12 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 84, 12 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 85, 12 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 86, 12 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 89, 12 * tileHeight, 0));
		// Column 90 is the only Block2 in this stage with a final argument of 1; every other one
		// here gets 0.
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 90, 12 * tileHeight, 1));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 91, 12 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 74, 13 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 75, 13 * tileHeight, 0));
		
		// Enemy2 and WalkingEnemy are constructed from the Level itself rather than from the layer
		// manager and tile set.
		objects.addElement(new Enemy2(level, 3, tileWidth * 37, tileHeight * 4));
		objects.addElement(new Enemy2(level, 3, tileWidth * 11, tileHeight * 5));
		objects.addElement(new Enemy2(level, 3, tileWidth * 119, tileHeight * 10));
		objects.addElement(new Enemy2(level, 3, tileWidth * 99, tileHeight * 14));
		objects.addElement(new Enemy2(level, 3, tileWidth * 119, tileHeight * 14));
		
		objects.addElement(new WalkingEnemy(level, 3, tileWidth * 49, tileHeight * 2));
		objects.addElement(new WalkingEnemy(level, 3, tileWidth * 22, tileHeight * 3));
		objects.addElement(new WalkingEnemy(level, 3, tileWidth * 83, tileHeight * 10));
		objects.addElement(new WalkingEnemy(level, 3, tileWidth * 88, tileHeight * 10));
		objects.addElement(new WalkingEnemy(level, 3, tileWidth * 128, tileHeight * 12));
		
		// MovingPlatform takes the layer manager and tile set plus the constant 5, the same value
		// used in the first stage.
		objects.addElement(new MovingPlatform(layers, spriteSheet, 5, tileWidth * 68, tileHeight * 2));
		objects.addElement(new MovingPlatform(layers, spriteSheet, 5, tileWidth * 65, tileHeight * 4));
		objects.addElement(new MovingPlatform(layers, spriteSheet, 5, tileWidth * 44, tileHeight * 6));
		
		objects.addElement(new MovingPlatform(layers, spriteSheet, 5, tileWidth * 80, tileHeight * 11));
		objects.addElement(new MovingPlatform(layers, spriteSheet, 5, tileWidth * 85, tileHeight * 11));
		objects.addElement(new MovingPlatform(layers, spriteSheet, 5, tileWidth * 90, tileHeight * 11));
		
		// Marker values are not multiplied by the tile size, and all six share a final argument of
		// 4.
		markers.addElement(new MarkerData(46, 3, 2, 4));
		markers.addElement(new MarkerData(47, 3, 3, 4));
		// The next four entries step by two from 116 to 122 at 11, with 118 alone taking 1 where
		// the others take 5.
		markers.addElement(new MarkerData(116, 11, 5, 4));
		markers.addElement(new MarkerData(118, 11, 1, 4));
		markers.addElement(new MarkerData(120, 11, 5, 4));
		markers.addElement(new MarkerData(122, 11, 5, 4));
		
		// hard coded walls
		zones.addElement(new Block(72, 6, 108, 13, 0));

	}
}
