package unnamed;

/**
 * A pipe: pressing down on its cell carries the player to the target cell
 * (mode 1 drops straight down in the same column).
 */
public final class Block {
    public int column;
    public int row;
    public int targetColumn;
    public int targetRow;
    public int mode;

    public Block(int column, int row, int targetColumn, int targetRow, int mode) {
        this.column = column;
        this.row = row;
        this.targetColumn = targetColumn;
        this.targetRow = targetRow;
        this.mode = mode;
    }
}
