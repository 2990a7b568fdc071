/*
 * Fills a level with one fixed layout. The constructor takes the level's actor, marker and block
 * lists, its layer manager, its image set and its tile size. It then appends blocks, enemies,
 * moving platforms and bouncers to the actor list, and marker and block entries to their own
 * lists. Actor positions are given in tiles and multiplied by the tile size, while marker and
 * block entries keep raw tile numbers.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.game.LayerManager;

public final class LevelBuilder {
	private Vector actors;
	private Vector markers;
	private Vector blocks;
	private ImageBank images;
	private LayerManager layerManager;
	private int tileWidth;
	private int tileHeight;
	
	/**
	 * Constructor.
	 * @param level owner.
	 */
	public LevelBuilder(Level level) {
		// These are references to the level's own Vectors, so every addElement below grows the
		// level's lists rather than copies.
		actors = level.sprites;
		markers = level.markers;
		blocks = level.blocks;
		images = level.tileSet;
		layerManager = level.layers;
		tileWidth = level.tileWidth;
		tileHeight = level.tileHeight;
		final LayerManager manager = layerManager;
		final int cellWidth = tileWidth;
		final int cellHeight = tileHeight;
		Level owner = level;
		// Tile to pixel: with 16-pixel tiles, column 108 and row 6 give (1728, 96). This first
		// line uses the fields, and the rest use the same values through the final locals.
		actors.addElement(new Block2(manager, images, 108 * tileWidth, 6 * tileHeight, 0));
		actors.addElement(new Block2(manager, images, cellWidth * 109, cellHeight * 6, 0));
		actors.addElement(new Block2(manager, images, cellWidth * 110, cellHeight * 6, 0));
		actors.addElement(new Block2(manager, images, cellWidth * 108, cellHeight * 7, 0));
		actors.addElement(new Block2(manager, images, cellWidth * 109, cellHeight * 7, 1));
		actors.addElement(new Block2(manager, images, cellWidth * 110, cellHeight * 7, 0));

		actors.addElement(new Block2(manager, images, cellWidth * 77, cellHeight * 8, 0));
		actors.addElement(new Block2(manager, images, cellWidth * 78, cellHeight * 8, 0));
		actors.addElement(new Block2(manager, images, cellWidth * 79, cellHeight * 8, 0));
		actors.addElement(new Block2(manager, images, cellWidth * 80, cellHeight * 8, 0));
		actors.addElement(new Block2(manager, images, cellWidth * 81, cellHeight * 8, 0));
		actors.addElement(new Block2(manager, images, cellWidth * 77, cellHeight * 9, 0));
		actors.addElement(new Block2(manager, images, cellWidth * 78, cellHeight * 9, 0));
		actors.addElement(new Block2(manager, images, cellWidth * 79, cellHeight * 9, 0));
		actors.addElement(new Block2(manager, images, cellWidth * 80, cellHeight * 9, 0));
		actors.addElement(new Block2(manager, images, cellWidth * 81, cellHeight * 9, 0));
		
		actors.addElement(new Enemy2(owner, 3, cellWidth * 23, cellHeight * 8));
		actors.addElement(new Enemy2(owner, 3, cellWidth * 34, cellHeight * 8));
		actors.addElement(new Enemy2(owner, 3, cellWidth * 119, cellHeight * 10));
		actors.addElement(new Enemy2(owner, 3, cellWidth * 126, cellHeight * 10));
		
		actors.addElement(new StompEnemy(owner, 2, cellWidth * 37, cellHeight * 2));
		actors.addElement(new WalkingEnemy(owner, 1, cellWidth * 104, cellHeight * 2));
		actors.addElement(new StompEnemy(owner, 2, cellWidth * 89, cellHeight * 11));
		
		// The 6-pixel offsets shift these two platforms off the tile grid, away from each other.
		actors.addElement(new MovingPlatform(manager, images, 5, cellWidth * 60 - 6, cellHeight * 0));
		actors.addElement(new MovingPlatform(manager, images, 5, cellWidth * 63 + 6, cellHeight * 0));
		actors.addElement(new MovingPlatform(manager, images, 5, cellWidth * 112, cellHeight * 6));

		// Unlike the actors' positions, these arguments are passed unscaled.
		markers.addElement(new MarkerData(35, 0, 5, 50));
		markers.addElement(new MarkerData(37, 0, 3, 50));
		markers.addElement(new MarkerData(39, 0, 1, 50));
		markers.addElement(new MarkerData(108, 5, 5, 50));
		markers.addElement(new MarkerData(109, 5, 5, 50));
		markers.addElement(new MarkerData(110, 5, 5, 50));
		blocks.addElement(new Block(48, 5, 61, 2, 0));
		
		actors.addElement(new MovingPlatform2(owner, 2, cellWidth * 53, cellHeight * 2));
		actors.addElement(new MovingPlatform2(owner, 2, cellWidth * 102, cellHeight * 3));
		// Each Bouncer appends its own sprite to the layer manager and draws a random jump power
		// from 12 to 19.
		actors.addElement(new Bouncer(manager, images, 6 * cellWidth, 13 * cellHeight));
		actors.addElement(new Bouncer(manager, images, 12 * cellWidth, 13 * cellHeight));
		actors.addElement(new Bouncer(manager, images, 79 * cellWidth, 13 * cellHeight));
	}
}
