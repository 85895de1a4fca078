/*
 * Encrypts bytes with a key. It pads the input to whole 4-byte words, packs them little-endian
 * into ints, mixes the words over several rounds using the key, and unpacks the words back into
 * bytes. Empty input is returned as the same array.
 */
package com.amap.api.col.util;

public final class XxteaCipher {
    private static int blockSize = 4;

    public static byte[] encrypt(byte[] input, byte[] key) {
        if (input.length == 0) {
            return input;
        }
        // Example: a 5-byte input gets padSize 3 and totalLen 8, and bytes 5 to 7 are set to 3. A
        // 4-byte input gets a full extra word of four 4s, so the output is always longer than any
        // non-empty input.
        int padSize = blockSize - (input.length % blockSize);
        int totalLen = ((input.length / blockSize) + 1) * blockSize;
        byte[] preplain = new byte[totalLen];
        System.arraycopy(input, 0, preplain, 0, input.length);
        for (int idx = input.length; idx < preplain.length; idx++) {
            preplain[idx] = (byte) padSize;
        }
        int[] v = toIntArray(preplain);
        // Key bytes beyond a multiple of four are dropped, and a key shorter than four words is
        // zero-filled. Only k[0] to k[3] are ever indexed, since (p & 3) ^ e stays within 0 to 3.
        int[] k = toIntArray(key);
        int n = v.length - 1;
        // Rounds run only when the padded data holds at least two words.
        if (n > 0) {
            if (k.length < 4) {
                int[] paddedKey = new int[4];
                System.arraycopy(k, 0, paddedKey, 0, k.length);
                k = paddedKey;
            }
            int z = v[n];
            // Example: 8 bytes gives n = 1 and q = 6 + 52 / 2 = 32 rounds. 64 bytes gives n = 15
            // and q = 6 + 3 = 9 rounds.
            int q = 6 + (52 / (n + 1));
            int sum = 0;
            while (true) {
                int pos = q - 1;
                if (q <= 0) {
                    break;
                }
                sum += -1640531527;
                int e = (sum >>> 2) & 3;
                for (int p = 0; p < n; p++) {
                    int y = v[p + 1];
                    int z2 = v[p];
                    z = z2 + ((((y >>> 3) ^ (z << 4)) + ((z >>> 5) ^ (y << 2))) ^ ((sum ^ y) + (k[(p & 3) ^ e] ^ z)));
                    v[p] = z;
                }
                int y2 = v[0];
                int z3 = v[n];
                z = z3 + ((((y2 >>> 3) ^ (z << 4)) + ((z >>> 5) ^ (y2 << 2))) ^ ((sum ^ y2) + (k[e ^ (n & 3)] ^ z)));
                v[n] = z;
                q = pos;
            }
        }
        byte[] result = new byte[v.length << 2];
        int idx = 0;
        while (idx < result.length) {
            // Byte idx takes bits (idx & 3) * 8 of word idx / 4, which reverses toIntArray.
            result[idx] = (byte) ((v[idx >>> 2] >>> ((idx & 3) << 3)) & 255);
            idx++;
        }
        return result;
    }

    /**
     * Little-endian packing: bytes 01 02 03 04 become 0x04030201. Trailing bytes that do not fill
     * a word are ignored.
     */
    private static int[] toIntArray(byte[] data) {
        int[] result = new int[data.length >>> 2];
        for (int i = 0; i < (result.length << 2); i++) {
            result[i >>> 2] = ((data[i] & 255) << ((i & 3) << 3)) | result[i >>> 2];
        }
        return result;
    }
}
