/*
 * Encrypts text with AES for the web-service login, deriving a 16-character key from a password
 * string. encrypt calls generateKey, which hashes the password with MD5, Base64-encodes the digest
 * and cuts or pads it to 16 characters. Those characters, as GB2312 bytes, become the raw AES key,
 * and the cipher output is returned Base64-encoded.
 */
package com.lorlezo.android.tv.webservice;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

	/**
	 * AES加密
	 * 
	 * @param cleartext
	 *            明文
	 * @param sKey
	 *            密钥
	 * @return
	 */
	public static String encrypt(String cleartext, String sKey) {
		String encrypt = "";
		try {
			// Blank or whitespace-only cleartext returns null, while any exception thrown later
			// leaves the empty string as the result.
			if (cleartext == null || cleartext.trim().length() < 1) {
				return null;
			}
			byte[] raw;
			// The key string holds 16 characters; when they are single-byte characters the key is
			// 16 bytes, giving AES-128.
			raw = generateKey(sKey).getBytes("GB2312");
			SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
			// The cleartext is encoded with the platform default charset, unlike the key.
			byte[] encrypted = cipher.doFinal(cleartext.getBytes());
			encrypt = Base64.encode(encrypted);
		} catch (Exception e) {
		}
		return encrypt;
	}

	/**
	 * 获取SKey
	 * 
	 * @param std
	 * @return
	 * @throws NoSuchAlgorithmException
	 */
	private static String generateKey(String std)
			throws NoSuchAlgorithmException, UnsupportedEncodingException {
		String strKey = std;
		// Null and empty passwords are mapped to fixed strings, so the digest always gets some
		// input.
		if (std == null) {
			strKey = "defaultpassword";
		} else if (std.length() < 1) {
			strKey = "emptypassword";
		}
		MessageDigest digest = MessageDigest.getInstance("MD5");
		digest.update(strKey.getBytes("GB2312"));
		// Pad with '%' up to 16 characters, or take the middle 16 characters
		StringBuilder requiredKey = new StringBuilder(Base64.encode(digest.digest()));
		while (requiredKey.length() < 16) {
			requiredKey.append('%');
		}
		// For a standard 24-character Base64 form of the 16-byte digest, nbegin is (24 - 16) / 2 =
		// 4, so characters 4 to 19 are kept.
		if (requiredKey.length() > 16) {
			int nbegin = (requiredKey.length() - 16) / 2;
			requiredKey = new StringBuilder(requiredKey.substring(nbegin,
					nbegin + 16));
		}
		return requiredKey.toString();
	}

}
