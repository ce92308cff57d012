package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.obnomex.fanvalley.views.custom.FvAddCommentView;

/**
 * Makes the send button INVISIBLE once its fade-out ends, so the next show fades it in again.
 */
public class CommentHideAnimatorListener extends AnimatorListenerAdapter {
    final FvAddCommentView view;

    public CommentHideAnimatorListener(FvAddCommentView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (FvAddCommentView.getSendButton(view) != null) {
            FvAddCommentView.getSendButton(view).setVisibility(View.INVISIBLE);
        }
    }
}
