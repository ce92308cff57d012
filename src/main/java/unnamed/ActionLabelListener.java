package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.obnomex.fanvalley.views.recycler.adapter.holders.FilterClubHolder;

/**
 * Ends the grow animation of a filter row's action label at full width, also when it is cut short.
 */
public class ActionLabelListener extends AnimatorListenerAdapter {
    final FilterClubHolder holder;

    public ActionLabelListener(FilterClubHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (FilterClubHolder.getActionLabel(holder) != null) {
            FilterClubHolder.getActionLabel(holder).setScaleX(1.0f);
        }
    }
}
