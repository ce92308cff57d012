/*
 * Image downloader that percent-encodes request URLs and gives HTTPS connections a socket factory
 * from its own TLS context. Connect and read timeouts come from the base downloader's settings.
 */
package com.obnomex.fanvalley.images;

import android.content.Context;
import android.net.Uri;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

@SuppressWarnings("deprecation")
public class ImagesSSLDownloader extends BaseImageDownloader {

	private SSLContext sslContext = null;

	public ImagesSSLDownloader(Context context) {
		super(context);

		try {
			sslContext = SSLContext.getInstance("TLS");
			// Null arguments select the platform's default key managers, trust managers and random
			// source.
			sslContext.init(null, null, null);
		} catch (Exception ex) {

		}
	}

	@Override
	protected HttpURLConnection createConnection(String url, Object extra) throws IOException {
		// Characters in the allowed set, including % and /, are kept, so existing escapes survive;
		// others are encoded, e.g. a space becomes %20.
		String encodedUrl = Uri.encode(url, "@#&=*+-_.,:!?()/~'%");
		HttpURLConnection conn = (HttpURLConnection) new URL(encodedUrl).openConnection();

		// sslContext is null only if getInstance failed, and then the connection keeps its default
		// factory.
		if (conn instanceof HttpsURLConnection && sslContext != null) {

			((HttpsURLConnection) conn).setSSLSocketFactory(sslContext.getSocketFactory());

		}

		conn.setConnectTimeout(connectTimeout);
		conn.setReadTimeout(readTimeout);
		return conn;
	}
}
