package com.Telsalor.tour;

import android.app.Activity;

import java.util.HashMap;

/** The screens create one and set up its listener; no request is made through it. */
public class RequestNetwork {

	public RequestNetwork(Activity activity) {
	}

	public interface RequestListener {
		void onResponse(String tag, String response, HashMap<String, Object> responseHeaders);

		void onErrorResponse(String tag, String message);
	}
}
