package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

/**
 * TileActor that walks along the ground and can be stomped or bumped by the player.
 */
public final class WalkingEnemy extends TileActor {
    private int[] deadFrames;
    private int[] walkFrames;
    private int[] idleFrames;
    private int[] currentFrames;

    private int deathState = 0;
    private long stunnedSince = 0L;

    private Vector entities;

    private int hitsLeft = 2;

    private int hitCooldown = 0;

    public WalkingEnemy(final Level level, final int variant, final int spawnX, final int spawnY) {
        this.status = 1;
        this.group = 3;
        this.variant = variant;

        ++IdCounter.count;
        this.id = IdCounter.count;

        this.spawnX = spawnX;
        this.spawnY = spawnY;

        if(variant == 1)
        {
            this.sprite = new Sprite(level.assets.getNormalEnemy2Image(), 18, 24);
            this.movingRight = 1;
            this.probeRight = 2;
            this.probeLeft = -2;
        }
        else if(variant == 2)
        {
            this.sprite = new Sprite(level.assets.getNormalEnemy3Image(), 18, 24);
            this.movingRight = 1;
            this.probeRight = 4;
            this.probeLeft = -4;
        }
        else if(variant == 3)
        {
            this.sprite = new Sprite(level.assets.getNormalEnemy5Image(), 18, 22);
            this.movingRight = 1;
            this.probeRight = 2;
            this.probeLeft = -2;
        }

        this.walkFrames = level.assets.smallMarioFrames;
        this.idleFrames = level.assets.bigMarioFrames;
        this.deadFrames = level.assets.fireMarioFrames;
        this.currentFrames = this.idleFrames;
        this.sprite.defineReferencePixel(this.sprite.getWidth() / 2, this.sprite.getHeight() / 2);
        this.sprite.setFrameSequence(this.idleFrames);
        this.patrolLimit = 48;
        this.placeAt(spawnX, spawnY);
        this.addToLayer(level.layerManager);
        this.setTileMap(level.tiles, level.columns, level.rows, level.offsetX, level.offsetY, level.tileWidth, level.tileHeight);
        this.entities = level.sprites;
    }

    public final void addToLayer(final LayerManager layerManager) {
        layerManager.insert(this.sprite, 0);
    }

    private void trySpawnEnemy(final PlatformPlayer player, final int x, final int y) throws IOException {
        if(this.hitsLeft > 0) {
            return;
        }
        if(x <= 0 || y <= 0 || y >= this.mapHeight - this.bottomMargin || x >= this.mapWidth - this.rightMargin) {
            return;
        }
        final int tileRow = y / this.tileHeight;
        final int tileColumn = x / this.tileWidth;
        if(this.tiles[tileRow][tileColumn] != 1 && this.tiles[tileRow][tileColumn] != 49) {
            return;
        }

        final Debris debris = new Debris(player, tileRow, tileColumn);

        this.entities.addElement(debris);
    }

    public final void onFrameEnd() {
        this.deathState = 2;
        this.sprite.setFrameSequence(this.deadFrames);
        this.sprite.setTransform(3);
        this.bounce = this.x;
    }

    public final void tickTimer() {
        if(this.variant != 3) {
            --this.timer;
            if(this.timer <= 0) {
                this.onFrameEnd();
            }
        }
    }

