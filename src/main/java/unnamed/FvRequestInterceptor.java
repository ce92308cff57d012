package unnamed;

import com.obnomex.fanvalley.FanValley;
import com.obnomex.fanvalley.rest.FvApiClient;

import java.util.Locale;

import retrofit.RequestInterceptor;

/**
 * Adds the client's headers to every request of the default API client: its user agent, the
 * device id and the device language. A value that cannot be read is left out.
 */
public class FvRequestInterceptor implements RequestInterceptor {
    static final String DEVICE_ID_HEADER = "X-Fanvalley-Device-Id";
    static final String LANGUAGE_HEADER = "X-Fanvalley-Language";

    final FvApiClient client;

    public FvRequestInterceptor(FvApiClient client) {
        this.client = client;
    }

    @Override
    public void intercept(RequestFacade request) {
        String userAgent = FanValley.getFvUserAgent();
        if (userAgent != null) {
            request.addHeader("User-Agent", userAgent);
        }
        String deviceId = FanValley.getDeviceIdentifier();
        if (deviceId != null) {
            request.addHeader(DEVICE_ID_HEADER, deviceId);
        }
        request.addHeader(LANGUAGE_HEADER, Locale.getDefault().getLanguage());
    }
}
