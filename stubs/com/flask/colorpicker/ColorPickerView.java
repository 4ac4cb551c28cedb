package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the colour-picker library's picker view: a square showing a ring of `density` hues
 * around the selected colour; a touch on the ring selects the hue of its sector.
 */
public class ColorPickerView extends View {

    /**
     * The stub offers only FLOWER, while the library's WHEEL_TYPE also has CIRCLE.
     */
    public enum WHEEL_TYPE { FLOWER }

    public WHEEL_TYPE type = WHEEL_TYPE.FLOWER;
    public int density = 10;
    public int selectedColor = Color.WHITE;
    public List<OnColorChangedListener> listeners = new ArrayList<>();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void addOnColorChangedListener(OnColorChangedListener listener) {
        listeners.add(listener);
    }

    /** The colour of choice i, hue i / density of the circle. */
    public int colorAt(int i) {
        return Color.HSVToColor(new float[]{360f * i / density, 1f, 1f});
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        setMeasuredDimension(width, resolveSize(width, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        float petal = (float) Math.min(r * 0.3, r * 0.65 * Math.sin(Math.PI / density));
        for (int i = 0; i < density; i++) {
            double angle = Math.toRadians(360.0 * (i + 0.5) / density);
            paint.setColor(colorAt(i));
            canvas.drawCircle(cx + (float) (r * 0.65 * Math.cos(angle)), cy + (float) (r * 0.65 * Math.sin(angle)), petal, paint);
        }
        paint.setColor(selectedColor);
        canvas.drawCircle(cx, cy, r * 0.3f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        if (Math.hypot(dx, dy) > Math.min(getWidth(), getHeight()) * 0.175) {
            double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360;
            int color = colorAt((int) (angle * density / 360) % density);
            if (color != selectedColor) {
                selectedColor = color;
                for (OnColorChangedListener listener : listeners) listener.onColorChanged(color);
                invalidate();
            }
        }
        return true;
    }
}
