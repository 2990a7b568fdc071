/*
 * A fire sprite that moves 4 pixels left per update and hurts the player on contact. It calls
 * knockOut once it is more than 320 pixels left of the player.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

public final class Fireball extends Enemy3 {
	
	public Fireball(LayerManager layer, ImageBank imageBank, int x, int y) throws IOException {
		category = 2;
		kind = 8;
		sprite = new Sprite(imageBank.getFlame2Image(), 16, 16);
		speedX = -4;
		
		moveTo(x, y);
		addToLayer(layer);
		rising = 1;
	}
	public final void addToLayer(LayerManager layer) {
		layer.insert(sprite, 0);
	}
	
	public final void moveTo(int x, int y) {
		originX = x; originY = y;
		sprite.setPosition(x, y);
	}
	public final void update(PlatformPlayer player) {
		if (removed > 0) {
			return;
		}
		if (sprite.getRefPixelX() < player.getSprite().getRefPixelX() - 320) {
			knockOut();
			return;
		}
		
		// With status[4] set, overlap with the shield sprite is ignored. Otherwise a pixel-level
		// hit powers the player down, unless the blink timer is still running.
		if (player.status[4] > 0) {
			if (player.shieldSprite.collidesWith(sprite, false)) {
				// touching the flash sprite does no harm
			} else if (player.getBlinkTimer() <= 0) {
				if (player.getSprite().collidesWith(sprite, true)) {
					player.powerDown();
				}
			}
		}
		
		sprite.move(speedX, 0);
		sprite.nextFrame();
	}
}
