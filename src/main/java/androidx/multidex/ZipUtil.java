/*
 * Finds where a ZIP archive's central directory starts and how long it is by reading the
 * end-of-central-directory record near the tail of the file. findCentralDirectory moves the
 * RandomAccessFile pointer while scanning and returns both values in a CentralDirectory holder.
 * The pointer is left wherever the last read stopped.
 */
package androidx.multidex;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.ZipException;

public final class ZipUtil {
    /**
     * Locates the ZIP end-of-central-directory record by scanning backwards from the end of the
     * file. Throws ZipException if the file is under 22 bytes or no signature is found.
     */
    public static ZipUtil.CentralDirectory findCentralDirectory(RandomAccessFile raf) throws IOException {
        // 22 bytes is the smallest end record, which has no comment. For a 100-byte file the scan
        // starts at offset 78.
        long scanOffset = raf.length() - 22L;
        if (scanOffset < 0) throw new ZipException("File too short to be a zip file: " + raf.length());
        // The trailing comment can be at most 65535 bytes, so the scan checks no further back than
        // 65536 bytes before the first candidate. The lower bound is clamped at the file start.
        long stopOffset = scanOffset - 65536L;
        if (stopOffset < 0) stopOffset = 0;
        // ZIP fields are little-endian, but readInt reads big-endian, so the signature and each
        // value are byte-reversed.
        final int ENDSIG = Integer.reverseBytes(0x06054b50);
        // Scan backwards for the end-of-central-directory signature
        do {
            raf.seek(scanOffset);
            if (raf.readInt() == ENDSIG) {
                // Skip the disk numbers and the entry counts
                raf.skipBytes(2);
                raf.skipBytes(2);
                raf.skipBytes(2);
                raf.skipBytes(2);
                CentralDirectory record = new CentralDirectory();
                // The mask keeps the 32-bit size and offset unsigned when they are 2^31 or larger.
                record.size = Integer.reverseBytes(raf.readInt()) & 0xffffffffL;
                record.offset = Integer.reverseBytes(raf.readInt()) & 0xffffffffL;
                return record;
            }
            // The comment length is unknown, so the scan steps back one byte at a time and tests
            // every possible start of the record.
            scanOffset--;
        } while (scanOffset >= stopOffset);
        throw new ZipException("End Of Central Directory signature not found");
    }

    public static final class CentralDirectory {
        /**
         * Both values are copied unsigned from the end record, so they range from 0 to 2^32 - 1.
         */
        public long offset;
        public long size;
    }
}
