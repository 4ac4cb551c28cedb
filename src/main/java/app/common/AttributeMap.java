/*
 * Deprecated Extras type exposing a public, mutable, string-keyed map of values.
 */
package app.common;

import java.util.HashMap;

import extras.Extras;

@Deprecated
public final class AttributeMap implements Extras {

    public final HashMap<String, Object> values = new HashMap<>();
}
