/*
 * Populates a level's shared lists in one pass: the constructor reads the level's object, marker
 * and block vectors, tile set, layer manager and tile size, then appends floating blocks, moving
 * platforms and enemies at tile positions scaled to pixels, plus markers and a block given in raw
 * tile numbers. Everything happens by side effect on the level.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.game.LayerManager;

public final class LevelBuilder3
{
	/**
	 * These alias the level's own vectors, so every addElement below changes the level directly.
	 */
	private Vector objects;
	private Vector tiles;
	private Vector items;

	private ImageBank assets;

	private LayerManager layerManager;

	private int unitX;
	private int unitY;

	public LevelBuilder3(Level lvl)
    {
		objects = lvl.sprites;
		tiles = lvl.markers;
		items = lvl.blocks;
		assets = lvl.tileSet;
		layerManager = lvl.layers;
		// Tile size is read before any object is built, since each pixel position below is a tile
		// column or row times these; with 16-pixel tiles, column 57 gives x=912.
		unitX = lvl.tileWidth;
		unitY = lvl.tileHeight;

        // Floating blocks
		objects.addElement(new Block2(layerManager, assets, 57*unitX, 8*unitY, 1));

		// Row 1 gets only columns 5 and 9 while row 2 holds the full run 5 to 9; columns 18 to 23
		// are filled on both rows.
		objects.addElement(new Block2(layerManager, assets, 5*unitX, 1*unitY, 0));
		objects.addElement(new Block2(layerManager, assets, 9*unitX, 1*unitY, 0));

		objects.addElement(new Block2(layerManager, assets, 5*unitX, 2*unitY, 0));
		objects.addElement(new Block2(layerManager, assets, 6*unitX, 2*unitY, 0));
		objects.addElement(new Block2(layerManager, assets, 7*unitX, 2*unitY, 0));
		objects.addElement(new Block2(layerManager, assets, 8*unitX, 2*unitY, 0));
		objects.addElement(new Block2(layerManager, assets, 9*unitX, 2*unitY, 0));

		objects.addElement(new Block2(layerManager, assets, 18*unitX, 1*unitY, 0));
		objects.addElement(new Block2(layerManager, assets, 19*unitX, 1*unitY, 0));
		objects.addElement(new Block2(layerManager, assets, 20*unitX, 1*unitY, 0));
		objects.addElement(new Block2(layerManager, assets, 21*unitX, 1*unitY, 0));
		objects.addElement(new Block2(layerManager, assets, 22*unitX, 1*unitY, 0));
		objects.addElement(new Block2(layerManager, assets, 23*unitX, 1*unitY, 0));

		objects.addElement(new Block2(layerManager, assets, 18*unitX, 2*unitY, 0));
		objects.addElement(new Block2(layerManager, assets, 19*unitX, 2*unitY, 0));
		objects.addElement(new Block2(layerManager, assets, 20*unitX, 2*unitY, 0));
		objects.addElement(new Block2(layerManager, assets, 21*unitX, 2*unitY, 0));
		objects.addElement(new Block2(layerManager, assets, 22*unitX, 2*unitY, 0));
		objects.addElement(new Block2(layerManager, assets, 23*unitX, 2*unitY, 0));

		objects.addElement(new Block2(layerManager, assets, 56*unitX, 12*unitY, 0));
		objects.addElement(new Block2(layerManager, assets, 57*unitX, 12*unitY, 0));
		objects.addElement(new Block2(layerManager, assets, 58*unitX, 12*unitY, 0));

		// Moving platforms
		objects.addElement(new MovingPlatform(layerManager, assets, 5, 70*unitX, 3*unitY));
		objects.addElement(new MovingPlatform(layerManager, assets, 5, 78*unitX, 3*unitY));

		objects.addElement(new MovingPlatform(layerManager, assets, 5, 94*unitX, 3*unitY));
		objects.addElement(new MovingPlatform(layerManager, assets, 5, 99*unitX, 3*unitY));

		// Enemies
		objects.addElement(new Enemy2(lvl, 3, 34*unitX, 11*unitY));
		objects.addElement(new Enemy2(lvl, 3, 7*unitX, 12*unitY));
		objects.addElement(new Enemy2(lvl, 3, 23*unitX, 14*unitY));

		objects.addElement(new WalkingEnemy(lvl, 2, 97*unitX, 2*unitY));
		objects.addElement(new WalkingEnemy(lvl, 2, 74*unitX, 3*unitY));
		objects.addElement(new WalkingEnemy(lvl, 2, 135*unitX, 9*unitY));
		objects.addElement(new WalkingEnemy(lvl, 2, 57*unitX, 11*unitY));

		// Columns
		tiles.addElement(new MarkerData(6, 0, 5, 4));
		tiles.addElement(new MarkerData(7, 0, 5, 4));
		tiles.addElement(new MarkerData(8, 0, 5, 4));

		tiles.addElement(new MarkerData(68, 12, 5, 4));
		tiles.addElement(new MarkerData(69, 12, 5, 4));
		tiles.addElement(new MarkerData(70, 12, 5, 4));

		items.addElement(new Block(129, 12, 27, 14, 0));

		// More moving blocks
		objects.addElement(new MovingPlatform2(lvl, 2, 42*unitX, 10*unitY));

		objects.addElement(new MovingPlatform2(lvl, 3, 48*unitX, 10*unitY));		

		objects.addElement(new MovingPlatform2(lvl, 3, 134*unitX, 10*unitY));
	}
}
