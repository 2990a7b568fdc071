/*
 * Drives an actor that patrols around its placement point, hops, and fires a Fireball after each
 * attack animation. Once knocked out, it flips and drops off the map for 200 points. In update, an
 * active defeat flight replaces all other behaviour. Otherwise it checks player contact, finishes
 * a pending attack, runs the walk, launch and fall blocks in that order, then calls snapToGround.
 * The blocks are separate ifs, so a state set by one runs the next in the same frame. All three
 * share one timer, which is not reset on a state change.
 */
package unnamed;

import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

public final class ExitPortal extends Enemy3
{
  private ImageBank images;
  private int riseActive;
  private int timer;
  private Random rng = new Random();
  private int animPending;
  private int[] walkFrames;
  private int[] idleFrames;
  private Vector effects;
  private int idleTimer;
  private int idleDuration;
  private LayerManager layers;

  public ExitPortal(Level level, int x, int y)
  {
    this.images = level.tileSet;
    this.layers = level.layers;
    this.category = 1;
    this.kind = 9;
    // Each instance takes the next value of the shared counter as its id.
    IdCounter.count += 1;
    this.id = IdCounter.count;

    this.sprite = new Sprite(level.tileSet.getBoss1Image(), 34, 36);
    this.offsetX = 1;
    this.step = 2;
    this.backStep = -2;

    // A centred reference pixel makes getRefPixelX the sprite's middle, which the patrol limits in
    // update compare with originX.
    this.sprite.defineReferencePixel(this.sprite.getWidth() / 2, this.sprite.getHeight() / 2);
    this.walkFrames = level.tileSet.blockFrames;
    this.idleFrames = level.tileSet.itemFrames;
    this.state = this.stateLaunch;
    this.sprite.setFrameSequence(this.idleFrames);
    this.countdown = 5;
    this.offsetX = 1;
    this.step = 2;
    this.backStep = -2;
    this.riseDistance = 6;
    this.patrolLimit = 64;
    this.effects = level.sprites;
    placeAt(x, y);
    addToLayer(level.layers);
    this.state = this.stateWalk;
    this.turnCooldown = 3;
    setTileMap(level.tiles, level.marginX, level.marginY, level.mapWidth, level.mapHeight, level.tileWidth, level.tileHeight);
  }

  public final void addToLayer(LayerManager layerManager)
  {
    layerManager.insert(this.sprite, 0);
  }

  public final void knockOut()
  {
	// Unlike the base version it does not set removed; it starts the flight that update plays,
	// which sets removed at the end.
	this.sprite.setFrameSequence(null);
    this.sprite.setTransform(Sprite.TRANS_ROT180);
    this.riseStep = this.riseDistance;
    this.riseActive = 1;
  }

  public final void hit()
  {
    this.countdown -= 1;

    if (this.countdown <= 0)
      knockOut();
  }

  public final void update(PlatformPlayer player)
  {
    if (this.riseActive > 0)
    {
      // With moveSpeed 2 and riseDistance 6 it moves up 10, 8, 6, 4, 2, 0 pixels, then down 2, 4,
      // ... to at most 16 per frame.
      if (this.riseStep > -8)
        this.riseStep -= 1;

      this.sprite.move(0, -this.moveSpeed * this.riseStep);

      // riseStep equals riseDistance - 1 only on the first flight frame, so the points are given
      // once per knockOut.
      if (this.riseStep == this.riseDistance - 1)
      {
        player.getPickups().addElement(new FloatingText(this.sprite.getX(), this.sprite.getY(), "200", -1));
        player.addScore(200);
      }

      if (this.sprite.getY() < this.mapHeight)
        return;

      this.riseActive = 0;
      this.removed = 1;
      return;
    }

    if (player.getEdgeState() > 0)
    {
      knockOut();
      return;
    }

    // The player's attack sprite defeats it; otherwise touching it hurts the player
    if (player.status[4] > 0)
    {
      if (player.shieldSprite.collidesWith(this.sprite, false))
        knockOut();
      else if ((player.getBlinkTimer() <= 0) && (player.getSprite().collidesWith(this.sprite, false)))
        player.powerDown();
    }

    if (this.animPending == 1)
    {
      // The attack sequence plays once; on its last frame the idle frames return and a Fireball
      // appears 8 pixels left of the sprite.
      this.sprite.nextFrame();

      if (this.sprite.getFrame() == this.sprite.getFrameSequenceLength() - 1)
      {
        this.sprite.setFrameSequence(this.idleFrames);
        this.animPending = 0;

        try
        {
          this.effects.addElement(new Fireball(this.layers, this.images, this.sprite.getX() - 8, this.sprite.getY() + 5));
        }
        catch (IOException ex)
        {
          ex.printStackTrace();
        }
      }
    }

    if (this.state == this.stateWalk)
    {
      // offsetY == 1 means patrolling right and offsetX == 1 left; the right turn comes 64 pixels
      // past originX, the left 48 before it, or at a wall.
      if (this.offsetY == 1)
      {
        if ((this.sprite.getRefPixelX() - this.originX >= this.patrolLimit) && (this.patrolLimit > 0))
        {
          this.offsetY = 0;
          this.offsetX = 1;
          this.turnCooldown = 3;
        }
        else if (walkRight(idleFrames) == 0)
        {
          this.turnCooldown = 3;
          this.offsetY = 0;
          this.offsetX = 1;
        }
      }

      if (this.offsetX == 1)
      {
        if ((this.originX - this.sprite.getRefPixelX() >= this.patrolLimit - 16) && (this.patrolLimit > 0))
        {
          this.turnCooldown = 3;
          this.offsetY = 1;
          this.offsetX = 0;
        }
        else if (walkLeft(idleFrames) == 0)
        {
          this.turnCooldown = 3;
          this.offsetY = 1;
          this.offsetX = 0;
        }
      }

      idleTimer++;
      // idleDuration starts at 0, so the first walking frame already switches to launch; later
      // walks last 30 to 59 frames.
      if (idleTimer >= idleDuration) {
          idleTimer = 0;
          idleDuration = 30 + rng.nextInt(30);
          state = stateLaunch;
      }
      this.timer += 1;

      if (this.timer >= 50)
      {
        this.timer = 0;
        this.animPending = 1;
        this.sprite.setFrameSequence(walkFrames);
      }

      
    }

    if (this.state == this.stateLaunch)
    {
      // movingRight and movingLeft stay 0 for this class, so jump and fallAndWalk move it only
      // vertically.
      jump(idleFrames, idleFrames);
      this.timer += 1;

      if (this.timer >= 40)
      {
        this.timer = 0;
        this.animPending = 1;
        this.sprite.setFrameSequence(walkFrames);
      }
    }

    if (this.state == this.stateFall)
    {
      fallAndWalk(idleFrames, idleFrames);
      this.timer += 1;

      if (this.timer >= 100)
      {
        this.timer = 0;
        this.animPending = 1;
        this.sprite.setFrameSequence(walkFrames);
      }
    }
    snapToGround(idleFrames);
  }
}
