/*
 * Delivers a loaded card list to the attached UI and hides its progress indicator, or passes a
 * request error to the controller's snackbar handling.
 */
package unnamed;

import com.obnomex.fanvalley.controllers.CardsController;
import com.obnomex.fanvalley.models.cards.Card;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CardsCallback implements Callback {
    final CardsController controller;

    public CardsCallback(CardsController controller) {
        this.controller = controller;
    }

    @Override
    public void success(Object o, Response response) {
        // The body must be an ArrayList; the cast to ArrayList<Card> is unchecked, so element
        // types are not verified here.
        this.onCardsLoaded((ArrayList<Card>) o, response);
    }

    public void onCardsLoaded(ArrayList<Card> result, Response response) {
        // If the UI has detached, the result is dropped.
        if (this.controller.ui != null) {
            controller.ui.showCards(result);
            this.controller.ui.showCircularProgress(false);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // Runs whether or not a UI is attached.
        this.controller.handleFailsWithSnackBar(error);
    }
}
