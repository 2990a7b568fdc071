/*
 * Breaks one map tile into four 8-pixel pieces. The constructor clears the tile in the player's
 * grid and tile map, then places the pieces in a 2x2 square over it. Each update spreads the
 * pieces sideways on an arc until the first piece falls below the map.
 */
package unnamed;

import javax.microedition.lcdui.game.Sprite;

public final class Debris extends Enemy3 {
	
	/**
	 * Pieces.
	 */
	private Sprite[] pieces;
	
	public Debris(PlatformPlayer player, int row, int column) {
		category = 2;
		
		player.getTileGrid()[row][column] = 0;
		player.tileMap.setCell(column, row, 0);
		boundBottom = player.getMapHeight();
		originX = column * player.tileMap.getCellWidth();
		originY = row * player.tileMap.getCellHeight();
		
		pieces = new Sprite[4];
		for (int i = 0; i < pieces.length; i++) {
			pieces[i] = new Sprite(player.imageBank.getItem1Image(), 8, 8);
			pieces[i].setPosition(originX + (i % 2) * pieces[i].getWidth(),
					originY + (i / 2) * pieces[i].getHeight());
			player.layerManager.insert(pieces[i], 0);
		}
		
		riseStep = riseDistance;
	}
	
	public final void update(PlatformPlayer player) {
		if (removed != 1) {
			// Clamping at -8 stops the vertical step growing past 8 × moveSpeed per update.
			if (riseStep > -8) {
				riseStep--;
			}

			for (int i = 0; i < pieces.length; i++) {
				if (i == 0 || i == 2) {
					pieces[i].move(-4, -moveSpeed * riseStep);
				} else {
					pieces[i].move(4, -moveSpeed * riseStep);
				}
				pieces[i].nextFrame();
			}
			
			if (pieces[0].getY() > boundBottom) {
				removed = 1;
			}
		}
	}
}
