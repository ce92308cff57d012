/*
 * Setter for the Facebook SDK bundle and JSON converter: it stores a value into a Bundle as an int
 * and into JSON unchanged.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.internal.BundleJSONConverter;

import org.json.JSONException;
import org.json.JSONObject;

public final class FbBundleSetter implements BundleJSONConverter.Setter {

    @Override
    public void setOnBundle(Bundle bundle, String key, Object value) {
        // A value that is not an Integer throws ClassCastException, and a null value throws
        // NullPointerException on unboxing.
        bundle.putInt(key, (Integer) value);
    }

    @Override
    public void setOnJSON(JSONObject jsonObject, String key, Object value) throws JSONException {
        jsonObject.put(key, value);
    }
}
