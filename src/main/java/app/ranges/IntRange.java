/*
 * An inclusive int interval with value semantics: all empty ranges are equal and hash to -1.
 * Non-empty ranges compare and hash on first and last only, ignoring step.
 */
package app.ranges;

public final class IntRange extends IntProgression {
    /**
     * 1..0 is empty because first > last.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // Skips the bounds test only when both ranges are empty.
            if (!isEmpty() || !((IntRange) obj).isEmpty()) {
                IntProgression intProgression = (IntProgression) obj;
                if (this.first != intProgression.first || this.last != intProgression.last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        return (this.first * 31) + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }

    /**
     * Tests the bounds only, ignoring step; on an empty range no value passes.
     */
    public final boolean contains(int value) {
        return this.first <= value && value <= this.last;
    }
}
