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
	public final void update(PlatformPlayer playerCopy) {
		if (removed > 0) {
			return;
		}
		if (sprite.getRefPixelX() < playerCopy.getSprite().getRefPixelX() - 320) {
			onFrameEnd();
			return;
		}
		
		PlatformPlayer player = playerCopy;
		Fireball fireball = this;
		
		if (player.status[4] > 0) {
			if (player.shieldSprite.collidesWith(fireball.sprite, false)) {
				// touching the flash sprite does no harm
			} else if (player.getBlinkTimer() <= 0) {
				if (player.getSprite().collidesWith(fireball.sprite, true)) {
					player.powerDown();
				}
			}
		}
		
		fireball = this;
		fireball.sprite.move(fireball.speedX, 0);
		fireball.sprite.nextFrame();
	}
}
