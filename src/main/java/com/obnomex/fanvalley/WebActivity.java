/*
 * Shows one web page in a WebView under a toolbar with back, forward and refresh items. The
 * address is read from the launching intent in onCreate, kept across recreation, and loaded in
 * onStart. The page clients and the menu and close listeners reach the views through the static
 * getters. The WebView is paused, resumed and destroyed along with the activity. createEmailIntent
 * lets callers build mail intents through the private builder.
 */
package com.obnomex.fanvalley;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.obnomex.fanvalley.providers.analytics.FvAnalytics;
import com.obnomex.fanvalley.providers.analytics.FvScreen;
import com.obnomex.fanvalley.utils.Colors;

import java.lang.reflect.InvocationTargetException;
import java.util.Locale;

import unnamed.CloseWebClickListener;
import unnamed.WebLinkViewClient;
import unnamed.WebProgressChromeClient;
import unnamed.WebToolbarMenuListener;

public class WebActivity extends AppCompatActivity
{
	//Views
	private Toolbar toolbar;
	private WebView webView = null;
	
	/**
	 * Address handed to the WebView. It is saved in onSaveInstanceState so a recreated activity
	 * loads the same address.
	 */
	private String url = null;
	
	private MenuItem backMenuItem = null;
	private MenuItem forwardMenuItem = null;
	private MenuItem refreshMenuItem = null;
	private ProgressBar progressBar = null;

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		//Get url to load
		if(savedInstanceState == null)
		{
			Intent i = getIntent();
			if(i != null)
			{
				// When both extras are present, fvUrl is used and url is ignored.
				if (i.hasExtra("fvUrl"))
				{
					String url = i.getExtras().getString("fvUrl");
					if(url != null)
					{
						// Appends the device language as a lang parameter, picking the separator
						// from the existing query. For an English locale, page? becomes
						// page?lang=en, page?id=3 becomes page?id=3&lang=en, and page becomes
						// page?lang=en.
						if (url.endsWith("?"))
							url = url + "lang=" + Locale.getDefault().getLanguage();
						else if (url.contains("?"))
							url = url + "&lang=" + Locale.getDefault().getLanguage();
						else
							url = url + "?lang=" + Locale.getDefault().getLanguage();
					}

					this.url = url;
				}
				else if (i.hasExtra("url"))
				{
					String url = i.getExtras().getString("url");

					if(url != null && (url.toLowerCase().startsWith("http") || url.toLowerCase().startsWith("https")))
						this.url = url;
					else
						this.url = "http://" + url;
				}
			}
		}
		else
			url = savedInstanceState.getString("url");
		
		setContentView(R.layout.fv_web_layout);
		
		toolbar = (Toolbar) findViewById(R.id.webToolbar);
		if(toolbar != null)
		{
			// The back, forward and refresh items are kept in fields and handed out by the static
			// getters.
			toolbar.inflateMenu(R.menu.webview_menu_main);
			
			Menu menu = toolbar.getMenu();
			if(menu != null)
			{
				backMenuItem = menu.findItem(R.id.back_web_view);
				forwardMenuItem = menu.findItem(R.id.forward_web_view);
				refreshMenuItem = menu.findItem(R.id.refresh_web_view);
			}
			
			toolbar.setOnMenuItemClickListener(new WebToolbarMenuListener(this));
			
			toolbar.setNavigationOnClickListener(new CloseWebClickListener(this));
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();
		
		progressBar = (ProgressBar) findViewById(R.id.progress);
		if(progressBar != null)
			Colors.tintIndeterminateProgressBar(progressBar, getResources().getColor(R.color.colorPrimary));
		
		// The WebView is set up on every start, but loads url only when it has no page yet, so a
		// return to the app keeps the user's navigation.
		webView = (WebView) findViewById(R.id.webView);
		if(webView != null)
		{
			// File and content access are off. JavaScript, DOM storage, zoom, plugins and the
			// wide-viewport overview layout are on.
			webView.getSettings().setAllowFileAccess(false);
			webView.getSettings().setLoadsImagesAutomatically(true);
			webView.getSettings().setAllowContentAccess(false);
			webView.getSettings().setSupportZoom(true);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setLoadWithOverviewMode(true);
			webView.getSettings().setUseWideViewPort(true);
			webView.getSettings().setDomStorageEnabled(true);
			webView.requestFocus(View.FOCUS_DOWN);
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
			webView.setWebViewClient(new WebLinkViewClient(this));
			webView.setWebChromeClient(new WebProgressChromeClient(this));
			if(webView.getUrl() == null)
				webView.loadUrl(url);
		}
		
		FvAnalytics.getInstance().trackScreen(FvScreen.WEB_VIEW);
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// Undoes onPause's WebView.onPause.
		if(webView != null)
			webView.onResume();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		try
		{
			// WebView.onPause is looked up and called by reflection. If the class or method cannot
			// be found or called, the failure is ignored and the page keeps running.
			Class.forName("android.webkit.WebView").getMethod("onPause", (Class[]) null).invoke(webView, (Object[]) null);
		}
		catch(ClassNotFoundException cnfe) { /* do nothing */ }
		catch(NoSuchMethodException nsme) { /* do nothing */ }
		catch(InvocationTargetException ite) { /* do nothing */ }
		catch(IllegalAccessException iae) { /* do nothing */ }
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Only the starting address is saved, not the page the user has browsed to.
		outState.putString("url", url);
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		
		progressBar = null;
		
		if(webView != null)
		{
			// Loading is stopped before the view is destroyed, and the field is then cleared so
			// getWebView returns null.
			webView.stopLoading();
			webView.destroy();
		}
		
		webView = null;
	}
	
	public static Intent createEmailIntent(WebActivity act, String address, String subject, String body, String cc)
	{
		return act.buildEmailIntent(address, subject, body, cc);
	}
	
	/**
	 * Static getters pass private views and menu items to helper classes. webView and progressBar
	 * are null before onStart and again after onDestroy.
	 */
	public static WebView getWebView(WebActivity activity){return activity.webView;}
	
	public static Toolbar getToolbar(WebActivity activity){return activity.toolbar;}
	
	public static ProgressBar getProgressView(WebActivity activity){return activity.progressBar;}
	
	public static MenuItem getBackMenuItem(WebActivity activity){return activity.backMenuItem;}
	
	public static MenuItem getForwardMenuItem(WebActivity activity){return activity.forwardMenuItem;}
	
	public static MenuItem getRefreshMenuItem(WebActivity activity){return activity.refreshMenuItem;}

	private Intent buildEmailIntent(String address, String subject, String body, String cc)
	{
		// Builds an ACTION_SEND intent with the message/rfc822 mail type. The address and cc each
		// go in a one-element array, and a null cc puts a null CC extra.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
		intent.putExtra(Intent.EXTRA_TEXT, body);
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_CC, (cc != null) ? new String[]{cc} : null);
		intent.setType("message/rfc822");
		
		return intent;
	}
}
