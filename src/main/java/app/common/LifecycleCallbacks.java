package app.common;

/**
 * Lifecycle event callbacks.
 */
public interface LifecycleCallbacks {

    /**
     * Callbacks take no arguments, so implementers must hold any state they need.
     */
    void onDestroy();

    void onPause();

    void onResume();
}
