package unnamed;

import android.view.View;

import com.obnomex.fanvalley.views.recycler.adapter.holders.FvRecyclerHolder;

/**
 * Holder of an adapter's header row; the header view is bound by its owner, not by the adapter.
 */
public class HeaderViewHolder extends FvRecyclerHolder {

    public HeaderViewHolder(View headerView) {
        super(headerView);
    }
}
