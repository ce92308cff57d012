package unnamed;

import android.view.View;

import com.obnomex.fanvalley.models.cards.Card;
import com.obnomex.fanvalley.views.lists.adapter.CardsAdapter;
import com.obnomex.fanvalley.views.lists.adapter.holders.cards.ShareCardHolder;

/**
 * Passes a tap on a share card's button, with the card's holder, to the adapter's delegate.
 */
public class CardShareClickListener implements View.OnClickListener {
    final CardsAdapter adapter;
    final Card card;
    final ShareCardHolder holder;

    public CardShareClickListener(CardsAdapter adapter, Card card, ShareCardHolder holder) {
        this.adapter = adapter;
        this.card = card;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (CardsAdapter.getDelegate(adapter) != null) {
            CardsAdapter.getDelegate(adapter).onCardButtonClick(card, holder);
        }
    }
}
