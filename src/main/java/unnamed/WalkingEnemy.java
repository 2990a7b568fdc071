/*
 * Drives one enemy that patrols, is stomped into a shell and can be kicked. The constructor picks
 * a sprite and speed by variant, places the sprite and joins the level's layers and sprite vector.
 * Each update plays a knocked-out rise-and-fall if one is running; otherwise it checks contact
 * with the player, walks the sprite, then applies gravity. hitsLeft goes from 2 to 1 to 0 on
 * successive stomps; at 0 the shell sits stunned until kicked or until 8 seconds pass. A moving
 * shell knocks out other category 1 entities in the shared vector and breaks certain tiles.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

/**
 * An actor that walks along the ground and can be stomped or bumped by the player.
 */
public final class WalkingEnemy extends Enemy3 {
    /**
     * Frame sequences taken from the level's tile set; currentFrames points at the one the present
     * state uses and is passed to the walk and fall helpers.
     */
    private int[] deadFrames;
    private int[] walkFrames;
    private int[] idleFrames;
    private int[] currentFrames;

    /**
     * Set to 2 by knockOut; while it is positive, update runs only the rise-and-fall motion and
     * returns.
     */
    private int deathState = 0;
    /**
     * Millisecond timestamp of the stomp that emptied hitsLeft, or 0 when not stunned; walking
     * happens only while it is 0.
     */
    private long stunnedSince = 0L;

    /**
     * The level's sprite vector; breakBrick appends Debris to it and the shell check scans it.
     */
    private Vector entities;

    /**
     * Stomps remaining: 2 when untouched, 1 after one stomp, 0 as a shell.
     */
    private int hitsLeft = 2;

    /**
     * Set to 1 by a stomp, it rises each update and resets to 0 once it passes 3, so the next
     * three updates ignore the player.
     */
    private int hitCooldown = 0;

    public WalkingEnemy(final Level level, final int variant, final int spawnX, final int spawnY) {
        // Category 1 is what the shell check looks for when choosing entities to knock out.
        this.category = 1;
        this.kind = 3;
        this.variant = variant;

        // Increments a shared counter before reading it, so each instance gets a new id; the shell
        // check uses the id to skip itself.
        ++IdCounter.count;
        this.id = IdCounter.count;

        this.originX = spawnX;
        this.originY = spawnY;

        if(variant == 1)
        {
            // Variants 1 and 3 move 2 pixels per step and variant 2 moves 4; step and backStep are
            // the forward and reverse amounts.
            this.sprite = new Sprite(level.tileSet.getNormalEnemy2Image(), 18, 24);
            this.movingRight = 1;
            this.step = 2;
            this.backStep = -2;
        }
        else if(variant == 2)
        {
            this.sprite = new Sprite(level.tileSet.getNormalEnemy3Image(), 18, 24);
            this.movingRight = 1;
            this.step = 4;
            this.backStep = -4;
        }
        else if(variant == 3)
        {
            this.sprite = new Sprite(level.tileSet.getNormalEnemy5Image(), 18, 22);
            this.movingRight = 1;
            this.step = 2;
            this.backStep = -2;
        }

        this.walkFrames = level.tileSet.smallMarioFrames;
        this.idleFrames = level.tileSet.bigMarioFrames;
        this.deadFrames = level.tileSet.shellFrames;
        this.currentFrames = this.idleFrames;
        this.sprite.defineReferencePixel(this.sprite.getWidth() / 2, this.sprite.getHeight() / 2);
        this.sprite.setFrameSequence(this.idleFrames);
        // The actor turns after moving 48 pixels to either side of originX; a stomp sets this to
        // 0, which disables the bound.
        this.patrolLimit = 48;
        this.placeAt(spawnX, spawnY);
        this.addToLayer(level.layers);
        this.setTileMap(level.tiles, level.marginX, level.marginY, level.mapWidth, level.mapHeight, level.tileWidth, level.tileHeight);
        this.entities = level.sprites;
    }

    public final void addToLayer(final LayerManager layerManager) {
        layerManager.insert(this.sprite, 0);
    }

    /**
     * Does nothing until the enemy is a shell. Coordinates must lie strictly inside the map less
     * its margins before they are used as tile indexes.
     */
    private void breakBrick(final PlatformPlayer player, final int x, final int y) throws IOException {
        if(this.hitsLeft > 0) {
            return;
        }
        if(x <= 0 || y <= 0 || y >= this.mapHeight - this.marginY || x >= this.mapWidth - this.marginX) {
            return;
        }
        // Pixel to tile: with 16-pixel tiles, x = 100 and y = 70 give column 6, row 4. Only tile
        // values 1 and 49 produce Debris.
        final int tileRow = y / this.tileHeight;
        final int tileColumn = x / this.tileWidth;
        if(this.tiles[tileRow][tileColumn] != 1 && this.tiles[tileRow][tileColumn] != 49) {
            return;
        }

        final Debris debris = new Debris(player, tileRow, tileColumn);

        this.entities.addElement(debris);
    }

