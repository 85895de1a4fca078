// Stand-in for VasDolly's ChannelReaderUtil (com.tencent.vasdolly:helper, not served): reads the
// channel written into the installed APK's signing block (the id-value pair 0x881155ff);
// an APK without one, or no APK file at all, gives null.
package com.tencent.vasdolly.helper;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class ChannelReaderUtil {

    static final int CHANNEL_BLOCK_ID = 0x881155ff;
    private static final int EOCD_MAGIC = 0x06054b50;
    private static final String SIG_BLOCK_MAGIC = "APK Sig Block 42";

    private static String cached;
    private static boolean read;

    private ChannelReaderUtil() {
    }

    public static synchronized String getChannel(Context context) {
        if (!read) {
            String apk = context.getApplicationInfo() != null ? context.getApplicationInfo().sourceDir : null;
            cached = apk == null ? null : readChannel(new File(apk));
            read = true;
        }
        return cached;
    }

    /**
     * Only the channel in the signing block is read here. VasDolly's reader also falls back to a
     * channel kept in the zip comment of v1-signed APKs.
     */
    static String readChannel(File apk) {
        if (!apk.isFile()) {
            return null;
        }
        try (RandomAccessFile f = new RandomAccessFile(apk, "r")) {
            long cdOffset = centralDirectoryOffset(f);
            if (cdOffset < 24) {
                return null;
            }
            byte[] footer = new byte[24];
            f.seek(cdOffset - 24);
            f.readFully(footer);
            if (!SIG_BLOCK_MAGIC.equals(new String(footer, 8, 16, StandardCharsets.US_ASCII))) {
                return null;
            }
            long size = ByteBuffer.wrap(footer, 0, 8).order(ByteOrder.LITTLE_ENDIAN).getLong();
            long pairsStart = cdOffset - size;
            long pairsEnd = cdOffset - 24;
            if (size < 24 || pairsStart < 8 || pairsEnd - pairsStart > Integer.MAX_VALUE) {
                return null;
            }
            byte[] pairs = new byte[(int) (pairsEnd - pairsStart)];
            f.seek(pairsStart);
            f.readFully(pairs);
            ByteBuffer b = ByteBuffer.wrap(pairs).order(ByteOrder.LITTLE_ENDIAN);
            while (b.remaining() >= 12) {
                long len = b.getLong();
                if (len < 4 || len > b.remaining()) {
                    return null;
                }
                int id = b.getInt();
                byte[] value = new byte[(int) len - 4];
                b.get(value);
                if (id == CHANNEL_BLOCK_ID) {
                    return new String(value, StandardCharsets.UTF_8);
                }
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    /** Finds the End Of Central Directory record (it may be followed by a comment of up to 64 KiB). */
    private static long centralDirectoryOffset(RandomAccessFile f) throws IOException {
        long length = f.length();
        if (length < 22) {
            return -1;
        }
        int tail = (int) Math.min(length, 22 + 0xffff);
        byte[] buf = new byte[tail];
        f.seek(length - tail);
        f.readFully(buf);
        ByteBuffer b = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = tail - 22; i >= 0; i--) {
            if (b.getInt(i) == EOCD_MAGIC && (b.getShort(i + 20) & 0xffff) == tail - 22 - i) {
                return b.getInt(i + 16) & 0xffffffffL;
            }
        }
        return -1;
    }
}
