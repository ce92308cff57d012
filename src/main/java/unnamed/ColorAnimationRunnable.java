package unnamed;

import android.os.SystemClock;
import android.view.animation.AnimationUtils;

import com.obnomex.fanvalley.views.custom.ColorAnimationDrawable;

/**
 * One frame of a ColorAnimationDrawable: the colour moves from the start colour to the end colour
 * over DURATION. Once there, the end colour becomes the start colour and the clock restarts, so
 * a later setEndColor animates from the colour shown. Frames follow every 16 ms until stop().
 */
public class ColorAnimationRunnable implements Runnable {
    private static final long DURATION = 1000;

    final ColorAnimationDrawable drawable;

    public ColorAnimationRunnable(ColorAnimationDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void run() {
        long now = AnimationUtils.currentAnimationTimeMillis();
        float progress = Math.max(0f, Math.min(1f, (now - ColorAnimationDrawable.getStartTime(drawable)) / (float) DURATION));
        int endColor = ColorAnimationDrawable.getEndColor(drawable);
        ColorAnimationDrawable.setCurrentColor(drawable, ColorAnimationDrawable.interpolate(progress, ColorAnimationDrawable.getStartColor(drawable), endColor));
        if (progress >= 1f) {
            ColorAnimationDrawable.setStartColor(drawable, endColor);
            ColorAnimationDrawable.setStartTime(drawable, now);
        }
        drawable.scheduleSelf(ColorAnimationDrawable.getFrameRunnable(drawable), SystemClock.uptimeMillis() + 16);
        drawable.invalidateSelf();
    }
}
