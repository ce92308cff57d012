package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obnomex.fanvalley.views.recycler.FvRecyclerView;
import com.obnomex.fanvalley.views.recycler.adapter.FvRecyclerAdapter;

/**
 * Shows the recycler's empty view when its adapter has loaded no items, and hides it otherwise.
 * An adapter that has not loaded yet counts as not empty.
 */
public class EmptyViewDataObserver extends RecyclerView.AdapterDataObserver {
    final FvRecyclerView recyclerView;

    public EmptyViewDataObserver(FvRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged() {
        updateEmptyView();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        updateEmptyView();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        updateEmptyView();
    }

    private void updateEmptyView() {
        View emptyView = FvRecyclerView.getEmptyView(recyclerView);
        if (emptyView != null && recyclerView.getAdapter() instanceof FvRecyclerAdapter) {
            if (((FvRecyclerAdapter) recyclerView.getAdapter()).isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }
}
