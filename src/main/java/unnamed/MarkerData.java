package unnamed;

/**
 * A map cell that releases something when the player jumps into it: `kind` is the
 * content handed to HitBlock, `amount` the tile left behind.
 */
public final class MarkerData {
    public int column;
    public int row;
    public int kind;
    public int amount;

    public MarkerData(int column, int row, int kind, int amount) {
        this.column = column;
        this.row = row;
        this.kind = kind;
        this.amount = amount;
    }
}
