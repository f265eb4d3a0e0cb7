package app.dialog;

/**
 * Hands a screen's parts to an adapter's handlers: the owner (the fragment or adapter that acts)
 * and, by kind, the list's layout manager or the dialog to close.
 */
public final class DeleteTarget {
    public final Object owner;
    public final int kind;
    public final Object value;

    public DeleteTarget(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }
}
