/*
 * Runs one HTTP request in the background for the task framework. It turns FanValleyHttpTaskParams
 * into a GET, POST, PUT or DELETE, sends it through a single shared Apache HttpClient, and passes
 * a successful response body to JsonResponseParser. The constructor sets up that client when the
 * first task is created. performInBackground then builds the URL, sets the authorization header
 * and body, executes the request and parses the response. Any status outside 200 to 202 becomes an
 * HttpException thrown to the task framework.
 */
package com.obnomex.fanvalley.service.fanvalley;

import android.net.http.AndroidHttpClient;

import com.libs.tweasy.asyncservice.Task;
import com.libs.tweasy.asyncservice.TaskListener;
import com.libs.tweasy.asyncservice.TaskParams;
import com.obnomex.fanvalley.utils.DebugLog;

import java.io.BufferedInputStream;
import java.net.URI;
import java.util.Locale;

import org.apache.http.Header;
import org.apache.http.HttpException;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

import unnamed.DeleteWithBodyRequest;
import unnamed.JsonResponseParser;

public class FanValleyHttpTask extends Task {

	// One client and connection pool serve every task.
	private static HttpClient client = null;


	/**
	 * Every construction creates a params object, but only the first one, while client is still
	 * null, configures the timeouts and connection manager. Later tasks reuse that client and its
	 * settings.
	 */
	public FanValleyHttpTask(int taskId, int taskServiceContext, TaskListener taskListener, TaskParams... taskParams) {
		super(taskId, taskServiceContext, taskListener, taskParams);
		BasicHttpParams basicHttpParams = new BasicHttpParams();
		if (basicHttpParams != null && client == null) {
			HttpConnectionParams.setConnectionTimeout(basicHttpParams, FvServiceConsts.CONNECTION_TIMEOUT);
			HttpConnectionParams.setSoTimeout(basicHttpParams, FvServiceConsts.SO_TIMEOUT);

			SchemeRegistry schemeRegistry = new SchemeRegistry();
			schemeRegistry.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));

			// If the https scheme cannot be registered, the error is only logged and the client is
			// still built, able to serve plain http alone.
			try {
				schemeRegistry.register(new Scheme("https",
						SSLSocketFactory.getSocketFactory(), 443));
			} catch (Exception e) {
				DebugLog.printException("FanValleyHttpService", "getHttpClientInstance", e);
			}

