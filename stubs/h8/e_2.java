// Stand-in for the ad SDK's (obfuscated) ad request builder used by AppOpenManagerGgl.
package h8;

import y4.b2_2;

/**
 * b holds the request settings.
 */
public final class e_2 {
    public final int kind;
    public final b2_2 b = new b2_2();

    public e_2(int kind) {
        this.kind = kind;
    }
}
