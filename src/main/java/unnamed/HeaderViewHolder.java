package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obnomex.fanvalley.views.recycler.adapter.holders.FvRecyclerHolder;

/**
 * Holder of an adapter's header row; the header view is bound by its owner, not by the adapter.
 * A header inflated without a parent has no layout params: it gets the list's full width.
 */
public class HeaderViewHolder extends FvRecyclerHolder {

    public HeaderViewHolder(View headerView) {
        super(headerView);
        if (headerView.getLayoutParams() == null)
            headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
