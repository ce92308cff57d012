/*
 * Holds a winner post row, adding nothing beyond its base holder.
 */
package com.obnomex.fanvalley.views.recycler.adapter.holders.posts;

import android.view.View;

public class WinnerPostHolder extends PostHolder {
    public WinnerPostHolder(View itemView) {
        super(itemView);
    }
}
