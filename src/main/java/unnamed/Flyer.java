/*
 * Drives one flying enemy: the constructor sets frames and leftward speed by type and places the
 * sprite, and update, run each frame with the player, zigzags it and checks contact. hit or
 * knockOut start a death arc that awards 200 points, drops the sprite below the map and sets
 * removed so update stops.
 */
package unnamed;

import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

// Flying enemy

public final class Flyer extends Enemy3
{
	/**
	 * Nonzero only while the death arc plays.
	 */
	private int dying = 0;
	private int goingUp;
	private int hitRadius;

	public Flyer(LayerManager layerMgr, ImageBank asset, int type, int xPos, int yPos)
    {
		facing = 1;
		hitRadius = 6;
		kind = type;
		sprite = new Sprite(asset.getFishImage(), 16, 16);
		// Frame sequence and horizontal speed depend on the type
		if (type == 1)
        {
			sprite.setFrameSequence(asset.stageFrames);
			speedX = -3;
		}
		else if (type == 3)
        {
			sprite.setFrameSequence(asset.waveFrames);
			speedX = -2;
		}
		else
        {
			sprite.setFrameSequence(asset.fishFrames);
			speedX = -4;
		}
        // Make facing left
		sprite.setTransform(Sprite.TRANS_MIRROR);
        // Set reference pixel
		sprite.defineReferencePixel(sprite.getWidth()/2, sprite.getHeight()/2);
		setPosition(xPos, yPos);
		addToLayer(layerMgr);
		goingUp = 1;
	}
	
	public final void addToLayer(LayerManager layerMgr){layerMgr.insert(sprite, 0);}
	
	public final void setPosition(int xPos, int yPos){
		originX = xPos; originY = yPos;
		sprite.setPosition(xPos, yPos);
	}
	
	public final void knockOut()
    {
		dying = 1;
		// Start death animation
		sprite.setTransform(Sprite.TRANS_ROT180);
		riseStep = riseDistance;
	}

    // hit by a shot
	public final void hit(){
		timer--;
		if (timer <= 0) knockOut();
	}

	public final void update(PlatformPlayer playerObj)
    {
		if (removed > 0) return;
		if (dying > 0)
        {
			// riseStep only falls, to a floor of -8, so the sprite climbs while it is positive,
			// then sinks ever faster; the 200-point award fires at most once, when it reaches 7.
			if (riseStep > -8) riseStep--;
			sprite.move(0, -moveSpeed*riseStep);
			if (riseStep == 7)
            {
				playerObj.getPickups().addElement(new FloatingText(sprite.getX(), sprite.getY(), "200", -1));
				playerObj.addScore(200);
			}
			// Hidden once it drops below the ground line
			if (sprite.getY() >= playerObj.getMapHeight()){
				removed = 1;
				sprite.setVisible(false);
				dying = 0;
			}
            return; // Skip other updates
		}
		// Check if off the screen
		if (sprite.getRefPixelX() < playerObj.getSprite().getRefPixelX() - 320)
        {
			knockOut();
            return;
        }
		// While status[4] is positive the shield box knocks the enemy out, otherwise a pixel-exact
		// body hit powers the player down unless the blink timer is still running.
		if (playerObj.status[4] > 0)
        {
			// Destroyed by flash
			if (playerObj.shieldSprite.collidesWith(sprite, false)) knockOut();
			// Scrapes against player
			else if (playerObj.getBlinkTimer() <= 0 && playerObj.getSprite().collidesWith(sprite, true)) playerObj.powerDown();
		}
		// Flying motion
		if (goingUp == 1)
        {
			sprite.move(speedX, -1);
			// The centre starts 8 below originY (16x16 sprite), so the flyer rises 16 pixels, then
			// falls 16, bobbing between originY-8 and originY+8.
			if (originY - sprite.getRefPixelY() >= 8) goingUp = 0;
		}
        else
        {
			sprite.move(speedX, 1);
			if (sprite.getRefPixelY() - originY >= 8) goingUp = 1;
		}
		sprite.nextFrame();
	}
}
