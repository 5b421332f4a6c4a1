// Stand-in for a StartApp ad: the placeholder that StartAppAd.loadAd hands its listener.
package com.startapp.android.publish;

public class Ad {
}
