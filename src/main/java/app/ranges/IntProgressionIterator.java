/*
 * Yields the ints from first toward last by step, each once, and stops after last is returned.
 * nextInt returns the current value and advances nextValue until it equals last. At that point it
 * clears hasNextFlag instead of stepping past, so there is no overflow at the ends of the int
 * range. last must be reachable from first in whole steps, or nextValue never equals last.
 */
package app.ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntProgressionIterator implements Iterator {
    public final int step;
    public final int last;
    public boolean hasNextFlag;
    public int nextValue;

    /**
     * If the step points away from last, the iterator starts exhausted with nextValue parked at
     * last.
     */
    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean hasNext = true;
        if (step > 0 ? first > last : first < last) {
            hasNext = false;
        }
        this.hasNextFlag = hasNext;
        this.nextValue = !hasNext ? last : first;
    }

    public final Object nextObject() {
        return Integer.valueOf(nextInt());
    }

    public final int nextInt() {
        int value = this.nextValue;
        // With first 1, last 5 and step 2, the calls return 1, 3 and then 5, clearing the flag. A
        // fourth call sees 5 == last with the flag false and throws.
        if (value == this.last) {
            if (!this.hasNextFlag) {
                throw new NoSuchElementException();
            }
            this.hasNextFlag = false;
        } else {
            this.nextValue = this.step + value;
        }
        return value;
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
