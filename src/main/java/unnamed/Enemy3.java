package unnamed;

import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

public class Enemy3
{
  protected int  anchorX;
  protected int  anchorY;
  protected int  jumpSpeed = 4;
  protected int  jumpOffset = -4;
  protected int  moveSpeed = 2;
  protected int  hitTimer = 0;
  protected int  riseStep = 0;
  protected int  riseDistance = 8;
  protected int  bounce = 2;
  protected int  health = 0;
  protected int  flashTimer = 0;
  protected int  stompHeight = 8;
  public int  finished = 0;
  protected int state = 1;
  protected int patrolState = 1;
  protected int attackState = 2;
  protected int recoverState = 3;
  protected int stateSpecial = 4;
  protected int stateDying = 5;
  protected int stateDead = 6;
  protected int turnCooldown = 0;
  protected int hitRecover = 0;
  protected int landDelay = 0;
  protected int attackDelay = 0;
  public int zOrder;
  public int type;
  public int flags = 0;
  protected Sprite sprite;
  protected int tileCol;
  protected int tileRow;
  protected int phase;
  protected int delay;
  protected int offsetX;
  protected int offsetY;
  protected int speedX;
  public int countdown = 1;
  public int uid;
  protected int boundLeft;
  protected int boundTop;
  protected int boundRight;
  protected int boundBottom;
  protected int prevX;
  protected int prevY;

  public Enemy3()
  {
  }

  public void setTileData(byte[][] tileData, int cols, int rows, int startCol, int startRow, int cellW, int cellH)
  {
  }

  public final void setPhase(int phase)
  {
	    this.phase = phase;
	  }

  public final int getHealth()
  {
	    return this.health;
	  }

  public final void setDelay(int delay)
  {
	    this.delay = delay;
	  }

  public final void setOffsetX(int offsetX)
  {
	    this.offsetX = offsetX;
	  }

  public final Sprite getSprite()
  {
	    return this.sprite;
	  }

  public final void setOffsetY(int offsetY)
  {
	    this.offsetY = offsetY;
	  }

  public final void setSpeedX(int speedX)
  {
	    this.speedX = speedX;
	  }

  public void update(Player player)
  {
  }

  public final int getBoundLeft() {
	    return this.boundLeft;
	  }

  public final int getBoundTop()
  {
	    return this.boundTop;
	  }

  public final int getBoundRight()
  {
	    return this.boundRight;
	  }

  public final int getBoundBottom()
  {
	    return this.boundBottom;
	  }

  public void addToLayers(LayerManager layerManager)
  {
  }

  public final void removeFromLayers(LayerManager lm)
   {
     if (this.sprite != null) {
       lm.remove(this.sprite);
     }
   }

  public void placeAt(int x, int y)
  {
    this.anchorX = x;
    this.anchorY = y;
    this.sprite.setPosition(x, y - this.sprite.getHeight());
  }

  public void tick()
  {
    this.countdown -= 1;
    if (this.countdown <= 0)
      onExpire();
  }

  public void onExpire()
  {
  }
}
