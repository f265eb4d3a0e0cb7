package app.diskcache;

import f3.n_2;

import java.io.File;

/** A cache entry and the files that hold its values. */
public final class Entry {
    public final DiskCache cache;
    public final String key;

    /** Lengths of this entry's files. */
    final public long[] lengths;

    public boolean readable;

    public n_2 currentEditor;

    public long sequenceNumber;

    public final File[] cleanFiles;
    /**
     * Constructs a new entry with one clean file and one ".tmp" dirty file per value.
     *
     * @param cache the cache that holds the entry
     * @param key the entry's key, used as the file name prefix
     */
    public Entry(DiskCache cache, String key) {
        this.cache = cache;
        this.key = key;
        // Slot i of lengths, cleanFiles and dirtyFiles all belong to value i, and each array has
        // exactly valueCount slots.
        this.lengths = new long[cache.valueCount];
        this.cleanFiles = new File[cache.valueCount];
        this.dirtyFiles = new File[cache.valueCount];
        // One builder holds "key."; it is cut back to that after each index.
        StringBuilder fileBuilder = new StringBuilder(key).append('.');
        // For key "abc" and two values this gives "abc.0", "abc.0.tmp", "abc.1" and "abc.1.tmp".
        // Without the cut back, the names would pile up, as in "abc.0.tmp1".
        int truncateTo = fileBuilder.length();
        for (int i = 0; i < cache.valueCount; i++) {
            fileBuilder.append(i);
            cleanFiles[i] = new File(cache.directory, fileBuilder.toString());
            fileBuilder.append(".tmp");
            dirtyFiles[i] = new File(cache.directory, fileBuilder.toString());
            fileBuilder.setLength(truncateTo);
        }
    }

    public final File[] dirtyFiles;

    /**
     * Returns the lengths, each preceded by a space.
     *
     * @return the lengths as text
     */
    public String getLengths() {
        // Lengths {3, 10} give " 3 10", and with no values the result is empty.
        StringBuilder result = new StringBuilder();
        for (long size : lengths) {
            result.append(' ').append(size);
        }
        return result.toString();
    }
}
