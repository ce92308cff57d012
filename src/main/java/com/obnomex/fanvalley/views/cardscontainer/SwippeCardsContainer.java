/*
 * Shows the first few adapter items as a stack of centred cards and makes the top one draggable.
 * Setting an adapter registers a ContainerDataObserver built on this container, and the static
 * helpers let outside classes refill the stack and reach its listeners. fillCards builds up to
 * maxVisible children, each new one placed beneath, reusing old children as convert views, and
 * binds a FlingCardListener to the top card. Cards are measured against the specs kept in
 * onMeasure and placed by gravity, once when added and again on each layout pass.
 */
package com.obnomex.fanvalley.views.cardscontainer;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.FrameLayout;

import com.obnomex.fanvalley.R;

import java.util.ArrayList;

import unnamed.ContainerDataObserver;
import unnamed.ContainerFlingListener;

public class SwippeCardsContainer extends BaseFlingAdapterView {
    private Adapter adapter;
    private ContainerDataObserver dataSetObserver;
    /**
     * Guard against re-entering fillCards while it adds and removes children.
     */
    private boolean filling = false;
    private FlingCardListener flingCardListener;
    private OnFlingListener flingListener;
    /**
     * Default cap on the stacked cards; the XML attribute or setMaxVisible can replace it.
     */
    private int maxVisible = 4;
    private OnItemClickListener onItemClickListener;
    /**
     * Old children offered to the adapter as convert views, by adapter position, during one fill.
     */
    private ArrayList<View> recycledViews = null;
    private float rotationDegrees = 15.0f;
    private View selectedView = null;
    /**
     * Adapter position of the last card added; since each card goes beneath the others, it is also
     * the child index of the top card when no card was skipped.
     */
    private int topIndex = 0;

    // Accessors used by the data set observer and the fling callback
    public static View assignSelectedView(SwippeCardsContainer container, View view) {
        container.selectedView = view;
        return view;
    }

    public static void refreshCards(SwippeCardsContainer container) {
        container.fillCards();
    }

    public static OnFlingListener flingListenerOf(SwippeCardsContainer container) {
        return container.flingListener;
    }

    public static OnItemClickListener itemClickListenerOf(SwippeCardsContainer container) {
        return container.onItemClickListener;
    }

    public SwippeCardsContainer(Context context) {
        this(context, null);
    }

