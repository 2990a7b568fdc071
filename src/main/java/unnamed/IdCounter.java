package unnamed;

/**
 * The one counter that hands out the actors' ids.
 */
final class IdCounter {
	static int count = 0;
}
