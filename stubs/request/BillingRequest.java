// Stand-in for the store billing service's request (the store SDK is not served here).
package request;

/**
 * Options for loading a product; the stand-in has none.
 */
public class BillingRequest {

    public static class Builder {
        public BillingRequest build() {
            return new BillingRequest();
        }
    }
}
