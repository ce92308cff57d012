/*
 * Grows a view's layout height by a fixed amount over the animation, starting from the height it
 * had measured when the animation was built and asking for layout each frame. The view is made
 * visible as soon as the animation is built.
 */
package com.obnomex.fanvalley.views.animations;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ExpandAnimation extends Animation {
    private final int deltaHeight;
    private final int initialHeight;
    private final View view;

    public ExpandAnimation(View view, int deltaHeight) {
        this.view = view;
        this.view.setVisibility(View.VISIBLE);
        this.initialHeight = view.getMeasuredHeight();
        this.deltaHeight = deltaHeight;
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (this.view.getLayoutParams() != null) {
            // Example: start 0 and delta 300 give 150 at time 0.5 and 300 at the end; nothing caps
            // the result.
            this.view.getLayoutParams().height = this.initialHeight + ((int) (this.deltaHeight * interpolatedTime));
            this.view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
