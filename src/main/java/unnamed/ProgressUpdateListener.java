package unnamed;

import android.animation.ValueAnimator;

import com.obnomex.fanvalley.views.custom.CircularProgressBar;

/**
 * Sets each animated value of CircularProgressBar.animateProgressTo as the bar's progress and
 * reports it to the caller's listener, if any.
 */
public class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final CircularProgressBar bar;
    final CircularProgressBar.ProgressAnimationListener listener;

    public ProgressUpdateListener(CircularProgressBar bar, CircularProgressBar.ProgressAnimationListener listener) {
        this.bar = bar;
        this.listener = listener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int progress = (int) ((Float) animation.getAnimatedValue()).floatValue();
        bar.setProgress(progress);
        if (listener != null) {
            listener.onAnimationProgress(progress);
        }
    }
}
