// Stand-in for StartApp interstitials and splash: no ad network here. loadAd hands its listener
// a placeholder ad at once; showAd and showSplash show nothing and log what they would show.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.startapp.android.publish.splash.SplashConfig;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public void loadAd(AdEventListener listener) {
		listener.onReceiveAd(new Ad());
	}

	public void showAd() {
		Log.i("StartApp", "interstitial");
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig splashConfig) {
		Log.i("StartApp", "splash " + splashConfig.getAppName());
	}
}
