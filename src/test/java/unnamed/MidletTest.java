/*
 * Runs the MIDlet under MicroEmulator as a player would use it. Phone.midlet gives a started
 * GameMidlet, choose picks a menu entry, and Phone.waitFor waits for a screen of the given class
 * to replace the one shown before. The tests share one MIDlet, so those that change isSound put it
 * back, and those that start a level or game-over screen clear its thread or running field when
 * done. The entries used are 0 new game, 1 continue, 2 high scores, 3 sound, 4 purchase and 5
 * exit.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.media.Player;

import org.junit.Test;
import org.microemu.MIDletBridge;

import runner.GameMidlet;
import runner.MainMenu;

/**
 * The MIDlet as a player meets it: splash, menu, sound, game over and high scores, continue, the purchase.
 */
public class MidletTest {

    /**
     * Selecting an entry and then sending List.SELECT_COMMAND is how an implicit List reports a
     * choice.
     */
    private static void choose(MainMenu menu, int entry) {
        menu.setSelectedIndex(entry, true);
        menu.commandAction(List.SELECT_COMMAND, menu);
    }

    @Test
    public void startShowsTheSplashThenTheMenu() throws Exception {
        Phone.midlet();
        // The menu follows the splash after the two-second wait in GameMidlet.startApp.
        assertEquals("SplashCanvas MainMenu", Phone.startScreens);
    }

    @Test
    public void newGameOpensStageOneWithAFreshStatusWhateverIsSaved() throws Exception {
        GameMidlet midlet = Phone.midlet();
        // Saved stage data is ignored by a new game, which starts at stage 1 with 3 lives, no
        // score and power level 1.
        midlet.getScore().saveStageData(new int[] {6, 2, 40, 1500, 2, 0});
        Displayable before = midlet.getDisplay().getCurrent();
        choose(new MainMenu(midlet), 0);
        Level level = (Level) Phone.waitFor(Level.class, before);
        int[] status = Phone.player(level).status;
        Phone.set(level, "thread", null);
        assertEquals(1, status[0]);
        assertEquals(3, status[1]);
        assertEquals(0, status[3]);
        assertEquals(1, status[4]);
    }

    @Test
    public void highScoresListTheNamesStagesAndPointsHeld() throws Exception {
        GameMidlet midlet = Phone.midlet();
        Displayable before = midlet.getDisplay().getCurrent();
        choose(new MainMenu(midlet), 2);
        Form form = (Form) Phone.waitFor(Form.class, before);
        HighScores scores = midlet.getScore();
        // Three rows, each a number, a name, its stage and its time.
        assertEquals(3, form.size());
        for (int i = 0; i < 3; i++)
            assertEquals((i + 1) + ". " + scores.getNames()[i] + "  stage " + scores.scores[i] + "  " + scores.times[i],
                    ((StringItem) form.get(i)).getText().trim());
    }

    @Test
    public void exitEndsTheMidlet() throws Exception {
        GameMidlet phoneMidlet = Phone.midlet();
        // The array lets the thread hand back the MIDlet it built; join waits at most five
        // seconds.
        final GameMidlet[] own = new GameMidlet[1];
        // a MIDlet of its own, in a thread of its own MIDlet context, so that the other tests' MIDlet runs on
        Thread thread = new Thread() {
            public void run() {
                own[0] = new GameMidlet();
                choose(new MainMenu(own[0]), 5);
            }
        };
        thread.start();
        thread.join(5000);
        // the phone shows its launcher in place of an ended MIDlet: give it back the other tests' MIDlet
        MIDletBridge.setCurrentMIDlet(phoneMidlet);
        // An ended MIDlet no longer has a MIDlet context.
        assertTrue(own[0] != null && MIDletBridge.getMIDletContext(own[0]) == null);
    }

    @Test
    public void soundEntryTogglesTheSound() throws Exception {
        GameMidlet midlet = Phone.midlet();
        MainMenu menu = new MainMenu(midlet);
        boolean before = midlet.isSound;
        choose(menu, 3);
        assertEquals(!before, midlet.isSound);
        // Entry 3's label names the new setting; the old value is put back after.
        assertEquals(before ? "Sound: off" : "Sound: on", menu.getString(3));
        midlet.isSound = before;
    }

