/*
 * An inclusive long interval with step 1. All empty ranges are equal; otherwise start and
 * endInclusive decide equality. hashCode folds each bound's high and low 32 bits together.
 */
package app.ranges;

public final class LongRange extends LongProgression {
    static {
        // Builds the empty range 1..0 at class load and discards it.
        new LongRange(1L, 0L);
    }

    public LongRange(long start, long end) {
        super(start, end);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LongRange)) {
            return false;
        }
        if (this.start > this.endInclusive) {
            LongRange other = (LongRange) obj;
            if (other.start > other.endInclusive) {
                return true;
            }
        }
        LongRange other = (LongRange) obj;
        return this.start == other.start && this.endInclusive == other.endInclusive;
    }

    @Override
    public final int hashCode() {
        if (this.start > this.endInclusive) {
            return -1;
        }
        // For 0..1, each bound folds to itself, giving 0 * 31 + 1 = 1.
        return (int) ((((this.start >>> 32) ^ this.start) * 31) + ((this.endInclusive >>> 32) ^ this.endInclusive));
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
