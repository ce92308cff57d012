/*
 * Converts Double values between a Bundle and a JSONObject.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.internal.BundleJSONConverter;

import org.json.JSONException;
import org.json.JSONObject;

public final class DoubleBundleSetter implements BundleJSONConverter.Setter {

    @Override
    public void setOnBundle(Bundle bundle, String key, Object obj) {
        // obj must be a Double; any other type fails the cast, and null fails on unboxing.
        bundle.putDouble(key, ((Double) obj).doubleValue());
    }

    @Override
    public void setOnJSON(JSONObject jsonObject, String key, Object obj) throws JSONException {
        // The JSON side stores the object as given, without unboxing.
        jsonObject.put(key, obj);
    }
}
