/*
 * Static helpers for a network check, a short toast and a random integer.
 */
package com.Telsalor.tour;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import java.util.Random;

public class SketchwareUtil {

	public static boolean isConnected(Context _context) {
		ConnectivityManager _connectivityManager = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo _activeNetworkInfo = _connectivityManager.getActiveNetworkInfo();
		// With no active network this returns false.
		return _activeNetworkInfo != null && _activeNetworkInfo.isConnected();
	}

	public static void showMessage(Context _context, String _s) {
		Toast.makeText(_context, _s, Toast.LENGTH_SHORT).show();
	}

	public static int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both bounds are inclusive: min 1 and max 6 give nextInt(6) + 1, which is 1 to 6.
		return random.nextInt(_max - _min + 1) + _min;
	}
}
