/*
 * Ignores both the success and the failure of its request, so the call it is attached to runs with
 * no visible reaction.
 */
package unnamed;

import com.obnomex.fanvalley.controllers.CardsController;

import retrofit.ResponseCallback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CardsSilentResponseCallback extends ResponseCallback {
    final CardsController controller;

    public CardsSilentResponseCallback(CardsController controller) {
        this.controller = controller;
    }

    /**
     * A successful response is dropped without being read.
     */
    @Override
    public void success(Response response) {
        // Nic
    }

    @Override
    public void failure(RetrofitError error) {
        // Nic
    }
}
