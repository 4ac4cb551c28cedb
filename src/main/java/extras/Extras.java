package extras;

/**
 * Marker for objects that carry extra values alongside the app's data, such as AttributeMap.
 */
public interface Extras {
}
