/*
 * Supplies side-menu rows to a list widget from an in-memory list of SimpleSideMenuItem entries.
 * Callers fill the list with addOption and empty it with clear. getView builds a holder for each
 * row, sets the title and icon, and colours the row whose index equals selectedIndex. Regular
 * items always get a freshly inflated row, while fan-club items reuse the recycled view and its
 * tagged holder when they can. Neither addOption, clear nor setSelectedIndex calls
 * notifyDataSetChanged, so rows redraw only after the caller sends that notification.
 */
package com.obnomex.fanvalley.views.lists.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.fragments.menu.SideMenuFragment;

import java.util.ArrayList;

import unnamed.SideMenuItemViewHolder;

public class SideMenuAdapter extends BaseAdapter
{
    private final LayoutInflater inflater;

    /**
     * Backs every count, item and id lookup. Indices passed in must lie in 0..size-1, or ArrayList
     * throws.
     */
    private ArrayList<SideMenuFragment.SimpleSideMenuItem> items = null;

    /**
     * -1 matches no row index, so no row is highlighted until setSelectedIndex is called.
     */
    private int selectedIndex = -1;

    public SideMenuAdapter(final Context context)
    {
        super();
        items = new ArrayList<SideMenuFragment.SimpleSideMenuItem>();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // -------------------------------------------- BaseAdapter --------------------------------------------

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public SideMenuFragment.SimpleSideMenuItem getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // Uses the item's own id field rather than its position, so ids stay with their menu
        // entries when the list changes.
        return items.get(i).id;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup)
    {
        final SideMenuFragment.SimpleSideMenuItem menuItem = items.get(i);
        SideMenuItemViewHolder menuItemViewHolder = null;

        // Regular rows ignore the recycled view and inflate a new one. Their holder is never
        // stored as a tag.
        if (!menuItem.isFanClub)
        {
            // regular menu options
            view = inflater.inflate(R.layout.s_menu_item_layout, viewGroup, false);

            menuItemViewHolder = new SideMenuItemViewHolder();
            menuItemViewHolder.layoutView = (RelativeLayout) view.findViewById(R.id.s_menu_item_layout);
            menuItemViewHolder.titleView = (TextView) view.findViewById(R.id.s_menu_item_title);
            menuItemViewHolder.iconView = (ImageView) view.findViewById(R.id.s_list_icon);
        }
        else
        {
            if (view == null)
            {
                view = inflater.inflate(R.layout.s_menu_item_layout, viewGroup, false);

                menuItemViewHolder = new SideMenuItemViewHolder();
                menuItemViewHolder.layoutView = (RelativeLayout) view.findViewById(R.id.s_menu_item_layout);
                menuItemViewHolder.titleView = (TextView) view.findViewById(R.id.s_menu_item_title);
                menuItemViewHolder.iconView = (ImageView) view.findViewById(R.id.s_list_icon);
                view.setTag(menuItemViewHolder);
            }
            else
            {
                // A recycled view from a regular row carries no tag set here, so the null check
                // inflates a fresh row instead of reusing it.
                menuItemViewHolder = (SideMenuItemViewHolder) view.getTag();
                if (menuItemViewHolder == null)
                {
                    view = inflater.inflate(R.layout.s_menu_item_layout, viewGroup, false);
                    menuItemViewHolder = new SideMenuItemViewHolder();
                }

                // Child views are looked up again even for a reused holder, and the holder is
                // tagged again afterwards.
                menuItemViewHolder.layoutView = (RelativeLayout) view.findViewById(R.id.s_menu_item_layout);
                menuItemViewHolder.titleView = (TextView) view.findViewById(R.id.s_menu_item_title);
                menuItemViewHolder.iconView = (ImageView) view.findViewById(R.id.s_list_icon);
                view.setTag(menuItemViewHolder);
            }
        }

        if (menuItemViewHolder != null && menuItem != null)
        {
            // A null text leaves whatever title a reused row already showed.
            if (menuItem.text != null)
            {
                menuItemViewHolder.titleView.setText(menuItem.text.toString());
            }
            menuItemViewHolder.iconView.setImageResource(menuItem.iconId);

            // Example: after setSelectedIndex(2), only position 2 gets holo_blue_dark. Every other
            // row is set to transparent, which also clears a highlight left on a recycled view.
            if (i == selectedIndex)
            {
                menuItemViewHolder.layoutView.setBackgroundColor(view.getResources().getColor(R.color.holo_blue_dark));
            }
            else
            {
                menuItemViewHolder.layoutView.setBackgroundColor(view.getResources().getColor(R.color.transparent));
            }
        }

        return view;
    }

    /**
     * Removes all menu options.
     */
    public void clear()
    {
        if (items != null)
        {
            items.clear();
        }
    }

    public void setSelectedIndex(int index)
    {
        this.selectedIndex = index;
    }

    public void addOption(SideMenuFragment.SimpleSideMenuItem item)
    {
        // Null items are dropped silently. Duplicates are kept and show as separate rows.
        if (items != null && item != null)
        {
            items.add(item);
        }
    }
}