    @Test
    public void gameOverMusicPlaysOnlyWithSoundOn() throws Exception {
        GameMidlet midlet = Phone.midlet();
        boolean sound = midlet.isSound;
        midlet.isSound = true;
        // The arguments are stage and time; the music starts only when sound is on.
        GameOverScreen loud = new GameOverScreen(midlet, 1, 0L);
        assertEquals(Player.STARTED, ((Player) Phone.get(loud, "player")).getState());
        // no sound device here: the music never ends, so the screen is stopped by hand
        Phone.set(loud, "running", Boolean.FALSE);
        midlet.isSound = false;
        GameOverScreen quiet = new GameOverScreen(midlet, 1, 0L);
        assertTrue(((Player) Phone.get(quiet, "player")).getState() != Player.STARTED);
        Phone.set(quiet, "running", Boolean.FALSE);
        midlet.isSound = sound;
    }

    @Test
    public void nameEnteredAtGameOverIsKeptAmongTheHighScores() throws Exception {
        GameMidlet midlet = Phone.midlet();
        boolean sound = midlet.isSound;
        midlet.isSound = false;
        assertEquals("MARIO", midlet.getScore().getNames()[2]);
        // Stage 4 and time 9000 should reach the top entry.
        GameOverScreen screen = new GameOverScreen(midlet, 4, 9000L);
        // All seven letters start at A: UP turns the first to B, RIGHT moves to the second, DOWN
        // wraps it from A to the blank at the end of the list, and FIRE saves, which gives B and a
        // blank followed by five A's.
        screen.keyPressed(screen.getKeyCode(Canvas.UP));
        screen.keyPressed(screen.getKeyCode(Canvas.RIGHT));
        screen.keyPressed(screen.getKeyCode(Canvas.DOWN));
        screen.keyPressed(screen.getKeyCode(Canvas.FIRE));
        // The save is waited for up to five seconds, 100 checks 50 ms apart.
        for (int i = 0; i < 100 && !"B AAAAA".equals(midlet.getScore().getNames()[0]); i++)
            Thread.sleep(50);
        midlet.isSound = sound;
        assertEquals("B AAAAA", midlet.getScore().getNames()[0]);
        assertEquals(4, midlet.getScore().scores[0]);
        assertEquals(9000L, midlet.getScore().times[0]);
        // what the next start of the MIDlet reads back from the record store
        HighScores stored = new HighScores(midlet.getScore().getStoreName());
        stored.loadAll();
        assertEquals("B AAAAA", stored.getNames()[0]);
        assertEquals("MARIO", stored.getNames()[1]);
    }

    @Test
    public void continueResumesTheSavedStage() throws Exception {
        GameMidlet midlet = Phone.midlet();
        // Continue reads this saved data back: stage 6 and score 1500.
        midlet.getScore().saveStageData(new int[] {6, 2, 40, 1500, 2, 0});
        Displayable before = midlet.getDisplay().getCurrent();
        choose(new MainMenu(midlet), 1);
        Level level = (Level) Phone.waitFor(Level.class, before);
        PlatformPlayer player = Phone.player(level);
        assertEquals(6, player.status[0]);
        assertEquals(1500, player.status[3]);
        Phone.set(level, "thread", null);
    }

    @Test
    public void purchaseShowsTheSmsAndReportsItUnpaid() throws Exception {
        GameMidlet midlet = Phone.midlet();
        MainMenu menu = new MainMenu(midlet);
        Displayable before = midlet.getDisplay().getCurrent();
        choose(menu, 4);
        Form form = (Form) Phone.waitFor(Form.class, before);
        // The form shows the SMS text, the number and a status line.
        assertEquals("GAME REF0001 MicroEmulator-2.0", ((StringItem) form.get(0)).getText().trim());
        assertEquals("9700", ((StringItem) form.get(1)).getText().trim());
        StringItem status = (StringItem) form.get(2);
        // The private send command is read by name and fired as the form would.
        menu.commandAction((javax.microedition.lcdui.Command) Phone.get(menu, "send"), form);
        // The reply arrives on another thread, so the status is polled up to five seconds until it
        // reads "The...".
        for (int i = 0; i < 100 && !status.getText().startsWith("The"); i++)
            Thread.sleep(50);
        assertEquals("The payment did not go through.", status.getText());
        assertEquals(1234, midlet.getScore().getChecksum());
    }
}
