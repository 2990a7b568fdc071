/*
 * Animates a bumped block: the constructor takes the tile out of both the collision grid and the
 * tiled layer and puts a sprite in its place, or breaks the block into Debris. It also creates the
 * block's content (an enemy, flower or star) and adds it to the projectile list. update then
 * raises the sprite for four frames, knocks out touching objects during the first two, and
 * afterwards hides the sprite and writes the tile back, unless the block was broken.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;

public final class HitBlock extends Enemy3 {
    private byte[][] tiles;
    private TiledLayer tileLayer;
    /**
     * Tile index taken from the layer; if bumpValue is set it is lowered to at least 2 for the
     * sprite frame, and it is written back to the grid later.
     */
    private int cellValue = 0;
    /**
     * Frames raised so far; at 4 the bump is over.
     */
    private int bumpCount = 0;
    private int row = 0;
    private int column = 0;
    private Vector objects;
    /**
     * 1 when the block broke into Debris; the tile is then not restored.
     */
    private int spawned = 0;
    private int bumpValue;

    public HitBlock(PlatformPlayer gameMap, int row, int column, int cellValue, int contentValue, int bumpValue) throws IOException {
        category = 2;
        this.row = row;
        this.column = column;
        this.bumpValue = bumpValue;
        objects = gameMap.getProjectiles();
        tiles = gameMap.getTileGrid();
        tileLayer = gameMap.tileMap;
        marginX = gameMap.getMarginX();
        marginY = gameMap.getMarginY();
        mapWidth = gameMap.getMapWidth();
        mapHeight = gameMap.getMapHeight();
        tileWidth = tileLayer.getCellWidth();
        tileHeight = tileLayer.getCellHeight();
        // The cell is cleared in both the grid and the layer, so the player does not hit a solid
        // tile while the sprite stands in for it.
        tiles[row][column] = 0;
        this.cellValue = tileLayer.getCell(column, row);
        tileLayer.setCell(column, row, 0);
        originX = column * tileWidth;
        originY = row * tileHeight;
        sprite = new Sprite(gameMap.imageBank.getMapImage(), 16, 16);
        sprite.setPosition(column * tileWidth, row * tileHeight);
        // Tests the constructor argument, not the value read from the layer: a block marked above
        // 1 with no bump value breaks instead of bouncing.
        if (cellValue > 1 && bumpValue == 0) {
            spawned = 1;
            objects.addElement(new Debris(gameMap, row, column));
        } else {
            if (bumpValue > 0)
                this.cellValue = Math.max(2, this.cellValue - 1);
            // Layer cell values start at 1 and sprite frames at 0, hence the -1.
            sprite.setFrame(this.cellValue - 1);
            addToLayer(gameMap.layerManager);
        }
        // release the block's content just above it
        switch (contentValue) {
            case -1:
                break;
            case 1:
                Enemy3 enemy = new WalkingEnemy2(gameMap.imageBank, originX, originY + sprite.getHeight());
                enemy.setTileMap(tiles, marginX, marginY, mapWidth, mapHeight, tileWidth, tileHeight);
                enemy.addToLayer(gameMap.layerManager);
                objects.addElement(enemy);
                break;
            case 2:
                Flower flower = new Flower(gameMap.imageBank, originX, originY + sprite.getHeight());
                flower.addToLayer(gameMap.layerManager);
                objects.addElement(flower);
                break;
            case 3:
                Enemy3 enemy1 = new Walker(gameMap.imageBank, originX, originY + sprite.getHeight());
                enemy1.setTileMap(tiles, marginX, marginY, mapWidth, mapHeight, tileWidth, tileHeight);
                enemy1.addToLayer(gameMap.layerManager);
                objects.addElement(enemy1);
                break;
            case 5:
                Star star = new Star(gameMap.imageBank, originX, originY + sprite.getHeight());
                star.addToLayer(gameMap.layerManager);
                objects.addElement(star);
                break;
        }
    }

    public final void addToLayer(LayerManager layers) {
        layers.insert(sprite, 0);
    }

    /**
     * Removed blocks return at once; otherwise each call either rises one step or, after four
     * steps, finishes the bump.
     */
    public final void update(PlatformPlayer player) {
        try {
            if (removed == 1) return;
            // objects touching the block while it is still rising get knocked
            for (int i = 0; i < objects.size(); i++) {
                Enemy3 actor = (Enemy3) objects.elementAt(i);
                // Only category-1 objects or kind-4 objects are knocked, and only while bumpCount
                // is below 2.
                if (actor.getSprite() != null) if (actor.category == 1 || actor.kind == 4) if (actor.getSprite().collidesWith(sprite, true)) if (bumpCount < 2)
                    actor.knockOut();
            }
            if (bumpCount >= 4) {
                sprite.setVisible(false);
                removed = 1;
                if (spawned == 0) {
                    // Restores the tile in the grid; the layer then shows bumpValue instead if one
                    // was given.
                    tiles[row][column] = (byte) cellValue;
                    if (bumpValue > 0) cellValue = bumpValue;
                    tileLayer.setCell(column, row, cellValue);
                }
            } else {
                bumpCount++;
                // The sprite is raised by 4 × speedY in total and is not moved back; it is simply
                // hidden at the end.
                sprite.move(0, -speedY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
