/*
 * Draws an ImageView's picture with a round badge holding a short text at its bottom-right corner.
 * Both constructors call initPaints, which sets up three paints sized in dp-based pixels: a black
 * fill, a lime stroke border and white bold text. Setting a text measures it and invalidates the
 * view. onDraw then picks the circle size from the measured width.
 */
package com.obnomex.fanvalley.views.custom.imageViews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.obnomex.fanvalley.images.Utils;

public class ProfileBadgeImageView extends ImageView {

    private Paint backgroundPaint;
    private Paint borderPaint;
    private Paint textPaint;
    private String badgeText = null;
    /**
     * Pixel width of the border stroke; initPaints replaces it with 2dp.
     */
    private int borderWidth = 2;
    private float textWidth = 0;
    private float textHeight = 0;
    /**
     * Default badge diameter in pixels (28dp); a wider text gets a circle as wide as the text
     * instead.
     */
    private int badgeSize = 0;

    public ProfileBadgeImageView(Context context) {
        super(context);
        initPaints(context.getResources());
    }

    public ProfileBadgeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context.getResources());
    }

    /**
     * Same effect as setBadgeText. A null text keeps the old measurements, which does no harm
     * because onDraw skips null and empty texts.
     */
    public void setBadgeNumber(String number) {
        if (number != null) {
            textWidth = textPaint.measureText(number);
            // The width of the digit "0" serves as the text height used to centre the baseline
            // vertically.
            textHeight = textPaint.measureText("0");
        }
        badgeText = number;
        invalidate();
    }

    public void setBadgeText(String text) {
        badgeText = text;
        if (badgeText != null) {
            textWidth = textPaint.measureText(badgeText);
            textHeight = textPaint.measureText("0");
        }
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {

        super.onDraw(canvas);

        // x and y are the canvas's bottom-right corner, and every position below is measured back
        // from it.
        if (badgeText != null && badgeText.length() > 0) {

            float x = canvas.getWidth();
            float y = canvas.getHeight();
            float deltaX = 0.0f;
            float deltaY = 0.0f;

            // The radius badgeSize/2 - borderWidth keeps the stroke inside the badge square.
            // Example: badgeSize 56, borderWidth 4, canvas width 100 and textWidth 20 give a
            // centre at x 72 and radius 24. The text starts at 100 - 56 + 18 = 62, so it spans 62
            // to 82 around the centre.
            if (textWidth <= badgeSize) {
                canvas.drawCircle(x - badgeSize / 2, y - badgeSize / 2,
                        badgeSize / 2 - borderWidth, backgroundPaint);
                canvas.drawCircle(x - badgeSize / 2, y - badgeSize / 2,
                        badgeSize / 2 - borderWidth, borderPaint);

                deltaX = x - badgeSize + (badgeSize - textWidth) / 2;
                // The baseline sits half the "0" width below the circle centre, which roughly
                // centres digit glyphs.
                deltaY = y - badgeSize / 2 + (textHeight) / 2;
                canvas.drawText(badgeText, deltaX, deltaY, textPaint);
            } else {
                // The circle diameter becomes the text width, and the text starts at x -
                // textWidth, so it spans the full width of the circle.
                canvas.drawCircle(x - textWidth / 2, y - textWidth / 2,
                        textWidth / 2 - borderWidth, backgroundPaint);
                canvas.drawCircle(x - textWidth / 2, y - textWidth / 2,
                        textWidth / 2 - borderWidth, borderPaint);

                deltaX = x - textWidth;
                deltaY = y - textWidth / 2 + (textHeight) / 2;
                canvas.drawText(badgeText, deltaX, deltaY, textPaint);
            }
        }
    }

    private void initPaints(Resources res) {
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(Color.BLACK);
        backgroundPaint.setStyle(Paint.Style.FILL);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.parseColor("#b4fd00"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderWidth = Utils.dpToPx(res, 2);
        borderPaint.setStrokeWidth(borderWidth);

        textPaint = new Paint();
        textPaint.setTypeface(Typeface.create("Helvetica", Typeface.BOLD));
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(Utils.dpToPx(res, 12));

        badgeSize = Utils.dpToPx(res, 28);
    }
}
