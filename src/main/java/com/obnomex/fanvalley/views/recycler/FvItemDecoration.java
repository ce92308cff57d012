/*
 * Adds a fixed-height gap below every RecyclerView row and fills that gap with a paint color,
 * which is transparent unless a color is given. getItemOffsets reserves the space and onDrawOver
 * paints a rectangle into it for each child that is currently laid out.
 */
package com.obnomex.fanvalley.views.recycler;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class FvItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Zero by default, which reserves no space and draws empty rectangles.
     */
    private int decorationHeight = 0;
    private Paint decorationPaint = new Paint();

    public FvItemDecoration()
    {
        decorationPaint.setColor(Color.TRANSPARENT);
        decorationPaint.setAntiAlias(true);
    }
    public FvItemDecoration(int decorationHeight)
    {
        decorationPaint.setColor(Color.TRANSPARENT);
        decorationPaint.setAntiAlias(true);
        this.decorationHeight = decorationHeight;
    }
    public FvItemDecoration(int decorationHeight, int color)
    {
        decorationPaint.setColor(color);
        decorationPaint.setAntiAlias(true);
        this.decorationHeight = decorationHeight;
    }

    public void setDecorationColor(int color){
        if(decorationPaint!= null) {
            decorationPaint.setColor(color);
        }
    }

    public void setDecorationHeight(int decorationHeight){
        this.decorationHeight = decorationHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // Only the bottom edge is offset; with a height of 8, each row gets 8 px below it and no
        // inset on its other sides.
        outRect.set(0,0,0,decorationHeight);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The strip spans the parent's width between its left and right padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts under the child's bottom margin; a child whose bottom is 200 with
            // margin 4 and height 8 is painted from 204 to 212.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + decorationHeight;

            c.drawRect(left, top, right, bottom, decorationPaint);
        }
    }
}
