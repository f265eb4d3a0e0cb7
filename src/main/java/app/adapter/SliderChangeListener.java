package app.adapter;

/**
 * Pushes a slider value into the editor's shape settings while the drawing view is active.
 */
public final class SliderChangeListener extends hc.g_2 {

    public final SwatchAdapter swatchAdapter;

    // constructor
    public SliderChangeListener(SwatchAdapter swatchAdapter) {
        this.swatchAdapter = swatchAdapter;
    }
    /**
     * The value is applied only while extra's f is non-null and its g is set. Otherwise the value
     * is dropped.
     */
    @Override
    public final void b(int value) {
        Object extra = swatchAdapter.extra;
        if (((ab.p_2) (ab.n_2) extra).f != null && ((ab.p_2) (ab.n_2) extra).f.g) {
            // The adapter's callback object is changed in place and then passed back.
            final bb.e_2 settings = (bb.e_2) swatchAdapter.callback;
            settings.d = value;

            ((ab.p_2) (ab.n_2) extra).f(settings);
        }
    }
}
