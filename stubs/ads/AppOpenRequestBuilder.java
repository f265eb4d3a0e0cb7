// Stand-in for the ad SDK's ad request builder used by AppOpenManagerGgl.
package ads;

import adconfig.RequestConfig;

/**
 * settings holds the request settings.
 */
public final class AppOpenRequestBuilder {
    public final int kind;
    public final RequestConfig settings = new RequestConfig();

    public AppOpenRequestBuilder(int kind) {
        this.kind = kind;
    }
}
