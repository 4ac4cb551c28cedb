// Stand-in for the store billing service's Billing type (the store SDK is not served here).
package billing;

/**
 * A billing session handed out by store.StoreProvider.
 */
public interface Billing {
}
