package app.editor.handlers;

import app.base.BaseItem;

public final class ItemHolder extends BaseItem {

    /**
     * Holds the single value it was given; final, so it cannot be reassigned.
     */
    public final Object value;

    public ItemHolder(Object value) {
        super();
        this.value = value;
    }
}
