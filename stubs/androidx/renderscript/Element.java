/*
 * Stand-in for androidx.renderscript's Element, which the registry does not serve: only the
 * 4-channel, 8-bit pixel that bitmap allocations hold exists here. Written from the app's calls
 * only.
 */
package androidx.renderscript;

public class Element {

    private Element() {
    }

    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
