package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import com.obnomex.fanvalley.CardsActivity;
import com.obnomex.fanvalley.controllers.CardsController;
import com.obnomex.fanvalley.models.cards.Card;
import com.obnomex.fanvalley.providers.analytics.FvAnalytics;
import com.obnomex.fanvalley.providers.analytics.FvEvents.Action;
import com.obnomex.fanvalley.providers.analytics.FvEvents.Category;
import com.obnomex.fanvalley.views.cardscontainer.SwippeCardsContainer;
import com.obnomex.fanvalley.views.lists.adapter.CardsAdapter;
import com.obnomex.fanvalley.views.lists.adapter.holders.cards.CardHolder;

/**
 * Swipes on the card stack: left dismisses the card, right submits its answer and is only
 * possible once the card's holder finds the answer valid. The card that left is then taken off
 * the adapter.
 */
public class CardsFlingListener implements SwippeCardsContainer.OnFlingListener {

    final CardsActivity activity;

    public CardsFlingListener(CardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canExitLeft(View view) {
        return true;
    }

    @Override
    public boolean canExitRight(View view) {
        return view != null && view.getTag() instanceof CardHolder && ((CardHolder) view.getTag()).isValid();
    }

    @Override
    public void onCardExitLeft(Object item, View view) {
        if (item instanceof Card) {
            CardsController.getInstance().dismissCard(((Card) item).id);
            FvAnalytics.getInstance().trackEvent(Category.CARDS, Action.DISMISS, null, ((Card) item).id);
        }
    }

    @Override
    public void onCardExitRight(Object item, View view) {
        if (item instanceof Card && view != null && view.getTag() instanceof CardHolder) {
            CardsController.getInstance().postCard((Card) item, (CardHolder) view.getTag());
            FvAnalytics.getInstance().trackEvent(Category.CARDS, Action.SUBMIT, null, ((Card) item).id);
        }
    }

    @Override
    public void onPopCard(Object item) {
        CardsAdapter adapter = CardsActivity.getCardsAdapter(activity);
        if (adapter != null) {
            // The container always shows adapter item 0 on top
            adapter.removeItem(0);
            adapter.notifyDataSetChanged();
            View emptyView = CardsActivity.getEmptyView(activity);
            // Same fade-in as CardsActivity.showCards
            if (emptyView != null && adapter.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                ObjectAnimator.ofFloat(emptyView, "alpha", 0F, 1F).setDuration(300).start();
            }
        }
    }

    @Override
    public void onScroll(float progress, View view) {
        if (view != null && view.getTag() instanceof CardHolder) {
            // Towards the right a card with no answer yet shows the error sign: it can't go there
            CardHolder holder = (CardHolder) view.getTag();
            holder.showCardAction(progress > 0 && !holder.isValid() ? -progress : progress);
        }
    }
}
