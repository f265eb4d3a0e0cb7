/*
 * Yields longs from start toward last by step, returning each value boxed. It advances until
 * nextValue equals last, then clears hasNextFlag instead of stepping beyond, so last must be
 * reachable from start in whole steps.
 */
package app.ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LongProgressionIterator implements Iterator {
    public final long step;
    public final long last;
    public boolean hasNextFlag;
    public long nextValue;

    public LongProgressionIterator(long start, long last, long step) {
        this.step = step;
        this.last = last;
        boolean hasNext = true;
        // A step that points away from last yields nothing, and nextValue is parked at last. With
        // start 5, last 2 and step 1, the first nextLong sees 2 == last with the flag false and
        // throws.
        if (step > 0 ? start > last : start < last) {
            hasNext = false;
        }
        this.hasNextFlag = hasNext;
        this.nextValue = hasNext ? start : last;
    }

    public final Object nextLong() {
        long cur = this.nextValue;
        if (cur == this.last) {
            if (!this.hasNextFlag) {
                throw new NoSuchElementException();
            }
            this.hasNextFlag = false;
        } else {
            this.nextValue = this.step + cur;
        }
        return Long.valueOf(cur);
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
        return nextLong();
    }

    @Override
    public final void remove() {
        throwReadOnly();
    }
}
