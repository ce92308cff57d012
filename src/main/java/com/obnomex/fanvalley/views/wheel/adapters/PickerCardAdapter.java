package com.obnomex.fanvalley.views.wheel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.models.cards.details.PickerOption;
import com.obnomex.fanvalley.views.lists.adapter.holders.cards.PickerOptionHolder;

import java.util.ArrayList;

/**
 * One wheel row per picker option: title, optional subtitle and optional image. The options may
 * be null, which gives an empty wheel.
 */
public class PickerCardAdapter implements WheelViewAdapter {
    private final Context context;
    private final ArrayList<PickerOption> options;

    public PickerCardAdapter(Context context, ArrayList<PickerOption> options) {
        this.context = context;
        this.options = options;
    }

    /**
     * Id of the option at index, 0 when there is none.
     */
    public int getItemId(int index) {
        if (options != null && index >= 0 && index < options.size() && options.get(index) != null) {
            return options.get(index).id;
        }
        return 0;
    }

    @Override
    public int getItemsCount() {
        return options != null ? options.size() : 0;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        View row = optionRow(convertView, parent);
        PickerOption option = index >= 0 && index < getItemsCount() ? options.get(index) : null;
        PickerOptionHolder holder = (PickerOptionHolder) row.getTag();
        holder.setOptionTitle(option != null ? option.title : null);
        holder.setOptionSubTitle(option != null ? option.subTitle : null);
        holder.setOptionImage(option != null ? option.image : null);
        return row;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        // The same row left blank, so fillers take the height of an option
        return getItem(-1, convertView, parent);
    }

    private View optionRow(View convertView, ViewGroup parent) {
        if (convertView != null && convertView.getTag() instanceof PickerOptionHolder) {
            return convertView;
        }
        View row = LayoutInflater.from(context).inflate(R.layout.card_picker_option_view, parent, false);
        row.setTag(new PickerOptionHolder(row));
        return row;
    }
}
