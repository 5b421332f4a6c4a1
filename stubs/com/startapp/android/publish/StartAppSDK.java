// Stand-in for the StartApp SDK set-up: no ad network here, it logs the app id it was given.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

	public static void init(Context context, String developerId, String appId, boolean returnAds) {
		Log.i("StartApp", "init " + appId);
	}
}
