/*
 * Gives an actor a Sprite, a tile grid set through setTileMap, and a small movement state machine
 * (walk, launch, fall). That state is kept in state together with airborne, jumpState and
 * fallTicks. solidAt turns pixel positions into tile lookups, and the walk, jump and fall helpers
 * move the sprite only where those lookups allow. snapToGround switches between walking and
 * falling by testing the tile rows at the sprite's feet; ExitPortal's update calls one helper for
 * its state each frame and then snapToGround. The tile map and the sprite must be in place before
 * any collision or movement method runs.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

public class Enemy3
{
  protected int  originX;
  protected int  originY;
  protected int  step = 4;
  protected int  backStep = -4;
  protected int  moveSpeed = 2;
  protected int  hitTimer = 0;
  protected int  riseStep = 0;
  protected int  riseDistance = 8;
  protected int  bounce = 2;
  protected int  health = 0;
  protected int  flashTimer = 0;
  protected int  stompHeight = 8;
  public int  removed = 0;
  /**
   * Current mode, compared against stateWalk, stateLaunch and stateFall below; jump, fallAndWalk
   * and snapToGround move it between them.
   */
  protected int state = 1;
  protected int stateWalk = 1;
  protected int stateLaunch = 2;
  protected int stateFall = 3;
  protected int stateClimb = 4;
  protected int stateSwimUp = 5;
  protected int stateDead = 6;
  protected int turnCooldown = 0;
  protected int hitRecover = 0;
  protected int landDelay = 0;
  protected int attackDelay = 0;
  public int kind;
  public int category;
  public int flags = 0;
  protected Sprite sprite;
  protected int tileCol;
  protected int tileRow;
  protected int phase;
  protected int delay;
  protected int offsetX;
  protected int offsetY;
  protected int speedX;
  /**
   * Hits left before hit calls knockOut; at the default of 1 the first hit knocks the actor out.
   */
  public int countdown = 1;
  public int id;
  protected int boundLeft;
  protected int boundTop;
  protected int boundRight;
  protected int boundBottom;
  protected int prevX;
  protected int prevY;
  public int variant;
  protected int timer;
  protected int patrolLimit;
  /**
   * Direction flags for walkOn, jump and fallAndWalk: a blocked move swaps them, and with neither
   * set those methods move nothing sideways.
   */
  protected int movingRight;
  protected int movingLeft;
  protected int speedY = 2;
  protected int facing = 1;
  protected int[] frameSeq;
  protected byte[][] tiles;
  protected int marginX;
  protected int marginY;
  protected int mapWidth;
  protected int mapHeight;
  protected int tileWidth = 16;
  protected int tileHeight = 16;
  protected int leftMargin;
  protected int rightMargin;
  protected int feetOffset;
  protected int gravity = 1;
  protected int fallTicks;
  protected int maxFallTicks = 8;
  protected int jumpState;
  protected int jumpTimer;
  protected int jumpStep = 2;
  protected int launchHeight = 8;
  protected int airborne;
  protected int rising;
  protected int falling;

  public Enemy3()
  {
  }

  public void setTileMap(byte[][] tiles, int marginX, int marginY, int mapWidth, int mapHeight, int tileWidth, int tileHeight)
  {
    this.tiles = tiles;
    this.marginX = marginX;
    this.marginY = marginY;
    this.mapWidth = mapWidth;
    this.mapHeight = mapHeight;
    this.tileWidth = tileWidth;
    this.tileHeight = tileHeight;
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

  public void update(PlatformPlayer player) throws IOException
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

  public void addToLayer(LayerManager layerManager)
  {
    layerManager.insert(this.sprite, 0);
  }

  public final void removeFromLayers(LayerManager lm)
   {
     if (this.sprite != null) {
       lm.remove(this.sprite);
     }
   }

  /**
   * y is the line the feet stand on, so the sprite's top goes its height above it; ExitPortal
   * measures its patrol from originX.
   */
  public void placeAt(int x, int y)
  {
    this.originX = x;
    this.originY = y;
    this.sprite.setPosition(x, y - this.sprite.getHeight());
  }

  public void hit()
  {
    this.countdown -= 1;
    if (this.countdown <= 0)
      knockOut();
  }

  // knocked out: by default the actor is simply gone
  public void knockOut()
  {
    this.removed = 1;
    this.sprite.setVisible(false);
  }

  // the tile value under the pixel (x, y); 0 where the grid has no cell
  public final int solidAt(int x, int y)
  {
    // Negative pixels and pixels past the grid's last row or column read as empty, so queries off
    // the map edges find no tile.
    if (x < 0 || y < 0)
      return 0;
    int row = y / this.tileHeight;
    int column = x / this.tileWidth;
    if (row >= this.tiles.length || column >= this.tiles[row].length)
      return 0;
    return this.tiles[row][column];
  }

  public final boolean isSolidAt(int x, int y)
  {
    return solidAt(x, y) != 0;
  }

  // true when nothing solid lies under the point's column just below the sprite's feet
  public final boolean hasFloorBelow(int x, int y)
  {
    return !isSolidAt(x + this.leftMargin, y + this.sprite.getHeight());
  }

  // the sprite's sides at x, rows y to its feet, touch no solid tile
  private boolean isColumnClear(int edge, int y)
  {
    int bottom = y + this.sprite.getHeight() - 1;
    // Samples the edge once per tile height and then at the last pixel row, so no tile row the
    // sprite spans is skipped; y 0, height 36 and tile height 16 test rows 0, 16, 32 and 35.
    for (int top = y; top < bottom; top += this.tileHeight)
      if (isSolidAt(edge, top))
        return false;
    return !isSolidAt(edge, bottom);
  }

  public final boolean canMoveRight(int x, int y)
  {
    // The sampled column is the sprite's last pixel at x, shifted by rightMargin; the first test
    // keeps that edge inside mapWidth.
    return x + this.sprite.getWidth() + this.rightMargin <= this.mapWidth && isColumnClear(x + this.sprite.getWidth() + this.rightMargin - 1, y);
  }

  public final boolean canMoveLeft(int x, int y)
  {
    return x + this.leftMargin >= 0 && isColumnClear(x + this.leftMargin, y);
  }

  // the tile row at the sprite's top is free at both sides
  protected boolean isRowClear(int x, int y)
  {
    // A head above the top of the map counts as clear.
    return y < 0 || !isSolidAt(x + this.leftMargin, y) && !isSolidAt(x + this.sprite.getWidth() + this.rightMargin - 1, y);
  }

  private void showFrames(int[] frames)
  {
    // A different array, compared by reference, restarts the animation on the new sequence; the
    // same array only steps one frame, so callers pass the same array each frame to animate.
    if (this.frameSeq != frames)
    {
      this.frameSeq = frames;
      this.sprite.setFrameSequence(frames);
    }
    else
      this.sprite.nextFrame();
  }

  // one step right; 0 when a wall stops it
  public int walkRight(int[] frames)
  {
    // Facing and mirroring are set before the wall test, so a blocked actor still turns toward the
    // wall.
    this.facing = 1;
    this.sprite.setTransform(Sprite.TRANS_NONE);
    if (!canMoveRight(this.sprite.getX() + this.step, this.sprite.getY()))
      return 0;
    this.sprite.move(this.step, 0);
    showFrames(frames);
    return 1;
  }

  public int walkLeft(int[] frames)
  {
    this.facing = 3;
    this.sprite.setTransform(Sprite.TRANS_MIRROR);
    if (!canMoveLeft(this.sprite.getX() + this.backStep, this.sprite.getY()))
      return 0;
    this.sprite.move(this.backStep, 0);
    showFrames(frames);
    return 1;
  }

  public int advanceRight(int[] frames)
  {
    return walkRight(frames);
  }

  public int advanceLeft(int[] frames)
  {
    return walkLeft(frames);
  }

  // rises while the timer runs down, then falls; 0 when the head meets a tile
  public int jump(int[] rightFrames, int[] leftFrames)
  {
    // A fresh jump loads jumpTimer with launchHeight; with the defaults it rises 16, 14, ..., 2
    // pixels over eight calls, 72 in all, and the ninth call starts the fall.
    if (this.jumpState == 0)
    {
      this.jumpState = 1;
      this.jumpTimer = this.launchHeight;
    }
    if (this.movingRight == 1 && advanceRight(rightFrames) == 0)
    {
      this.movingRight = 0;
      this.movingLeft = 1;
    }
    else if (this.movingLeft == 1 && advanceLeft(leftFrames) == 0)
    {
      this.movingRight = 1;
      this.movingLeft = 0;
    }
    int rise = this.jumpStep * this.jumpTimer;
    if (this.jumpTimer > 0 && isRowClear(this.sprite.getX(), this.sprite.getY() - rise))
    {
      this.sprite.move(0, -rise);
      this.jumpTimer -= 1;
      return 1;
    }
    // A blocked head ends the rise the same way as a spent timer: the actor starts falling from
    // rest.
    this.jumpState = 0;
    this.airborne = 1;
    this.fallTicks = 0;
    this.state = this.stateFall;
    return 0;
  }

  // one step the way it goes; a wall turns it round
  protected final void walkOn(int[] rightFrames, int[] leftFrames)
  {
    if (this.movingRight == 1 && walkRight(rightFrames) == 0)
    {
      this.movingRight = 0;
      this.movingLeft = 1;
    }
    else if (this.movingLeft == 1 && walkLeft(leftFrames) == 0)
    {
      this.movingRight = 1;
      this.movingLeft = 0;
    }
  }

  // walks on before it falls, so that the floor it lands on is not taken for a wall
  public int fallAndWalk(int[] rightFrames, int[] leftFrames)
  {
    walkOn(rightFrames, leftFrames);
    // Fall speed grows by gravity each call up to maxFallTicks; with the defaults it drops 1, 2,
    // ..., 8 pixels, then 8 per call.
    if (this.fallTicks < this.maxFallTicks)
      this.fallTicks += 1;
    this.sprite.move(0, this.gravity * this.fallTicks);
    return 1;
  }

  private boolean feetOn(int y)
  {
    return isSolidAt(this.sprite.getX() + this.leftMargin, y) || isSolidAt(this.sprite.getX() + this.sprite.getWidth() + this.rightMargin - 1, y);
  }

  // a falling actor lands on the tile row under its feet; a walking one with nothing under it starts to fall
  public void snapToGround(int[] frames)
  {
    int bottom = this.sprite.getY() + this.sprite.getHeight();
    if (this.state == this.stateFall)
    {
      if (feetOn(bottom - 1))
        this.sprite.move(0, (bottom - 1) / this.tileHeight * this.tileHeight - bottom);
      else if (!feetOn(bottom))
        return;
      this.state = this.stateWalk;
      this.airborne = 0;
      this.jumpState = 0;
      this.fallTicks = 0;
      // frameSeq is set along with the sequence, so the next showFrames call with the same array
      // steps it rather than restarting it.
      this.frameSeq = frames;
      this.sprite.setFrameSequence(frames);
    }
    else if (this.state == this.stateWalk && !feetOn(bottom))
    {
      this.state = this.stateFall;
      this.airborne = 1;
      this.fallTicks = 0;
    }
  }

  public void updateAnimation(int[] frames)
  {
    snapToGround(frames);
  }

  public final int getMarginX()
  {
    return this.marginX;
  }

  public final int getMarginY()
  {
    return this.marginY;
  }

  public final int getMapWidth()
  {
    return this.mapWidth;
  }

  public final int getMapHeight()
  {
    return this.mapHeight;
  }
}