			// A thread-safe pooled manager lets several tasks run requests on the shared client at
			// the same time.
			ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(basicHttpParams, schemeRegistry);
			client = new DefaultHttpClient(manager, basicHttpParams);
		}
	}



	@Override
	protected void performInBackground(TaskParams params) throws Exception {
		HttpResponse httpResponse = null;

		if (params instanceof FanValleyHttpTaskParams) {
			final FanValleyHttpTaskParams taskParams = (FanValleyHttpTaskParams) params;
			
			// Query arguments are appended only when baseUrl, partialUrl and urlArgs are all set.
			// The result is written back into partialUrl on the params object, so the
			// authorization hash computed earlier from partialUrl does not cover the query.
			if(taskParams.baseUrl != null && taskParams.partialUrl != null && taskParams.urlArgs != null){
				if(taskParams.urlArgs.size() > 0){
					// For example, partialUrl /clubs with the pairs name=abc and page=2 becomes
					// /clubs?name=abc&page=2: a ? goes before the first pair, an & between pairs,
					// and nothing after the last.
					StringBuilder urlBuilder = new StringBuilder(taskParams.partialUrl);

					for (int i = 0; i < taskParams.urlArgs.size(); i++) {
						BasicNameValuePair args = taskParams.urlArgs.get(i);

						if(i == 0)
							urlBuilder.append("?");

						urlBuilder.append(args.getName()).append("=");
						urlBuilder.append(args.getValue());

						if (i != taskParams.urlArgs.size() - 1)
							urlBuilder.append("&");

						taskParams.partialUrl = urlBuilder.toString();
					}
				}
			}

			// isCancelledCheck runs at three points: before the request is sent, right after it
			// returns, and before the body is parsed.
			isCancelledCheck();
			DebugLog.printDebugMessage("HTTP_TASK", "performInBackground");
			DebugLog.printDebugMessage("HTTP_TASK", "HTTP_CONTEXT::" + taskServiceContext);
			DebugLog.printDebugMessage("HTTP_TASK", "URL: " + taskParams.baseUrl + taskParams.partialUrl);
			DebugLog.printDebugMessage("HTTP_TASK", "HEADER LANGUAGE: " + Locale.getDefault().getLanguage());

			if(taskParams.urlArgs != null)
				DebugLog.printDebugMessage("HTTP_TASK", "URL ARGS: " + taskParams.urlArgs.toString());

			if(taskParams.bodyArgs != null)
				DebugLog.printDebugMessage("HTTP_TASK", "BODY: " + taskParams.bodyArgs .toString());

			switch (taskParams.method) {

				case HTTP_DELETE: {
					// DELETE uses an entity-enclosing request type so that it can carry the JSON
					// body, which a plain HttpDelete cannot.
					final HttpEntityEnclosingRequestBase httpDelete = new DeleteWithBodyRequest(this);
					httpDelete.setURI(URI.create(taskParams.baseUrl + taskParams.partialUrl));

					if (taskParams.securityHash != null) {
						httpDelete.setHeader("authorization", taskParams.securityHash.toString());
					}

					if (taskParams.bodyArgs != null) {
						StringEntity body = new StringEntity(taskParams.bodyArgs.toString(), "UTF-8");
						body.setContentType(new BasicHeader("Content-Type", "application/json"));
						httpDelete.setEntity(body);
					}
					
					httpResponse = client.execute(httpDelete);

					break;

				}

				case HTTP_GET: {

					final HttpGet httpGet = new HttpGet(taskParams.baseUrl + taskParams.partialUrl);

					if (taskParams.securityHash != null){
						httpGet.setHeader("authorization", taskParams.securityHash.toString());
					}

					// Only GET and POST ask for gzip. The response is unzipped below only when the
					// server marks it as gzip.
					httpGet.addHeader("Accept-Encoding", "gzip");

					httpResponse = client.execute(httpGet);
					break;
				}
				case HTTP_POST: {

					final HttpPost httpPost = new HttpPost(taskParams.baseUrl + taskParams.partialUrl);

					httpPost.addHeader("Accept-Encoding", "gzip");

					if (taskParams.securityHash != null){
						httpPost.setHeader("authorization", taskParams.securityHash.toString());
					}

					// A multipart entity takes precedence, and bodyArgs is then not sent at all.
					if (taskParams.multiPartEntity != null) {
						httpPost.setEntity(taskParams.multiPartEntity);
					} else if (taskParams.bodyArgs != null) {
						final StringEntity body = new StringEntity(taskParams.bodyArgs.toString(), "UTF-8");
						body.setContentType(new BasicHeader("Content-Type", "application/json"));
						httpPost.setEntity(body);
					}

					httpResponse = client.execute(httpPost);
					break;
				}
				case HTTP_PUT: {
					final HttpPut httpPut = new HttpPut(taskParams.baseUrl + taskParams.partialUrl);
					
					if (taskParams.securityHash != null) {
						httpPut.setHeader("authorization", taskParams.securityHash.toString());
					}

					if (taskParams.bodyArgs != null) {
						StringEntity body = new StringEntity(taskParams.bodyArgs.toString(), "UTF-8");
						body.setContentType(new BasicHeader("Content-Type", "application/json"));
						httpPut.setEntity(body);
					}

					httpResponse = client.execute(httpPut);
					break;
				}
			}


			isCancelledCheck();

			if(httpResponse != null) {

				// Only 200, 201 and 202 count as success. Any other status, including other 2xx
				// codes such as 204, goes to the error branch.
				if (httpResponse.getStatusLine().getStatusCode() == 200 || httpResponse.getStatusLine().getStatusCode() == 201 || httpResponse.getStatusLine().getStatusCode() == 202) {

					//creates an object from the gzipped content

					final Header encoding = httpResponse.getFirstHeader("Content-Encoding");
					isCancelledCheck();

					switch (taskParams.output) {
						// XML output is accepted, but nothing is parsed for it.
						case XML: {
							break;
						}
						case JSON: {
							if (encoding != null && encoding.getValue().equalsIgnoreCase("gzip")) {
								JsonResponseParser.parse(this, AndroidHttpClient.getUngzippedContent(httpResponse.getEntity()), taskServiceContext);
							} else {
								JsonResponseParser.parse(this, new BufferedInputStream(httpResponse.getEntity().getContent()), taskServiceContext);
							}
							break;
						}
					}
				} else {
					// The body of a failed response is consumed so that its pooled connection is
					// released before the exception leaves.
					if (httpResponse.getEntity() != null) {
						httpResponse.getEntity().consumeContent();
					}
					throw new HttpException(String.valueOf(httpResponse.getStatusLine()));
				}
			}
		}
	}
}
