/*
 * Tilts a view about its horizontal axis from one angle to another over 800 ms, easing out and
 * keeping the last tilt once it ends. The pivot is the view's centre at the size it had when the
 * animation was built, so a view not yet laid out pivots at its top-left corner.
 */
package com.obnomex.fanvalley.views.animations;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class CurveAnimation extends Animation {
    private Camera camera;
    private int centerX = 0;
    private int centerY = 0;
    private final float fromDegrees;
    private final float toDegrees;

    public CurveAnimation(View view, float fromDegrees, float toDegrees) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        setFillAfter(true);
        setDuration(800);
        setInterpolator(new DecelerateInterpolator());
        this.centerX = view.getWidth() / 2;
        this.centerY = view.getHeight() / 2;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The camera is made here, not in the constructor, so applyTransformation relies on
        // initialize having run first.
        this.camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear blend of the two angles: from 0 to 90 at time 0.5 gives 45.
        float degrees = this.fromDegrees + ((this.toDegrees - this.fromDegrees) * interpolatedTime);
        float cX = this.centerX;
        float cY = this.centerY;
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateX(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // Moving the centre to the origin before the camera's rotation and back after it makes the
        // view pivot on its centre and not on its corner.
        matrix.preTranslate(-cX, -cY);
        matrix.postTranslate(cX, cY);
    }
}
