/*
 * CircularProgressBar draws a ProgressBar as a ring. It paints a full background circle, then a
 * stroked arc starting at the top whose sweep is progress/max of 360 degrees, with an optional
 * title and subtitle centred inside. Every constructor calls initAttributes, which loads colours,
 * texts, stroke width and title size from styled attributes. Each setter changes a field or paint
 * and invalidates so onDraw repaints. onMeasure forces a square size and fills arcBounds, which
 * onDraw draws into. animateProgressTo drives the "animateProgress" property through an
 * ObjectAnimator and reports to a ProgressAnimationListener.
 */
package com.obnomex.fanvalley.views.custom;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.images.Utils;

import unnamed.ProgressAnimatorListener;
import unnamed.ProgressUpdateListener;

public final class CircularProgressBar extends ProgressBar {
    /**
     * Filled only in onMeasure, with a 20-pixel margin on each side of the square view.
     */
    private final RectF arcBounds = new RectF();
    private final Paint progressPaint = new Paint();
    private final Paint backgroundPaint = new Paint();
    private final Paint titlePaint = new Paint();
    private final Paint subTitlePaint = new Paint();
    private String title = "";
    private String subTitle = "";
    /**
     * Read from cpb_hasShadow in initAttributes (default true) and applied to progressPaint on
     * every draw.
     */
    private boolean hasShadow = true;

