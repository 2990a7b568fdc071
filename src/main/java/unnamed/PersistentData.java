/*
 * Holds one RecordStore by name; subclasses open it with openStore, read or write it through
 * getStore, and release it with closeStore.
 */
package unnamed;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Record-store base of the saved data: opens, fills a new store with its defaults, closes.
 */
public abstract class PersistentData {

	private String storeName;
	private RecordStore store;

	protected PersistentData(String storeName) {
		this.storeName = storeName;
	}

	/**
	 * A store with no records is seeded through createDefaultData before the caller reads
	 * anything.
	 */
	protected final void openStore() throws RecordStoreException {
		store = RecordStore.openRecordStore(storeName, true);
		if (store.getNumRecords() == 0) {
			createDefaultData();
		}
	}

	protected final void closeStore() throws RecordStoreException {
		store.closeRecordStore();
		// Clearing the field makes getStore return null until openStore runs again.
		store = null;
	}

	protected final RecordStore getStore() {
		return store;
	}

	public final String getStoreName() {
		return storeName;
	}

	protected abstract void loadData();

	protected abstract void createDefaultData();
}
