package unnamed;

import com.obnomex.fanvalley.views.custom.imageViews.MovedImageView;

/**
 * Starts one move of the image, then runs again on the view's handler when that move and the
 * pause after it are over. The view removes it from the same handler when it is detached.
 */
public class MovedImageRunnable implements Runnable {

    final MovedImageView view;

    public MovedImageRunnable(MovedImageView view) {
        this.view = view;
    }

    @Override
    public void run() {
        MovedImageView.moveImageOf(view);
        MovedImageView.getMoveHandler(view).postDelayed(this, MovedImageView.getDuration(view) + MovedImageView.getDelay(view));
    }
}
