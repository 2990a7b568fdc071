package unnamed;

import java.util.Random;

import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

/**
 * A hazard that rises from its spawn point, flips upside down, falls back to that point, then
 * rests two seconds before jumping again.
 */
public final class Bouncer extends Enemy3 {
    /** When the bouncer last landed; it rests for two seconds afterwards. */
    private long bounceHitGuardMs;
    private int jumpPower;
    private int jumpCounter;

    /**
     * Constructs a Bouncer item at the specified pixel position.
     *
     * @param layer the layer manager to which the sprite will be attached.
     * @param imageBank the image bank used to access the sprite image.
     * @param x the x coordinate in pixels.
     * @param y the y coordinate in pixels.
     */
    public Bouncer(LayerManager layer, ImageBank imageBank, int x, int y) {
        category = 2;
        kind = 7;
        // Shared counter, so each new bouncer takes the next id.
        IdCounter.count = IdCounter.count + 1;
        id = IdCounter.count;

        sprite = new Sprite(imageBank.getFlame1Image(), 16, 16);
        // With the reference pixel at the centre, the 180-degree flip turns the sprite in place
        // instead of shifting it.
        sprite.defineReferencePixel(sprite.getWidth() / 2, sprite.getHeight() / 2);

        // Jump length in ticks, 12 to 19 inclusive, fixed for the life of this bouncer.
        jumpPower = new Random().nextInt(8) + 12;

        moveTo(x, y);
        addToLayer(layer);
        rising = 1;
        // Starts mid-air with a full counter, so the first rise begins on the first update.
        jumpCounter = jumpPower;
    }
    
    /**
     * Appends the bouncer's sprite to the given layer.
     *
     * @param layer the layer manager to which the sprite belongs.
     */
    public final void addToLayer(LayerManager layer) {
        layer.append(sprite);
    }
    
    /**
     * Moves the bouncer to the specified pixel coordinates and updates the sprite position.
     *
     * @param x the x coordinate in pixels.
     * @param y the y coordinate in pixels.
     */
    public final void moveTo(int x, int y) {
        originX = x; originY = y;
        sprite.setPosition(x, y);
    }
    
    /**
     * Updates the bouncer each tick.
     */
    public final void update(PlatformPlayer player) {
    	if (removed > 0) {
    		return;
    	}

    	// Rest after landing.
    	if (bounceHitGuardMs > 0 && System.currentTimeMillis() - bounceHitGuardMs < 2000) {
    		if (System.currentTimeMillis() - bounceHitGuardMs >= 2000) {
    			bounceHitGuardMs = 0;
    		}
    		return;
    	}

    	Bouncer bouncer = this;

    	if (player.status[4] > 0) {
    		// The shield test uses bounding boxes. The body test is pixel-level and is skipped
    		// while the player's blink timer is running.
    		if (player.shieldSprite.collidesWith(bouncer.sprite, false)) {
    			bouncer.knockOut();
    		} else if (player.getBlinkTimer() <= 0) {
    			if (player.getSprite().collidesWith(bouncer.sprite, true)) {
    				player.powerDown();
    			}
    		}
    	}

    	if (rising == 1) {
    		bouncer = this;

    		if (bouncer.jumpCounter <= 0) {
    			bouncer.jumpCounter = 0;
    			bouncer.rising = 0;
    			bouncer.falling = 1;
    			bouncer.sprite.setTransform(Sprite.TRANS_ROT180);
    		} else {
    			bouncer.jumpCounter--;
    			// Rise for jumpPower 12: counters 11 to 9 move 16 px each and 8 to 1 move twice
    			// the counter, so 48 + 72 = 120 px.
    			if (bouncer.jumpCounter > 8) {
    				bouncer.sprite.move(0, -16);
    			} else {
    				bouncer.sprite.move(0, -2 * bouncer.jumpCounter);
    			}
    			bouncer.sprite.nextFrame();
    		}
    	} else {
    		bouncer = this;

    		if (bouncer.jumpCounter >= bouncer.jumpPower) {
    			bouncer.jumpCounter = bouncer.jumpPower;
    			bouncer.falling = 0;
    			bouncer.rising = 1;
    			bouncer.bounceHitGuardMs = System.currentTimeMillis();
    			bouncer.sprite.setTransform(Sprite.TRANS_NONE);
    			// Fall for jumpPower 12 is 72 + 64 = 136 px against a 120 px rise. This snap puts
    			// the bouncer back on its spawn point every time.
    			bouncer.sprite.setPosition(bouncer.originX, bouncer.originY);
    		} else {
    			bouncer.jumpCounter++;
    			if (bouncer.jumpCounter > 8) {
    				bouncer.sprite.move(0, 16);
    			} else {
    				bouncer.sprite.move(0, 2 * bouncer.jumpCounter);
    			}
    			bouncer.sprite.nextFrame();
    		}
    	}
    }
}
