package m.framework.utils;

/**
 * Hex text of bytes, two lowercase digits a byte.
 */
public class HEX {
	private static final char[] DIGITS = "0123456789abcdef".toCharArray();

	public static String toHex(byte[] data) {
		StringBuilder sb = new StringBuilder(data.length * 2);
		for (byte b : data) {
			sb.append(DIGITS[(b >> 4) & 0x0f]).append(DIGITS[b & 0x0f]);
		}
		return sb.toString();
	}
}
