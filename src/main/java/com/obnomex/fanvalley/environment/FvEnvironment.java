/*
 * Sets up process-wide display and storage helpers: it preloads Roboto fonts from the app assets
 * into a shared cache, measures the theme's action bar height, and can replace FvConsts.BASE_URL
 * with the "ws" entry of fanvalley.properties. The font cache and action bar height are static, so
 * every construction writes the same fields. getInstance builds one shared instance lazily from
 * the application context, destroy empties the font cache, and later getFont calls rebuild it on
 * demand.
 */
package com.obnomex.fanvalley.environment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Environment;
import android.util.TypedValue;

import com.obnomex.fanvalley.FvConsts;
import com.obnomex.fanvalley.providers.ContextProvider;
import com.obnomex.fanvalley.utils.DebugLog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;

public class FvEnvironment
{
	private static FvEnvironment sharedInstance = null;
	/**
	 * Pixel height of android.R.attr.actionBarSize; stays 0 when no attribute array is returned
	 * and becomes -1 when the theme lacks the value.
	 */
	public static int actionBarHeight = 0;

	public static Hashtable<String, Typeface> fvFonts = null;
	
	public FvEnvironment(Context context)
	{
		fvFonts = new Hashtable<String, Typeface>();
		
		//Load Fonts
		getFont(context, "fonts/Roboto-Regular.ttf");
		getFont(context, "fonts/Roboto-Bold.ttf");
		getFont(context, "fonts/Roboto-Light.ttf");
		getFont(context, "fonts/Roboto-Medium.ttf");
		getFont(context, "fonts/Roboto-Thin.ttf");
		getFont(context, "fonts/Roboto-LightItalic.ttf");
		
		//Find Action Bar Height
		final int[] attrs = new int[] { android.R.attr.actionBarSize };
		TypedValue tv = new TypedValue();
		TypedArray ta = context.obtainStyledAttributes(tv.data, attrs);

		if (null != ta)
		{
			actionBarHeight = ta.getDimensionPixelSize(0, -1);
			ta.recycle();
		}

		// Optional override of the web service base URL from a properties file in the app's private
		// files directory, which other apps can't write
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			File file = new File(context.getFilesDir(), "fanvalley.properties");
			
			if (file.exists() && file.canRead())
			{
				Properties props = new Properties();
				
				try
				{
					InputStream is = new BufferedInputStream(new FileInputStream(file));
					
					try
					{
						props.load(is);
					}
					finally
					{
						is.close();
					}
					
					// Only the "ws" key is read; without it, or if loading throws, BASE_URL keeps
					// its current value.
					String ws = props.getProperty("ws");
					if (null != ws)
					{
						FvConsts.BASE_URL = ws;
					}
				}
				catch (Exception e)
				{
					DebugLog.printException("FV_ENVIRONMENT", "create", e);
				}
			}
		}
	}
	
	public static FvEnvironment getInstance()
	{
		if (null == sharedInstance)
		{
			sharedInstance = new FvEnvironment(ContextProvider.getAppContext());
		}
		
		return sharedInstance;
	}

	public void destroy()
	{
		if (null != fvFonts)
		{
			fvFonts.clear();
			fvFonts = null;
		}
	}
	
	/**
	 * Each asset path is loaded once and cached; a path whose typeface cannot be created returns
	 * null and is not stored, so the next call tries again.
	 */
	public Typeface getFont(Context context, String font)
	{
		if (fvFonts == null)
		{
			fvFonts = new Hashtable<String, Typeface>();
		}
		
		Typeface typeface = null;
		
		if (!fvFonts.containsKey(font))
		{
			typeface = null;
			
			try
			{
				fvFonts.put(font, Typeface.createFromAsset(context.getAssets(), font));
			}
			catch (Exception e)
			{
				return typeface;
			}
		}
		
		typeface = fvFonts.get(font);
		
	    return typeface;
	}
	
	/**
	 * Uses the external cache when external storage is mounted, otherwise the internal one, and
	 * creates the directory if it is missing; the result may be null.
	 */
	public File getDiskCacheDir(Context context)
	{
		File cacheDir = null;
		
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			cacheDir = context.getExternalCacheDir();
		}
		else
		{
			cacheDir =  context.getCacheDir();
		}
		
		if (cacheDir != null && !cacheDir.exists())
	    {
	    	cacheDir.mkdirs();
	    }

	    return cacheDir;
	}

	/**
	 * Builds a subfolder of the cache directory, e.g. path "img" under /c/cache gives
	 * /c/cache/img/, or the cache root itself when path is null; any failure, including mkdirs not
	 * producing the folder, returns null.
	 */
	public File getDiskCachePath(Context context, String path)
	{
		try
		{
			File cache = getDiskCacheDir(context);
			
			if (cache == null || !cache.exists())
			{
				return null;
			}
			
			String newPath = null;
	
			if ((null == path))
			{
			    newPath = String.format("%s/",
			    		cache.getAbsolutePath());
			}
			else
			{
			    newPath = String.format("%s/%s/",
			    		cache.getAbsolutePath(),
			    		path);
			}
			
			File file = new File(newPath);
	
			if (!file.exists())
			{
				file.mkdirs();
				
				if (!file.exists())
				{
					throw new FileNotFoundException();
				}
			}
			
			return file;
		}
		catch (Exception e) {}
		
		return null;
	}
}
