/*
 * Draws a filled circle in the given colour with one white string centred on it, scaled to
 * whatever bounds it is given. Alpha and colour filter always apply to both paints together. The
 * Builder only forwards to the constructor.
 */
package avatar;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A circle of one colour with a letter drawn in white at its centre, sized to its bounds.
 */
public class LetterDrawable extends Drawable {
    public final String letter;
    public final int color;
    public final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LetterDrawable(String letter, int color) {
        this.letter = letter;
        this.color = color;
        circlePaint.setColor(color);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Makes letter avatars. */
    public static class Builder {
        public LetterDrawable build(String letter, int color) {
            return new LetterDrawable(letter, color);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The circle fits the shorter side: bounds 100 by 60 give radius 30, centred in the box.
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, circlePaint);
        // Text size follows the radius on every draw, so the letter tracks bound changes; radius
        // 30 gives a text size of 30.
        textPaint.setTextSize(radius);
        // The baseline sits half the glyph height below the centre so the letter is centred.
        float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(letter, bounds.exactCenterX(), baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        circlePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        circlePaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always translucent, because the area outside the circle is left undrawn.
        return PixelFormat.TRANSLUCENT;
    }
}
