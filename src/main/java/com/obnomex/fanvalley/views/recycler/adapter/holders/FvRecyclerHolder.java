package com.obnomex.fanvalley.views.recycler.adapter.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Common base type, so adapters can create and bind every row holder through one type.
 */
public class FvRecyclerHolder extends RecyclerView.ViewHolder {

    public FvRecyclerHolder(View view) {
        super(view);
    }
}
