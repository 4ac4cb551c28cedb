/*
 * Both gestures edit one Matrix in place and push it with setImageMatrix. The scale callback
 * post-scales the matrix about the pinch focus, and a drag post-translates it by the finger's
 * movement since the previous event, which is tracked in last. The first touch copies the laid-out
 * matrix in before switching to MATRIX, so zooming starts from what is already on screen.
 */
package teltatra.myphotophonedialer.appdata.utility;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that zooms with a pinch and pans with a one-finger drag by editing its image matrix.
 * It shows the image as its scale type lays it out until the first touch, which takes over that
 * layout as the starting matrix.
 */
public class TouchImageView extends ImageView {
    public final Matrix matrix = new Matrix();
    public final PointF last = new PointF();
    public ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // postScale composes with earlier changes, so zoom accumulates: a pinch of 1.5
                // followed by one of 2 gives a total factor of 3.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Copying getImageMatrix before the switch keeps the image from jumping to the identity
        // layout.
        if (getScaleType() != ScaleType.MATRIX) {
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
            setImageMatrix(matrix);
        }
        // The detector sees each event before the drag logic runs, so isInProgress below reflects
        // this event.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Go on dragging with a finger that stays down.
                int kept = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(kept), event.getY(kept));
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress()) {
                    // During a pinch only last is updated, so the first drag after the pinch moves
                    // by a single event's delta.
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    setImageMatrix(matrix);
                }
                last.set(event.getX(), event.getY());
                break;
            default:
                break;
        }
        // Returning true keeps the gesture, so the later MOVE and UP events reach this view.
        return true;
    }
}
