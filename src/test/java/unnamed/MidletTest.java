package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.media.Player;

import org.junit.Test;

import runner.GameMidlet;
import runner.MainMenu;

/**
 * The MIDlet as a player meets it: splash, menu, sound, game over and high scores, continue, the purchase.
 */
public class MidletTest {

    private static void choose(MainMenu menu, int entry) {
        menu.setSelectedIndex(entry, true);
        menu.commandAction(List.SELECT_COMMAND, menu);
    }

    @Test
    public void startShowsTheSplashThenTheMenu() throws Exception {
        Phone.midlet();
        assertEquals("SplashCanvas MainMenu", Phone.startScreens);
    }

    @Test
    public void soundEntryTogglesTheSound() throws Exception {
        GameMidlet midlet = Phone.midlet();
        MainMenu menu = new MainMenu(midlet);
        boolean before = midlet.isSound;
        choose(menu, 3);
        assertEquals(!before, midlet.isSound);
        assertEquals(before ? "Sound: off" : "Sound: on", menu.getString(3));
        choose(menu, 3);
        assertEquals(before, midlet.isSound);
    }

    @Test
    public void gameOverMusicPlaysOnlyWithSoundOn() throws Exception {
        GameMidlet midlet = Phone.midlet();
        midlet.isSound = true;
        GameOverScreen loud = new GameOverScreen(midlet, 1, 0L);
        assertEquals(Player.STARTED, ((Player) Phone.get(loud, "player")).getState());
        // no sound device here: the music never ends, so the screen is stopped by hand
        Phone.set(loud, "running", Boolean.FALSE);
        midlet.isSound = false;
        GameOverScreen quiet = new GameOverScreen(midlet, 1, 0L);
        assertTrue(((Player) Phone.get(quiet, "player")).getState() != Player.STARTED);
        Phone.set(quiet, "running", Boolean.FALSE);
        midlet.isSound = true;
    }

    @Test
    public void nameEnteredAtGameOverIsKeptAmongTheHighScores() throws Exception {
        GameMidlet midlet = Phone.midlet();
        midlet.isSound = false;
        assertEquals("MARIO", midlet.getScore().getNames()[2]);
        GameOverScreen screen = new GameOverScreen(midlet, 4, 9000L);
        screen.keyPressed(screen.getKeyCode(Canvas.UP));
        screen.keyPressed(screen.getKeyCode(Canvas.RIGHT));
        screen.keyPressed(screen.getKeyCode(Canvas.DOWN));
        screen.keyPressed(screen.getKeyCode(Canvas.FIRE));
        for (int i = 0; i < 100 && !"B AAAAA".equals(midlet.getScore().getNames()[0]); i++)
            Thread.sleep(50);
        midlet.isSound = true;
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
        assertEquals("GAME REF0001 MicroEmulator-2.0", ((StringItem) form.get(0)).getText().trim());
        assertEquals("9700", ((StringItem) form.get(1)).getText().trim());
        StringItem status = (StringItem) form.get(2);
        menu.commandAction((javax.microedition.lcdui.Command) Phone.get(menu, "send"), form);
        for (int i = 0; i < 100 && !status.getText().startsWith("The"); i++)
            Thread.sleep(50);
        assertEquals("The payment did not go through.", status.getText());
        assertEquals(1234, midlet.getScore().getChecksum());
    }

    @Test
    public void shippedPaymentSettingsMatchTheirHash() throws Exception {
        GameMidlet midlet = Phone.midlet();
        HashDigest digest = new HashDigest();
        digest.update("ExamplePay|GAME|9000", null);
        assertEquals("5B35B1CFF30EDF5A5AC7FAC25774FDDE", digest.toHexString().toUpperCase());
        HashDigest changed = new HashDigest();
        changed.update("ExamplePay|GAME|9001", null);
        assertFalse(changed.toHexString().toUpperCase().equals("5B35B1CFF30EDF5A5AC7FAC25774FDDE"));
        assertTrue(PaymentConfig.getInstance(midlet).getSmsNumber(0).length() == 4);
        assertEquals("REF0001", RefConfig.getInstance(midlet).getRefCode());
    }
}
