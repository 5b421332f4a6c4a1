/*
 * Main menu that initialises the StartApp SDK, may show its splash, loads two banners and routes
 * to the scanner screens or to store pages. onCreate stores the activity in the static menuScreen
 * field, which callreview passes to AppRater. adshow and splshAdd are static flags that
 * Bodynamescneer and AddActivity read or clear; time and ishandlcamea are set here before each
 * scanner launch. The body-part button finishes the menu and opens Bodynamescneer, while the
 * camera button opens CamTestActivity without finishing.
 */
package com.example.cam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.jalroro.ultrasoundscanner.R;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.splash.SplashConfig;

import java.util.Random;

public class MenuScreen extends Activity {
	public static Animation animBlink;
	ImageView camera, freegift, moeapps, otherop;
	Button cansel, exit;
	public static boolean ishandlcamea = false;
	/**
	 * When true, onCreate shows the splash ad; AddActivity and Bodynamescneer clear it before
	 * restarting this screen, so returning from them skips the splash.
	 */
	public static boolean splshAdd = true;
	public static StartAppAd startAppAd;

	public static Boolean adshow = true;
	public static Boolean startapp = true;
	public static int time;
	AppRater appRater = new AppRater();
	/**
	 * Set in onCreate and read by callreview, which other activities also call; it refers to the
	 * most recently created MenuScreen.
	 */
	public static MenuScreen menuScreen;

	String[] moreappsURL = new String[] { "com.examplegames.lasergunsimulator", "com.testhouse.xrayscannerprank",


	"com.examplegames.bloodpressurescanner", "com.examplegames.wifihackermaster", "com.examplegames.fakecallgirlsms", "com.examplegames.bloodscanner", "com.examplegames.Crackscreenprank", "com.demostudio.lasersimulator"};
	ImageView app1, app2, app3, app4, app5, app6, app7, app8, app9;
	int appzoomcount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menuscreen);
		menuScreen = MenuScreen.this;
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getActionBar();
		}
		callreview();

		StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);
		startAppAd = new StartAppAd(menuScreen);
		if (splshAdd) {
			StartAppAd.showSplash(this, savedInstanceState, new SplashConfig().setTheme(SplashConfig.Theme.DEEP_BLUE).setLogo(R.drawable.icon) // resource
					.setAppName("Ultrasound Scanner"));

		}

		AdView adView = findViewById(R.id.adViewbotom);
		AddmobBaanner.addmobbannerBOTTOM(menuScreen, adView);

		AdView adView1 = findViewById(R.id.adViewTop);
		AddmobBaanner.addmobbannerTOP(adView1, menuScreen);

		Animation animationtxt = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.enter);

		camera = findViewById(R.id.camera);
		otherop = findViewById(R.id.other);
		moeapps = findViewById(R.id.moreapps);
		freegift = findViewById(R.id.imageView4);

		otherop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Shows a StartApp ad only once adshow has been cleared, that is after
				// Bodynamescneer has opened the cross-promotion screen.
				if (!adshow) {
					final StartAppAd rewardedVideo = new StartAppAd(getApplicationContext());

					rewardedVideo.loadAd(new AdEventListener() {
						@Override
						public void onReceiveAd(Ad ad) {
							rewardedVideo.showAd();
						}

						@Override
						public void onFailedToReceiveAd(Ad ad) {
						}
					});
				}
				// Static values for the next screen: this path sets 5000 and false, and the camera
				// path sets 10000 and true.
				time = 5000;
				callreview();
				ishandlcamea = false;
				Intent i = new Intent(MenuScreen.this, Bodynamescneer.class);
				startActivity(i);
				finish();
			}
		});
		camera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				time = 10000;
				callreview();
				ishandlcamea = true;
				Intent i = new Intent(MenuScreen.this, CamTestActivity.class);
				startActivity(i);

			}
		});

		freegift.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Yields any index into moreappsURL. The catch also swallows the
					// failure when no handler accepts market links.
					int index = randam(0, moreappsURL.length);

					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("market://details?id=" + moreappsURL[index]));
					startActivity(intent);
				} catch (Exception er) {

				}
			}

		});

		moeapps.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Demo%20Studio&hl=ezn"));
				startActivity(browserIntent);
			}

		});

	}

	/**
	 * Back opens AddActivity and finishes the menu instead of leaving, and AddActivity ignores its
	 * own back key.
	 */
	@Override
	public void onBackPressed() {
		Intent i = new Intent(MenuScreen.this, AddActivity.class);
		startActivity(i);
		finish();
	}

	/**
	 * Same arithmetic as Bodynamescneer.randam, giving a value in [st, end); with the eight
	 * package names here it returns 0 to 7.
	 */
	public static int randam(int st, int end) {
		Random random = new Random();
		int no = random.nextInt(Integer.MAX_VALUE);
		return st + (no % (end - st));
	}

	/**
	 * Posts AppRater.app_launched 100 ms later on the calling thread's Looper, so the caller needs
	 * a thread with a Looper, such as the main thread. It passes the static menuScreen, not the
	 * caller.
	 */
	public static void callreview() {
		new Handler().postDelayed(new Runnable() {
			public void run() {

				AppRater.app_launched(menuScreen);
			}
		}, 100);
	}

	/**
	 * Starts at true and reports false only when neither the mobile nor the Wi-Fi info shows
	 * CONNECTED; if any call throws, the catch leaves it at true. Example: Wi-Fi CONNECTED with
	 * null mobile info gives true.
	 */
	public static boolean isNetworkAvaliable(Context ctx) {
		boolean connected = true;
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

			if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED)
				connected = true;
			else if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)
				connected = true;
			else
				connected = false;

		}

		catch (Exception e) {

		}

		return connected;
	}
}
