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
		bottomY = player.getBottomY();
		startX = column * player.tileMap.getCellWidth();
		startY = row * player.tileMap.getCellHeight();
		
		pieces = new Sprite[4];
		for (int i = 0; i < pieces.length; i++) {
			pieces[i] = new Sprite(player.assets.getItem1Image(), 8, 8);
			pieces[i].setPosition(startX + (i % 2) * pieces[i].getWidth(),
					startY + (i / 2) * pieces[i].getHeight());
			player.layers.insert(pieces[i], 0);
		}
		
		velocityY = jumpPower;
	}
	
	public final void advance(PlatformPlayer player) {
		Debris debris = this;
		
		if (state != 1) {
			if (debris.velocityY > -8) {
				debris.velocityY--;
			}

			for (int i = 0; i < debris.pieces.length; i++) {
				if (i == 0 || i == 2) {
					debris.pieces[i].move(-4, -debris.stepScale * debris.velocityY);
				} else {
					debris.pieces[i].move(4, -debris.stepScale * debris.velocityY);
				}
				debris.pieces[i].nextFrame();
			}
			
			if (debris.pieces[0].getY() > debris.bottomY) {
				debris.state = 1;
			}
		}
	}
}
