// Stand-in for the ad SDK's request settings held by an ad request builder.
package adconfig;

/**
 * Only the HTTP timeout is kept; the stand-in loads nothing from a network, so it is not used.
 */
public final class RequestConfig {
    public int httpTimeoutMillis;
}
