/*
 * Fills a Level's sprite, marker and block lists with the fixed layout of one section. The
 * constructor aliases the level's vectors and copies its tile set, layer manager and tile size. It
 * appends Block2 runs, a group of enemies, six MarkerData entries, one MovingPlatform2 and three
 * Block barriers. Sprite positions are tile indices times tile width or height, while MarkerData
 * and Block get raw numbers. Every call mutates the level in place, so running the constructor
 * twice on one level doubles each list's additions.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.game.LayerManager;

public final class LevelSectionTwoBuilder {

	private Vector sprites;
	private Vector hotspots;
	/**
	 * Alias of level.blocks; the three Block barriers at the end are appended to it.
	 */
	private Vector barriers;

	private ImageBank tileSet;
	private LayerManager layers;
	private int cellWidth, cellHeight;

	/**
	 * The level must already hold non-null sprites, markers and blocks vectors and its tile size,
	 * since all three lists are written to and every sprite position is computed from that size.
	 */
	public LevelSectionTwoBuilder(Level level) {
		sprites = level.sprites;
		hotspots = level.markers;
		barriers = level.blocks;

		tileSet = level.tileSet;
		layers = level.layers;
		cellWidth = level.tileWidth;
		cellHeight = level.tileHeight;

		// Together with the two row-7 runs below, this covers columns 5 to 16, with columns 9 to
		// 12 raised one row to row 6.
		sprites.addElement(new Block2(layers, tileSet, 9 * cellWidth, 6 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 10 * cellWidth, 6 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 11 * cellWidth, 6 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 12 * cellWidth, 6 * cellHeight, 0));

		sprites.addElement(new Block2(layers, tileSet, 5 * cellWidth, 7 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 6 * cellWidth, 7 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 7 * cellWidth, 7 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 8 * cellWidth, 7 * cellHeight, 0));

		sprites.addElement(new Block2(layers, tileSet, 13 * cellWidth, 7 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 14 * cellWidth, 7 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 15 * cellWidth, 7 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 16 * cellWidth, 7 * cellHeight, 0));
		
		sprites.addElement(new Block2(layers, tileSet, 55 * cellWidth, 9 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 56 * cellWidth, 9 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 57 * cellWidth, 9 * cellHeight, 0));
		
		// A run of four on row 10, columns 119 to 122. Column 121 is the only Block2 in this
		// section with final argument 1.
		sprites.addElement(new Block2(layers, tileSet, 119 * cellWidth, 10 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 120 * cellWidth, 10 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 121 * cellWidth, 10 * cellHeight, 1));
		sprites.addElement(new Block2(layers, tileSet, 122 * cellWidth, 10 * cellHeight, 0));

		sprites.addElement(new Block2(layers, tileSet, 10 * cellWidth, 14 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 11 * cellWidth, 14 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 12 * cellWidth, 14 * cellHeight, 0));
		
		// Rows 14, 15 and 16 each fill columns 56 to 59, a 4-by-3 group of twelve Block2. With
		// 16-pixel tiles its top-left corner is at x 896, y 224.
		sprites.addElement(new Block2(layers, tileSet, 56 * cellWidth, 14 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 57 * cellWidth, 14 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 58 * cellWidth, 14 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 59 * cellWidth, 14 * cellHeight, 0));
		
		sprites.addElement(new Block2(layers, tileSet, 56 * cellWidth, 15 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 57 * cellWidth, 15 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 58 * cellWidth, 15 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 59 * cellWidth, 15 * cellHeight, 0));
		
		sprites.addElement(new Block2(layers, tileSet, 56 * cellWidth, 16 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 57 * cellWidth, 16 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 58 * cellWidth, 16 * cellHeight, 0));
		sprites.addElement(new Block2(layers, tileSet, 59 * cellWidth, 16 * cellHeight, 0));

		// Walking Enemy
		sprites.addElement(new WalkingEnemy(level, 1, 44 * cellWidth, 4 * cellHeight));
		// The enemy entries are ordered by row, from 4 to 13, so their vector order follows rows
		// rather than columns. All but two are WalkingEnemy. The Enemy and the StompEnemy use
		// other classes with the same argument shape.
		sprites.addElement(new WalkingEnemy(level, 1, 57 * cellWidth, 6 * cellHeight));
		sprites.addElement(new WalkingEnemy(level, 1, 69 * cellWidth, 6 * cellHeight));
		sprites.addElement(new WalkingEnemy(level, 1, 76 * cellWidth, 7 * cellHeight));
		sprites.addElement(new WalkingEnemy(level, 1, 100 * cellWidth, 7 * cellHeight));
		sprites.addElement(new WalkingEnemy(level, 1, 31 * cellWidth, 8 * cellHeight));
		sprites.addElement(new Enemy(level, 1, 10 * cellWidth, 9 * cellHeight));
		// This one is on row 9, column 121, one row above the Block2 that has final argument 1.
		sprites.addElement(new WalkingEnemy(level, 1, 121 * cellWidth, 9 * cellHeight));
		sprites.addElement(new WalkingEnemy(level, 1, 137 * cellWidth, 11 * cellHeight));
		sprites.addElement(new StompEnemy(level, 1, 18 * cellWidth, 13 * cellHeight));

		// Marker numbers are used as written and do not scale with the tile size.
		hotspots.addElement(new MarkerData(36, 5, 5, 4));
		hotspots.addElement(new MarkerData(37, 5, 1, 4));
		hotspots.addElement(new MarkerData(61, 6, 3, 4));
		// These three entries differ only in their first argument, 104 to 106, and share the rest.
		hotspots.addElement(new MarkerData(104, 2, 5, 4));
		hotspots.addElement(new MarkerData(105, 2, 5, 4));
		hotspots.addElement(new MarkerData(106, 2, 5, 4));

		// Moving Platform
		sprites.addElement(new MovingPlatform2(level, 3, 119 * cellWidth, 11 * cellHeight));

		// Barriers
		barriers.addElement(new Block(76, 10, 95, 10, 0));
		barriers.addElement(new Block(62, 15, 70, 10, 0));
		// This is the only barrier with final argument 1, and its first and third arguments are
		// both 60.
		barriers.addElement(new Block(60, 9, 60, 11, 1));
	}
}
