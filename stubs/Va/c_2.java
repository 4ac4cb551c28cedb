package Va;

import Ta.k_2;

/**
 * Stand-in for the ad service's native ad options, built by c_2.a_2.
 */
public class c_2 {
    public final k_2 videoOptions;

    public c_2(a_2 builder) {
        this.videoOptions = builder.videoOptions;
    }

    /** Options builder. */
    public static class a_2 {
        public k_2 videoOptions;

        public a_2 a(k_2 videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public c_2 a() {
            return new c_2(this);
        }
    }
}
