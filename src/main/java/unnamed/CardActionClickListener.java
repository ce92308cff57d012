package unnamed;

import android.view.View;

import com.obnomex.fanvalley.models.cards.Card;
import com.obnomex.fanvalley.views.lists.adapter.CardsAdapter;

/**
 * Passes a tap on a card's action to the adapter's delegate, if it has one.
 */
public class CardActionClickListener implements View.OnClickListener {
    final CardsAdapter adapter;
    final Card card;

    public CardActionClickListener(CardsAdapter adapter, Card card) {
        this.adapter = adapter;
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        if (CardsAdapter.getDelegate(adapter) != null) {
            CardsAdapter.getDelegate(adapter).onCardActionClick(card);
        }
    }
}
