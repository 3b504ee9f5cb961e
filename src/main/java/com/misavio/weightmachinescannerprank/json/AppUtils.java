/*
 * Static helpers ask the platform whether a network is connected and whether a package is
 * installed; arrange orders a fetched list by each item's order.
 */
package com.misavio.weightmachinescannerprank.json;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.Collections;

public class AppUtils {

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = manager.getActiveNetworkInfo();
		// No active network gives null and counts as offline, and so does a network that is not
		// yet connected.
		return network != null && network.isConnected();
	}

	/** Sorts the list in place by order, lowest first, and returns it. */
	public ArrayList<AppItem> arrange(ArrayList<AppItem> apps) {
		// Changes the caller's list itself: orders 3, 1, 2 become 1, 2, 3.
		Collections.sort(apps, (a, b) -> Integer.compare(a.getOrder(), b.getOrder()));
		return apps;
	}

	public static boolean isAppInstalled(String packageName, Context context) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
