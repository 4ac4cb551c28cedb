package pb;

import Va.c_2;

/**
 * Stand-in for the ad service's wrapper around native ad options.
 */
public class Ja_2 {
    public final c_2 a;

    public Ja_2(c_2 options) {
        this.a = options;
    }
}
