/*
 * Each helper builds a default AdRequest and loads it into the given banner view; the top and
 * bottom variants differ only in parameter order.
 */
package com.example.cam;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AddmobBaanner {



	public static void addmobbannerTOP(AdView adViewTOP, Activity activity) {
		AdRequest adRequest = new AdRequest.Builder().build();
		adViewTOP.loadAd(adRequest);
	}
	public static void addmobbannerBOTTOM(Activity activity, AdView adViewBottom) {

		AdRequest adRequest = new AdRequest.Builder().build();
		adViewBottom.loadAd(adRequest);
	}

}
