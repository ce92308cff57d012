package unnamed;

import android.view.View;

import com.obnomex.fanvalley.views.recycler.adapter.FvRecyclerAdapter;
import com.obnomex.fanvalley.views.recycler.adapter.holders.FvRecyclerHolder;

/**
 * Reports a row click to the adapter's item click listener. The position is read at click time,
 * so it stays right after rows above were added or removed.
 */
public class ItemClickListener implements View.OnClickListener {
    final FvRecyclerAdapter adapter;
    final FvRecyclerHolder holder;

    public ItemClickListener(FvRecyclerAdapter adapter, FvRecyclerHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onRecyclerItemClick(holder, holder.getAdapterPosition());
        }
    }
}