    public final void knockOut() {
        // Any positive deathState makes update run the death motion. riseStep starts at
        // riseDistance, so the sprite first moves up and then, once riseStep goes negative, down.
        this.deathState = 2;
        this.sprite.setFrameSequence(this.deadFrames);
        this.sprite.setTransform(Sprite.TRANS_ROT180);
        this.riseStep = this.riseDistance;
    }

    public final void hit() {
        // Variant 3 ignores hits; other variants lose one from timer and are knocked out at zero
        // or below.
        if(this.variant != 3) {
            --this.timer;
            if(this.timer <= 0) {
                this.knockOut();
            }
        }
    }

    public final void update(final PlatformPlayer player) {
        if(this.deathState > 0) {
            // riseStep counts down to -8 and stays there, so the per-update move of
            // -moveSpeed*riseStep ends as a steady fall of 8*moveSpeed.
            if(this.riseStep > -8) {
                --this.riseStep;
            }
            this.sprite.move(0, -this.moveSpeed * this.riseStep);

            // Awarded once, as riseStep reaches 7; this needs a riseDistance of at least 8,
            // because the decrement comes before this check.
            if(this.riseStep == 7) {
                player.getPickups().addElement(new FloatingText(this.sprite.getX(), this.sprite.getY(), "200", -1));
                player.addScore(200);
            }

            // Once below the map it is hidden and flagged removed, and deathState 0 ends the death
            // motion.
            if(this.sprite.getY() >= this.mapHeight) {
                this.sprite.setVisible(false);
                this.deathState = 0;
                this.removed = 1;
            }

            return;
        }

        if(!this.sprite.isVisible()) {
            return;
        }

        if(this.sprite.getRefPixelY() >= this.mapHeight) {
            this.sprite.setVisible(false);
            return;
        }

        final WalkingEnemy walker = this;

        // A stopped shell knocks out other active actors it touches.
        if(walker.hitsLeft <= 0 && walker.stunnedSince <= 0L) {
            // Every element is cast to Enemy3, so the shared vector must hold only that type
            // whenever this loop runs; the collision test is pixel-exact.
            for(int index = 0; index < walker.entities.size(); ++index) {
                final Enemy3 other = (Enemy3)walker.entities.elementAt(index);
                if(other.id != walker.id && other.category == 1 && other.getSprite().collidesWith(walker.sprite, true)) {
                    other.knockOut();
                }
            }
        }

        final PlatformPlayer player2 = player;

        final WalkingEnemy enemy2 = this;

        if(enemy2.deathState <= 0) {
            int stompDistance;

            // During the cooldown after a stomp the player is ignored entirely.
            if(enemy2.hitCooldown > 0) {
                ++enemy2.hitCooldown;
                if(enemy2.hitCooldown > 3) {
                    enemy2.hitCooldown = 0;
                }
            }
            else if(player2.status[4] > 0) {
                // All player contact requires status[4] to be positive, and shield contact knocks
                // the enemy out with no further check.
                if(player2.shieldSprite.collidesWith(enemy2.sprite, false)) {
                    enemy2.knockOut();
                }
                else if(player2.getBlinkTimer() <= 0 && player2.getSprite().collidesWith(enemy2.sprite, false)) {
                    if(player2.getFallState() == 1) {
                        // Contact counts as a stomp if the player's bottom edge is within 24
                        // pixels of the enemy's top, or within 32 for an untouched enemy: a gap of
                        // 30 stomps at hitsLeft 2 but not at 1.
                        if((stompDistance = Math.abs(player2.getSprite().getY() + player2.getSprite().getHeight() - enemy2.sprite.getY())) <= 24
                                || stompDistance <= 32 && enemy2.hitsLeft == 2) {
                            // Stomping a stunned shell kicks it: step becomes 8 and the direction
                            // flag depends on which side the player is on.
                            if(enemy2.stunnedSince > 0L) {
                                enemy2.stunnedSince = 0L;
                                enemy2.currentFrames = enemy2.deadFrames;
                                enemy2.backStep = -8;
                                enemy2.step = 8;
                                // A player to the right sets movingRight, whose branch below calls
                                // walkLeft; a player to the left sets movingLeft, whose branch
                                // calls walkRight.
                                if(player2.getSprite().getRefPixelX() - enemy2.sprite.getRefPixelX() > 0) {
                                    enemy2.movingLeft = 0;
                                    enemy2.movingRight = 1;
                                }
                                else {
                                    enemy2.movingLeft = 1;
                                    enemy2.movingRight = 0;
                                }
                            }
                            else {
                                // A normal stomp uses up one hit and removes the patrol bound; at
                                // 1 the frames switch to walkFrames, and at 0 the shell is stunned
                                // with the current time.
                                --enemy2.hitsLeft;
                                enemy2.patrolLimit = 0;
                                if(enemy2.hitsLeft == 1) {
                                    enemy2.currentFrames = enemy2.walkFrames;
                                    enemy2.sprite.setFrameSequence(enemy2.currentFrames);
                                }
                                if(enemy2.hitsLeft <= 0) {
                                    enemy2.hitsLeft = 0;
                                    enemy2.stunnedSince = System.currentTimeMillis();
                                    enemy2.currentFrames = enemy2.deadFrames;
                                    enemy2.sprite.setFrameSequence(enemy2.deadFrames);
                                }
                            }

                            player2.getPickups().addElement(new FloatingText(enemy2.sprite.getX(), enemy2.sprite.getY(), "200", -1));
                            player2.addScore(200);
                            enemy2.sprite.setFrameSequence(enemy2.currentFrames);
                            // Every stomp, kick included, scores 200, bounces the player and
                            // starts the cooldown.
                            player2.launch(6);
                            ++enemy2.hitCooldown;
                        }
                    }
                    else if(enemy2.hitsLeft == 0) {
                        // Touching a stunned shell from the side kicks it the same way as a stomp;
                        // touching a moving shell, or an enemy that is not a shell, calls
                        // powerDown.
                        if(enemy2.stunnedSince > 0L) {
                            enemy2.stunnedSince = 0L;
                            enemy2.currentFrames = enemy2.deadFrames;
                            enemy2.backStep = -8;
                            enemy2.step = 8;
                            if(player2.getSprite().getRefPixelX() - enemy2.sprite.getRefPixelX() > 0) {
                                enemy2.movingLeft = 0;
                                enemy2.movingRight = 1;
                            }
                            else {
                                enemy2.movingLeft = 1;
                                enemy2.movingRight = 0;
                            }
                        }
                        else {
                            player2.powerDown();
                        }
                    }
                    else {
                        player2.powerDown();
                    }
                }
            }
        }


        // Walking happens only when not stunned and in the walk state. The two branches run in
        // turn, so a reversal in the first lets the second move in the same update.
        if(this.stunnedSince == 0L) {
            if(this.state == this.stateWalk) {
                if(this.movingLeft == 1) {
                    boolean atEdge = false;

                    // The movingLeft flag checks the patrol bound to the right of originX. At
                    // hitsLeft 1 it also turns when hasFloorBelow reports true one step past the
                    // leading edge.
                    if(this.sprite.getRefPixelX() - this.originX >= this.patrolLimit && this.patrolLimit > 0) {
                        this.movingLeft = 0;
                        this.movingRight = 1;
                        atEdge = true;
                    }
                    else if(this.state == this.stateWalk && this.hitsLeft > 0 && this.hitsLeft < 2
                            && this.hasFloorBelow(this.sprite.getX() + this.sprite.getWidth() + this.step, this.sprite.getY())) {
                        this.movingLeft = 0;
                        this.movingRight = 1;
                    }
                    else if(this.walkRight(this.currentFrames) == 0) {
                        this.movingLeft = 0;
                        this.movingRight = 1;
                    }
                    else {
                        // atEdge marks a normal step or a patrol turn. Only a reversal by the
                        // floor check, or by walkRight returning 0, tries breakBrick at that side.
                        atEdge = true;
                    }

                    if(!atEdge) {
                        try {
                            this.breakBrick(player, this.sprite.getX() + this.sprite.getWidth(), this.sprite.getRefPixelY());
                        }
                        catch(final IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                if(this.movingRight == 1) {
                    boolean atEdge = false;

                    // Mirrors the branch above: the bound lies left of originX, the probe point is
                    // 8 pixels plus backStep behind the left edge, and breakBrick checks the left
                    // edge.
                    if(this.originX - this.sprite.getRefPixelX() >= this.patrolLimit && this.patrolLimit > 0) {
                        this.movingLeft = 1;
                        this.movingRight = 0;
                        atEdge = true;
                    }
                    else if(this.state == this.stateWalk && this.hitsLeft > 0 && this.hitsLeft < 2
                            && this.hasFloorBelow(this.sprite.getX() - 8 + this.backStep, this.sprite.getY())) {
                        this.movingLeft = 1;
                        this.movingRight = 0;
                    }
                    else if(this.walkLeft(this.currentFrames) == 0) {
                        this.movingLeft = 1;
                        this.movingRight = 0;
                    }
                    else {
                        atEdge = true;
                    }

                    if(!atEdge) {
                        try {
                            this.breakBrick(player, this.sprite.getX(), this.sprite.getRefPixelY());
                        }
                        catch(final IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        else if(System.currentTimeMillis() - this.stunnedSince >= 8000L) {
            // A shell left stunned for 8000 ms recovers to hitsLeft 1 with walkFrames and a
            // reverse step of 2.
            this.stunnedSince = 0L;
            this.currentFrames = this.walkFrames;
            this.sprite.setFrameSequence(this.currentFrames);
            this.backStep = -2;
            this.hitsLeft = 1;
        }

        // Falling and ground snapping apply only after the first stomp; an untouched enemy skips
        // both.
        if(this.hitsLeft != 2) {
            if(this.state == this.stateFall) {
                this.fallAndWalk(this.currentFrames, this.currentFrames);
            }

            this.snapToGround(this.currentFrames);
        }
    }
}
