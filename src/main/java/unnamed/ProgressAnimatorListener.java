package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.obnomex.fanvalley.views.custom.CircularProgressBar;

/**
 * Start and end of CircularProgressBar.animateProgressTo: the bar ends exactly on the end value,
 * and the caller's listener, if any, hears both.
 */
public class ProgressAnimatorListener extends AnimatorListenerAdapter {

    final CircularProgressBar bar;
    final int end;
    final CircularProgressBar.ProgressAnimationListener listener;

    public ProgressAnimatorListener(CircularProgressBar bar, int end, CircularProgressBar.ProgressAnimationListener listener) {
        this.bar = bar;
        this.end = end;
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (listener != null) {
            listener.onAnimationStart();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        bar.setProgress(end);
        if (listener != null) {
            listener.onAnimationFinish();
        }
    }
}
