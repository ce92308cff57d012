/*
 * Checks a successful response for the available-cards header and, when it reports a positive
 * count, asks the attached UI to show the cards view. Failures change nothing.
 */
package unnamed;

import com.obnomex.fanvalley.controllers.MainController;
import com.obnomex.fanvalley.rest.services.UserService;

import retrofit.ResponseCallback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

public class CardsAvailabilityCallback extends ResponseCallback{
    final MainController controller;

    public CardsAvailabilityCallback(MainController controller) {
        this.controller = controller;
    }

    @Override
    public void success(Response response) {
        if (response != null) {
            if (response.getHeaders() != null) {
                for (Header header : response.getHeaders()) {
                    if (header != null) {
                        // Header names match case-insensitively. A value that is not a number
                        // makes Integer.valueOf throw NumberFormatException out of this callback.
                        if (header.getName().equalsIgnoreCase(UserService.CARDS_NUMBER_HEADER)) {
                            int availableCards = Integer.valueOf(header.getValue());
                            // Example: a value of "3" shows the view and stops the scan; "0" skips
                            // it and the loop goes on to later headers.
                            if (availableCards > 0) {
                                if (controller.ui != null) {
                                    controller.ui.showCardsView();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // Nothing
    }
}
