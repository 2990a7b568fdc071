package unnamed;

/**
 * One letter of the seven-letter name entered on the game-over screen.
 */
final class LetterSlot {

	public String[] letters = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
			"N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", " " };
	public int index;

	LetterSlot(GameOverScreen screen, int position) {
	}
}
