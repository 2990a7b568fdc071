package unnamed;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import runner.GameMidlet;

/**
 * The phone for the tests: MicroEmulator without a display, in this JVM, running the MIDlet.
 */
final class Phone {
    private static GameMidlet midlet;
    // the screens the MIDlet showed, in order, until its menu
    static String startScreens = "";

    /**
     * Synchronized and cached: one MIDlet serves every test in the JVM, and only the first call
     * starts it.
     */
    static synchronized GameMidlet midlet() throws Exception {
        if (midlet == null) {
            // Record stores in memory keep nothing between runs; the system class loader makes the
            // MIDlet's classes the tests' own, so the casts work.
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "runner.GameMidlet"});
            midlet = (GameMidlet) MIDletBridge.getCurrentMIDlet();
            Displayable last = null;
            // Polls every 25 ms, 200 times at most, about 5 seconds, noting each new screen until
            // the menu shows.
            for (int i = 0; i < 200 && !(last instanceof runner.MainMenu); i++) {
                Displayable current = midlet.getDisplay().getCurrent();
                if (current != null && current != last)
                    startScreens += (last == null ? "" : " ") + current.getClass().getName().replaceAll(".*\\.", "");
                last = current;
                Thread.sleep(25);
            }
        }
        return midlet;
    }

    // waits up to five seconds for the phone to show a screen of that class, other than the one it showed before
    static Displayable waitFor(Class type, Displayable before) throws Exception {
        for (int i = 0; i < 100; i++) {
            Displayable current = midlet().getDisplay().getCurrent();
            // Compared by identity with before, so the screen that was already showing never
            // counts.
            if (current != before && type.isInstance(current))
                return current;
            Thread.sleep(50);
        }
        throw new AssertionError("no " + type.getName() + " shown, but " + midlet().getDisplay().getCurrent());
    }

    // a stage whose loop is stopped, so that a test steps it itself
    static Level stage(int... status) throws Exception {
        Level level = new Level(midlet(), status);
        set(level, "thread", null);
        Thread.sleep(100);
        return level;
    }

    // stage 1, stopped, without its actors, markers and pipes, open air over its ground (row 8) in columns 0 to 59
    static Level arena() throws Exception {
        Level level = stage(1, 3, 0, 0, 1, 0);
        for (int i = 0; i < level.sprites.size(); i++)
            ((Enemy3) level.sprites.elementAt(i)).removeFromLayers(level.layers);
        level.sprites.removeAllElements();
        level.markers.removeAllElements();
        level.blocks.removeAllElements();
        // Rows 0 to 7 are cleared both in level.tiles and in the player's tile map, which tile()
        // keeps alike.
        for (int row = 0; row < 8; row++)
            for (int column = 0; column < 60; column++)
                tile(level, column, row, 0);
        return level;
    }

    static void tile(Level level, int column, int row, int value) throws Exception {
        // The level's byte grid is indexed row first, the tile map column first.
        level.tiles[row][column] = (byte) value;
        player(level).tileMap.setCell(column, row, value);
    }

    static void frames(Level level, int count) {
        for (int i = 0; i < count; i++)
            level.frame();
    }

    static PlatformPlayer player(Level level) throws Exception {
        return (PlatformPlayer) get(level, "player");
    }

    /**
     * Only fields declared on the object's own class; an inherited one throws
     * NoSuchFieldException.
     */
    static Object get(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    static void set(Object owner, String name, Object value) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }
}
