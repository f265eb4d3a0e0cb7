// Stand-in for the ad SDK's (obfuscated) request settings of an app-open ad request builder.
package y4;

/**
 * l is the request's HTTP timeout in ms; the stand-in loads nothing, so it is not used.
 */
public final class b2_2 {
    public int l;
}
