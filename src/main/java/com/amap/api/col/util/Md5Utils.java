package com.amap.api.col.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Utils {

    /**
     * Compute the MD5 digest of the given string and return it as a hex string.
     *
     * @param text the text to hash, may be null
     * @return hex-encoded MD5 digest, or null if input is null
     */
    public static String md5Hex(String text) {
        if (text == null) return null;
        // On failure digestSafe gives an empty array, so toHex receives no bytes rather than null.
        return CodecUtils.toHex(digestSafe(text));
    }

    /**
     * Compute the MD5 digest of given bytes and return hex string.
     *
     * @param data raw bytes
     * @return hex-encoded MD5 digest
     */
    public static String md5HexOfBytes(byte[] data) {
        // The algorithm name comes from CodecUtils.decodeString, the same name digestBytes uses.
        String alg = CodecUtils.decodeString("ETUQ1");
        // On failure the digest is null, and that null is passed on to toHex.
        byte[] digest = digestWithAlgorithm(data, alg);
        return CodecUtils.toHex(digest);
    }

    /**
     * Compute digest bytes using given algorithm; returns null on error.
     */
    private static byte[] digestWithAlgorithm(byte[] data, String algorithm) {
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            md.update(data);
            return md.digest();
        } catch (Throwable t) {
            ErrorReporter.reportError(t, "MD5", "gmb");
            return null;
        }
    }

    /**
     * Compute MD5 of input string and return the "encoded" MD5 representation
     * produced by CodecUtils.encode.
     *
     * @param text input text
     * @return encoded MD5 string
     */
    public static String md5Encoded(String text) {
        // Null text is not checked here: digestBytes returns null and encode receives it. Failures
        // are printed, not reported.
        return CodecUtils.encode(digestPrintStack(text));
    }

    // ---- Private helpers ----

    private static byte[] digestSafe(String text) {
        try {
            return digestBytes(text);
        } catch (Throwable t) {
            ErrorReporter.reportError(t, "MD5", "gmb");
            return new byte[0];
        }
    }

    private static byte[] digestPrintStack(String text) {
        try {
            return digestBytes(text);
        } catch (Throwable t) {
            t.printStackTrace();
            return new byte[0];
        }
    }

    private static byte[] digestBytes(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        if (text == null) return null;
        MessageDigest md = MessageDigest.getInstance(CodecUtils.decodeString("ETUQ1"));
        // The digest depends on the byte encoding CodecUtils.toBytes applies.
        byte[] input = CodecUtils.toBytes(text);
        md.update(input);
        return md.digest();
    }
}
