/*
 * Static helpers that share no state. One builds a timestamp of the current local time. One opens
 * a chat link whose message text is a course id and a parent code. One reports whether a Wi-Fi or
 * mobile network is connected.
 */
package com.elnelin.sheikhsouklearn.utils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public abstract class Common {
	
	/**
	 * Uses the default time zone and locale, giving a 24-hour, year-first value of 19 characters.
	 */
	public static String getDateNow() {
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(cal.getTime());
	}
	
	public static void whatsApp(Context context, String phoneNumber, String courseID, String parentCourseCode) {
		
		// the result is not used; the link is opened either way
		whatsappInstalledOrNot(context, "com.whatsapp");
		
		Intent sendIntent = new Intent("android.intent.action.VIEW");
		// The text parameter is the course id and the parent course code joined by a single space.
		sendIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + phoneNumber + "&text=" + courseID + " " + parentCourseCode));
		context.startActivity(sendIntent);
		
	}
	
	/**
	 * Asks PackageManager for the package's info; a NameNotFoundException means the package is not
	 * installed.
	 */
	private static boolean whatsappInstalledOrNot(Context context, String packageName) {
		PackageManager pm = context.getPackageManager();
		boolean app_installed;
		try {
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		}
		catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed;
	}
	
	/**
	 * Returns true if any network whose type name is WIFI or MOBILE (compared ignoring case) is
	 * connected.
	 */
	public static boolean haveNetworkConnection(Application application) {
		ConnectivityManager cm = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean haveConnectedWifi = false;
		boolean haveConnectedMobile = false;
		try {
			NetworkInfo[] netInfo = cm.getAllNetworkInfo();
			for (NetworkInfo ni : netInfo) {
				if (ni.getTypeName().equalsIgnoreCase("WIFI"))
					if (ni.isConnected())
						haveConnectedWifi = true;
				if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
					if (ni.isConnected())
						haveConnectedMobile = true;
			}
		}catch (NullPointerException e) {
			e.printStackTrace();
		}
		return haveConnectedWifi || haveConnectedMobile;
	}
	
} //end of class
