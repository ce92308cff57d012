/*
 * Wraps the title and radio button of one check-list row. setPositionAsTag stores the row position
 * on the radio. A single click listener shared across rows, set through setOnClickListener, can
 * then tell rows apart by the clicked view's tag.
 */
package com.obnomex.fanvalley.views.lists.adapter.holders;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obnomex.fanvalley.R;

public class SimpleCheckViewHolder
{
    private TextView titleView = null;
    private RadioButton checkBox = null;

    /**
     * The view must not be null here; unlike ClubSpinnerHolder, this constructor has no null
     * check.
     */
    public SimpleCheckViewHolder(View view)
    {
        this.titleView = (TextView) view.findViewById(R.id.s_check_list_title);
        this.checkBox = (RadioButton) view.findViewById(R.id.s_list_check_box);
    }

    public void setTitle(String title)
    {
        if (this.titleView != null)
        {
            this.titleView.setText(title);
        }
    }

    public void setChecked(boolean checked)
    {
        if (this.checkBox != null)
        {
            this.checkBox.setChecked(checked);
        }
    }

    public void setPositionAsTag(int position)
    {
        if (this.checkBox != null)
        {
            this.checkBox.setTag(position);
        }
    }

    public void setOnClickListener(View.OnClickListener listener)
    {
        if (this.checkBox != null)
        {
            this.checkBox.setOnClickListener(listener);
        }
    }
}
