/*
 * Turns a card a half-turn about its vertical axis, hiding one view and showing the other at the
 * midpoint so the second face appears once the first is edge-on. An optional listener is told of
 * that midpoint. reverse swaps the two views and sets the turn to run the other way. The final
 * transform is kept after the animation ends.
 */
package com.obnomex.fanvalley.views.animations;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {
    private View backView;
    private boolean forward = true;
    private View frontView;
    private FlipListener flipListener = null;
    private final float centerX;
    private final float centerY;
    private Camera camera;
    /**
     * Set once the midpoint has been handled, so the swap and the callback run once per instance;
     * nothing resets it.
     */
    private boolean halfway;

    public FlipAnimation(View frontView, View backView, int centerX, int centerY) {
        this.frontView = frontView;
        this.backView = backView;
        this.centerX = centerX;
        this.centerY = centerY;
        setFillAfter(true);
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    public void setFlipListener(FlipListener flipListener) {
        this.flipListener = flipListener;
    }

    public void reverse() {
        this.forward = false;
        View switchView = this.backView;
        this.backView = this.frontView;
        this.frontView = switchView;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        this.camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        double radians = (Math.PI * interpolatedTime);
        // Converting to radians and back gives 180 times the time, from 0 to 180; radians is also
        // kept for the depth shift below.
        float rotationAngle = (float) ((180.0d * radians) / Math.PI);
        // Example: at time 0.75 the angle is 135, shifted to -45, so the second half runs from -90
        // to 0 and the shown face ends square to the viewer, not mirrored.
        if (interpolatedTime >= 0.5d) {
            rotationAngle -= 180.0f;
            if (!this.halfway) {
                if (this.flipListener != null) {
                    this.flipListener.onHalfAnimation();
                }
                this.frontView.setVisibility(View.GONE);
                this.backView.setVisibility(View.VISIBLE);
                this.halfway = true;
            }
        }
        float signedAngle = this.forward ? -rotationAngle : rotationAngle;
        float cX = this.centerX;
        float cY = this.centerY;
        Matrix matrix = t.getMatrix();
        camera.save();
        // The depth shift follows a sine, so it is 0 at both ends and reaches 150 at the midpoint,
        // where sin(pi/2) is 1.
        camera.translate(0.0f, 0.0f, (float) (150.0d * Math.sin(radians)));
        camera.rotateY(signedAngle);
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-cX, -cY);
        matrix.postTranslate(cX, cY);
    }

    public interface FlipListener {
        void onHalfAnimation();
    }
}
