// Stand-in for the Play Billing library's client options (pending and prepaid purchases).
package billing;

/**
 * Options the client is built with. The stand-in keeps them and does nothing else with them.
 */
public final class BillingOptions {
    public boolean enablePending;
    public boolean enablePrepaid;
}
