package unnamed;

import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

/**
 * Walking enemy that patrols tile platforms and can be stomped by the player.
 */
public final class Enemy2 extends TileActor {

    private int[] hitFrames;
    private int[] walkFrames;
    private int deathState;
    private int blinkCount;

    public Enemy2(Level level, int type, int x, int y) {
        deathState = 0;
        blinkCount = 0;
        this.category = 1;
        this.priority = 1;
        this.type = type;
        IdCounter.count++;
        this.id = IdCounter.count;

        if (type == 1) {
            this.sprite = new Sprite(level.assets.getEnemy1Image(), 18, 18);
            this.hitFrames = level.assets.enemy1HitFrames;
            this.walkFrames = level.assets.enemy1WalkFrames;
            this.walkingLeft = 1;
            this.speedRight = 2;
            this.speedLeft = -2;
        } else if (type == 3) {
            this.sprite = new Sprite(level.assets.getEnemy3Image(), 16, 16);
            this.hitFrames = level.assets.enemy3HitFrames;
            this.walkFrames = level.assets.enemy3WalkFrames;
            this.walkingLeft = 1;
            this.speedRight = 4;
            this.speedLeft = -4;
        }

        this.sprite.defineReferencePixel(this.sprite.getWidth() / 2, this.sprite.getHeight() / 2);
        this.sprite.setFrameSequence(this.walkFrames);
        this.addToLayer(level.layerManager);
        setTileMap(level.tiles, level.minX, level.minY, level.maxX, level.maxY, level.colWidth, level.rowHeight);
        this.placeAt(x, y);
        this.state = FALLING;
    }

    public final void addToLayer(LayerManager layerManager) {
        layerManager.insert(this.sprite, 0);
    }

    public final void placeAt(int x, int y) {
        this.originX = x;
        this.originY = y;
        this.sprite.setPosition(x, y - this.sprite.getHeight());
    }

    public final void onFrameEnd() {
        deathState = 2;
        this.sprite.setFrameSequence(hitFrames);
        this.sprite.setTransform(3);
        jumpVelocity = jumpStart;
    }

    public final void countdown() {
        timer--;
        if (timer <= 0) {
            onFrameEnd();
        }
    }

    public final void update(PlatformPlayer player) {
        if (deathState > 0) {
            // 1: stomped, blink before disappearing; 2: knocked off, fly up and fall out
            if (deathState == 1) {
                if (blinkCount < 13) {
                    blinkCount++;
                    if (blinkCount % 2 == 1) {
                        this.sprite.setVisible(false);
                    } else {
                        this.sprite.setVisible(true);
                    }
                } else {
                    finished = 1;
                }
                return;
            }

            if (jumpVelocity > -8) {
                jumpVelocity--;
            }

            this.sprite.move(0, -jumpSpeed * jumpVelocity);

            if (jumpVelocity == 7) {
                player.getPickups().addElement(new FloatingText(this.sprite.getX(), this.sprite.getY(), "200", -1));
                player.addScore(200);
            }

            if (this.sprite.getY() >= maxY) {
                finished = 1;
                this.sprite.setVisible(false);
                deathState = 0;
            }
            return;
        }

        if (!this.sprite.isVisible()) {
            return;
        }

        if (this.sprite.getRefPixelY() >= maxY + 0) {
            this.sprite.setVisible(false);
            return;
        }

        if (this.sprite.getRefPixelX() <= minX + 0) {
            this.sprite.setVisible(false);
            return;
        }

        if (this.sprite.getRefPixelX() > maxX + 0) {
            this.sprite.setVisible(false);
            return;
        }

        if (deathState <= 0 && player.stats[4] > 0) {
            if (player.flashSprite.collidesWith(this.sprite, false)) {
                this.onFrameEnd();
            } else if (player.getBlinkTimer() <= 0) {
                if (this.type == 1 || this.type == 2) {
                    if (player.getSprite().collidesWith(this.sprite, false) && player.getFacing() == 1) {
                        int t = Math.abs(player.getSprite().getY() + player.getSprite().getHeight() - this.sprite.getY());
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

        if (state == GROUNDED) {
            if (walkingRight == 1) {
                if (state == GROUNDED && this.hasFloorBelow(this.sprite.getX() + this.sprite.getWidth() + this.speedRight, this.sprite.getY())) {
                    this.walkingRight = 0;
                    this.walkingLeft = 1;
                } else if (this.sprite.getRefPixelX() - this.originX >= this.patrolLimit && this.patrolLimit > 0) {
                    this.walkingRight = 0;
                    this.walkingLeft = 1;
                } else if (this.walkRight(this.walkFrames) == 0) {
                    this.walkingRight = 0;
                    this.walkingLeft = 1;
                }
            }

            if (walkingLeft == 1) {
                if (state == GROUNDED && this.hasFloorBelow(this.sprite.getX() - 8 + this.speedLeft, this.sprite.getY())) {
                    this.walkingRight = 1;
                    this.walkingLeft = 0;
                } else if (this.originX - this.sprite.getRefPixelX() >= this.patrolLimit && this.patrolLimit > 0) {
                    this.walkingRight = 1;
                    this.walkingLeft = 0;
                } else if (this.walkLeft(this.walkFrames) == 0) {
                    this.walkingRight = 1;
                    this.walkingLeft = 0;
                }
            }
        } else if (state == FALLING) {
            fallAndWalk(walkFrames, walkFrames);
        }

        snapToGround(walkFrames);
    }
}
