package app.ranges;

import java.util.Iterator;

public abstract class LongProgression implements Iterable {
    public final long start;
    public final long endInclusive;
    public final long step;

    /**
     * The step is always 1, whatever bounds are given.
     */
    public LongProgression(long j, long j2) {
        this.start = j;
        // Align the end to the last element reachable from the start with step 1.
        if (j < j2) {
            // Any long modulo 1 is 0, so j5 ends as 0 and the end stays j2.
            long j3 = j2 % 1L;
            if (j3 < 0) {
                j3 += 1;
            }
            long j4 = j % 1L;
            if (j4 < 0) {
                j4 += 1;
            }
            long j5 = (j3 - j4) % 1L;
            if (j5 < 0) {
                j5 += 1;
            }
            j2 -= j5;
        }
        // When start is not below the end no adjustment is made, and start > end iterates nothing.
        this.endInclusive = j2;
        this.step = 1L;
    }

    @Override
    public final Iterator iterator() {
        return new LongProgressionIterator(this.start, this.endInclusive, this.step);
    }
}
