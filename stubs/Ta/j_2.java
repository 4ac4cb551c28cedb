package Ta;

/**
 * Stand-in for the ad service's video controller; the placeholder ad has no video.
 */
public class j_2 {
    public VideoCallbacks callbacks;

    public void a(VideoCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** Whether the ad has video content. */
    public boolean a() {
        return false;
    }
}
