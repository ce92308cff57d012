/*
 * Builds WheelView rows as TextViews. getItem and getEmptyItem both get their view from textView,
 * which reuses a convertView that is already a TextView and otherwise builds a centred 22 sp text
 * with 6 dp top and bottom padding. The item then gets its number as text and the filler gets
 * none, so both kinds of row share one style.
 */
package com.obnomex.fanvalley.views.wheel.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel items for the numbers minValue..maxValue, both included, each shown as a centred text.
 */
public class NumericWheelAdapter implements WheelViewAdapter {
    private final Context context;
    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this.context = context;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /**
     * Text of the number at index, e.g. "7" for index 2 with minValue 5; null out of range.
     */
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return Integer.toString(minValue + index);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // With minValue 1 and maxValue 12 this gives 12 items; with maxValue 3 and minValue 5 the
        // sum is -1, so the wheel gets 0 items.
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // An index outside 0..count-1 makes getItemText return null, which leaves this row blank.
        TextView view = textView(convertView);
        view.setText(getItemText(index));
        return view;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView view = textView(convertView);
        // Null clears any number left from reuse, so a recycled row shows as a blank filler.
        view.setText(null);
        return view;
    }

    private TextView textView(View convertView) {
        // A null or non-TextView convertView fails this test, so a new view is built.
        if (convertView instanceof TextView) {
            return (TextView) convertView;
        }
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        // 6 dp are turned into pixels with the display density.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, context.getResources().getDisplayMetrics());
        view.setPadding(0, padding, 0, padding);
        return view;
    }
}
