// Stand-in for the ad SDK's (obfuscated) ad request, built from an h8.e_2 builder.
package s4;

import h8.e_2;

import y4.b2_2;

/**
 * The request keeps the builder's settings.
 */
public final class f_2 {
    public final b2_2 settings;

    public f_2(e_2 builder) {
        this.settings = builder.b;
    }
}
