// Stand-in for the ad SDK's ad request builder (banner and exit-dialog ads).
package ads;

import adconfig.RequestConfig;

/**
 * Holds the request settings an ad is loaded with.
 */
public final class RequestBuilder {
    public final RequestConfig config = new RequestConfig();
}
