package unnamed;

import android.view.View;

import com.obnomex.fanvalley.views.cardscontainer.FlingCardListener;
import com.obnomex.fanvalley.views.cardscontainer.SwippeCardsContainer;

/**
 * Hands the top card's swipe on to the container's OnFlingListener and its tap on to the
 * container's OnItemClickListener, with the card view as the selected view. Without a fling
 * listener a card can't leave.
 */
public class ContainerFlingListener implements FlingCardListener.FlingListener {

    final SwippeCardsContainer container;

    public ContainerFlingListener(SwippeCardsContainer container) {
        this.container = container;
    }

    @Override
    public boolean canExitLeft() {
        SwippeCardsContainer.OnFlingListener flingListener = SwippeCardsContainer.flingListenerOf(container);
        return flingListener != null && flingListener.canExitLeft(container.getSelectedView());
    }

    @Override
    public boolean canExitRight() {
        SwippeCardsContainer.OnFlingListener flingListener = SwippeCardsContainer.flingListenerOf(container);
        return flingListener != null && flingListener.canExitRight(container.getSelectedView());
    }

    @Override
    public void leftExit(Object item) {
        if (SwippeCardsContainer.flingListenerOf(container) != null) {
            SwippeCardsContainer.flingListenerOf(container).onCardExitLeft(item, container.getSelectedView());
        }
    }

    @Override
    public void rightExit(Object item) {
        if (SwippeCardsContainer.flingListenerOf(container) != null) {
            SwippeCardsContainer.flingListenerOf(container).onCardExitRight(item, container.getSelectedView());
        }
    }

    @Override
    public void onCardExited(Object item) {
        // With no selected view the next fill rebuilds every card, dropping the one that left
        SwippeCardsContainer.assignSelectedView(container, null);
        if (SwippeCardsContainer.flingListenerOf(container) != null) {
            SwippeCardsContainer.flingListenerOf(container).onPopCard(item);
        }
    }

    @Override
    public void onClick(Object item) {
        if (SwippeCardsContainer.itemClickListenerOf(container) != null) {
            SwippeCardsContainer.itemClickListenerOf(container).onItemClicked(0, item);
        }
    }

    @Override
    public void onScroll(float progress) {
        View selectedView = container.getSelectedView();
        if (SwippeCardsContainer.flingListenerOf(container) != null && selectedView != null) {
            SwippeCardsContainer.flingListenerOf(container).onScroll(progress, selectedView);
        }
    }
}
