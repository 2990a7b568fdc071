/*
 * Reads the stage's text map into a byte grid and a TiledLayer, builds the player around shared
 * vectors that the per-stage builder then fills, and runs a fixed-rate loop on its own thread.
 * Each pass maps keys to player inputs, calls frame, checks the player's death state, then paints
 * the map, floating texts and a status line. On a death or a stage clear, the status array (stage,
 * lives, coins, score, slot 4) is passed to a new Level, which takes over the display.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.TiledLayer;

import runner.GameMidlet;

// The stage being played: its tile map, its objects, the player and the game loop.
public class Level extends GameCanvas implements Runnable {
    public Vector sprites = new Vector();
    public Vector markers = new Vector();
    public Vector blocks = new Vector();
    public ImageBank tileSet = new ImageBank();
    public LayerManager layers = new LayerManager();
    public int tileWidth = 16;
    public int tileHeight = 16;
    public byte[][] tiles;
    public int marginX = 0;
    public int marginY = 0;
    public int mapWidth;
    public int mapHeight;

    private GameMidlet midlet;
    private int[] status;
    private PlatformPlayer player;
    private Vector texts = new Vector();
    private Thread thread;
    private long frameDelay = 70;
    private int fishTimer = 0;
    private Random random = new Random();

    public Level(GameMidlet midlet, int[] status) {
        super(true);
        setFullScreenMode(true);
        this.midlet = midlet;
        this.status = status;
        // Stages stay in 1..14, so only stage 9 gets this 32-pixel top margin.
        if (status[0] % 16 == 9)
            marginY = 2 * tileHeight;

        // one text line per tile row, one character per cell: '.' is 0, c is c - '0'
        Vector rows = new Vector();
        try {
            InputStream in = getClass().getResourceAsStream("/map/stage" + status[0] + ".txt");
            StringBuffer line = new StringBuffer();
            int c;
            while ((c = in.read()) != -1) {
                if (c == '\n') {
                    rows.addElement(line.toString());
                    line.setLength(0);
                } else if (c != '\r')
                    line.append((char) c);
            }
            // The last line is kept even without a trailing newline.
            if (line.length() > 0)
                rows.addElement(line.toString());
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The width comes from the first row, so every later row must be at least this long or
        // charAt throws.
        int columns = ((String) rows.elementAt(0)).length();
        tiles = new byte[rows.size()][columns];
        TiledLayer map = new TiledLayer(columns, rows.size(), tileSet.getMapImage(), tileWidth, tileHeight);
        for (int row = 0; row < rows.size(); row++) {
            String text = (String) rows.elementAt(row);
            for (int column = 0; column < columns; column++) {
                char c = text.charAt(column);
                // '3' gives tile 3 and '.' gives 0, the empty cell of a TiledLayer.
                tiles[row][column] = (byte) (c == '.' ? 0 : c - '0');
                map.setCell(column, row, tiles[row][column]);
            }
        }
        // Pixel size of the map; 200 columns of 16 pixels gives 3200.
        mapWidth = columns * tileWidth;
        mapHeight = rows.size() * tileHeight;
        layers.append(map);

        player = new PlatformPlayer(tileSet, status, getWidth(), getHeight());
        player.setTileMap(tiles, marginX, marginY, mapWidth, mapHeight, tileWidth, tileHeight);
        player.tileMap = map;
        // The player keeps these same vectors, so objects the layout builder adds below are the
        // ones the player checks against.
        player.setProjectiles(sprites);
        player.setPickups(texts);
        player.setSpawns(markers);
        player.setClimbZones(blocks);
        player.resetState();
        // The start row is the first non-empty cell from the top in column 2, and the player is
        // placed at that tile's top-left. Column 2 must hold at least one non-zero tile.
        int row = 0;
        while (tiles[row][2] == 0)
            row++;
        player.placeAt(2 * tileWidth, row * tileHeight);
        // after placeAt, so that the camera starts on the player
        player.attachLayers(layers);

        // stage -> layout: 4 has the boss (ExitPortal); 8 and 14 are castles (boss and Bouncers); 9 is the swimming stage
        switch (status[0]) {
            case 1: new LevelLayoutOne(this); break;
            case 2: new LevelLayoutTwo(this); break;
            case 3: new LevelBuilder(this); break;
            case 4: new LevelSectionOneBuilder(this); break;
            case 5: new StageOneBuilder(this); break;
            case 6: new StageTwoBuilder(this); break;
            case 7: new LevelBuilder2(this); break;
            case 8: new DecorLayout(this); break;
            case 9: new TerrainLayout(this); break;
            case 10: new LevelSectionTwoBuilder(this); break;
            case 11: new LevelSectionThreeBuilder(this); break;
            case 12: new LevelBuilder3(this); break;
            case 13: new StageTwoLayout(this); break;
            case 14: new StageOneLayout(this); break;
        }

        // The canvas is shown before the loop starts, so the first paint goes to a visible screen.
        midlet.getDisplay().setCurrent(this);
        thread = new Thread(this);
        thread.start();
    }

    public void run() {
        Graphics g = getGraphics();
        Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        // Setting thread to null ends this loop after the current pass.
        while (thread == Thread.currentThread()) {
            long start = System.currentTimeMillis();
            int keys = getKeyStates();
            player.moveLeftInput = (keys & LEFT_PRESSED) != 0 ? 1 : 0;
            player.moveRightInput = (keys & RIGHT_PRESSED) != 0 ? 1 : 0;
            player.jumpInput = (keys & (UP_PRESSED | GAME_A_PRESSED)) != 0 ? 1 : 0;
            player.downInput = (keys & DOWN_PRESSED) != 0 ? 1 : 0;
            player.fireInput = (keys & (FIRE_PRESSED | GAME_B_PRESSED)) != 0 ? 1 : 0;

            frame();

            // State 3 costs a life: with lives left the same stage restarts with slot 4 set to 1,
            // otherwise the game-over screen gets the stage and score.
            if (player.getDeathState() == 3) {
                thread = null;
                status[1]--;
                if (status[1] > 0) {
                    status[4] = 1;
                    new Level(midlet, status);
                } else {
                    try {
                        new GameOverScreen(midlet, status[0], status[3]);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            // State 1 clears the stage; stage 14 wraps to 1. The status is saved before the next
            // Level is built.
            if (player.getDeathState() == 1) {
                thread = null;
                status[0]++;
                if (status[0] > 14)
                    status[0] = 1;
                // an enemy may still reach the player while he walks out of the stage
                if (status[4] < 1)
                    status[4] = 1;
                midlet.getScore().saveStageData(status);
                new Level(midlet, status);
                return;
            }

            g.setColor(0x5C94FC);
            g.fillRect(0, 0, getWidth(), getHeight());
            layers.paint(g, 0, 0);
            g.setFont(font);
            g.setColor(0xFFFFFF);
            // Each text rises 2 pixels a frame and is dropped once elapsed reaches 11; i-- keeps
            // the loop from skipping the element that moves into the freed slot.
            for (int i = 0; i < texts.size(); i++) {
                FloatingText text = (FloatingText) texts.elementAt(i);
                g.drawString(text.text, text.x - player.viewX, text.y - player.viewY, Graphics.TOP | Graphics.LEFT);
                text.y -= 2;
                if (++text.elapsed > 10) {
                    texts.removeElementAt(i);
                    i--;
                }
            }
            g.drawString("Stage " + status[0] + " Lives " + status[1] + " Coins " + status[2] + " Score " + status[3], 2, 2, Graphics.TOP | Graphics.LEFT);
            flushGraphics();

            // The frame targets 70 ms, about 14 per second; a 90 ms frame gives a negative value
            // and no sleep.
            long sleep = frameDelay - (System.currentTimeMillis() - start);
            if (sleep > 0) {
                try {
                    Thread.sleep(sleep);
                } catch (InterruptedException e) {
                }
            }
        }
    }

    // one step of play: the player, then every actor; the gone ones are dropped
    final void frame() {
        player.update();
        for (int i = 0; i < sprites.size(); i++) {
            Enemy3 actor = (Enemy3) sprites.elementAt(i);
            try {
                actor.update(player);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Stepping i back keeps the actor that slides into the removed slot from being
            // skipped.
            if (actor.removed > 0) {
                actor.removeFromLayers(layers);
                sprites.removeElementAt(i);
                i--;
            }
        }

        // the swimming stage sends a fish in from the right every two seconds or so
        if (status[0] % 16 == 9 && ++fishTimer >= 2000 / frameDelay) {
            fishTimer = 0;
            // 2000 / 70 is 28 in integer math, so a fish comes every 28 frames, about 1960 ms. Its
            // variant is 1..3, it enters at the right edge of the view, and y falls between
            // marginY and three tiles above the map bottom.
            sprites.addElement(new Flyer(layers, tileSet, 1 + random.nextInt(3), player.viewX + getWidth(),
                    marginY + random.nextInt(mapHeight - marginY - 3 * tileHeight)));
        }
    }
}
