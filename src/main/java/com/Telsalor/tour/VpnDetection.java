/*
 * Reports whether any network the connectivity service lists carries the VPN transport, checking
 * each network's capabilities and stopping at the first match.
 */
package com.Telsalor.tour;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class VpnDetection {

	/** True when a network that carries the VPN transport is up. */
	public static boolean IsVpnConnected(Context _context) {
		ConnectivityManager _connectivityManager = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (Network _network : _connectivityManager.getAllNetworks()) {
			NetworkCapabilities _capabilities = _connectivityManager.getNetworkCapabilities(_network);
			// A network can have null capabilities once it is no longer known, so such a network
			// is skipped instead of failing.
			if (_capabilities != null && _capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
				return true;
			}
		}
		return false;
	}
}
