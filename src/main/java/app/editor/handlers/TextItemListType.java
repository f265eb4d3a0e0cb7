package app.editor.handlers;

import com.google.gson.reflect.TypeToken;

import app.model.TextItem;

import java.util.ArrayList;

/**
 * The type of the stored text list, for Gson.
 */
public final class TextItemListType extends TypeToken<ArrayList<TextItem>> {

    /**
     * Holds the single value it was given; final, so it cannot be reassigned.
     */
    public final Object value;

    public TextItemListType(Object value) {
        super();
        this.value = value;
    }
}
