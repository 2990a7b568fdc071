/*
 * Builds the first stage's contents by appending entities to collections owned by the Level passed
 * in. The constructor copies the level's sprite, marker and block vectors, its tile set, layer
 * manager and tile size into fields. It then adds solid tiles, enemies, platforms, bouncers and an
 * exit to the sprite vector, marker records to the marker vector, and two wall records to the
 * block vector. The vectors are the level's own objects, so every addition is visible through the
 * level once the constructor returns.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.game.LayerManager;

/**
 * Has no behaviour beyond its constructor; creating an instance is what populates the level.
 */
public final class StageOneLayout {
	
	/**
	 * Same Vector instance as the level's sprites, not a copy, so every entity appended below
	 * lands in the level directly.
	 */
	private Vector objects;
	/**
	 * Reference to the level's marker vector; it receives the three MarkerData entries below.
	 */
	private Vector markers;
	/**
	 * Reference to the level's blocks vector; it receives the two Block wall records.
	 */
	private Vector zones;
	private ImageBank spriteSheet;
	private LayerManager layers;
	/**
	 * Pixel size of one tile, read once from the level; each sprite position below is a tile
	 * column or row multiplied by these.
	 */
	private int tileWidth;
	private int tileHeight;

	/**
	 * Must run after the level has created its vectors, tile set and layers, because these are
	 * read and then used with addElement and as constructor arguments. Running it twice on one
	 * level appends every entity a second time, since nothing checks for existing entries.
	 */
	public StageOneLayout(Level level) {
		
		objects = level.sprites;
		markers = level.markers;
		zones = level.blocks;
		spriteSheet = level.tileSet;
		layers = level.layers;
		tileWidth = level.tileWidth;
		tileHeight = level.tileHeight;

		// blocks
//		Block ceiling
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 26, 1 * tileHeight, 0));
		// Row 1 spans columns 26 to 33 here and continues from 34 to 41 after the single
		// out-of-row block; with a tile width of 16, column 26 maps to x = 416.
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 27, 1 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 28, 1 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 29, 1 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 30, 1 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 31, 1 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 32, 1 * tileHeight, 0));
		// Column 33 gets a final argument of 1 where its neighbours get 0, so this one tile is
		// built differently from the rest of the strip.
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 33, 1 * tileHeight, 1));
		
		// Sits far from the strip at column 136, row 12, yet is appended between its two halves,
		// so its index in the sprite vector falls among the row 1 tiles.
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 136, 12 * tileHeight, 1));
		
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 34, 1 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 35, 1 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 36, 1 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 37, 1 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 38, 1 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 39, 1 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 40, 1 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 41, 1 * tileHeight, 0));
		
		// Rows 2 and 3 repeat the full span of columns 26 to 41, giving a solid area three tiles
		// deep together with row 1.
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 26, 2 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 27, 2 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 28, 2 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 29, 2 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 30, 2 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 31, 2 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 32, 2 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 33, 2 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 34, 2 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 35, 2 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 36, 2 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 37, 2 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 38, 2 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 39, 2 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 40, 2 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 41, 2 * tileHeight, 0));
		
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 26, 3 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 27, 3 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 28, 3 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 29, 3 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 30, 3 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 31, 3 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 32, 3 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 33, 3 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 34, 3 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 35, 3 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 36, 3 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 37, 3 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 38, 3 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 39, 3 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 40, 3 * tileHeight, 0));
		objects.addElement(new Block2(layers, spriteSheet, tileWidth * 41, 3 * tileHeight, 0));
		
		// Enemy types take the whole Level rather than the layer manager and tile set that the
		// tile and platform entities receive.
		objects.addElement(new Enemy2(level, 3, tileWidth * 30, tileHeight * 10));
		objects.addElement(new Enemy2(level, 3, tileWidth * 41, tileHeight * 10));
		objects.addElement(new StompEnemy(level, 3, tileWidth * 118, tileHeight * 10));
		objects.addElement(new StompEnemy(level, 3, tileWidth * 11, tileHeight * 13));
		objects.addElement(new StompEnemy(level, 3, tileWidth * 23, tileHeight * 13));
		objects.addElement(new StompEnemy(level, 3, tileWidth * 52, tileHeight * 13));
		
		objects.addElement(new MovingPlatform(layers, spriteSheet, 5, tileWidth * 98, tileHeight * 7));
		objects.addElement(new MovingPlatform(layers, spriteSheet, 5, tileWidth * 104, tileHeight * 7));
		
		// The 6 is added in pixels after scaling, so these platforms sit 6 pixels right of columns
		// 35, 39 and 43, which are four columns apart.
		objects.addElement(new MovingPlatform(layers, spriteSheet, 5, tileWidth * 35 + 6, tileHeight * 9));
		objects.addElement(new MovingPlatform(layers, spriteSheet, 5, tileWidth * 39 + 6, tileHeight * 9));
		objects.addElement(new MovingPlatform(layers, spriteSheet, 5, tileWidth * 43 + 6, tileHeight * 9));
		
		// Marker arguments are passed as written, without multiplying by the tile size, unlike
		// every sprite position in this constructor.
		markers.addElement(new MarkerData(4, 10, 2, 50));
		markers.addElement(new MarkerData(6, 10, 5, 50));
		markers.addElement(new MarkerData(8, 10, 5, 50));
		
		// hard coded walls
		zones.addElement(new Block(93, 11, 44, 2, 0));
		// Wall records are also built from unscaled numbers, and they go to the blocks vector
		// rather than the sprite vector.
		zones.addElement(new Block(2, 2, 109, 11, 1));
		
		// These platforms, like the enemies, receive the Level itself, all on row 13.
		objects.addElement(new MovingPlatform2(level, 3, tileWidth * 64, tileHeight * 13));
		objects.addElement(new MovingPlatform2(level, 3, tileWidth * 69, tileHeight * 13));
		objects.addElement(new MovingPlatform2(level, 3, tileWidth * 80, tileHeight * 13));
		
		// All bouncers sit on row 18; columns 132 and 133 are adjacent, making a two-tile pair.
		objects.addElement(new Bouncer(layers, spriteSheet, tileWidth * 14, tileHeight * 18));
		objects.addElement(new Bouncer(layers, spriteSheet, tileWidth * 17, tileHeight * 18));
		objects.addElement(new Bouncer(layers, spriteSheet, tileWidth * 20, tileHeight * 18));
		objects.addElement(new Bouncer(layers, spriteSheet, tileWidth * 49, tileHeight * 18));
		objects.addElement(new Bouncer(layers, spriteSheet, tileWidth * 56, tileHeight * 18));
		objects.addElement(new Bouncer(layers, spriteSheet, tileWidth * 125, tileHeight * 18));
		objects.addElement(new Bouncer(layers, spriteSheet, tileWidth * 132, tileHeight * 18));
		objects.addElement(new Bouncer(layers, spriteSheet, tileWidth * 133, tileHeight * 18));
		objects.addElement(new Bouncer(layers, spriteSheet, tileWidth * 140, tileHeight * 18));
		
		// The exit is the last sprite appended, at column 135, row 14.
		objects.addElement(new ExitPortal(level, tileWidth * 135, tileHeight * 14));
	}
	
}
