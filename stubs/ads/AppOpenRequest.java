// Stand-in for the ad SDK's ad request, built from an AppOpenRequestBuilder.
package ads;

import adconfig.RequestConfig;

/**
 * The request keeps the builder's settings.
 */
public final class AppOpenRequest {
    public final RequestConfig settings;

    public AppOpenRequest(AppOpenRequestBuilder builder) {
        this.settings = builder.settings;
    }
}