    public CircularProgressBar(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs, defStyle);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // onDraw reads getProgress() each pass, so redrawing is what moves the arc.
        invalidate();
    }

    /**
     * Animate circular progress
     */
    public void animateProgressTo(int start, int end, CircularProgressBar.ProgressAnimationListener listener) {
        // A negative start is ignored entirely: progress is not set, no animation runs and the
        // listener gets no callbacks from this call.
        if (start >= 0) {
            setProgress(start);
            // The float runs from start to end over 1500 ms at a constant rate, so 0 to 100 passes
            // 50 at 750 ms; the end value and listener go to the helper listeners.
            ObjectAnimator progressAnimator = ObjectAnimator.ofFloat(this, "animateProgress", start, end);
            progressAnimator.setDuration(1500);
            progressAnimator.setInterpolator(new LinearInterpolator());
            progressAnimator.addListener(new ProgressAnimatorListener(this, end, listener));
            progressAnimator.addUpdateListener(new ProgressUpdateListener(this, listener));
            progressAnimator.start();
        }
    }

    /**
     * Set the text drawn below the title
     */
    public synchronized void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        invalidate();
    }

    public synchronized void setShadow(int shadowColor) {
    }

    public synchronized void setSubTitleColor(int color) {
        subTitlePaint.setColor(color);
        invalidate();
    }

    public synchronized void setTitleColor(int color) {
        titlePaint.setColor(color);
        invalidate();
    }

    public synchronized void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    /**
     * The title in the center of the circle
     */
    public synchronized String getTitle() {
        return title;
    }

    public synchronized void setTitle(String title) {
        this.title = title;
        invalidate();
    }

    /**
     * Add a shadow or not
     */
    public synchronized boolean getHasShadow() {
        return hasShadow;
    }

    public synchronized void setHasShadow(boolean hasShadow) {
        this.hasShadow = hasShadow;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(@NonNull Canvas canvas) {
        // The background ring is drawn first so the progress arc paints over it.
        canvas.drawArc(arcBounds, 0, 360, false, backgroundPaint);
        final int progress = getProgress();
        float scale = 0;
        // scale stays 0 when max is 0 or less, which avoids dividing by zero. For example,
        // progress 30 of max 120 gives 0.25, a 90-degree sweep.
        if (getMax() > 0) {
            scale = progress / (float) getMax();
        }
        // Android measures angles clockwise from 3 o'clock, so 270 is 12 o'clock and the arc grows
        // clockwise from the top.
        final float startAngle = 270;
        final float sweepAngle = scale * 360;

        // The shadow is set or cleared on every draw so that a change to hasShadow takes effect on
        // the next frame.
        if (hasShadow) {
            progressPaint.setShadowLayer(3, 0, 1, Color.BLACK);
        } else {
            progressPaint.clearShadowLayer();
        }

        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, progressPaint);
        // When the title is empty no text is drawn at all, even if a subtitle is set.
        if (!TextUtils.isEmpty(title)) {
            int x = (int) ((getMeasuredWidth() / 2) - (titlePaint.measureText(title) / 2));
            int y = (getMeasuredHeight() / 2);
            // ascent is negative, so the absolute sum gives a text height measure. With no
            // subtitle, the title baseline drops by half of it so the title sits centred;
            // otherwise the baseline stays at the centre.
            float offset = Math.abs(titlePaint.descent() + titlePaint.ascent());
            y = TextUtils.isEmpty(subTitle) ? (int) (y + (offset / 2)) : y;
            canvas.drawText(title, x, y, titlePaint);

            // Draw sub title
            x = (int) ((getMeasuredWidth() / 2) - (subTitlePaint.measureText(subTitle) / 2));
            // The subtitle baseline sits 10 pixels plus offset below the title, e.g. centre 100
            // and offset 30 give 140.
            y = (int) (y + (10 + offset));
            canvas.drawText(subTitle, x, y, subTitlePaint);
        }
        // Called last, so anything the ProgressBar itself draws lands on top of the ring and text.
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int minWidth = getSuggestedMinimumWidth();
        final int minHeight = getSuggestedMinimumHeight();
        int viewHeight = getDefaultSize(minHeight, heightMeasureSpec);
        int viewWidth = getDefaultSize(minWidth, widthMeasureSpec);
        // The smaller default size sets the arc diameter and 40 is added for margins; e.g. 200 by
        // 300 yields a 240 by 240 view with the arc spanning 20 to 220.
        final int min = Math.min(viewWidth, viewHeight);
        setMeasuredDimension(min + 40, min + 40);
        arcBounds.set(20, 20, min + 20, min + 20);
    }

    @SuppressLint("InlinedApi")
    void initAttributes(AttributeSet attrs, int defStyle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Shadow layers on arcs and other non-text drawing need software rendering on older
            // platforms, so the whole view uses a software layer.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Each lookup below falls back to the default given here when neither the attributes nor
        // the style supply a value.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CircularProgressBar, defStyle, 0);
        Resources res = getResources();
        hasShadow = a.getBoolean(R.styleable.CircularProgressBar_cpb_hasShadow, true);

        // Load the progress color
        final String progressColor = a.getString(R.styleable.CircularProgressBar_android_progressColor);
        // Colours are read as strings; absent ones fall back to app colour resources, while a
        // present but unrecognised string makes Color.parseColor throw IllegalArgumentException.
        if (progressColor == null) {
            progressPaint.setColor(res.getColor(R.color.apptheme_accent_color));
        } else {
            progressPaint.setColor(Color.parseColor(progressColor));
        }

        // Load progress background color
        final String backgroundColor = a.getString(R.styleable.CircularProgressBar_cpb_backgroundColor);
        if (backgroundColor == null) {
            backgroundPaint.setColor(res.getColor(R.color.background_transparent_dim));
        } else {
            backgroundPaint.setColor(Color.parseColor(backgroundColor));
        }

        // Load Title color
        final String titleColor = a.getString(R.styleable.CircularProgressBar_cpb_titleColor);
        if (titleColor == null) {
            titlePaint.setColor(res.getColor(R.color.title_color));
        } else {
            titlePaint.setColor(Color.parseColor(titleColor));
        }

        // Load Sub Title Color
        final String subTitleColor = a.getString(R.styleable.CircularProgressBar_cpb_subTitleColor);
        if (subTitleColor == null) {
            subTitlePaint.setColor(res.getColor(R.color.subtitle_color));
        } else {
            subTitlePaint.setColor(Color.parseColor(subTitleColor));
        }

        // Load Title text
        final String title = a.getString(R.styleable.CircularProgressBar_cpb_title);
        if (title != null) {
            this.title = title;
        }

        // Load Sub Title text
        final String subTitle = a.getString(R.styleable.CircularProgressBar_cpb_subTitle);
        if (subTitle != null) {
            this.subTitle = subTitle;
        }

        // Both values are in dp and are converted to pixels below.
        int titleFont = a.getInt(R.styleable.CircularProgressBar_cpb_progesstitlefont, 16);
        int strokeWidth = a.getInt(R.styleable.CircularProgressBar_cpb_strokeWidth, 20);

        // The TypedArray must not be read after recycle, so every value is read before this line.
        a.recycle();

        // set up progress paint
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        // The background uses the same stroke width so the progress arc exactly covers the ring.
        progressPaint.setStrokeWidth(Utils.dpToPx(res, strokeWidth));

        // set up frame paint
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(Utils.dpToPx(res, strokeWidth));

        // set up text paint
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setAntiAlias(true);
        titlePaint.setTextSize(Utils.dpToPx(getResources(), titleFont));
        titlePaint.setShadowLayer(0.1f, 0, 1, Color.GRAY);

        // Only the title size comes from an attribute; the subtitle is fixed at 12 dp.
        subTitlePaint.setTextSize(Utils.dpToPx(getResources(), 12));
        subTitlePaint.setStyle(Paint.Style.FILL);
        subTitlePaint.setAntiAlias(true);
        subTitlePaint.setShadowLayer(0.1f, 0, 1, Color.GRAY);
    }

    /**
     * Passed through animateProgressTo to the animator's helper listeners, which deliver these
     * callbacks.
     */
    public interface ProgressAnimationListener {
        void onAnimationStart();

        void onAnimationFinish();

        void onAnimationProgress(int progress);
    }
}
