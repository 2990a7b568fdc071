/*
 * Shows the game-over screen with the final score and a seven-letter name entry, and plays the
 * game-over tune once if sound is enabled. Key presses change the letters and the selected slot,
 * and the background thread draws them about every 100 ms. Once FIRE confirms the name and the
 * tune has stopped, the thread leaves its loop. It then stores the score when it is a high score,
 * releases the player and opens the main menu.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

import runner.GameMidlet;
import runner.MainMenu;

public final class GameOverScreen extends GameCanvas implements Runnable {
    private GameMidlet midlet;
    private long score;
    private Thread thread;
    private boolean running = true;
    /**
     * Target frame time in milliseconds; run waits for whatever part of it the frame did not use.
     */
    private long frameDelay = 100;
    private int centerX;
    private int centerY;
    /**
     * Seven slots make letterSlots.length / 2 equal to 3, which centres slot 3 on centerX.
     */
    private LetterSlot[] letterSlots = new LetterSlot[7];
    /**
     * Counts 1 to 7 and then wraps to 0, choosing the letter colour for each frame.
     */
    private int flashPhase = 0;
    private Sprite marker;
    private int selectedSlot;
    private int slotSpacing;
    private int stage;
    /**
     * Set to 1 by FIRE; from then on keys are ignored and run may leave its loop.
     */
    private int finished;
    private Player player;
    private String enteredName;

    public GameOverScreen(GameMidlet midlet, int stage, long score) throws IOException {
        super(false);
        setFullScreenMode(true);
        this.midlet = midlet;
        this.score = score;
        this.stage = stage;
        centerX = getWidth() / 2;
        centerY = getHeight() / 2 - 20;
        for (int i = 0; i < letterSlots.length; i++) {
            letterSlots[i] = new LetterSlot(this, i);
        }
        Image img = Image.createImage("/src/image/character/mario.png");
        marker = new Sprite(img, 16, 16);
        marker.setFrameSequence(new int[]{3, 5, 4});
        slotSpacing = 20;
        // Slot 0 is drawn at centerX - 3 × 20 = centerX - 60, so the marker starts 10 pixels to
        // its left, below the letters.
        marker.setPosition(centerX - 3 * slotSpacing - 10, centerY + 34);
        try {
            // If the tune cannot be loaded, player stays null; the rest of the screen then works
            // without sound, and run does not wait for the music.
            player = Manager.createPlayer(InputStream.class.getResourceAsStream("/sound/over.mid"), "audio/midi");
            player.setLoopCount(1);
            player.stop();
        } catch (IOException e2) {
            e2.printStackTrace();
        } catch (MediaException e2) {
            e2.printStackTrace();
        }
        if (midlet.isSound && player != null)
            try {
                player.start();
            } catch (MediaException e1) {
                e1.printStackTrace();
            }
        // The screen is shown before the thread starts, so the isShown check in run can pass on
        // the first frame.
        midlet.getDisplay().setCurrent(this);
        thread = new Thread(this);
        thread.start();
    }

    protected final void sizeChanged(int w, int h) {
        super.sizeChanged(w, h);
        centerX = getWidth() / 2;
        centerY = getHeight() / 2 - 20;
        slotSpacing = 20;
        if (marker != null)
            marker.setPosition(centerX - 3 * slotSpacing - 10 + selectedSlot * slotSpacing, centerY + 34);
    }

    protected final void keyPressed(int keyCode) {
        super.keyPressed(keyCode);
        if (finished > 0) return;
        if (!running) return;
        try {
            switch (getGameAction(keyCode)) {
                case UP:
                    // UP steps to the next letter and wraps from the last letter to the first;
                    // DOWN does the reverse.
                    if (letterSlots[selectedSlot].index < letterSlots[selectedSlot].letters.length - 1)
                        letterSlots[selectedSlot].index++;
                    else
                        letterSlots[selectedSlot].index = 0;
                    break;
                case FIRE:
                    String nameStr = "";
                    for (int i = 0; i < letterSlots.length; i++) {
                        // The name is the chosen letter of every slot, in order, always seven
                        // characters.
                        nameStr = nameStr + letterSlots[i].letters[letterSlots[i].index];
                    }
                    enteredName = nameStr;
                    finished = 1;
                    break;


                case LEFT:
                    if (selectedSlot > 0) {
                        selectedSlot--;
                        marker.move(-slotSpacing, 0);
                    } else {
                        selectedSlot = letterSlots.length - 1;
                        // Wrapping from slot 0 to slot 6 moves the marker 6 × 20 = 120 pixels
                        // right; the RIGHT wrap moves it back by the same amount.
                        marker.move((letterSlots.length - 1) * slotSpacing, 0);
                    }
                    break;
                case RIGHT:
                    if (selectedSlot < letterSlots.length - 1) {
                        selectedSlot++;
                        marker.move(slotSpacing, 0);
                    } else {
                        selectedSlot = 0;
                        marker.move(-(letterSlots.length - 1) * slotSpacing, 0);
                    }
                    break;
                case DOWN:
                    if (letterSlots[selectedSlot].index > 0)
                        letterSlots[selectedSlot].index--;
                    else
                        letterSlots[selectedSlot].index = letterSlots[selectedSlot].letters.length - 1;
                    break;
            }
        } catch (Exception e1) {
        }
    }

    public final void run() {
        Graphics g = getGraphics();
        Thread currentThread = Thread.currentThread();
        // Loops while the thread field still refers to this thread; the field is cleared only
        // after the loop ends.
        while (currentThread == thread) {
            long start = System.currentTimeMillis();
            if (isShown() && running) {
                g.setColor(0, 0, 0);
                g.fillRect(0, 0, getWidth(), getHeight());
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
                g.setColor(0xFF0000);
                g.drawString("GAME OVER", getWidth() / 2, centerY - 60, Graphics.HCENTER | Graphics.BOTTOM);
                // the letters change colour every frame, cycling through seven colours
                flashPhase++;
                switch (flashPhase) {
                    case 0:
                        g.setColor(255, 0, 0);
                        break;
                    case 1:
                        g.setColor(255, 128, 0);
                        break;
                    case 2:
                        g.setColor(255, 255, 0);
                        break;
                    case 3:
                        g.setColor(0, 0, 255);
                        break;
                    case 4:
                        g.setColor(0, 255, 255);
                        break;
                    case 5:
                        g.setColor(128, 128, 0);
                        break;
                    case 6:
                        g.setColor(64, 0, 64);
                        break;
                }
                if (flashPhase == 7)
                    flashPhase = 0;
                for (int i = 0; i < letterSlots.length; i++) {
                    g.drawString(letterSlots[i].letters[letterSlots[i].index],
                            centerX + (i - letterSlots.length / 2) * slotSpacing,
                            centerY,
                            Graphics.TOP | Graphics.LEFT);
                }
                Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
                RefConfig.drawWrappedText(g, "Birth Name And Save Point", 0, 100, (byte) 1, false, true, -1, font, 0, centerY + 74, getWidth(), getHeight());
                RefConfig.drawWrappedText(g, "Score " + score, 0, 100, (byte) 1, false, true, -1, font, 0, centerY - 40, getWidth(), getHeight());
                marker.nextFrame();
                marker.paint(g);
                flushGraphics();
                // leave once the name is confirmed and the music is no longer playing
                if (finished == 1) {
                    // Sound off, no player, or a tune no longer in the STARTED state all let the
                    // screen close.
                    if (!midlet.isSound || player == null || (midlet.isSound && player.getState() != Player.STARTED)) break;
                }

                Runtime.getRuntime().gc();
            }
            long sleep;
            long timeTaken = System.currentTimeMillis() - start;
            // A frame shorter than 100 ms waits out the rest of the frame time; a longer one only
            // yields.
            if ((sleep = frameDelay - timeTaken) > 0) {
                synchronized (this) {
                    try {
                        wait(sleep);
                    } catch (InterruptedException ie) {
                    }
                }
            } else {
                Thread.yield();
            }
        }
        try {
            // The score is stored under the entered name only when it is a high score for this
            // stage; failures are printed and the menu still opens.
            if (midlet.getScore().isHighScore(stage, score))
                midlet.getScore().addScore(stage, score, enteredName);
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        if (player != null)
            player.close();
        // Clearing thread and letterSlots releases them before the main menu is created and shown.
        thread = null;
        letterSlots = null;
        Runtime.getRuntime().gc();
        midlet.getDisplay().setCurrent(new MainMenu(midlet));
    }

}