    public SwippeCardsContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwippeCardsContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each attribute that is not set keeps the default above; the TypedArray is recycled once
        // both are read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwippeCardsContainer, defStyleAttr, 0);
        this.maxVisible = a.getInt(R.styleable.SwippeCardsContainer_visibleMax, this.maxVisible);
        this.rotationDegrees = a.getFloat(R.styleable.SwippeCardsContainer_rotationDegrees, this.rotationDegrees);
        a.recycle();
    }

    public FlingCardListener getFlingCardListener() {
        return this.flingCardListener;
    }

    public void setMaxVisible(int maxVisible) {
        this.maxVisible = maxVisible;
    }

    @Override
    public Adapter getAdapter() {
        return this.adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The old adapter's observer is unregistered before switching, so changes in that adapter
        // no longer reach this container.
        if (!(this.adapter == null || this.dataSetObserver == null)) {
            this.adapter.unregisterDataSetObserver(this.dataSetObserver);
            this.dataSetObserver = null;
        }
        this.adapter = adapter;
        // A fresh observer is registered on the new adapter, and a null adapter leaves none; the
        // stack itself is not filled here.
        if (!(this.adapter == null || this.dataSetObserver != null)) {
            this.dataSetObserver = new ContainerDataObserver(this);
            this.adapter.registerDataSetObserver(this.dataSetObserver);
        }
    }

    @Override
    public View getSelectedView() {
        return this.selectedView;
    }

    public void setFlingListener(OnFlingListener onFlingListener) {
        this.flingListener = onFlingListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new FrameLayout.LayoutParams(getContext(), attrs);
    }

    private void fillCards() {
        // filling blocks re-entry while views are removed and added; with no adapter the children
        // are left untouched, and an empty one removes them.
        if (!this.filling && this.adapter != null && this.adapter.getCount() == 0) {
            removeAllViewsInLayout();
            this.selectedView = null;
            invalidate();
        } else if (!this.filling && this.adapter != null) {
            this.filling = true;
            this.recycledViews = new ArrayList<>();
            int length = this.adapter.getCount();
            // Full rebuild when there is no selected card, no child at topIndex, or the child
            // there is no longer the selected card.
            View selection = getChildAt(this.topIndex);
            if (this.selectedView == null || selection == null || selection != this.selectedView) {
                // All children except the last one, the top card, are kept, taken top-down: with 4
                // children the list is child 2, 1, 0, so position 0 gets child 2.
                for (int i = getChildCount() - 2; i >= 0; i--) {
                    this.recycledViews.add(getChildAt(i));
                }
                removeAllViewsInLayout();
                fillRange(0, length);
                updateTopCard();
            } else {
                // The top card stays in place: the children beneath it are removed, and positions
                // from 1 up are filled again, each new card going under it. The old
                // FlingCardListener is kept, as updateTopCard is not called.
                for (int i = getChildCount() - 1; i >= 0; i--) {
                    this.recycledViews.add(getChildAt(i));
                }
                removeViewsInLayout(0, this.topIndex);
                fillRange(1, length);
            }
            if (this.recycledViews != null) {
                // Cleared so that the old views are not kept past this fill.
                this.recycledViews.clear();
            }
            this.filling = false;
        }
    }

    private void fillRange(int index, int length) {
        // Positions run up to the smaller of the item count and maxVisible: 10 items with
        // maxVisible 4 give positions 0 to 3.
        while (index < Math.min(length, this.maxVisible)) {
            View view;
            // The convert view is the recycled view at the same position, if the list is that
            // long.
            if (this.recycledViews != null && this.recycledViews.size() > index) {
                view = this.adapter.getView(index, this.recycledViews.get(index), this);
            } else {
                view = this.adapter.getView(index, null, this);
            }
            if (view != null) {
                // Views with visibility GONE are not added, but their position is still
                // consumed.
                if (view.getVisibility() != View.GONE) {
                    addCardView(view);
                    this.topIndex = index;
                }
                index++;
            }
        }
    }

    private void updateTopCard() {
        if (getChildCount() > 0) {
            this.selectedView = getChildAt(this.topIndex);
            if (this.selectedView != null) {
                // The listener gets adapter item 0, the item shown on top, and a new listener is
                // bound each time the stack is fully rebuilt.
                this.flingCardListener = new FlingCardListener(this.selectedView, this.adapter.getItem(0), this.rotationDegrees, new ContainerFlingListener(this));
                this.selectedView.setOnTouchListener(this.flingCardListener);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void addCardView(View view) {
        // The card is drawn from a hardware layer while it is dragged and rotated.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The cast needs FrameLayout params, which is what generateLayoutParams returns for views
        // inflated against this container; any other params type throws ClassCastException.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        // Index 0 places the card beneath existing ones; true skips the layout request, so
        // placeCard measures and positions it.
        addViewInLayout(view, 0, lp, true);
        placeCard(view);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cards filled before the container had its size, or whose content asked for a new
        // layout, are measured and placed again.
        for (int i = 0; i < getChildCount(); i++) {
            // forceLayout marks the child as needing layout, so placeCard measures it again.
            if (changed) getChildAt(i).forceLayout();
            placeCard(getChildAt(i));
        }
    }

    private void placeCard(View view) {
        int top;
        int left;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        // Only a child that asks for layout is measured again; otherwise its last measurement is
        // reused and its pending layout state is cleared.
        if (view.isLayoutRequested()) {
            // Each child spec comes from the container's kept spec, less padding and margins, and
            // the child's own width or height.
            view.measure(getChildMeasureSpec(getWidthMeasureSpec(), getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width), getChildMeasureSpec(getHeightMeasureSpec(), getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height));
        } else {
            cleanupLayoutState(view);
        }
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        int gravity = lp.gravity;
        // Params without gravity fall back to the top-start corner, as in FrameLayout.
        if (gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            gravity = Gravity.TOP | Gravity.START;
        }
        int layoutDirection = getLayoutDirection();
        int absoluteGravity = Gravity.getAbsoluteGravity(gravity, layoutDirection);
        int verticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        switch (absoluteGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                // Example: width 1000, padding 20 on each side, card width 600 and no margins give
                // (1000 + 20 - 20 - 600) / 2 = 200.
                left = (((getWidth() + getPaddingLeft()) - getPaddingRight()) - w) / 2 + lp.leftMargin - lp.rightMargin;
                break;
            case Gravity.END:
                left = (getWidth() + getPaddingRight()) - w - lp.rightMargin;
                break;
            default:
                left = getPaddingLeft() + lp.leftMargin;
                break;
        }
        switch (verticalGravity) {
            case Gravity.CENTER_VERTICAL:
                // Example: height 1600, no padding, card height 1000 and no margins give (1600 -
                // 1000) / 2 = 300.
                top = (((getHeight() + getPaddingTop()) - getPaddingBottom()) - h) / 2 + lp.topMargin - lp.bottomMargin;
                break;
            case Gravity.BOTTOM:
                top = (getHeight() - getPaddingBottom()) - h - lp.bottomMargin;
                break;
            default:
                top = getPaddingTop() + lp.topMargin;
                break;
        }
        view.layout(left, top, left + w, top + h);
    }

    public interface OnFlingListener {
        boolean canExitLeft(View view);

        boolean canExitRight(View view);

        void onCardExitLeft(Object item, View view);

        void onCardExitRight(Object item, View view);

        void onPopCard(Object item);

        void onScroll(float progress, View view);
    }

    public interface OnItemClickListener {
        void onItemClicked(int position, Object item);
    }
}
