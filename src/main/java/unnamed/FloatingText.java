/*
 * Holds a text label with its position and kind; timer starts at -1 and elapsed at 0.
 */
package unnamed;

/**
 * Short-lived label, such as a score pop-up.
 */
public class FloatingText {
    int elapsed = 0;
    String text;
    int x;
    int y;
    int timer;
    int kind;

    public FloatingText(final int x, final int y, final String text, final int kind) {
        this.text = text;
        this.kind = kind;
        this.timer = -1;
        this.x = x;
        this.y = y;
    }
}
