/*
 * Declares the three connection states BillingManager publishes through connectionState.
 */
package app.billing;

public interface BillingStates {
    public enum ConnectionState {
        NOT_CONNECTED, CONNECTED, ERROR
    }
}
