/*
 * Static helpers that compare the device API level with fixed levels and check whether Google Play
 * services can be used. Each Support_SDK_N returns true when the running API level is N or higher.
 * For example, a level-19 device passes Support_SDK_19 but fails Support_SDK_21.
 */
package com.obnomex.fanvalley;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class SupportControl
{
  public static boolean Support_SDK_12()
     {
	    if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR1) //API 12 - Android 3.1
	    	return true;
	    else
	    	return false;
     }
  
  public static boolean Support_SDK_13()
  {
	    if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2) //API 13 - Android 3.2
		   return true;
	    else
		   return false;
  }
  
  public static boolean Support_SDK_14()
  {
	    if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) //API 14 - Android 4.0
		   return true;
	    else
		   return false;
  }
  
  public static boolean Support_SDK_16()
  {
	    if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) //API 16 - Android 4.1
		   return true;
	    else
		   return false;
  }

  public static boolean Support_SDK_17()
  {
	  if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) //API 17 - Android 4.2
		  return true;
	  else
		  return false;
  }

  public static boolean Support_SDK_19()
  {
      if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) //API 19 - Android 4.4
          return true;
      else
          return false;
  }
  public static boolean Support_SDK_21()
  {
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) //API 21 - Android 5
	        return true;
        else
	        return false;
  }
  
  /**
   * Returns true only when the result is ConnectionResult.SUCCESS, and false for any other code.
   * For a user-recoverable error it also shows the Play services dialog with request code 9000,
   * and finishOnCancel runs if that dialog is cancelled. The context is cast to Activity for that
   * dialog, so callers pass an Activity.
   */
  public static boolean checkPlayServices(Context context, DialogInterface.OnCancelListener finishOnCancel)
  {
	  int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
	  if(resultCode != ConnectionResult.SUCCESS)
	  {
		  if(GooglePlayServicesUtil.isUserRecoverableError(resultCode))
			  GooglePlayServicesUtil.getErrorDialog(resultCode, (Activity) context, 9000, finishOnCancel).show();
		  
		  return false;
	  }
	  
	  return true;
  }
}
