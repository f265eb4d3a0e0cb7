// Stand-in for the Play Billing library's log entries (its success and failure log messages).
package billing;

/**
 * One log line for the client's logEvent / logError. Nothing is sent anywhere.
 */
public final class BillingLogs {
    public final String text;

    public BillingLogs(String text) {
        this.text = text;
    }

    public static BillingLogs success(int operation) {
        return new BillingLogs("operation " + operation + " succeeded");
    }

    public static BillingLogs failure(int reason, int operation, BillingStatus status) {
        return new BillingLogs("operation " + operation + " failed, reason " + reason + ", response " + status.responseCode);
    }
}
