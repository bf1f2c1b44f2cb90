/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as text through HEX.toHex, or
 * null when the input is null or hashing throws.
 */
package m.framework.utils;

import java.security.MessageDigest;

public class Data {

	static {
		// Constructs a Hashon when this class is loaded; the instance is not kept.
		new Hashon();
	}

	/**
	 * 获取一个字符串的md5值
	 * 
	 * @param str
	 *            字符串
	 * @return md5值
	 * */
	public static String md5Hex(String str) {
		byte[] data = md5Digest(str);
		if (data != null) {
			return HEX.toHex(data);
		}
		return null;
	}

	/**
	 * 获取一个字符串的md5值,以byte[]的方式
	 * 
	 * @param str
	 *            字符串
	 * @return md5值
	 * */
	private static byte[] md5Digest(String str) {
		byte[] data = null;
		// A null string skips hashing, leaving data null so md5Hex returns null.
		if (str != null) {
			try {
				MessageDigest messageDigest = MessageDigest.getInstance("MD5");
				messageDigest.update(str.getBytes("utf-8"));
				data = messageDigest.digest();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return data;
	}

}
