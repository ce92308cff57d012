/*
 * Reads the FvRecyclerView's scroll listener anew on each scroll event, so a listener set or
 * cleared later takes effect without adding this forwarder again.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.obnomex.fanvalley.views.recycler.FvRecyclerView;

/**
 * Forwards the recycler's scroll events to the listener set with setFvOnScrollListener, while
 * there is one.
 */
public class FvScrollForwarder extends RecyclerView.OnScrollListener {
    final FvRecyclerView recyclerView;

    public FvScrollForwarder(FvRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
        if (FvRecyclerView.getFvOnScrollListener(recyclerView) != null) {
            // Passes on the RecyclerView that fired the event, not the stored field.
            FvRecyclerView.getFvOnScrollListener(recyclerView).onFvRecyclerViewScrollChanged(view, newState);
        }
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        if (FvRecyclerView.getFvOnScrollListener(recyclerView) != null) {
            // The pixel deltas of this scroll step go through unchanged.
            FvRecyclerView.getFvOnScrollListener(recyclerView).onFvRecyclerViewScrolled(view, dx, dy);
        }
    }
}
