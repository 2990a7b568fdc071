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

    static synchronized GameMidlet midlet() throws Exception {
        if (midlet == null) {
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "runner.GameMidlet"});
            midlet = (GameMidlet) MIDletBridge.getCurrentMIDlet();
            Displayable last = null;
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

    // waits up to five seconds for the phone to show a screen of that class
    static Displayable waitFor(Class type) throws Exception {
        for (int i = 0; i < 100; i++) {
            Displayable current = midlet().getDisplay().getCurrent();
            if (type.isInstance(current))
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

    static PlatformPlayer player(Level level) throws Exception {
        return (PlatformPlayer) get(level, "player");
    }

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
