package Ta;

import android.os.Bundle;

/**
 * Stand-in for the ad service's ad request; field a holds the request parameters that a load takes.
 */
public class d_2 {
    public final Bundle a;

    public d_2(a_2 builder) {
        this.a = builder.extras;
    }

    /** Request builder. */
    public static class a_2 {
        public final Bundle extras = new Bundle();

        public d_2 a() {
            return new d_2(this);
        }
    }
}
