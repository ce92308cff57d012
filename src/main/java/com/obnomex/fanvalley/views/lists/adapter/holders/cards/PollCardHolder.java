/*
 * Poll card with an optional image and up to three fixed option rows. setPollOptions shows one
 * layout per option, sets its title and attaches a PollOptionCheckListener to its radio button.
 * Static accessors expose the checked id, the three option layouts and radio unchecking to code
 * outside the class. isValid holds once checkedId is positive.
 */
package com.obnomex.fanvalley.views.lists.adapter.holders.cards;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.images.FvImages;
import com.obnomex.fanvalley.models.Image;
import com.obnomex.fanvalley.models.cards.details.PollOption;

import java.util.ArrayList;

import unnamed.PollOptionCheckListener;

public class PollCardHolder extends CardHolder
{
    private ImageView imageView = null;
    private RelativeLayout option1Layout = null;
    private RelativeLayout option2Layout = null;
    private RelativeLayout option3Layout = null;

    /**
     * Stays 0 until setCheckedId changes it, so a fresh holder is invalid. A reused holder keeps
     * its previous value until it is changed.
     */
    private int checkedId = 0;

    // accessors used by the option check listener
    public static int setCheckedId(PollCardHolder holder, int checkedId)
    {
        holder.checkedId = checkedId;
        return checkedId;
    }

    public static RelativeLayout getOption1Layout(PollCardHolder holder)
    {
        return holder.option1Layout;
    }

    public static void uncheckOption(PollCardHolder holder, View view)
    {
        // Delegates to the private uncheckRadio, so outside callers can clear the radio inside a
        // given option layout.
        holder.uncheckRadio(view);
    }

    public static RelativeLayout getOption2Layout(PollCardHolder holder)
    {
        return holder.option2Layout;
    }

    public static RelativeLayout getOption3Layout(PollCardHolder holder)
    {
        return holder.option3Layout;
    }

    public PollCardHolder(View view)
    {
        super(view, view.getResources().getColor(R.color.poll_card));

        imageView = (ImageView) view.findViewById(R.id.card_poll_image);

        option1Layout = (RelativeLayout) view.findViewById(R.id.bet_details_poll_option_1);
        option2Layout = (RelativeLayout) view.findViewById(R.id.bet_details_poll_option_2);
        option3Layout = (RelativeLayout) view.findViewById(R.id.bet_details_poll_option_3);
    }

    public void setPollImageView(Image image)
    {
        if (imageView != null)
        {
            if (image == null || image.path == null)
            {
                imageView.setVisibility(View.GONE);
            }
            else
            {
                imageView.setVisibility(View.VISIBLE);
                FvImages.DisplayImage(imageView, image, 0, false, null);
            }
        }
    }

    /**
     * Example: two options show layouts 1 and 2, hide layout 3, and bind options 0 and 1. A null
     * list, an empty list or more than three options match no case, leaving visibility and
     * bindings unchanged.
     */
    public void setPollOptions(ArrayList<PollOption> options)
    {
        if (options != null)
        {
            switch (options.size())
            {
                case 0:
                    break;
                case 1:
                    option1Layout.setVisibility(View.VISIBLE);
                    option2Layout.setVisibility(View.GONE);
                    option3Layout.setVisibility(View.GONE);
                    bindOption(option1Layout, options.get(0));
                    break;
                case 2:
                    option1Layout.setVisibility(View.VISIBLE);
                    option2Layout.setVisibility(View.VISIBLE);
                    option3Layout.setVisibility(View.GONE);
                    bindOption(option1Layout, options.get(0));
                    bindOption(option2Layout, options.get(1));
                    break;
                case 3:
                    option1Layout.setVisibility(View.VISIBLE);
                    option2Layout.setVisibility(View.VISIBLE);
                    option3Layout.setVisibility(View.VISIBLE);
                    bindOption(option1Layout, options.get(0));
                    bindOption(option2Layout, options.get(1));
                    bindOption(option3Layout, options.get(2));
                    break;
            }
        }
    }

    public int getCheckedId()
    {
        return checkedId;
    }

    @Override
    public boolean isValid()
    {
        // An id of 0 or less counts as no choice.
        return checkedId > 0;
    }

    // -------------------------------------------- Inner methods --------------------------------------------

    private void bindOption(final View view, final PollOption option)
    {
        // A null option leaves that layout's previous title and listener in place.
        if (option != null)
        {
            final TextView titleView = (TextView) view.findViewById(R.id.card_poll_option_title);
            if (titleView != null)
            {
                titleView.setText(option.text);
            }

            final RadioButton radio = (RadioButton) view.findViewById(R.id.card_poll_option_radio);
            if (radio != null)
            {
                // Each bind attaches a new listener holding this holder and the option, replacing
                // any earlier one on that radio.
                radio.setOnCheckedChangeListener(new PollOptionCheckListener(this, option));
            }
        }
    }

    private void uncheckRadio(final View optionLayout)
    {
        if (option1Layout != null && option1Layout.getVisibility() == View.VISIBLE)
        {
            RadioButton button;
            // The radio is looked up inside the layout passed in, not inside option1Layout.
            button = (RadioButton) optionLayout.findViewById(R.id.card_poll_option_radio);
            if (button != null)
            {
                button.setChecked(false);
            }
        }
    }

}
