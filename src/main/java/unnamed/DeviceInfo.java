package unnamed;

import runner.GameMidlet;

/**
 * The phone's id for the SMS text: the platform name the phone reports.
 */
public final class DeviceInfo {

	private static DeviceInfo instance;
	private String id = System.getProperty("microedition.platform");

	public static DeviceInfo getInstance(GameMidlet midlet) {
		if (instance == null) {
			instance = new DeviceInfo();
		}
		return instance;
	}

	public final String getId() {
		return id;
	}
}
