/*
 * Concrete post holder that adds nothing, so info posts use PostHolder's header, image and comment
 * binding as they are.
 */
package com.obnomex.fanvalley.views.recycler.adapter.holders.posts;

import android.view.View;

public class InfoPostHolder extends PostHolder {

    public InfoPostHolder(View view) {
        super(view);
    }
}
