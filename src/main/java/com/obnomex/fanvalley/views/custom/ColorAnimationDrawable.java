package com.obnomex.fanvalley.views.custom;

import android.animation.ArgbEvaluator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.animation.AnimationUtils;

import unnamed.ColorAnimationRunnable;

/**
 * A {@link Drawable} subclass that animates its fill from a start color to an end color.
 */
public class ColorAnimationDrawable extends Drawable implements Animatable {
    /**
     * Frames are driven by ColorAnimationRunnable through scheduleSelf. The static accessors below
     * expose state to it.
     */
    private final Runnable frameRunnable = new ColorAnimationRunnable(this);
    private final Paint paint = new Paint();
    private int currentColor, startColor, endColor;
    private long startTime;
    private boolean running;

    /**
     * Public entry to {@link #interpolateColor(float, int, int)}.
     */
    public static int interpolate(float progress, int startA, int endB) {
        return interpolateColor(progress, startA, endB);
    }

    // Static accessors used by the frame runnable

    public static int setStartColor(ColorAnimationDrawable drawable, int color) {
        drawable.startColor = color;
        return color;
    }

    public static long getStartTime(ColorAnimationDrawable drawable) {
        return drawable.startTime;
    }

    public static long setStartTime(ColorAnimationDrawable drawable, long time) {
        drawable.startTime = time;
        return time;
    }

    public static int getEndColor(ColorAnimationDrawable drawable) {
        return drawable.endColor;
    }

    public static int setCurrentColor(ColorAnimationDrawable drawable, int color) {
        drawable.currentColor = color;
        return color;
    }

    public static int getStartColor(ColorAnimationDrawable drawable) {
        return drawable.startColor;
    }

    public static Runnable getFrameRunnable(ColorAnimationDrawable drawable) {
        return drawable.frameRunnable;
    }

    /**
     * A linear interpolate from a color[A] to a color[B].
     *
     * @param progress In percentage. Where 0 = 0% and 1f = 100%.
     * @param startA   The A color to start.
     * @param endB     The B color to end.
     * @return The result of the interpolation between color[A] interpolated to color[B].
     *         Depending in the progress.
     */
    private static int interpolateColor(float progress, int startA, int endB) {
        // Each channel (alpha, red, green, blue) is interpolated on its own. For example, a channel
        // going from 0 to 200 at progress 0.25 gives 50.
        return (Integer) new ArgbEvaluator().evaluate(progress, startA, endB);
    }

    /**
     * Constructor
     *
     * @param startColor the current {@link Color} to start the animation.
     */
    public ColorAnimationDrawable(int startColor) {
        // Current and start colour begin equal, so draw() shows the start colour before start() is
        // called.
        this.startColor = currentColor = startColor;
    }

    /**
     * Sets the target color of the animation.
     *
     * @param endColor The target color.
     */
    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    @Override
    public void draw(Canvas canvas) {
        final Rect r = getBounds();

        // The whole bounds are filled with currentColor, which the frame runnable updates.
        paint.setColor(currentColor);

        canvas.drawRect(r, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and colour filters are rejected with UnsupportedOperationException.
        throwUnsupported("setAlpha(int)");
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        throwUnsupported("setColorFilter(ColorFilter)");
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        // Calling start() while running does nothing. Each fresh start resets startTime.
        if (!isRunning()) {
            running = true;

            // Uses the animation framework clock, the same time base as view animations.
            startTime = AnimationUtils.currentAnimationTimeMillis();

            // The first frame is about 16 ms later, one frame at 60 fps. scheduleSelf has no
            // effect while the drawable has no Callback.
            scheduleSelf(frameRunnable, SystemClock.uptimeMillis() + 16);

            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        if (isRunning()) {
            // The pending frame is cancelled, and currentColor keeps its last value.
            unscheduleSelf(frameRunnable);

            running = false;
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    private void throwUnsupported(String method) {
        throw new UnsupportedOperationException("ColorAnimationDrawable doesn't support "
                + method);
    }
}