    public final void update(final PlatformPlayer player) {
        if(this.deathState > 0) {
            if(this.bounce > -8) {
                --this.bounce;
            }
            this.sprite.move(0, -this.bounceScale * this.bounce);

            if(this.bounce == 7) {
                player.getPickups().addElement(new FloatingText(this.sprite.getX(), this.sprite.getY(), "200", -1));
                player.addScore(200);
            }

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
            for(int index = 0; index < walker.entities.size(); ++index) {
                final Enemy3 other = (Enemy3)walker.entities.elementAt(index);
                if(other.id != walker.id && other.status == 1 && other.getSprite().collidesWith(walker.sprite, true)) {
                    other.onFrameEnd();
                }
            }
        }

        final PlatformPlayer player2 = player;

        final WalkingEnemy enemy2 = this;

        if(enemy2.deathState <= 0) {
            int stompDistance;

            if(enemy2.hitCooldown > 0) {
                ++enemy2.hitCooldown;
                if(enemy2.hitCooldown > 3) {
                    enemy2.hitCooldown = 0;
                }
            }
            else if(player2.stats[4] > 0) {
                if(player2.flashSprite.collidesWith(enemy2.sprite, false)) {
                    enemy2.onFrameEnd();
                }
                else if(player2.getBlinkTimer() <= 0 && player2.getSprite().collidesWith(enemy2.sprite, false)) {
                    if(player2.getState() == 1) {
                        if((stompDistance = Math.abs(player2.getSprite().getY() + player2.getSprite().getHeight() - enemy2.sprite.getY())) <= 24
                                || stompDistance <= 32 && enemy2.hitsLeft == 2) {
                            if(enemy2.stunnedSince > 0L) {
                                enemy2.stunnedSince = 0L;
                                enemy2.currentFrames = enemy2.deadFrames;
                                enemy2.probeLeft = -8;
                                enemy2.probeRight = 8;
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
                            player2.launch(6);
                            ++enemy2.hitCooldown;
                        }
                    }
                    else if(enemy2.hitsLeft == 0) {
                        if(enemy2.stunnedSince > 0L) {
                            enemy2.stunnedSince = 0L;
                            enemy2.currentFrames = enemy2.deadFrames;
                            enemy2.probeLeft = -8;
                            enemy2.probeRight = 8;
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


        if(this.stunnedSince == 0L) {
            if(this.phase == this.phaseEnd) {
                if(this.movingLeft == 1) {
                    boolean atEdge = false;

                    if(this.sprite.getRefPixelX() - this.spawnX >= this.patrolLimit && this.patrolLimit > 0) {
                        this.movingLeft = 0;
                        this.movingRight = 1;
                        atEdge = true;
                    }
                    else if(this.phase == this.phaseEnd && this.hitsLeft > 0 && this.hitsLeft < 2
                            && this.hasFloorBelow(this.sprite.getX() + this.sprite.getWidth() + this.probeRight, this.sprite.getY())) {
                        this.movingLeft = 0;
                        this.movingRight = 1;
                    }
                    else if(this.walkRight(this.currentFrames) == 0) {
                        this.movingLeft = 0;
                        this.movingRight = 1;
                    }
                    else {
                        atEdge = true;
                    }

                    if(!atEdge) {
                        try {
                            this.trySpawnEnemy(player, this.sprite.getX() + this.sprite.getWidth(), this.sprite.getRefPixelY());
                        }
                        catch(final IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                if(this.movingRight == 1) {
                    boolean atEdge = false;

                    if(this.spawnX - this.sprite.getRefPixelX() >= this.patrolLimit && this.patrolLimit > 0) {
                        this.movingLeft = 1;
                        this.movingRight = 0;
                        atEdge = true;
                    }
                    else if(this.phase == this.phaseEnd && this.hitsLeft > 0 && this.hitsLeft < 2
                            && this.hasFloorBelow(this.sprite.getX() - 8 + this.probeLeft, this.sprite.getY())) {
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
                            this.trySpawnEnemy(player, this.sprite.getX(), this.sprite.getRefPixelY());
                        }
                        catch(final IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        else if(System.currentTimeMillis() - this.stunnedSince >= 8000L) {
            this.stunnedSince = 0L;
            this.currentFrames = this.walkFrames;
            this.sprite.setFrameSequence(this.currentFrames);
            this.probeLeft = -2;
            this.hitsLeft = 1;
        }

        if(this.hitsLeft != 2) {
            if(this.phase == this.phaseCheck) {
                this.fallAndWalk(this.currentFrames, this.currentFrames);
            }

            this.snapToGround(this.currentFrames);
        }
    }
}
