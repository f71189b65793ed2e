/*
 * Produces a lowercase hexadecimal MD5 hash of an e-mail address. getHash trims and lowercases the
 * input and rejects empty values. digest then hashes the CP1252 bytes and left-pads the hex text
 * to 32 characters.
 */
package com.lorlezo.android.tv.core;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Locale;

/**
 * Gravatar utilities
 */
public class GravatarUtils {

    private static String digest(String val) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5"); //$NON-NLS-1$
            byte[] messageDigest = md.digest(val.getBytes("CP1252")); //$NON-NLS-1$

            // Signum 1 keeps the number non-negative, so toString(16) gives plain hex with no
            // minus sign but drops leading zero digits.
            BigInteger number = new BigInteger(1, messageDigest);
            String digest = number.toString(16);

            // Ensure it's padded to 32 characters
            int padding = 32 - digest.length();
            if (padding == 0)
                return digest;

            // If the first digest byte is 0x0a, the hex text begins with "a" and is 31 characters
            // long, so padding is 1 and the result begins "0a".
            char[] padArray = new char[padding];
            Arrays.fill(padArray, '0');
            return new StringBuilder(32).append(padArray).append(digest).toString();
        } catch (NoSuchAlgorithmException e) {
            // Impossible
            return null;
        } catch (UnsupportedEncodingException e) {
            // Impossible
            return null;
        }
    }

    /**
     * @param emailAddress
     * @return hash string to display in a Gravatar Image
     */
    public static String getHash(String emailAddress) {
        if (TextUtils.isEmpty(emailAddress))
            return null;

        // Locale.US keeps lowercasing independent of the device locale; whitespace-only input
        // becomes empty here and yields null.
        String normalized = emailAddress.trim().toLowerCase(Locale.US);
        if (normalized.length() > 0)
            return digest(normalized);
        else
            return null;
    }
}
