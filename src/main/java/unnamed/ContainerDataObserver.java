/*
 * Both callbacks call refreshCards on the SwippeCardsContainer, so changed data and invalidated
 * data lead to the same rebuild of the stack.
 */
package unnamed;

import android.database.DataSetObserver;

import com.obnomex.fanvalley.views.cardscontainer.SwippeCardsContainer;

/**
 * Refills the card stack whenever its adapter's data changes.
 */
public class ContainerDataObserver extends DataSetObserver {

    final SwippeCardsContainer container;

    public ContainerDataObserver(SwippeCardsContainer container) {
        this.container = container;
    }

    @Override
    public void onChanged() {
        SwippeCardsContainer.refreshCards(container);
    }

    @Override
    public void onInvalidated() {
        SwippeCardsContainer.refreshCards(container);
    }
}
