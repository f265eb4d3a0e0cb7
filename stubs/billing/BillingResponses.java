// Stand-in for the Play Billing library's table of fixed BillingResults.
package billing;

/**
 * The fixed answers the client gives. The codes are the library's response codes: 0 OK,
 * -1 service disconnected, -3 service timeout, 3 billing unavailable, 5 developer error, 6 error.
 */
public final class BillingResponses {
    public static final BillingStatus OK = new BillingStatus(0);
    // Setup finished: the same answer as OK.
    public static final BillingStatus CONNECTED = OK;
    public static final BillingStatus SERVICE_DISCONNECTED = new BillingStatus(-1);
    public static final BillingStatus SERVICE_TIMEOUT = new BillingStatus(-3);
    public static final BillingStatus BILLING_UNAVAILABLE = new BillingStatus(3);
    public static final BillingStatus ALREADY_CONNECTING = new BillingStatus(5);
    public static final BillingStatus CLIENT_CLOSED = new BillingStatus(5);
    public static final BillingStatus EMPTY_TYPE = new BillingStatus(5);
    public static final BillingStatus ERROR = new BillingStatus(6);

    private BillingResponses() {
    }
}
