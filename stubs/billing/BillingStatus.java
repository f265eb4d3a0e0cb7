// Stand-in for the Play Billing library's BillingResult: the answer of a billing call.
package billing;

/**
 * A billing answer. Only the response code is kept; 0 means OK.
 */
public final class BillingStatus {
    public final int responseCode;

    public BillingStatus(int responseCode) {
        this.responseCode = responseCode;
    }
}
