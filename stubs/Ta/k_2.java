package Ta;

/**
 * Stand-in for the ad service's video options, built by k_2.a_2.
 */
public class k_2 {
    public k_2(a_2 builder, Object unused) {
    }

    /** Video options builder. */
    public static class a_2 {
    }
}
