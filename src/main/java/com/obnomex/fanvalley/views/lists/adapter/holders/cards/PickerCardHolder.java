/*
 * Card with a wheel picker whose adapter is built from a list of PickerOption. The selected id is
 * read from the adapter at the wheel's current index. The card is valid only when that id is
 * positive.
 */
package com.obnomex.fanvalley.views.lists.adapter.holders.cards;

import android.content.Context;
import android.view.View;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.models.cards.details.PickerOption;
import com.obnomex.fanvalley.views.wheel.WheelView;
import com.obnomex.fanvalley.views.wheel.adapters.PickerCardAdapter;

import java.util.ArrayList;

public class PickerCardHolder extends CardHolder
{
    private WheelView wheelView = null;

    public PickerCardHolder(View root)
    {
        super(root, root.getResources().getColor(R.color.picker_card));

        wheelView = (WheelView) root.findViewById(R.id.card_picker_wheel_view);
    }

    public void setPickerOptions(Context context, ArrayList<PickerOption> options)
    {
        if (wheelView != null)
        {
            wheelView.setViewAdapter(new PickerCardAdapter(context, options));
        }
    }

    public int getSelectedId()
    {
        // Returns 0 when the wheel or its adapter is missing, so isValid is false before
        // setPickerOptions. Any adapter set on the wheel must be a PickerCardAdapter, or the cast
        // throws.
        return wheelView != null && (wheelView.getViewAdapter() != null)
                ? ((PickerCardAdapter) wheelView.getViewAdapter()).getItemId(wheelView.getCurrentItem())
                : 0;
    }

    @Override
    public boolean isValid()
    {
        return getSelectedId() > 0;
    }
}
