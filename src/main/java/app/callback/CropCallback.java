package app.callback;

/**
 * Hands a crop's result back to the screen that started it: owner is the CropImageFragment whose
 * Done button submitted the crop task.
 */
public final class CropCallback {
    public final Object owner;
    public final int kind;

    public CropCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
