// Stand-in for the cross-promotion library's screen: a plain, empty Activity.
package com.playslide.crosspromation;

import android.app.Activity;

public class Crosspromation extends Activity {
}
