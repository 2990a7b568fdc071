/*
 * Drives the player character of a tile-based platform level, one `update` call per frame, over an
 * inherited sprite, tile grid and movement helpers. `update` scrolls the camera and runs the
 * end-of-level walk. Otherwise it advances bullets, then moves the sprite either through pipe
 * entry and exit or a death jump, or through a walk, launch and fall cycle. When `status[0] % 16
 * == 9` it uses a walk, swim-up and climb cycle instead. The shared `status` array carries
 * counters and the power stage (1 to 3) that picks the sprite image. Head contacts turn spawn
 * markers or tile values 1 and 49 into `HitBlock` objects in the `projectiles` list.
 * `attachLayers` must run before `update`, because the camera code writes to the `layerManager` it
 * stores.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;

public final class PlatformPlayer extends Enemy3 {
   private Image smallImage;
   private Image bigImage;
   private Image fireImage;
   private Image shieldImage;
   private Image bigShieldImage;
   private int shieldFrame = 0;
   public LayerManager layerManager;
   public Sprite shieldSprite;
   /**
    * Public flag; when `update` reads 1 it shows the shield sprite for 10000 ms and then sets the
    * flag back to 0.
    */
   public int invincible = 0;
   /**
    * Time in milliseconds when the current shield period began; 0 means no period has begun yet.
    */
   private long invincibleSince = 0L;
   /**
    * Frame index sequences into the sprite's image, handed to `setFrameSequence` for each kind of
    * motion.
    */
   private int[] walkFrames = new int[]{3, 5, 4};
   private int[] jumpFrames = new int[]{2};
   private int[] shootFrames = new int[]{9};
   private int[] deathFrames = new int[]{1};
   private int[] pipeFrames = new int[]{0};
   private int[] swimFrames = new int[]{6, 7, 8};
   private int[] fallFrames = new int[]{2};
   /**
    * 0 means a shot may be fired. Otherwise it counts 1 to 5 over the frames after a shot, and the
    * shooting frames stay up until it resets.
    */
   private int shotCooldown = 0;
   /**
    * Set to 1 by the end-of-level walk and to 3 when the death jump ends. `update` does nothing
    * past the camera while it is 1 or 3, until `resetState` clears it.
    */
   private int deathState = 0;
   public int viewX;
   public int viewY;
   public ImageBank imageBank;
   /**
    * Array shared with the caller, not copied. Index 4 is the power stage, 3 is the score, 2 the
    * coins, 1 the count raised per 100 coins, and 0 selects the movement mode.
    */
   public int[] status;
   /**
    * 0 when not blinking. `powerUp` and `powerDown` raise it to 1, and `update` steps it to 15
    * while toggling visibility.
    */
   private int blinkTimer = 0;
   public TiledLayer tileMap;
   /**
    * Live bullets. Each one is updated once per frame and dropped, along with its layer, once its
    * sprite turns invisible.
    */
   private Vector bullets = new Vector();
   private Vector projectiles;
   private Vector pickups;
   /**
    * `MarkerData` entries keyed by row and column. The first head contact with a matching cell
    * consumes the entry and spawns a `HitBlock` with its kind and amount.
    */
   private Vector spawns;
   /**
    * `Block` entries checked when down is held. A match on the tile under the feet starts pipe
    * travel to the entry's target row and column.
    */
   private Vector climbZones;
   private int dying = 0;
   /**
    * Becomes 1 once the sprite's reference x passes 147 tile widths. From then on `update` runs
    * only the automatic end-of-level branch.
    */
   private int edgeState = 0;
   /**
    * Pipe travel target, in pixels: the top of the target row and the left edge of the target
    * column.
    */
   private int pipeTargetY = 0;
   private int pipeTargetX = 0;
   private int pipeStartX = 0;
   /**
    * The `mode` of the matched `Block`. Mode 1 only sinks into the pipe; any other mode sinks,
    * then slides and rises at the target.
    */
   private int pipeMode = 0;
   /**
    * Horizontal pixels per frame during the pipe exit slide: +16 toward larger x, -16 toward
    * smaller x.
    */
   private int pipeStep = 16;
   private boolean exitingPipe = false;
   private boolean enteringPipe = false;
   /**
    * While nonzero, `update` skips `updateAnimation` in the walk, launch and fall mode.
    */
   public int autoFire = 0;
   /**
    * Input flags, 1 while the control is held, set by the caller before each `update`.
    */
   public int moveRightInput;
   public int moveLeftInput;
   public int jumpInput;
   public int downInput;
   public int fireInput;
   private int viewWidth;
   private int viewHeight;

   /**
    * Sets the inherited foot and side margins for a power stage index of 0, 1 or 2 (that is,
    * `status[4] - 1`). Any other value leaves the margins unchanged.
    */
   private void setStageOffsets(int size) {
      switch(size) {
         case 0:
            this.feetOffset = -4;
            this.leftMargin = 2;
            this.rightMargin = -2;
            break;
         case 1:
            this.feetOffset = 5;
            this.leftMargin = 2;
            this.rightMargin = -2;
            break;
         case 2:
            this.feetOffset = 3;
            this.leftMargin = 2;
            this.rightMargin = -2;
      }

   }

   public final int getEdgeState() {
      return this.edgeState;
   }

   /**
    * Inserts the sprite at index 0, which `LayerManager` paints on top. It then sets the camera so
    * `viewY` becomes the sprite's centre y, capped at `mapHeight - viewHeight`. Both need the tile
    * metrics to be in place already.
    */
   public final void attachLayers(LayerManager manager) {
      this.layerManager = manager;
      manager.insert(this.sprite, 0);
      this.scrollCamera(this.sprite.getRefPixelY());
   }

   public final void placeAt(int x, int y) {
      this.originX = x;
      this.originY = y;
      // `y` is the foot line: the sprite's top-left is placed one sprite height above it.
      this.sprite.setPosition(x, y - this.sprite.getHeight());
   }

   public final void setProjectiles(Vector list) {
      this.projectiles = list;
   }

   public final Vector getProjectiles() {
      return this.projectiles;
   }

   public final void setPickups(Vector list) {
      this.pickups = list;
   }

   public final Vector getPickups() {
      return this.pickups;
   }

   public final void setSpawns(Vector list) {
      this.spawns = list;
   }

   public final void setClimbZones(Vector list) {
      this.climbZones = list;
   }

   /**
    * Starts the death jump only once, guarded by `dying`. It forces the stage to 1 and begins the
    * upward arc that `stepDeathJump` plays out.
    */
   public final void startRespawn() {
      if(this.dying == 0) {
         this.dying = 1;
         this.status[4] = 1;
         this.dying = 1;
         this.jumpTimer = 10;
         this.jumpStep = 2;
         this.sprite.setFrameSequence(this.deathFrames);
      }

   }

   /**
    * Starts a launch with a caller-chosen timer, but only when no jump is in progress.
    * `jumpAndHitBlock` then plays the launch frame by frame.
    */
   public final void launch(int timer) {
      if(this.jumpState == 0) {
         this.airborne = 0;
         this.jumpState = 1;
         this.state = this.stateLaunch;
         this.sprite.setFrameSequence(this.jumpFrames);
         this.jumpTimer = timer;
      }

   }

   /**
    * Switches from rising to falling with the fall speed reset, so `fallAndWalk` starts again from
    * its slowest step.
    */
   private void enterFall() {
      this.jumpState = 0;
      this.airborne = 1;
      this.fallTicks = 0;
      this.state = this.stateFall;
   }

   public final int getFallFrames() {
      return this.fallTicks;
   }

   // 1 while the player falls: what the enemies take as a stomp
   public final int getFallState() {
      return this.airborne;
   }

   public final byte[][] getTileGrid() {
      return this.tiles;
   }

   /**
    * Applies one frame of upward motion and horizontal input. It returns 1 when the row above was
    * clear and the sprite moved, and 0 when it was blocked. When the timer runs out or the head
    * hits a tile boundary, it switches to the fall state.
    */
   public final int jump(int[] rightFrames, int[] leftFrames) {
      if(this.jumpState == 0) {
         this.jumpState = 1;
         this.jumpTimer = this.launchHeight;
         this.sprite.setFrameSequence(rightFrames);
      }

      if(this.moveRightInput == 1) {
         this.advanceRight(rightFrames);
      }

      if(this.moveLeftInput == 1) {
         this.advanceLeft(leftFrames);
      }

      if(this.isRowClear(this.sprite.getX(), this.sprite.getY())) {
         // The rise slows as the timer counts down. With `jumpStep` 2 and a timer of 3, the sprite
         // rises 6, 4, 2, then 0 pixels, and then starts to fall.
         this.sprite.move(0, -this.jumpStep * this.jumpTimer);
         if(this.jumpTimer > 0) {
            --this.jumpTimer;
         } else {
            this.jumpState = 0;
            this.airborne = 1;
            this.fallTicks = 0;
            this.state = this.stateFall;
         }

         return 1;
      } else {
         // With `tileHeight` 16 and `feetOffset` 5: y = 40 gives top 35 and overlap 3, so the
         // sprite moves up 3. y = 37 gives top 32 and overlap 0, so it falls at once.
         int top = this.sprite.getY();
         top -= this.feetOffset;
         int overlap;
         // push the sprite back below the tile row it bumped into
         if((overlap = top - top / this.tileHeight * this.tileHeight) > 0) {
            this.sprite.move(0, -overlap);
            return 0;
         } else {
            this.jumpState = 0;
            this.airborne = 1;
            this.fallTicks = 0;
            this.state = this.stateFall;
            return 0;
         }
      }
   }

   /**
    * Runs one launch frame and moves the camera by the sprite's vertical change. It then tests the
    * tile at the sprite's top edge and reference x for a block to hit.
    */
   private void jumpAndHitBlock() {
      int startY = this.sprite.getY();
      this.jump(this.jumpFrames, this.jumpFrames);
      int deltaY = this.sprite.getY() - startY;
      this.scrollCamera(this.viewY + deltaY);
      int row = this.sprite.getY() / this.tileHeight;
      int column = this.sprite.getRefPixelX() / this.tileWidth;
      // Out-of-map cells are skipped so that the `tiles` index below stays in range.
      if(row < 0 || column < 0 || row > this.tileMap.getRows() - 1 || column > this.tileMap.getColumns() - 1) {
         return;
      }

      for(int index = 0; index < this.spawns.size(); ++index) {
         MarkerData marker;
         if((marker = (MarkerData)this.spawns.elementAt(index)).row == row && marker.column == column) {
            int amount = marker.amount;

            try {
               HitBlock block = new HitBlock(this, row, column, this.status[4], marker.kind, amount);
               // The marker is removed only after the block is built. If construction throws, the
               // marker stays in the list, but the player still falls.
               this.spawns.removeElementAt(index);
               this.projectiles.addElement(block);
            } catch (IOException exception) {
               exception.printStackTrace();
            }

            this.enterFall();
            return;
         }
      }

      // Cells with tile value 1 or 49 and no marker spawn a `HitBlock` with kind -1 and amount 0.
      // Only then does the rise end.
      if(this.tiles[row][column] == 1 || this.tiles[row][column] == 49) {
         try {
            HitBlock block = new HitBlock(this, row, column, this.status[4], -1, 0);
            this.projectiles.addElement(block);
            this.enterFall();
         } catch (IOException exception) {
            exception.printStackTrace();
         }
      }

   }

   /**
    * Fall speed grows by one `gravity` step per frame up to `maxFallTicks`. With gravity 1 the
    * sprite drops 1, 2, 3 and so on pixels per frame. Horizontal input is applied in the same
    * frame.
    */
   public final int fallAndWalk(int[] rightFrames, int[] leftFrames) {
      if(this.fallTicks < this.maxFallTicks) {
         ++this.fallTicks;
      }

      this.sprite.move(0, this.gravity * this.fallTicks);
      if(this.moveRightInput == 1) {
         this.walkRight(rightFrames);
      }

      if(this.moveLeftInput == 1) {
         this.walkLeft(leftFrames);
      }

      return 1;
   }

   /**
    * Wraps at 100. For example, `status[2]` at 99 becomes 0 and `status[1]` goes up by one.
    */
   public final void addCoin() {
      ++this.status[2];
      if(this.status[2] >= 100) {
         this.status[2] = 0;
         ++this.status[1];
      }

   }

   public final void addScore(int points) {
      this.status[3] += points;
   }

   /**
    * Keeps the shared status array and bank images, and builds a hidden 20×20 shield sprite. It
    * then picks the player frame size from `status[4]`: 16×16 for stage 1, 16×27 for stage 2 and
    * 16×29 for stage 3.
    */
   public PlatformPlayer(ImageBank bank, int[] status, int width, int height) {
      this.shootFrames = new int[]{9};
      this.deathFrames = new int[]{1};
      this.pipeFrames = new int[]{0};
      this.swimFrames = new int[]{6, 7, 8};
      this.fallFrames = new int[]{2};
      this.shotCooldown = 0;
      this.bullets = new Vector();
      this.dying = 0;
      this.edgeState = 0;
      this.pipeTargetY = 0;
      this.pipeTargetX = 0;
      this.pipeStartX = 0;
      this.pipeMode = 0;
      this.exitingPipe = false;
      this.enteringPipe = false;
      this.autoFire = 0;
      this.viewWidth = width;
      this.viewHeight = height;
      this.imageBank = bank;
      this.status = status;
      this.smallImage = bank.getMarioImage();
      this.bigImage = bank.getBigMarioImage();
      this.fireImage = bank.getFireMarioImage();
      bank.getBulletImage();
      bank.getBulletDestroyImage();
      this.shieldImage = bank.getShield0Image();
      this.bigShieldImage = bank.getShield1Image();
      this.shieldSprite = new Sprite(this.shieldImage, 20, 20);
      this.shieldFrame = 0;
      this.shieldSprite.setVisible(false);
      this.shieldSprite.defineReferencePixel(10, 10);
      if(status[4] == 1) {
         this.sprite = new Sprite(this.smallImage, 16, 16);
      } else if(status[4] == 2) {
         this.sprite = new Sprite(this.bigImage, 16, 27);
      } else if(status[4] == 3) {
         this.sprite = new Sprite(this.fireImage, 16, 29);
      }

      // The reference pixel is the frame centre. The camera, bullets and shield all place
      // themselves from it.
      this.sprite.defineReferencePixel(this.sprite.getWidth() / 2, this.sprite.getHeight() / 2);
      this.setStageOffsets(status[4] - 1);
      this.facing = 1;
      this.state = this.stateWalk;
   }

   /**
    * Sets `viewY` to `targetY`, capped at `mapHeight - viewHeight`, unless the sprite is still
    * inside a dead zone. While rising, the camera holds until the top comes within 48 px of the
    * view top. While falling or climbing, it holds until the bottom passes the view's middle.
    */
   private void scrollCamera(int targetY) {
      int spriteY = this.sprite.getY();
      int upperLimit = this.viewY + 48;
      // The middle is rounded down to whole tiles. For example, `viewHeight` 208 and `tileHeight`
      // 16 give 208 / 16 * 16 / 2 = 104.
      int lowerLimit = this.viewY + this.viewHeight / this.tileHeight * this.tileHeight / 2;
      if(this.status[0] % 16 == 9) {
         if(this.state == this.stateSwimUp && spriteY >= upperLimit) {
            return;
         }

         if(this.state == this.stateClimb && spriteY + this.sprite.getHeight() <= lowerLimit) {
            return;
         }
      } else {
         if(this.jumpState > 0 && spriteY >= upperLimit) {
            return;
         }

         if(this.airborne > 0 && spriteY + this.sprite.getHeight() <= lowerLimit) {
            return;
         }
      }

      if(targetY > this.mapHeight - this.viewHeight) {
         this.viewY = this.mapHeight - this.viewHeight;
      } else {
         this.viewY = targetY;
      }

      this.layerManager.setViewWindow(this.viewX, this.viewY, this.viewWidth, this.viewHeight);
   }

   protected final boolean isRowClear(int x, int y) {
      // In mode 9, any y at or above `marginY` counts as blocked, which keeps swimming from rising
      // past the top margin.
      return this.status[0] % 16 == 9 && y <= this.marginY?false:super.isRowClear(x, y);
   }

   /**
    * Raises the stage by one, capped at 3, and starts blinking. Each image swap keeps the sprite's
    * bottom on the same line, so growing happens upward. The margins and the reference pixel are
    * refreshed for the new frame size.
    */
   public final void powerUp() {
      ++this.status[4];
      ++this.blinkTimer;
      if(this.status[4] == 2) {
         int bottom = this.sprite.getY() + this.sprite.getHeight();
         this.sprite.setImage(this.bigImage, 16, 27);
         // Moves by the difference between the old bottom and the new one, whatever `setImage` did
         // to the position.
         this.sprite.move(0, bottom - this.sprite.getY() - this.sprite.getHeight());
         this.sprite.defineReferencePixel(this.sprite.getWidth() / 2, this.sprite.getHeight() / 2);
         this.setStageOffsets(1);
         this.sprite.setFrameSequence(this.frameSeq);
      }

      if(this.status[4] > 3) {
         this.status[4] = 3;
      } else if(this.status[4] == 3) {
         int bottom = this.sprite.getY() + this.sprite.getHeight();
         this.sprite.setImage(this.fireImage, 16, 29);
         this.sprite.move(0, bottom - this.sprite.getY() - this.sprite.getHeight());
         this.sprite.defineReferencePixel(this.sprite.getWidth() / 2, this.sprite.getHeight() / 2);
         this.setStageOffsets(2);
         this.sprite.setFrameSequence(this.frameSeq);
      }
   }

   /**
    * Lowers the stage by one and starts blinking. Stages 2 and 1 swap to the smaller image with
    * the bottom kept in place. At 0 or below it starts the death arc with a timer of 12 but does
    * not set `dying`.
    */
   public final void powerDown() {
      --this.status[4];
      ++this.blinkTimer;
      if(this.status[4] == 2) {
         int bottom = this.sprite.getY() + this.sprite.getHeight();
         this.sprite.setImage(this.bigImage, 16, 27);
         this.sprite.move(0, bottom - this.sprite.getY() - this.sprite.getHeight());
         this.sprite.defineReferencePixel(this.sprite.getWidth() / 2, this.sprite.getHeight() / 2);
         this.sprite.setFrameSequence(this.frameSeq);
         this.setStageOffsets(1);
      }

      if(this.status[4] <= 0) {
         this.jumpTimer = 12;
         this.jumpStep = 2;
         this.blinkTimer = 0;
         this.sprite.setFrameSequence(this.deathFrames);
      } else if(this.status[4] == 1) {
         int bottom = this.sprite.getY() + this.sprite.getHeight();
         this.sprite.setImage(this.smallImage, 16, 16);
         this.sprite.move(0, bottom - this.sprite.getY() - this.sprite.getHeight());
         this.sprite.defineReferencePixel(this.sprite.getWidth() / 2, this.sprite.getHeight() / 2);
         this.setStageOffsets(0);
         this.sprite.setFrameSequence(this.frameSeq);
      }
   }

   public final int getBlinkTimer() {
      return this.blinkTimer;
   }

   /**
    * A shot needs fire held, stage 3 and a zero cooldown. After firing, the shot frame shows until
    * the cooldown counts to 5. Then `frames` is restored, and the next shot is possible on the
    * following call, five calls after the last.
    */
   private void fireShot(int[] frames) {
      if(this.fireInput == 1 && this.status[4] == 3 && this.shotCooldown == 0) {
         this.shotCooldown = 1;
         this.sprite.setFrameSequence(this.shootFrames);

         try {
            Bullet bullet;
            (bullet = new Bullet(this.imageBank, this.layerManager, this.sprite.getRefPixelX() + (2 - this.facing << 3), this.sprite.getY() + 8, this.facing)).setTileMap(this.tiles, this.marginX, this.marginY, this.mapWidth, this.mapHeight, this.tileWidth, this.tileHeight);
            this.bullets.addElement(bullet);
         } catch (IOException exception) {
            exception.printStackTrace();
         }
      }

      if(this.shotCooldown > 0) {
         if(this.shotCooldown < 5) {
            ++this.shotCooldown;
         } else {
            this.shotCooldown = 0;
            this.sprite.setFrameSequence(frames);
         }
      }

   }

   /**
    * Moves by `jumpStep` times the timer, so the sprite rises while the timer is positive and
    * drops faster as it goes negative. From a timer of 10, `deathState` becomes 3 on the 27th
    * call, when the timer reaches -17.
    */
   public final void stepDeathJump() {
      --this.jumpTimer;
      this.sprite.move(0, -this.jumpStep * this.jumpTimer);
      if(this.jumpTimer < -16) {
         this.deathState = 3;
      }

   }

   public final int getDeathState() {
      return this.deathState;
   }

   /**
    * After a finished death jump, it restores the stage's image, margins and centred reference
    * pixel. It then picks the starting state for the current mode and zeroes the camera and motion
    * flags.
    */
   public final void resetState() {
      if(this.deathState == 3) {
         if(this.status[4] == 2) {
            this.sprite.setImage(this.bigImage, 16, 27);
            this.setStageOffsets(1);
         } else if(this.status[4] == 1) {
            this.sprite.setImage(this.smallImage, 16, 16);
            this.setStageOffsets(0);
         } else if(this.status[4] == 3) {
            this.sprite.setImage(this.fireImage, 16, 29);
            this.setStageOffsets(2);
         }

         this.sprite.defineReferencePixel(this.sprite.getWidth() / 2, this.sprite.getHeight() / 2);
      }

      if(this.status[0] % 16 == 9) {
         this.state = this.stateClimb;
         this.sprite.setFrameSequence(this.swimFrames);
      } else {
         this.state = this.stateWalk;
         this.sprite.setFrameSequence(this.walkFrames);
      }

      this.viewX = this.viewY = this.deathState = this.dying = this.edgeState = this.jumpState = this.airborne = this.autoFire = 0;
   }

   public final void update() {
      // the camera follows the player horizontally, 10 pixels per frame
      int halfView = this.viewWidth / 2;
      int spriteX = this.sprite.getX();
      // Example: `viewWidth` 176 gives `halfView` 88. With the sprite at x 200 and `viewX` 100,
      // the view steps to 110 and then clamps at 112. It never passes `mapWidth - viewWidth`.
      if(this.facing == 1 && this.viewX <= spriteX - halfView) {
         this.viewX += 10;
         if(this.viewX >= spriteX - halfView) {
            this.viewX = spriteX - halfView;
         }

         if(this.viewX > this.mapWidth - this.viewWidth) {
            this.viewX = this.mapWidth - this.viewWidth;
         }
      }

      // Mirrors the case above using the sprite's right edge, with a floor of 0.
      if(this.facing == 3 && this.viewX >= spriteX + this.sprite.getWidth() - halfView) {
         this.viewX -= 10;
         if(this.viewX <= spriteX + this.sprite.getWidth() - halfView) {
            this.viewX = spriteX - halfView + this.sprite.getWidth();
         }

         if(this.viewX < 0) {
            this.viewX = 0;
         }
      }

      this.layerManager.setViewWindow(this.viewX, this.viewY, this.viewWidth, this.viewHeight);
      // Gameplay runs only while `deathState` is neither 1 nor 3.
      if(this.deathState != 1 && this.deathState != 3) {
         if(this.edgeState == 1) {
            if(this.status[0] % 16 == 9) {
               this.deathState = 1;
               return;
            }

            // During the end-of-level branch, a sprite that is not in the walk state drops two
            // gravity steps per frame. Once walking, it moves right by `moveSpeed` until x reaches
            // 154 tile widths, and then `deathState` becomes 1.
            if(this.state != this.stateWalk) {
               this.sprite.move(0, 2 * this.gravity);
               this.state = this.stateFall;
               this.updateAnimation(this.walkFrames);
               return;
            }

            this.sprite.move(this.moveSpeed, 0);
            this.sprite.nextFrame();
            if(this.sprite.getX() >= 154 * this.tileWidth) {
               this.deathState = 1;
            }
         } else {
            for(int index = 0; index < this.bullets.size(); ++index) {
               Bullet bullet;
               (bullet = (Bullet)this.bullets.elementAt(index)).update(this);
               if(!bullet.getSprite().isVisible()) {
                  this.layerManager.remove(bullet.getSprite());
                  this.bullets.removeElementAt(index);
                  // Steps back after a removal so the element that moved into this slot is not
                  // skipped.
                  --index;
               }
            }

            if(this.exitingPipe) {
               // slide over to the exit column, then rise out of the pipe
               if(this.sprite.getX() != this.pipeTargetX) {
                  // The step is clamped to the remaining distance so x lands exactly on the
                  // target. For example, x 100 to target 120 moves 16 and then 4. The sprite then
                  // drops to one row below the target row's top.
                  this.sprite.move(this.pipeStep > 0 ? Math.min(this.pipeStep, this.pipeTargetX - this.sprite.getX()) : Math.max(this.pipeStep, this.pipeTargetX - this.sprite.getX()), 0);
                  if(this.sprite.getX() == this.pipeTargetX) {
                     this.sprite.setPosition(this.pipeTargetX, this.pipeTargetY + this.tileHeight);
                  }
               } else {
                  // Rises 2 px per frame until the bottom clears the target row's top. It then
                  // returns to the walk frames and to the front layer at index 0.
                  this.sprite.move(0, -2);
                  if(this.sprite.getY() + this.sprite.getHeight() < this.pipeTargetY) {
                     this.sprite.setFrameSequence(this.walkFrames);
                     // `facing - 1` gives 0 (no transform) for facing 1 and 2
                     // (`Sprite.TRANS_MIRROR`) for facing 3.
                     this.sprite.setTransform(this.facing - 1);
                     this.exitingPipe = false;
                     this.layerManager.insert(this.sprite, 0);
                  }
               }
            } else if(this.enteringPipe) {
               // Mode 1 sinks 4 px per frame until y reaches the target row's top and then simply
               // stops, with no exit phase.
               if(this.pipeMode == 1) {
                  this.sprite.move(0, 4);
                  if(this.sprite.getY() >= this.pipeTargetY) {
                     this.enteringPipe = false;
                     this.sprite.setTransform(this.facing - 1);
                  }
               } else {
                  this.sprite.move(0, 4);
                  // Other modes sink until `solidAt`, 16 px below the feet, returns 0, or until
                  // the sprite leaves the map bottom. Either one switches to the exit phase. The
                  // teleport on leaving the map happens only if x already matches the target;
                  // otherwise the exit slide covers the distance first.
                  if(this.solidAt(this.sprite.getRefPixelX(), this.sprite.getY() + this.sprite.getHeight() + 16) == 0) {
                     this.enteringPipe = false;
                     this.exitingPipe = true;
                     this.sprite.setPosition(this.pipeTargetX, this.pipeTargetY + this.tileHeight);
                  } else if(this.sprite.getY() > this.mapHeight) {
                     this.enteringPipe = false;
                     this.exitingPipe = true;
                     if(this.sprite.getX() == this.pipeTargetX) {
                        this.sprite.setPosition(this.pipeTargetX, this.pipeTargetY + this.tileHeight);
                     }
                  }
               }
            } else if(this.dying > 0) {
               this.stepDeathJump();
            } else {
               // Passing 147 tile widths hands control to the end-of-level branch from the next
               // frame on.
               if(this.sprite.getRefPixelX() > 147 * this.tileWidth) {
                  this.edgeState = 1;
                  return;
               }

               // A positive stage with the sprite above the map bottom means normal play.
               // Otherwise the else branch at the end starts the death jump.
               if(this.status[4] > 0 && this.sprite.getY() < this.mapHeight) {
                  if(this.blinkTimer > 0 && this.blinkTimer < 15) {
                     ++this.blinkTimer;
                     // Blinking runs from 1 to 15: even counts hide the sprite and odd ones show
                     // it, so it ends visible at 15.
                     if(this.blinkTimer % 2 == 0) {
                        this.sprite.setVisible(false);
                     } else {
                        this.sprite.setVisible(true);
                     }
                  } else {
                     this.blinkTimer = 0;
                  }

                  if(this.downInput == 1) {
                     // Looks at the tile just under the feet, at the sprite's centre column.
                     int row = (this.sprite.getY() + this.sprite.getHeight()) / this.tileHeight;
                     int column = this.sprite.getRefPixelX() / this.tileWidth;
                     int found = 0;
                     if(row >= 0 && column >= 0 && row <= this.tileMap.getRows() - 1 && column <= this.tileMap.getColumns() - 1) {
                        for(int index = 0; index < this.climbZones.size(); ++index) {
                           Block zone;
                           if((zone = (Block)this.climbZones.elementAt(index)).row == row && zone.column == column && !this.enteringPipe) {
                              this.pipeMode = zone.mode;
                              this.enteringPipe = true;
                              this.sprite.setFrameSequence(this.pipeFrames);
                              this.pipeStartX = zone.column * this.tileWidth;
                              this.pipeTargetY = zone.targetRow * this.tileHeight;
                              this.pipeTargetX = zone.targetColumn * this.tileWidth;
                              // Appending moves the sprite to the last layer index, which
                              // `LayerManager` paints beneath all other layers while it travels
                              // through the pipe.
                              this.layerManager.append(this.sprite);
                              // The slide direction comes from comparing the target column with
                              // the entry column. Facing is set to match, so the transform on exit
                              // points the same way.
                              if(this.pipeTargetX >= this.pipeStartX) {
                                 this.facing = 1;
                                 this.pipeStep = 16;
                              } else {
                                 this.facing = 3;
                                 this.pipeStep = -16;
                              }

                              found = 1;
                              break;
                           }
                        }
                     }

                     if(found == 1) {
                        return;
                     }
                  }

                  // Mode 9 cycle: walk, swim up while jump is held, and otherwise a climb state
                  // that drifts down 2 px per frame.
                  if(this.status[0] % 16 == 9) {
                     if(this.state == this.stateWalk) {
                        if(this.moveRightInput == 1) {
                           this.walkRight(this.walkFrames);
                        }

                        if(this.moveLeftInput == 1) {
                           this.walkLeft(this.walkFrames);
                        }

                        if(this.jumpInput == 1) {
                           this.state = this.stateSwimUp;
                           this.sprite.setFrameSequence(this.swimFrames);
                        }

                        this.fireShot(this.swimFrames);
                     } else if(this.state == this.stateSwimUp) {
                        this.swimUp();
                        this.fireShot(this.swimFrames);
                     } else if(this.state == this.stateClimb) {
                        if(this.moveRightInput == 1) {
                           this.walkRight(this.swimFrames);
                        }

                        if(this.moveLeftInput == 1) {
                           this.walkLeft(this.swimFrames);
                        }

                        // Holding down sinks an extra 4 px when `hasFloorBelow` 4 px lower returns
                        // true, and the camera follows by the same amount.
                        if(this.downInput == 1 && this.hasFloorBelow(this.sprite.getX(), this.sprite.getY() + 4)) {
                           this.sprite.move(0, 4);
                           this.sprite.nextFrame();
                           this.scrollCamera(this.viewY + 4);
                        }

                        if(this.jumpInput == 0) {
                           if(this.facing == 1) {
                              // Each idle frame the sprite drifts down 2 px, plus 1 px in the
                              // facing direction when `canMoveRight` or `canMoveLeft` allows it.
                              if(this.canMoveRight(this.sprite.getX() + 1, this.sprite.getY() + 2)) {
                                 this.sprite.move(1, 2);
                              } else {
                                 this.sprite.move(0, 2);
                              }

                              this.scrollCamera(this.viewY + 2);
                           } else {
                              if(this.canMoveLeft(this.sprite.getX() - 1, this.sprite.getY() + 2)) {
                                 this.sprite.move(-1, 2);
                              } else {
                                 this.sprite.move(0, 2);
                              }

                              this.scrollCamera(this.viewY + 2);
                           }

                           if(this.moveLeftInput == 0 && this.downInput == 0 && this.moveRightInput == 0) {
                              this.sprite.nextFrame();
                           }
                        } else {
                           this.state = this.stateSwimUp;
                        }

                        this.fireShot(this.swimFrames);
                     }

                     // In the walk state, a true `hasFloorBelow` at the current position switches
                     // to the climb state. With no horizontal input, the walk frames reset.
                     if(this.state == this.stateWalk) {
                        if(this.hasFloorBelow(this.sprite.getX(), this.sprite.getY())) {
                           this.state = this.stateClimb;
                           this.sprite.setFrameSequence(this.swimFrames);
                           return;
                        }

                        if(this.moveRightInput == 0 && this.moveLeftInput == 0) {
                           this.sprite.setFrameSequence(this.walkFrames);
                           return;
                        }
                     } else if(this.state == this.stateClimb && !this.hasFloorBelow(this.sprite.getX(), this.sprite.getY())) {
                        // snap the feet onto the top of the tile row
                        int bottom = this.sprite.getY() + this.sprite.getHeight();
                        // Example: a bottom at 53 with `tileHeight` 16 gives an overshoot of 5, so
                        // the sprite moves up to 48 and lands on the row line.
                        int overshoot = bottom - bottom / this.tileHeight * this.tileHeight;
                        this.sprite.move(0, -overshoot);
                        this.airborne = 0;
                        this.jumpState = 0;
                        this.state = this.stateWalk;
                        this.sprite.setFrameSequence(this.walkFrames);
                        this.frameSeq = this.walkFrames;
                        return;
                     }
                  } else {
                     if(this.state == this.stateWalk) {
                        if(this.moveRightInput == 1) {
                           this.walkRight(this.walkFrames);
                        }

                        if(this.moveLeftInput == 1) {
                           this.walkLeft(this.walkFrames);
                        }

                        // Jump input only sets the launch state; the rise begins with
                        // `jumpAndHitBlock` on the next frame.
                        if(this.jumpInput == 1) {
                           this.state = this.stateLaunch;
                        }

                        this.fireShot(this.walkFrames);
                     } else if(this.state == this.stateLaunch) {
                        this.jumpAndHitBlock();
                        this.fireShot(this.jumpFrames);
                     } else if(this.state == this.stateFall) {
                        int startY = this.sprite.getY();
                        this.fallAndWalk(this.fallFrames, this.fallFrames);
                        int deltaY = this.sprite.getY() - startY;
                        this.scrollCamera(this.viewY + deltaY);
                        this.fireShot(this.fallFrames);
                     }

                     if(this.invincible == 1) {
                        // The first frame of a shield period uses the 36×36 shield for stages
                        // other than 1. It records the start time and puts the shield on the top
                        // layer.
                        if(this.invincibleSince == 0L) {
                           if(this.status[4] != 1) {
                              this.shieldSprite.setImage(this.bigShieldImage, 36, 36);
                              this.shieldSprite.defineReferencePixel(this.shieldSprite.getWidth() / 2, this.shieldSprite.getHeight() / 2);
                           }

                           this.invincibleSince = System.currentTimeMillis();
                           this.shieldSprite.setRefPixelPosition(this.sprite.getRefPixelX(), this.sprite.getRefPixelY());
                           this.shieldSprite.setVisible(true);
                           this.layerManager.insert(this.shieldSprite, 0);
                        }

                        this.shieldSprite.setRefPixelPosition(this.sprite.getRefPixelX(), this.sprite.getRefPixelY());
                        this.shieldSprite.nextFrame();
                        // After 10000 ms the flag and start time are cleared, so a later
                        // `invincible = 1` starts a fresh period.
                        if(System.currentTimeMillis() - this.invincibleSince >= 10000L) {
                           this.invincibleSince = 0L;
                           this.invincible = 0;
                           this.layerManager.remove(this.shieldSprite);
                           this.shieldSprite.setVisible(false);
                        }
                     }

                     if(this.autoFire == 0) {
                        this.updateAnimation(this.walkFrames);
                     }
                  }
               } else {
                  // Reached when the stage is 0 or below, or the sprite has fallen below the map.
                  // It starts the same death arc as `startRespawn` but skips the `dying` guard.
                  this.status[4] = 1;
                  this.dying = 1;
                  this.jumpTimer = 10;
                  this.jumpStep = 2;
                  this.sprite.setFrameSequence(this.deathFrames);
               }
            }
         }
      }
   }

   /**
    * Puts the sprite in the grounded walk state with every jump and fall counter at zero.
    * `frameSeq` is set as well, so the stage changes restore the walk frames.
    */
   public final void stopMoving() {
      this.airborne = 0;
      this.jumpState = 0;
      this.fallTicks = 0;
      this.jumpTimer = 0;
      this.state = this.stateWalk;
      this.sprite.setFrameSequence(this.walkFrames);
      this.frameSeq = this.walkFrames;
   }

   /**
    * One frame of the swim-up state. Jump input moves the sprite 1 px in the facing direction and
    * 4 px up, but only when both `canMove` and `isRowClear` allow that spot. With no input it
    * returns to the climb state. The camera then follows the vertical change, and the head cell is
    * checked for markers and block tiles.
    */
   private void swimUp() {
      int startY = this.sprite.getY();
      if(this.jumpInput == 1) {
         if(this.facing == 1) {
            if(this.canMoveRight(this.sprite.getX() + 1, this.sprite.getY() - 4) && this.isRowClear(this.sprite.getX() + 1, this.sprite.getY() - 4)) {
               this.sprite.move(1, -4);
            }
         } else if(this.canMoveLeft(this.sprite.getX() - 1, this.sprite.getY() - 4) && this.isRowClear(this.sprite.getX() - 1, this.sprite.getY() - 4)) {
            this.sprite.move(-1, -4);
         }

         if(this.moveRightInput == 0 && this.moveLeftInput == 0) {
            this.sprite.nextFrame();
         }
      }

      if(this.moveRightInput == 1) {
         this.walkRight(this.swimFrames);
      }

      if(this.moveLeftInput == 1) {
         this.walkLeft(this.swimFrames);
      }

      if(this.downInput == 1 && this.hasFloorBelow(this.sprite.getX(), this.sprite.getY() + 4)) {
         this.sprite.move(0, 4);
         this.sprite.nextFrame();
      }

      if(this.moveRightInput == 0 && this.moveLeftInput == 0 && this.jumpInput == 0) {
         this.state = this.stateClimb;
      }

      int deltaY = this.sprite.getY() - startY;
      this.scrollCamera(this.viewY + deltaY);
      // Same head check as `jumpAndHitBlock`, except that a hit here does not end the upward
      // motion.
      int row = this.sprite.getY() / this.tileHeight;
      int column = this.sprite.getRefPixelX() / this.tileWidth;
      if(row < 0 || column < 0 || row > this.tileMap.getRows() - 1 || column > this.tileMap.getColumns() - 1) {
         return;
      }

      for(int index = 0; index < this.spawns.size(); ++index) {
         MarkerData marker;
         if((marker = (MarkerData)this.spawns.elementAt(index)).row == row && marker.column == column) {
            int amount = marker.amount;

            try {
               HitBlock block = new HitBlock(this, row, column, this.status[4], marker.kind, amount);
               this.spawns.removeElementAt(index);
               this.projectiles.addElement(block);
            } catch (IOException exception) {
               exception.printStackTrace();
            }

            return;
         }
      }

      if(this.tiles[row][column] == 1 || this.tiles[row][column] == 49) {
         try {
            HitBlock block = new HitBlock(this, row, column, this.status[4], -1, 0);
            this.projectiles.addElement(block);
         } catch (IOException exception) {
            exception.printStackTrace();
         }
      }

   }
}
