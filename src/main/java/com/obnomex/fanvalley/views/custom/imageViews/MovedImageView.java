/*
 * Slowly pans and zooms its image in a loop, and can cover it with one colour layer. When
 * SupportControl.Support_SDK_12() is true, initView builds a Handler and a MovedImageRunnable.
 * Attaching to a window posts that runnable and detaching removes it, while the static accessors
 * give the runnable the handler, duration, delay and the moveImage step. Each moveImage call
 * starts from where the previous animation was heading and animates for duration milliseconds
 * toward a new random scale and offset. onDraw then paints the layer colour over the whole view.
 */
package com.obnomex.fanvalley.views.custom.imageViews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.obnomex.fanvalley.SupportControl;

import java.util.Random;

import unnamed.MovedImageRunnable;

@SuppressWarnings("deprecation")
public class MovedImageView extends ImageView {

    private final Random random = new Random();

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);//default antialias

    private Handler handler = null;
    private Runnable moveRunnable = null;

    /**
     * Length in milliseconds of each pan-and-zoom animation; delay is only read through getDelay.
     */
    private int duration = 10000;
    private int delay = 400;
    private float maxScale = 1.5f;
    private float minScale = 1.2f;
    /**
     * Zero means no move has run yet; randomScale never returns zero because it never goes below
     * minScale.
     */
    private float currentScale = 0.0f;
    private float targetScale = 0.0f;
    private float currentX = 0.0f;
    private float currentY = 0.0f;
    private float targetX = 0.0f;
    private float targetY = 0.0f;

    private Rect clipRect = new Rect();

    // Accessors used by the move runnable
    public static void moveImageOf(MovedImageView view) {
        view.moveImage();
    }

    public static Handler getMoveHandler(MovedImageView view) {
        return view.handler;
    }

    public static int getDuration(MovedImageView view) {
        return view.duration;
    }

    public static int getDelay(MovedImageView view) {
        return view.delay;
    }

    public MovedImageView(Context context) {
        super(context);
        initView();
    }

    public MovedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MovedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setLayerColor(int color) {
        if (paint != null)
            paint.setColor(color);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The handler and runnable exist only when initView created them, so otherwise the view
        // stays still.
        if (handler != null)
            handler.post(moveRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the posted runnable stops further moves for a view that is no longer in a
        // window.
        if (handler != null)
            handler.removeCallbacks(moveRunnable);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        clipRect.left = 0;
        clipRect.top = 0;
        clipRect.right = canvas.getWidth();
        clipRect.bottom = canvas.getHeight();
        // The rectangle covers the full canvas, so the layer colour tints the whole image; it
        // stays transparent until setLayerColor changes it.
        canvas.drawRect(clipRect, paint);
    }

    // Starts from the previous target (or a random start) and animates to a new random scale and offset
    @SuppressLint("NewApi")
    private void moveImage() {
        if (SupportControl.Support_SDK_12()) {
            // On the first call there is no earlier target, so the start scale and offsets are
            // random. Later calls resume from the last target, so the animations join without a
            // jump. An offset target of exactly zero also counts as having no earlier value and is
            // picked at random again.
            if (currentScale == 0.0f)
                currentScale = randomScale();
            else
                currentScale = targetScale;

            if (currentX == 0.0f)
                currentX = randomOffset(getWidth(), currentScale);
            else
                currentX = targetX;
            if (currentY == 0.0f)
                currentY = randomOffset(getHeight(), currentScale);
            else
                currentY = targetY;
            targetScale = randomScale();
            targetX = randomOffset(getWidth(), targetScale);
            targetY = randomOffset(getHeight(), targetScale);

            // Setting the start values before animating matters on the first run, when the view is
            // not yet at the random start.
            setScaleX(currentScale);
            setScaleY(currentScale);

            setTranslationX(currentX);
            setTranslationY(currentY);

            // The property animator starts by itself and moves from the values just set to the
            // targets.
            animate()
                    .translationX(targetX)
                    .translationY(targetY)
                    .scaleX(targetScale)
                    .scaleY(targetScale)
                    .setDuration(duration);
        }
    }

    /**
     * Uniform in [minScale, maxScale), here 1.2 up to just under 1.5.
     */
    private float randomScale() {
        return minScale + (random.nextFloat() * (maxScale - minScale));
    }

    // Random offset that stays within the extra area gained by scaling
    private float randomOffset(int size, float scale) {
        // With the default centre pivot, scaling adds size*(scale-1)/2 on each side, and the
        // result stays within plus or minus that amount, so the scaled view still covers its
        // unscaled bounds. Example: width 1000 and scale 1.5 give 500 extra pixels and an offset
        // between -250 and 250.
        return size * (scale - 1) * (random.nextFloat() - 0.5f);
    }

    private void initView() {
        // Runs from every constructor and replaces the field's paint with a transparent fill, so
        // the layer is invisible by default.
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.TRANSPARENT);
        if (SupportControl.Support_SDK_12()) {
            handler = new Handler();
            moveRunnable = new MovedImageRunnable(this);
        }
    }
}
