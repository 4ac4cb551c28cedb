/*
 * Wraps a single int resource id, which stays changeable through its public field.
 */
package models;

/**
 * One entry of the background grid: the drawable it shows.
 */
public class BackgroundItem {

    public int resId;

    public BackgroundItem(int resId) {
        this.resId = resId;
    }
}
