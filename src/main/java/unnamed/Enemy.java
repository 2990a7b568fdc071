/*
 * Runs one enemy that can be stomped through three stages: full strength, where it keeps jumping;
 * a walker on weaker frames; and a shell that is stunned and then kicked across the map. Each call
 * to update first plays out a knocked-out enemy's arc, then lets a kicked shell knock out other
 * category-1 objects. Next it checks contact with the player, which can stomp, kick, power down or
 * knock the enemy out, and then moves it by walking, jumping or waking from stun. It finishes each
 * frame by falling and snapping to the ground. hitPoints, stunStart and cooldown are shared
 * between these steps and decide which branch runs.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

public final class Enemy extends Enemy3 {
    private int[] shellFrames;
    private int[] walkFrames;
    private int[] slideFrames;
    private int[] currentFrames;
    /**
     * Nonzero from knockOut onward; while set, update only plays the rise-and-fall arc and skips
     * all other logic.
     */
    private int deathState = 0;
    /**
     * Time in milliseconds when the shell stopped; 0 means not stunned, and hitPoints 0 with
     * stunStart 0 means a moving kicked shell.
     */
    private long stunStart = 0;
    private Vector objects;
    /**
     * 2 = full strength (jumping, slide frames), 1 = walking on walk frames, 0 = shell.
     */
    private int hitPoints = 2;
    /**
     * 0 means ready; a stomp sets it to 1, and update then counts it up and resets it to 0 after
     * it passes 3, so player contact is ignored for the next three updates.
     */
    private int cooldown = 0;

    public Enemy(Level map, int variant, int x, int y) {
        category = 1;
        kind = 4;
        this.variant = variant;
        IdCounter.count++;
        id = IdCounter.count;
        // Variant picks the sprite image and frame size; the step values chosen here are replaced
        // by 2 and -2 further down.
        if (variant == 1) {
            sprite = new Sprite(map.tileSet.getNormalEnemy2Image(), 18, 24);
            movingLeft = 1;
            step = 2;
            backStep = -2;
        } else if (variant == 2) {
            sprite = new Sprite(map.tileSet.getNormalEnemy3Image(), 18, 24);
            movingLeft = 1;
            step = 4;
            backStep = -4;
        } else if (variant == 3) {
            sprite = new Sprite(map.tileSet.getNormalEnemy5Image(), 18, 22);
            movingLeft = 1;
            step = 4;
            backStep = -4;
        }
        // The reference pixel is the sprite centre, so patrol distances and kick direction are
        // measured between centres.
        sprite.defineReferencePixel(sprite.getWidth() / 2, sprite.getHeight() / 2);
        walkFrames = map.tileSet.smallMarioFrames;
        slideFrames = map.tileSet.bigMarioFrames;
        shellFrames = map.tileSet.shellFrames;
        // A new enemy starts at full strength in the launch state, using the slide frames.
        currentFrames = slideFrames;
        state = stateLaunch;
        sprite.setFrameSequence(slideFrames);
        movingLeft = 1;
        step = 2;
        backStep = -2;
        riseDistance = 5;
        patrolLimit = 80;
        placeAt(x, y);
        addToLayer(map.layers);
        setTileMap(map.tiles, map.marginX, map.marginY, map.mapWidth, map.mapHeight, map.tileWidth, map.tileHeight);
        // Shares the level's sprite list, which is scanned for shell hits and receives Debris from
        // breakBrick.
        objects = map.sprites;
    }

    public final void addToLayer(LayerManager layers) {
        layers.insert(sprite, 0);
    }

    /**
     * Turns a blocked walk into a broken brick: the pixel point is mapped to a tile, e.g. x=50,
     * y=40 with 16-pixel tiles gives row 2, col 3, and a Debris is queued when that tile is 1 or
     * 49.
     */
    private void breakBrick(PlatformPlayer player, int x, int y) throws IOException {
        if (cooldown > 0) return;
        int row;
        int col;
        // Points on or beyond the map margins are ignored before indexing, so the tiles array is
        // never read out of range.
        if (x <= 0 || y <= 0 || y >= mapHeight - marginY || x >= mapWidth - marginX) return;
        row = y / tileHeight;
        col = x / tileWidth;
        if (tiles[row][col] == 1 || tiles[row][col] == 49) {
            Debris debris = new Debris(player, row, col);
            objects.addElement(debris);
        }
    }

    /**
     * Reverses to the left and reports 1 once the centre is patrolLimit pixels right of originX; a
     * patrolLimit of 0 turns off the patrol, so the result then comes from walkRight.
     */
    public final int advanceRight(int[] frames) {
        if (sprite.getRefPixelX() - originX >= patrolLimit && patrolLimit > 0) {
            movingRight = 0;
            movingLeft = 1;
            return 1;
        }
        return walkRight(frames);
    }

    public final int advanceLeft(int[] frames) {
        if (originX - sprite.getRefPixelX() >= patrolLimit && patrolLimit > 0) {
            movingRight = 1;
            movingLeft = 0;
            return 1;
        }
        return walkLeft(frames);
    }

    /**
     * Starts the death arc: riseStep = riseDistance makes the next updates move the sprite upward,
     * and then down as riseStep turns negative.
     */
    public final void knockOut() {
        deathState = 2;
        sprite.setFrameSequence(shellFrames);
        sprite.setTransform(Sprite.TRANS_ROT180);
        riseStep = riseDistance;
    }

    /**
     * Variant 3 ignores hits; other variants lose one health and are knocked out at 0 or below.
     */
    public final void hit() {
        if (variant != 3) {
            health--;
            if (health <= 0) knockOut();
        }
    }

    public final void update(PlatformPlayer map) throws IOException {
        if (deathState > 0) {
            // riseStep goes 5, 4, 3 and so on down to -8 and stays there, so the move is upward
            // while positive and then a steady fall of 8 × moveSpeed per update.
            if (riseStep > -8) riseStep--;
            sprite.move(0, -moveSpeed * riseStep);
            // True only on the first update after knockOut (5 to 4), so the 200 points are awarded
            // once.
            if (riseStep == riseDistance - 1) {
                map.getPickups().addElement(new FloatingText(sprite.getX(), sprite.getY(), "200", -1));
                map.addScore(200);
            }
            if (sprite.getY() >= mapHeight) {
                sprite.setVisible(false);
                deathState = 0;
                removed = 1;
            }
            return;
        }
        if (!sprite.isVisible()) return;
        if (sprite.getRefPixelY() >= mapHeight) {
            sprite.setVisible(false);
            return;
        }
        // a shell that has been kicked knocks out the enemies it hits
        if (hitPoints <= 0 && stunStart <= 0) {
            for (int i = 0; i < objects.size(); i++) {
                Enemy3 actor = (Enemy3) objects.elementAt(i);
                if (actor.removed <= 0)
                    if (actor.id != id)
                        if (actor.category == 1) {
                            if (actor.getSprite().collidesWith(sprite, true)) actor.knockOut();
                        }
            }
        }
        if (deathState <= 0) {
            if (cooldown > 0) {
                cooldown++;
                if (cooldown > 3) cooldown = 0;
            } else if (map.status[4] > 0) {
                if (map.shieldSprite.collidesWith(sprite, false)) {
                    knockOut();
                } else if (map.getBlinkTimer() <= 0) {
                    if (map.getSprite().collidesWith(sprite, false)) {
                        if (map.getFallState() == 1) {
                            // Gap between the player's feet and the enemy's top, e.g. feet at 100
                            // and top at 80 gives 20, a stomp; a full-strength enemy also accepts
                            // gaps of up to 32.
                            int distance = Math.abs(map.getSprite().getY() + map.getSprite().getHeight() - sprite.getY());
                            if (distance <= 24 || distance <= 32 && hitPoints == 2) {
                                // Stomping a stunned shell kicks it at speed 8, away from the side
                                // the player is on.
                                if (stunStart > 0) {
                                    stunStart = 0;
                                    currentFrames = shellFrames;
                                    backStep = -8;
                                    step = 8;
                                    int dx = map.getSprite().getRefPixelX() - sprite.getRefPixelX();
                                    // Player to the right of the enemy (dx > 0) sends the shell
                                    // left.
                                    if (dx > 0) {
                                        movingRight = 0;
                                        movingLeft = 1;
                                    } else {
                                        movingRight = 1;
                                        movingLeft = 0;
                                    }
                                } else {
                                    // Otherwise the stomp costs one hit point and turns off the
                                    // patrol; the second stomp stops it as a shell and records
                                    // when, which starts the 8-second stun.
                                    riseStep = 0;
                                    hitPoints--;
                                    patrolLimit = 0;
                                    if (hitPoints == 1) {
                                        currentFrames = walkFrames;
                                        sprite.setFrameSequence(currentFrames);
                                    }
                                    if (hitPoints <= 0) {
                                        hitPoints = 0;
                                        stunStart = System.currentTimeMillis();
                                        currentFrames = shellFrames;
                                        sprite.setFrameSequence(currentFrames);
                                    }
                                }
                                map.getPickups().addElement(new FloatingText(sprite.getX(), sprite.getY(), "200", -1));
                                map.addScore(200);
                                sprite.setFrameSequence(currentFrames);
                                // Bounces the player and puts the enemy in the walk state, so the
                                // hitPoints checks below take effect on this same update.
                                map.launch(6);
                                state = stateWalk;
                                // Starts the contact cooldown at 1.
                                cooldown++;
                            }
                        } else {
                            // Touching from the side kicks only a stopped shell; any other side
                            // contact powers the player down.
                            if (hitPoints == 0) if (stunStart > 0) {
                                stunStart = 0;
                                currentFrames = shellFrames;
                                backStep = -8;
                                step = 8;
                                int dx = map.getSprite().getRefPixelX() - sprite.getRefPixelX();
                                if (dx > 0) {
                                    movingRight = 0;
                                    movingLeft = 1;
                                } else {
                                    movingRight = 1;
                                    movingLeft = 0;
                                }
                            } else map.powerDown();
                            else map.powerDown();
                        }
                    }
                }
            }
        }
        if (stunStart == 0) {
            if (state == stateWalk) {
                // Only full-strength enemies are sent back to the launch state, so they keep
                // jumping instead of walking.
                if (hitPoints == 2) {
                    state = stateLaunch;
                } else {
                    if (movingRight == 1) {
                        // 0 means the enemy turned around at an obstacle
                        int result;
                        if (sprite.getRefPixelX() - originX >= patrolLimit && patrolLimit > 0) {
                            movingRight = 0;
                            movingLeft = 1;
                            result = 1;
                        } else if (state == stateWalk && hitPoints > 0 && hitPoints < 2
                                && isSolidAt(sprite.getX() + sprite.getWidth() + backStep, sprite.getY())) {
                            movingRight = 0;
                            movingLeft = 1;
                            result = 0;
                        } else if (walkRight(currentFrames) == 0) {
                            movingRight = 0;
                            movingLeft = 1;
                            result = 0;
                        } else {
                            result = 1;
                        }
                        // Both kinds of blocked turn try to break a brick at the leading edge.
                        if (result == 0) {
                            try {
                                breakBrick(map, sprite.getX() + sprite.getWidth(), sprite.getRefPixelY());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (movingLeft == 1) {
                        int result;
                        if (originX - sprite.getRefPixelX() >= patrolLimit && patrolLimit > 0) {
                            movingRight = 1;
                            movingLeft = 0;
                            result = 1;
                        } else if (state == stateWalk && hitPoints > 0 && hitPoints < 2
                                && isSolidAt(sprite.getX() + backStep - 8, sprite.getY())) {
                            movingRight = 1;
                            movingLeft = 0;
                            result = 0;
                        } else if (walkLeft(currentFrames) == 0) {
                            movingRight = 1;
                            movingLeft = 0;
                            result = 0;
                        } else {
                            result = 1;
                        }
                        if (result == 0) {
                            try {
                                breakBrick(map, sprite.getX(), sprite.getRefPixelY());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                }
            } else if (state == stateLaunch) {
                // The same slide frames serve as the frame set for both arguments.
                jump(slideFrames, slideFrames);
            }
        } else {
            // a stunned shell wakes up again after eight seconds
            if (System.currentTimeMillis() - stunStart >= 8000) {
                stunStart = 0;
                // Waking takes the shell back to a walker with 1 hit point; step is left as it
                // was.
                currentFrames = walkFrames;
                sprite.setFrameSequence(currentFrames);
                backStep = -2;
                hitPoints = 1;
            }
        }
        // Falling and ground snapping run every update, whatever the movement branch above did.
        if (state == stateFall) {
            fallAndWalk(currentFrames, currentFrames);
        }
        snapToGround(currentFrames);
    }

}
