/*
 * Converter setter that writes a value into a Bundle as a long and into a JSONObject unchanged.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.internal.BundleJSONConverter.Setter;

import org.json.JSONException;
import org.json.JSONObject;

public final class BundleLongSetter implements Setter
{

    @Override
    public void setOnBundle(Bundle bundle, String key, Object value)
    {
        // The cast needs a Long; another type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        bundle.putLong(key, (Long) value);
    }

    @Override
    public void setOnJSON(JSONObject jsonObject, String key, Object value) throws
            JSONException
    {
        jsonObject.put(key, value);
    }
}
