/*
 * Stand-in for androidx.renderscript's RenderScript context, which the registry does not serve and
 * which could not run here: the scripts of this stand-in work on plain int[] pixels in Java, so
 * the context holds nothing. Written from the app's calls only.
 */
package androidx.renderscript;

import android.content.Context;

public class RenderScript {

    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    /**
     * Nothing to release: allocations are Java arrays.
     */
    public void destroy() {
    }
}
