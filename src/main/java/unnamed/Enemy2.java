/*
 * Drives one patrolling enemy sprite per frame. The constructor picks the image, frame sets and
 * walk speed from the type, then places the enemy in the falling state. update() first plays any
 * death animation, then hides the enemy once it leaves the map, checks contact with the player
 * (stomp, shield or damage) and finally walks, turns or falls before snapping to the ground.
 * deathState decides which branch runs: 0 alive, 1 stomped and blinking, 2 knocked off and flying.
 */
package unnamed;

import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

/**
 * Walking enemy that patrols tile platforms and can be stomped by the player.
 */
public final class Enemy2 extends Enemy3 {

    /**
     * Frame sequence shown while the enemy dies, after a stomp or a knock-off.
     */
    private int[] hitFrames;
    private int[] walkFrames;
    /**
     * 0 while alive, 1 after a stomp (blink, then remove), 2 after a knock-off (arc up and drop
     * off the map).
     */
    private int deathState;
    /**
     * Ticks spent blinking in death state 1; it counts up to 13.
     */
    private int blinkCount;

    public Enemy2(Level level, int type, int x, int y) {
        deathState = 0;
        blinkCount = 0;
        this.category = 1;
        this.kind = 1;
        this.variant = type;
        IdCounter.count++;
        this.id = IdCounter.count;

        // Type 1 is an 18x18 sprite moving 2 px a step; type 3 is 16x16 and moves 4 px. Both start
        // facing left.
        if (type == 1) {
            this.sprite = new Sprite(level.tileSet.getNormalEnemy1Image(), 18, 18);
            this.hitFrames = level.tileSet.enemy1HitFrames;
            this.walkFrames = level.tileSet.enemy1WalkFrames;
            this.movingLeft = 1;
            this.step = 2;
            this.backStep = -2;
        } else if (type == 3) {
            this.sprite = new Sprite(level.tileSet.getNormalEnemy4Image(), 16, 16);
            this.hitFrames = level.tileSet.enemy3HitFrames;
            this.walkFrames = level.tileSet.enemy3WalkFrames;
            this.movingLeft = 1;
            this.step = 4;
            this.backStep = -4;
        }

        // Centres the reference pixel, so the edge and map-height checks in update() use the
        // sprite's middle.
        this.sprite.defineReferencePixel(this.sprite.getWidth() / 2, this.sprite.getHeight() / 2);
        this.sprite.setFrameSequence(this.walkFrames);
        this.addToLayer(level.layers);
        setTileMap(level.tiles, level.marginX, level.marginY, level.mapWidth, level.mapHeight, level.tileWidth, level.tileHeight);
        // The sprite's bottom edge sits at y, so y gives the feet position.
        this.placeAt(x, y);
        this.state = stateFall;
    }

    public final void addToLayer(LayerManager layerManager) {
        layerManager.insert(this.sprite, 0);
    }

    public final void placeAt(int x, int y) {
        this.originX = x;
        this.originY = y;
        this.sprite.setPosition(x, y - this.sprite.getHeight());
    }

    public final void knockOut() {
        deathState = 2;
        this.sprite.setFrameSequence(hitFrames);
        // The sprite flips upside down while it flies off.
        this.sprite.setTransform(Sprite.TRANS_ROT180);
        // Starting from riseDistance, update() counts riseStep down, so the enemy first rises and
        // then falls.
        riseStep = riseDistance;
    }

    public final void hit() {
        // Each hit uses up one unit of timer; the knock-off happens at zero or below.
        timer--;
        if (timer <= 0) {
            knockOut();
        }
    }

