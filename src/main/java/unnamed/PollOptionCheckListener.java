package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.models.cards.details.PollOption;
import com.obnomex.fanvalley.views.lists.adapter.holders.cards.PollCardHolder;

/**
 * Checking an option's radio makes that option the poll card's answer and unchecks the radios of
 * the other option layouts, so the three behave as one group.
 */
public class PollOptionCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PollCardHolder holder;
    final PollOption option;

    public PollOptionCheckListener(PollCardHolder holder, PollOption option) {
        this.holder = holder;
        this.option = option;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            PollCardHolder.setCheckedId(holder, option.id);
            uncheckOther(PollCardHolder.getOption1Layout(holder), buttonView);
            uncheckOther(PollCardHolder.getOption2Layout(holder), buttonView);
            uncheckOther(PollCardHolder.getOption3Layout(holder), buttonView);
        }
    }

    private void uncheckOther(View optionLayout, CompoundButton checked) {
        // The layout holding the radio just checked is left alone.
        if (optionLayout != null && optionLayout.findViewById(R.id.card_poll_option_radio) != checked) {
            PollCardHolder.uncheckOption(holder, optionLayout);
        }
    }
}
