package com.obnomex.fanvalley.views.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.obnomex.fanvalley.views.wheel.adapters.WheelViewAdapter;

/**
 * Vertical picker wheel. The adapter's item views are stacked in a LinearLayout that belongs to no
 * window: the wheel lays it out and draws it shifted so that the current item sits in the middle,
 * keeping only the rows in sight (the others go to WheelRecycle). A drag moves the rows, a fling
 * keeps them turning, and when they stop the item nearest to the middle settles there.
 */
public class WheelView extends View {
    // Rows shown when the layout does not fix the height
    private static final int VISIBLE_ITEMS = 3;
    private static final int SETTLE_DURATION = 300;

    private WheelViewAdapter viewAdapter = null;
    private int currentItem = 0;
    private boolean cyclic = false;

    private final LinearLayout itemsLayout;
    private final WheelRecycle recycle = new WheelRecycle(this);
    // Item index of the first row in itemsLayout
    private int firstItem = 0;
    private int itemHeight = 0;

    /**
     * How far the rows are moved down from the rest position of the current item. Scrolling keeps
     * it within half a row by changing the current item; it is 0 once the wheel has settled.
     */
    private int scrollingOffset = 0;
    private final Scroller scroller;
    private int lastScrollerY = 0;
    private VelocityTracker velocityTracker = null;
    private float lastTouchY = 0;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * A new adapter starts again at its first item.
     */
    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        scroller.forceFinished(true);
        currentItem = 0;
        scrollingOffset = 0;
        itemHeight = 0;
        resetItems();
        requestLayout();
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Shows the item at once. An index out of range wraps on a cyclic wheel and is clamped to the
     * first or last item otherwise; without items nothing changes.
     */
    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        if (cyclic) {
            index %= count;
            if (index < 0) {
                index += count;
            }
        } else {
            index = Math.max(0, Math.min(index, count - 1));
        }
        scroller.forceFinished(true);
        scrollingOffset = 0;
        currentItem = index;
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        // Rows built as fillers would be recycled as items and the other way round
        resetItems();
        invalidate();
    }

    /**
     * Ends any fling or settling at once, leaving the item nearest to the middle current.
     */
    public void stopScrolling() {
        scroller.forceFinished(true);
        scrollingOffset = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        measureItemHeight(width);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode != MeasureSpec.EXACTLY) {
            int wanted = itemHeight * VISIBLE_ITEMS;
            height = mode == MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        measureItemHeight(getWidth());
        if (itemsCount() == 0 || itemHeight == 0) {
            return;
        }
        buildItems();
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, getWidth(), itemsLayout.getMeasuredHeight());
        // The current item's row is centred, then moved by the scrolling offset
        int top = (getHeight() - itemHeight) / 2 + (firstItem - currentItem) * itemHeight + scrollingOffset;
        canvas.save();
        canvas.translate(0, top);
        itemsLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemsCount() == 0 || itemHeight == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastTouchY = event.getY();
                // The swiped card around the wheel must not take the drag over
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int delta = (int) (event.getY() - lastTouchY);
                if (delta != 0) {
                    lastTouchY += delta;
                    doScroll(delta);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    lastScrollerY = 0;
                    scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    postInvalidateOnAnimation();
                } else {
                    settle();
                }
                break;
        }
        return true;
    }

    /**
     * Each frame of a fling or of settling moves the rows by the scroller's progress; when a
     * fling ends the wheel settles.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            doScroll(y - lastScrollerY);
            lastScrollerY = y;
            if (scroller.isFinished()) {
                settle();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    private int itemsCount() {
        return viewAdapter != null ? viewAdapter.getItemsCount() : 0;
    }

    // Every row gets the height of the adapter's first item
    private void measureItemHeight(int width) {
        if (itemHeight == 0 && itemsCount() > 0) {
            View probe = viewAdapter.getItem(0, null, itemsLayout);
            probe.measure(MeasureSpec.makeMeasureSpec(width, width > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = probe.getMeasuredHeight();
        }
    }

    /**
     * Moves the rows down by delta pixels (up when negative). Past half a row the next item
     * becomes current; a wheel that is not cyclic stops at its first and last item.
     */
    private void doScroll(int delta) {
        int count = itemsCount();
        if (count == 0 || itemHeight == 0) {
            return;
        }
        scrollingOffset += delta;
        int shift = Math.round((float) scrollingOffset / itemHeight);
        int item = currentItem - shift;
        if (cyclic) {
            item %= count;
            if (item < 0) {
                item += count;
            }
        } else if (item < 0) {
            shift = currentItem;
            item = 0;
        } else if (item >= count) {
            shift = currentItem - (count - 1);
            item = count - 1;
        }
        int offset = scrollingOffset - shift * itemHeight;
        if (!cyclic && ((item == 0 && offset > 0) || (item == count - 1 && offset < 0))) {
            offset = 0;
            scroller.forceFinished(true);
        }
        currentItem = item;
        scrollingOffset = offset;
        invalidate();
    }

    // Scrolls the current item back to the middle
    private void settle() {
        if (scrollingOffset != 0) {
            lastScrollerY = 0;
            scroller.startScroll(0, 0, 0, -scrollingOffset, SETTLE_DURATION);
            postInvalidateOnAnimation();
        }
    }

    private void resetItems() {
        recycle.clearAll();
        itemsLayout.removeAllViews();
    }

    /**
     * Keeps in itemsLayout the rows from the current item minus half the rows that fit, plus one,
     * to the current item plus as many; the rows that left that range go to the recycler.
     */
    private void buildItems() {
        int half = getHeight() / 2 / itemHeight + 1;
        ItemsRange range = new ItemsRange(currentItem - half, 2 * half + 1);
        if (itemsLayout.getChildCount() > 0) {
            firstItem = recycle.recycleItems(itemsLayout, firstItem, range);
        }
        if (itemsLayout.getChildCount() == 0) {
            firstItem = range.getFirst();
            addItemView(firstItem, -1);
        }
        while (firstItem > range.getFirst()) {
            firstItem--;
            addItemView(firstItem, 0);
        }
        for (int index = firstItem + itemsLayout.getChildCount(); index <= range.getLast(); index++) {
            addItemView(index, -1);
        }
    }

    private void addItemView(int index, int position) {
        View view;
        int count = viewAdapter.getItemsCount();
        if (!cyclic && (index < 0 || index >= count)) {
            view = viewAdapter.getEmptyItem(recycle.getEmptyItem(), itemsLayout);
        } else {
            index %= count;
            if (index < 0) {
                index += count;
            }
            view = viewAdapter.getItem(index, recycle.getItem(), itemsLayout);
        }
        itemsLayout.addView(view, position, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
    }
}