    public final void update(PlatformPlayer player) {
        if (deathState > 0) {
            // 1: stomped, blink before disappearing; 2: knocked off, fly up and fall out
            if (deathState == 1) {
                // Odd counts hide the sprite and even counts show it, so it flickers over 13 ticks
                // (ending hidden) and is removed on the 14th.
                if (blinkCount < 13) {
                    blinkCount++;
                    if (blinkCount % 2 == 1) {
                        this.sprite.setVisible(false);
                    } else {
                        this.sprite.setVisible(true);
                    }
                } else {
                    removed = 1;
                }
                return;
            }

            // riseStep stops at -8, which caps the fall speed at 8 * moveSpeed.
            if (riseStep > -8) {
                riseStep--;
            }

            // A positive riseStep moves the sprite up and a negative one moves it down.
            this.sprite.move(0, -moveSpeed * riseStep);

            // riseStep only counts down, so the 200 points are given once, on the tick it reaches
            // 7. For example, riseDistance 10 gives 9, 8, 7, so they come on the third tick.
            if (riseStep == 7) {
                player.getPickups().addElement(new FloatingText(this.sprite.getX(), this.sprite.getY(), "200", -1));
                player.addScore(200);
            }

            if (this.sprite.getY() >= mapHeight) {
                removed = 1;
                this.sprite.setVisible(false);
                // With deathState back at 0 and the sprite hidden, later updates stop at the
                // visibility check.
                deathState = 0;
            }
            return;
        }

        if (!this.sprite.isVisible()) {
            return;
        }

        if (this.sprite.getRefPixelY() >= mapHeight) {
            this.sprite.setVisible(false);
            return;
        }

        if (this.sprite.getRefPixelX() <= marginX) {
            this.sprite.setVisible(false);
            return;
        }

        if (this.sprite.getRefPixelX() > mapWidth) {
            this.sprite.setVisible(false);
            return;
        }

        // A shield contact knocks the enemy off. Without one, contact counts only while the player
        // is not blinking.
        if (deathState <= 0 && player.status[4] > 0) {
            if (player.shieldSprite.collidesWith(this.sprite, false)) {
                this.knockOut();
            } else if (player.getBlinkTimer() <= 0) {
                if (this.variant == 1 || this.variant == 2) {
                    // Only variants 1 and 2 can be stomped. This test uses bounding boxes and
                    // needs fallState 1.
                    if (player.getSprite().collidesWith(this.sprite, false) && player.getFallState() == 1) {
                        int t = Math.abs(player.getSprite().getY() + player.getSprite().getHeight() - this.sprite.getY());
                        // For a stomp, the player's bottom edge must lie within 20 px of the
                        // enemy's top. Player Y 100 with height 16 has its bottom at 116; against
                        // enemy Y 110, t is 6, so it counts. If the boxes touch and the player is
                        // falling but t is over 20, nothing happens.
                        if (t <= 20) {
                            player.getPickups().addElement(new FloatingText(this.sprite.getX(), this.sprite.getY(), "200", -1));
                            player.addScore(200);
                            this.sprite.setFrameSequence(this.hitFrames);
                            player.launch(4);
                            this.deathState = 1;
                            this.sprite.setFrameSequence(this.hitFrames);
                        }
                    } else if (player.getSprite().collidesWith(this.sprite, true)) {
                        player.powerDown();
                    }
                } else if (player.getSprite().collidesWith(this.sprite, true)) {
                    player.powerDown();
                }
            }
        }

        // The right block runs before the left one, so after turning from right to left the left
        // block can move the sprite in the same frame.
        if (state == stateWalk) {
            if (movingRight == 1) {
                // The point probed is one step past the right edge. A true result turns the enemy
                // around.
                if (state == stateWalk && this.hasFloorBelow(this.sprite.getX() + this.sprite.getWidth() + this.step, this.sprite.getY())) {
                    this.movingRight = 0;
                    this.movingLeft = 1;
                } else if (this.sprite.getRefPixelX() - this.originX >= this.patrolLimit && this.patrolLimit > 0) {
                    this.movingRight = 0;
                    this.movingLeft = 1;
                } else if (this.walkRight(this.walkFrames) == 0) {
                    this.movingRight = 0;
                    this.movingLeft = 1;
                }
            }

            if (movingLeft == 1) {
                // The point probed is 8 px plus one backStep left of the sprite's x.
                if (state == stateWalk && this.hasFloorBelow(this.sprite.getX() - 8 + this.backStep, this.sprite.getY())) {
                    this.movingRight = 1;
                    this.movingLeft = 0;
                } else if (this.originX - this.sprite.getRefPixelX() >= this.patrolLimit && this.patrolLimit > 0) {
                    this.movingRight = 1;
                    this.movingLeft = 0;
                } else if (this.walkLeft(this.walkFrames) == 0) {
                    this.movingRight = 1;
                    this.movingLeft = 0;
                }
            }
        } else if (state == stateFall) {
            fallAndWalk(walkFrames, walkFrames);
        }

        // Runs every frame in both walking and falling states.
        snapToGround(walkFrames);
    }
}
