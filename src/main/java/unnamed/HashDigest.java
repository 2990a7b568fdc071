/*
 * Feeds a string's bytes into an MD5 digest and renders the 16-byte result as 32 lowercase hex
 * digits.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

import org.bouncycastle.crypto.digests.MD5Digest;

/**
 * MD5 of a string in hex digits (Bouncy Castle's lightweight MD5Digest): PaymentConfig's check.
 */
public final class HashDigest {

	private MD5Digest digest = new MD5Digest();

	public final void update(String text, String encoding) throws UnsupportedEncodingException {
		byte[] bytes = encoding == null ? text.getBytes() : text.getBytes(encoding);
		digest.update(bytes, 0, bytes.length);
	}

	public final String toHexString() {
		byte[] out = new byte[digest.getDigestSize()];
		digest.doFinal(out, 0);
		StringBuffer hex = new StringBuffer();
		for (int i = 0; i < out.length; i++) {
			// OR 0x100 forces three hex digits, so substring(1) keeps a leading zero: byte 0x0A
			// gives "10a", then "0a".
			hex.append(Integer.toHexString((out[i] & 0xff) | 0x100).substring(1));
		}
		return hex.toString();
	}
}
