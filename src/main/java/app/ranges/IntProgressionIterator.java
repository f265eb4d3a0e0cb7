package app.ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntProgressionIterator implements Iterator {
    public final int step;
    public final int last;
    public boolean hasNextFlag;
    public int nextValue;

    /**
     * i is the first value, i2 the last and i3 the step. If the step points away from i2, the
     * iterator starts exhausted with nextValue parked at i2.
     */
    public IntProgressionIterator(int i, int i2, int i3) {
        this.step = i3;
        this.last = i2;
        boolean z = true;
        if (i3 > 0 ? i > i2 : i < i2) {
            z = false;
        }
        this.hasNextFlag = z;
        this.nextValue = !z ? i2 : i;
    }

    public final Object nextObject() {
        return Integer.valueOf(nextInt());
    }

    public final int nextInt() {
        int i = this.nextValue;
        // The end is found by reaching last exactly, not by passing it, so last must be reachable
        // from the first value in whole steps. For example, 1 to 7 with step 3 yields 1, 4, 7.
        if (i == this.last) {
            if (!this.hasNextFlag) {
                throw new NoSuchElementException();
            }
            // Returning last clears the flag, so the following call throws.
            this.hasNextFlag = false;
        } else {
            this.nextValue = this.step + i;
        }
        return i;
    }

    public final void throwReadOnly() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextFlag;
    }

    @Override
    public final Object next() {
        return nextInt();
    }

    @Override
    public final void remove() {
        throwReadOnly();
    }
}
