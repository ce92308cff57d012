package unnamed;

import retrofit.ResponseCallback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Callback for requests whose reply nobody reads, such as the push token upload: success and
 * failure are both ignored.
 */
public class EmptyResponseCallback extends ResponseCallback {

    public EmptyResponseCallback() {
    }

    @Override
    public void success(Response response) {
        // Nic
    }

    @Override
    public void failure(RetrofitError error) {
        // Nic
    }
}
