package app.ranges;

import java.util.Iterator;

public abstract class LongProgression implements Iterable {
    public final long start;
    public final long endInclusive;
    public final long step;

    /**
     * The step is always 1, whatever bounds are given.
     */
    public LongProgression(long start, long end) {
        this.start = start;
        // Align the end to the last element reachable from the start with step 1.
        if (start < end) {
            // Any long modulo 1 is 0, so offset ends as 0 and the end stays as given.
            long endMod = end % 1L;
            if (endMod < 0) {
                endMod += 1;
            }
            long startMod = start % 1L;
            if (startMod < 0) {
                startMod += 1;
            }
            long offset = (endMod - startMod) % 1L;
            if (offset < 0) {
                offset += 1;
            }
            end -= offset;
        }
        // When start is not below the end no adjustment is made, and start > end iterates nothing.
        this.endInclusive = end;
        this.step = 1L;
    }

    @Override
    public final Iterator iterator() {
        return new LongProgressionIterator(this.start, this.endInclusive, this.step);
    }
}
