/*
 * Gives the current time, builds an MD5 request hash, and supplies an SSL socket factory and an
 * X509 trust manager for Apache HTTP connections. The hash combines the user id, the URL fragment
 * and SECRET, and is returned as 32 lowercase hex characters. The socket factory passes each call
 * to a platform TLS factory and checks the host name on sockets created from a host string.
 */
package com.obnomex.fanvalley.utils;

import android.text.format.Time;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.AllowAllHostnameVerifier;
import org.apache.http.conn.ssl.SSLSocketFactory;

public class Security {

	public static final String SECRET = "YOUR_REQUEST_SECRET";

	/**
	 * The result is milliseconds since the epoch, taken from the current Date. The time zone set
	 * on the calendar does not change that instant.
	 */
	public static long getUnixTimeUTC(){
		GregorianCalendar now = new GregorianCalendar();
		now.setTime(new Date());
		now.setTimeZone(TimeZone.getTimeZone(Time.getCurrentTimezone()));
		return now.getTime().getTime();
	}

	/**
	 * Returns null when partialUrl is null or when MD5 is not available.
	 */
	public static String createMd5RequestHash(String partialUrl, int userId){
		String md5 = null;

		if(partialUrl != null){

			char chars[] = partialUrl.toCharArray();
			Arrays.sort(chars);

			// userId#partialUrl#secret
			String original = userId + "#" + partialUrl + "#" + SECRET;

			DebugLog.printDebugMessage("SECURITY","TARGET_REQUEST::: "+userId);

			MessageDigest digest = null;

			try {
				digest = MessageDigest.getInstance("MD5");
			} catch (NoSuchAlgorithmException e) {
				System.out.println("Exception while encrypting to md5");
				e.printStackTrace();
			}

			if(digest != null){
				digest.update(original.getBytes(), 0, original.length());
				// BigInteger drops leading zero digits, so a digest whose first byte is 0x0f
				// yields 31 characters. The loop then pads it back to a fixed 32.
				md5 = new BigInteger(1, digest.digest()).toString(16);

				while(md5.length()<32){
					md5 = "0"+ md5;
				}
			}
		}

		return md5;
	}

	 public static class TrustAllSSLSocketFactory extends SSLSocketFactory {
		 /**
		  * Any exception from the context setup is swallowed silently, so delegate stays null if
		  * it fails.
		  */
		 private javax.net.ssl.SSLSocketFactory delegate = null;

		 public TrustAllSSLSocketFactory() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
			 super((KeyStore) null);
			 try{
				 SSLContext sc = SSLContext.getInstance("TLS");
				 // Null arguments make the TLS context use the platform's default key managers,
				 // trust managers and random source.
				 sc.init(null, null, null);
				 delegate = sc.getSocketFactory();
				 // The browser-compatible verifier is the one that verifyHost applies later.
				 setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
			 }catch(Exception e){
			 }
		 }
		 public static SSLSocketFactory getDefault() 
				 throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
			 return new TrustAllSSLSocketFactory();
		 }

		 @Override
		 public Socket createSocket() throws IOException {
			 return delegate.createSocket();
		 }
		 @Override
		 public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
			 return verifyHost(delegate.createSocket(socket, host, port, autoClose), host);
		 }
		 /**
		  * The InetAddress overloads have no host name string to check, so they return the
		  * delegate's socket without verifyHost.
		  */
		 public Socket createSocket(InetAddress inetAddress, int port, InetAddress localInetAddress, int localPort) throws IOException {
			 return delegate.createSocket(inetAddress, port, localInetAddress, localPort);
		 }
		 public Socket createSocket(InetAddress inetAddress, int port) throws IOException {
			 return delegate.createSocket(inetAddress, port);
		 }
		 public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
			 return verifyHost(delegate.createSocket(host, port, localHost, localPort), host);
		 }
		 public Socket createSocket(String host, int port) throws IOException {
			 return verifyHost(delegate.createSocket(host, port), host);
		 }
		 /**
		  * Only SSLSockets are checked. On a failed check the socket is closed before the
		  * exception is rethrown, so no open connection is left behind.
		  */
		 private Socket verifyHost(Socket socket, String host) throws IOException {
			 if (socket instanceof SSLSocket) {
				 try {
					 getHostnameVerifier().verify(host, (SSLSocket) socket);
				 } catch (IOException e) {
					 socket.close();
					 throw e;
				 }
			 }
			 return socket;
		 }
		 public String[] getDefaultCipherSuites() {
			 return delegate.getDefaultCipherSuites();
		 }
		 public String[] getSupportedCipherSuites() {
			 return delegate.getSupportedCipherSuites();
		 }
	 }

	public static class TrustAllManager implements X509TrustManager {
		@Override
		public void checkClientTrusted(X509Certificate[] cert,
									   String s) {}

		@Override
		public void checkServerTrusted(X509Certificate[] cert,
									   String s) {}

		@Override
		public X509Certificate[] getAcceptedIssuers() {
			return null;
		}
	}}
