/*
 * Shrinks a view's layout height over the animation, from the height it had measured when the
 * animation was built down to a floor, asking for a new layout each frame. The view must already
 * be measured at construction, since its start height is read then.
 */
package com.obnomex.fanvalley.views.animations;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class CollapseAnimation extends Animation {
    private final int initialHeight;
    private final int minHeight;
    private final View view;

    public CollapseAnimation(View view, int collapsedHeight) {
        this.view = view;
        this.initialHeight = view.getMeasuredHeight();
        this.minHeight = collapsedHeight;
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (this.view.getLayoutParams() != null) {
            // Example: start 200 and floor 50 give 100 at time 0.5; at time 0.9 the value would be
            // 20, so the floor of 50 is used instead.
            if (this.initialHeight - ((int) (this.initialHeight * interpolatedTime)) > this.minHeight) {
                this.view.getLayoutParams().height = this.initialHeight - ((int) (this.initialHeight * interpolatedTime));
            } else {
                this.view.getLayoutParams().height = this.minHeight;
            }
            this.view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
