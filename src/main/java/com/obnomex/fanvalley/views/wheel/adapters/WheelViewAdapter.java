package com.obnomex.fanvalley.views.wheel.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the item views of a WheelView. Views handed back as convertView come from the wheel's
 * WheelRecycle and may be reused.
 */
public interface WheelViewAdapter {
    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * Filler shown above the first and below the last item of a wheel that is not cyclic.
     */
    View getEmptyItem(View convertView, ViewGroup parent);
}
