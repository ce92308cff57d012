package unnamed;

import android.os.Bundle;

import com.facebook.internal.BundleJSONConverter.Setter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * BundleJSONConverter setter for String values.
 */
public final class BundleStringSetter implements Setter {
    @Override
    public void setOnBundle(Bundle bundle, String key, Object value) {
        // The cast throws ClassCastException if value is not a String.
        bundle.putString(key, (String) value);
    }

    @Override
    public void setOnJSON(JSONObject jsonObject, String key, Object value) throws JSONException {
        // On the JSON side the value is stored as it is.
        jsonObject.put(key, value);
    }
}
