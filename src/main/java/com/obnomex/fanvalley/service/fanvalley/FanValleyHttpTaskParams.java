/*
 * Holds everything FanValleyHttpTask needs for one request: method, base and partial URL, query
 * pairs, a JSON or multipart body, the expected output format and the authorization value. The URL
 * constructors compute that value once, from partialUrl and userId. The JSON constructor restores
 * only method, partialUrl and bodyArgs from a saved form. The add and set methods fill in
 * arguments afterwards, before the task runs.
 */
package com.obnomex.fanvalley.service.fanvalley;

import com.libs.tweasy.asyncservice.TaskParams;
import com.obnomex.fanvalley.FvConsts;
import com.obnomex.fanvalley.utils.Security;

import java.util.ArrayList;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class FanValleyHttpTaskParams extends TaskParams {

	public enum HttpMethod {
		HTTP_GET,
		HTTP_POST,
		HTTP_PUT,
		HTTP_DELETE
	}

	public enum HttpOutput {
		JSON,
		XML
	}

	public static final String TAG = "FAN_VALLEY_TASK_PARAMS";

	public HttpMethod method = null;
	public HttpOutput output = HttpOutput.JSON;

	public String partialUrl = null;
	public String baseUrl = null;

    /**
     * In this and the next constructor userId is still 0, so the hash and header are built for
     * user 0. The header has the form FV2-user-<userId>-<hash>; user 42, for example, gives
     * FV2-user-42- followed by the hash. If createMd5RequestHash returns null, securityHash stays
     * null and the task sends no authorization header.
     */
    public FanValleyHttpTaskParams(HttpMethod method, String baseUrl, String partialUrl) {
        this.method = method;
        this.partialUrl = partialUrl;
        this.baseUrl = baseUrl;

        this.urlArgs = new ArrayList<>();
        this.bodyArgs = new JSONObject();

        if (this.baseUrl != null && partialUrl != null) {
            CharSequence hash = Security.createMd5RequestHash(partialUrl, userId);

            if (hash != null)
                this.securityHash = "FV2-user-" + this.userId + '-' + hash;
        }
    }

    public FanValleyHttpTaskParams(HttpMethod method, String partialUrl) {
        this.method = method;
        this.partialUrl = partialUrl;
        this.baseUrl = FvConsts.BASE_URL;

        this.urlArgs = new ArrayList<>();
        this.bodyArgs = new JSONObject();

        if (this.baseUrl != null && partialUrl != null) {
            CharSequence hash = Security.createMd5RequestHash(partialUrl, userId);

            if (hash != null)
                this.securityHash = "FV2-user-" + this.userId + '-' + hash;
        }
    }

    /**
     * This constructor sets userId before hashing, so the hash and header use the given id.
     */
    public FanValleyHttpTaskParams(HttpMethod method, int userId, String partialUrl) {
        this.method = method;
        this.partialUrl = partialUrl;
        this.baseUrl = FvConsts.BASE_URL;

        this.urlArgs = new ArrayList<>();
        this.bodyArgs = new JSONObject();
        this.userId = userId;

        if (this.baseUrl != null && partialUrl != null) {
            CharSequence hash = Security.createMd5RequestHash(partialUrl, userId);

            if (hash != null)
                this.securityHash = "FV2-user-" + this.userId + '-' + hash;
        }
    }

    /**
     * Expects bodyArgs to be nested under nameValuePairs. baseUrl, urlArgs and securityHash stay
     * null, so the task appends no query and sends no authorization header, and addUrlArg does
     * nothing. An unknown method name makes valueOf throw IllegalArgumentException, which the
     * JSONException catch does not stop.
     */
    public FanValleyHttpTaskParams(JSONObject json) {

        if (json != null) {

            try {

                if (json.has("bodyArgs")) {
                    JSONObject bodyArgsJson = json.getJSONObject("bodyArgs");

                    if(bodyArgsJson != null)
                        if(bodyArgsJson.has("nameValuePairs"))
                            this.bodyArgs = bodyArgsJson.getJSONObject("nameValuePairs");
                }

                /** method **/
                if (json.has("method"))
                    this.method = HttpMethod.valueOf(json.optString("method"));
                /** partialUrl **/
                if (json.has("partialUrl"))
                    this.partialUrl = json.optString("partialUrl");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

	public void setResponseOutput(HttpOutput output) {
		this.output = output;
	}

	/**
	 * Null values are skipped here, whereas the int overload always adds its pair.
	 */
	public void addUrlArg(String name, String value) {
		if (urlArgs != null && value != null)
			urlArgs.add(new BasicNameValuePair(name, value));
	}

	public void addUrlArg(String name, int value) {
		if (urlArgs != null)
			urlArgs.add(new BasicNameValuePair(name, String.valueOf(value)));
	}

	public void addBodyArg(String name, Object value) {
		if (bodyArgs != null && name != null && value != null) {
			try {
				bodyArgs.put(name, value);
			} catch (Exception e) {
				// nothing to be done here
			}
		}
	}

	/**
	 * Replaces the whole body, so any pairs added earlier with addBodyArg are dropped.
	 */
	public void setAsBodyArg(JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				bodyArgs = jsonObject;
			} catch (Exception e) {
				// nothing to be done here
			}
		}
	}


	public ArrayList<BasicNameValuePair> urlArgs = null;
	public JSONObject bodyArgs = null;
	/**
	 * Only the POST branch of the task reads this field, and there it is sent instead of bodyArgs.
	 */
	public MultipartEntity multiPartEntity = null;

	public CharSequence securityHash = null;

    private int userId = 0;

}
