package com.obnomex.fanvalley.views.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Custom {@link LinearLayout} that can set a {@link Color} on a {@link Canvas} Rect.
 */
public class LayerLinearLayout extends LinearLayout {
    /**
     * Every constructor replaces this in initPaint(), so the overlay paint ends up without
     * ANTI_ALIAS_FLAG.
     */
    Paint layerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    
    /**
     * Constructor
     *
     * @param context the Activity/Fragment Context
     */
    public LayerLinearLayout(Context context) {
        super(context);
        this.initPaint();
    }
    
    /**
     * Constructor
     *
     * @param context the Activity/Fragment Context
     * @param attrs   {@link AttributeSet}
     */
    public LayerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initPaint();
    }
    
    /**
     * Constructor
     *
     * @param context  the Activity/Fragment Context
     * @param attrs    {@link AttributeSet}
     * @param defStyle the Default Style
     */
    public LayerLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initPaint();
    }

    /**
     * Set the {@link Paint} color of the Layer
     *
     * @param colorId the color to set
     */
    public void setLayerColor(int colorId) {
        // The value is used directly as an ARGB colour, so a colour resource must be resolved
        // first. No redraw is requested here.
        if (this.layerPaint != null)
            // Set the color of the Paint
            this.layerPaint.setColor(colorId);
    }
    
    /**
     * Draw the layer after the children have been drawn.
     *
     * @param canvas {@link Canvas} the {@link Canvas} to draw on.
     */
    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        // Children are drawn first, so the overlay tints them rather than sitting behind them.
        super.dispatchDraw(canvas);
        // Create a Rect
        Rect rect = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
        // Draw the Rect over the whole canvas.
        // Note that this is performed AFTER the view has been drawn
        canvas.drawRect(rect, this.layerPaint);
    }
    
    /**
     * Initialize the {@link Paint} used for the layer
     */
    private void initPaint() {
        this.layerPaint = new Paint();
        this.layerPaint.setStyle(Paint.Style.FILL);
        // The default is black at alpha 0x3f, about 25%, which dims the children.
        this.layerPaint.setColor(0x3f000000);
    }
}
