package com.obnomex.fanvalley.views.custom;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.obnomex.fanvalley.images.Utils;

/**
 * An {@link BitmapDrawable} that shows a red circle around a text.
 * The user Draws the view with the desired count, it will show a circle around the
 * view and draw the count inside it.
 */
public class BadgeImageDrawable extends BitmapDrawable {
    private String text = null;
    private float textWidth = 0, digitWidth = 0;
    private int circleSize = 0;
    private final Paint circlePaint;
    private final Paint textPaint;

    /**
     * Constructor
     *
     * @param resources the {@link Resources} object
     * @param bitmap    the current {@link Bitmap} object for the {@link Drawable}.
     * @param count     The count to draw inside the circle.
     */
    public BadgeImageDrawable(Resources resources, Bitmap bitmap, int count) {
        super(resources, bitmap);

        // Counts of 100 and above show as "99+", so the badge text is at most three characters.
        if (count >= 100) {
            text = "99+";
        } else {
            text = String.valueOf(count);
        }
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(Color.RED);
        circlePaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setTypeface(Typeface.create("Helvetica", Typeface.BOLD));
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(Utils.dpToPx(resources, 8));

        if (text != null) {
            textWidth = textPaint.measureText(text);
            // The width of "0" is used in draw() as an estimate of glyph height when placing the
            // text baseline.
            digitWidth = textPaint.measureText("0");
        }

        // Badge diameter is 15dp; text wider than this makes draw() grow the circle to the text
        // width.
        circleSize = Utils.dpToPx(resources, 15);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // Nothing is drawn over the bitmap for empty text or when there is no bitmap.
        if (text != null && text.length() > 0 && getBitmap() != null) {

            float bitmapWidth = getBitmap().getWidth();

            if (textWidth <= circleSize) {
                // The circle sits in the top-right corner. With a 100px bitmap and a 30px circle,
                // the centre is (85, 15) with radius 15.
                canvas.drawCircle(bitmapWidth - circleSize / 2, circleSize / 2, circleSize / 2, circlePaint);
                float x = ((bitmapWidth - circleSize) + (circleSize - textWidth) / 2);
                float y = (circleSize / 2) + digitWidth / 2;
                canvas.drawText(text, x, y, textPaint);
            } else {
                // For wide text the diameter equals textWidth, so the text starts at the circle's
                // left edge.
                canvas.drawCircle(bitmapWidth - textWidth / 2, textWidth / 2, textWidth / 2, circlePaint);
                float x = bitmapWidth - textWidth;
                float y = textWidth / 2 + digitWidth / 2;
                canvas.drawText(text, x, y, textPaint);
            }
        }
    }
}
