/*
 * Loads SMS payment settings from a KEY=VALUE resource into a table and copies four entries into
 * fields. The first getInstance call builds the single instance and hashes
 * "provider|prefix|numbers". If the uppercase hex digest differs from HASH, it calls destroyApp.
 * The other methods build SMS text and a number from the stored fields.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Hashtable;

import runner.GameMidlet;

/**
 * SMS payment settings read from /payment.conf, checked against the stored hash.
 */
public final class PaymentConfig {

	private GameMidlet midlet;
	private Hashtable properties;
	/**
	 * Built on the first getInstance call. Later calls return it and ignore their midlet argument.
	 */
	private static PaymentConfig instance;
	private String provider;
	private String smsPrefix;
	private String smsNumbers;
	private String hash;

	private PaymentConfig(GameMidlet midlet) {
		this.midlet = midlet;
		properties = new Hashtable();
		try {
			load("/payment.conf");
		} catch (IOException e) {
			e.printStackTrace();
		}
		provider = properties.get("PROVIDER").toString();
		smsPrefix = properties.get("SMS_PREFIX").toString();
		smsNumbers = properties.get("SMS_NUMBERS").toString();
		hash = properties.get("HASH").toString();
	}

	public static PaymentConfig getInstance(GameMidlet midlet) {
		if (instance == null) {
			instance = new PaymentConfig(midlet);
			HashDigest hashDigest = new HashDigest();
			// For example, provider "A", prefix "B" and numbers "C" give the text "A|B|C".
			String text = instance.provider + "|" + instance.smsPrefix + "|" + instance.smsNumbers;
			try {
				hashDigest.update(text, null);
				String generated = hashDigest.toHexString().toUpperCase();
				System.out.println("Generate Hash : " + generated);
				// a tampered configuration shuts the application down
				if (!generated.equals(instance.hash)) {
					midlet.destroyApp(true);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return instance;
	}

	// Reads KEY=VALUE lines; lines without '=' are joined to the following line.
	private void load(String path) throws IOException {
		Reader reader = new InputStreamReader(getClass().getResourceAsStream(path));
		StringBuffer buffer = new StringBuffer("");
		while (true) {
			int read = reader.read();
			// A last line with no trailing newline is still parsed, because end of stream is
			// handled here too.
			if (read == '\n' || read == -1) {
				String line = buffer.toString();
				int separator = line.indexOf('=');
				// A separator at index 0 means an empty key, so that line is treated like one with
				// no '='.
				if (separator <= 0) {
					if (read == -1) {
						return;
					}
					continue;
				}
				String key = line.substring(0, separator).trim();
				// trim also strips a trailing '\r', so files with CRLF line endings parse cleanly.
				String value = line.substring(separator + 1).trim();
				properties.put(key, value);
				buffer.delete(0, buffer.length());
			}
			if (read == -1) {
				return;
			}
			buffer.append((char) read);
		}
	}

	public final String buildSmsText(String s) {
		// Joins the prefix, the argument and the device id with single spaces.
		return smsPrefix + " " + s + " " + DeviceInfo.getInstance(midlet).getId();
	}

	public final String getSmsNumber(int i) {
		// Takes characters 0, 2 and 3 of the numbers string, with the digit 7 inserted as the
		// second character.
		return smsNumbers.charAt(0) + "" + 7 + "" + smsNumbers.charAt(2) + "" + smsNumbers.charAt(3);
	}

}
