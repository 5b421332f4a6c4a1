/*
 * Body-part picker that records the chosen part and opens the scanner screen. Each part image sets
 * the static scnertype to a code from 0 to 9, starts CamTestActivity and finishes itself, so the
 * choice travels only through that shared field and not through the Intent. onCreate loads both
 * banners, and half a second later it may open the cross-promotion activity, guarded by
 * MenuScreen.adshow. Back returns to MenuScreen with its splash suppressed, then loads a StartApp
 * ad that shows once it arrives.
 */
package com.example.cam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.jalroro.ultrasoundscanner.R;
import com.google.android.gms.ads.AdView;
import com.playslide.crosspromation.Crosspromation;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;

import java.util.Random;

public class Bodynamescneer extends Activity {
	ImageView Skullbutton, chestbutton, leftfootbutton, rightfootbutton, righthandbutton, lefthandbutton;
	ImageView spinalbutton, neckbutton,thyroidbutton,uterus;
	ImageView moeapps;
	/**
	 * Static, so it keeps the last tapped code across instances. The codes follow the handlers
	 * below: 0 Skullbutton, 1 lefthandbutton, 2 righthandbutton, 3 rightfootbutton, 4
	 * leftfootbutton, 5 chestbutton, 6 neckbutton, 7 spinalbutton, 8 thyroidbutton, 9 uterus.
	 */
	public static int scnertype = 0, addcount=1;
	Bodynamescneer bodynamescneer;
	String moreapps[] = { "https://play.google.com/store/apps/details?id=com.demostudio.wifihack2015&hl=en", "https://play.google.com/store/apps/details?id=com.demostudio.wifihackermaster",

	"https://play.google.com/store/apps/details?id=com.demostudio.fakegirlfriendcallprank&hl=en", "https://play.google.com/store/apps/details?id=com.demostudio.girlvoicechanger", "https://play.google.com/store/apps/details?id=com.demostudio.chathackprank", "https://play.google.com/store/apps/details?id=com.demostudio.twincamera&hl=en"
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bodypartscner);
		bodynamescneer = Bodynamescneer.this;
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getActionBar();
		}

		AdView adView = findViewById(R.id.adViewbotom);
		AddmobBaanner.addmobbannerBOTTOM(bodynamescneer, adView);

		AdView adView1 = findViewById(R.id.adViewTop);
		AddmobBaanner.addmobbannerTOP(adView1, bodynamescneer);

		Skullbutton = findViewById(R.id.head);
		lefthandbutton = findViewById(R.id.lefthand);
		righthandbutton = findViewById(R.id.rightfood);
		rightfootbutton = findViewById(R.id.right_food);
		leftfootbutton = findViewById(R.id.left_food);
		chestbutton = findViewById(R.id.chest);
		neckbutton = findViewById(R.id.nickl);
		spinalbutton = findViewById(R.id.spinal);  
		thyroidbutton=findViewById(R.id.thyroid);
		uterus=findViewById(R.id.uterusb);
		moeapps = findViewById(R.id.freegiftappsbody);

		// Every part handler schedules the rating prompt and sets scnertype before startActivity.
		// It then calls finish, so back from the scanner screen does not land on this picker.
		Skullbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MenuScreen.callreview();
				fulladds();
				scnertype = 0;
				Intent i = new Intent(Bodynamescneer.this, CamTestActivity.class);
				startActivity(i);
				finish();
			}
		});
		lefthandbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MenuScreen.callreview();
				fulladds();
				scnertype = 1;
				Intent i = new Intent(Bodynamescneer.this, CamTestActivity.class);
				startActivity(i);
				finish();
			}
		});
		righthandbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MenuScreen.callreview();
				fulladds();
				scnertype = 2;
				Intent i = new Intent(Bodynamescneer.this, CamTestActivity.class);
				startActivity(i);
				finish();
			}

		});
		rightfootbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MenuScreen.callreview();
				 
				scnertype = 3;
				fulladds();
				Intent i = new Intent(Bodynamescneer.this, CamTestActivity.class);
				startActivity(i);
				finish();
			}

		});
		leftfootbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				MenuScreen.callreview();
				scnertype = 4;
				fulladds();
				Intent i = new Intent(Bodynamescneer.this, CamTestActivity.class);
				startActivity(i);
				finish();
			}

		});
		chestbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				MenuScreen.callreview();
				scnertype = 5;
				fulladds();
				Intent i = new Intent(Bodynamescneer.this, CamTestActivity.class);
				startActivity(i);
				finish();
			}

		});
		neckbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MenuScreen.callreview();
				scnertype = 6;
				fulladds();
				Intent i = new Intent(Bodynamescneer.this, CamTestActivity.class);
				startActivity(i);
				finish();
			}

		});
		spinalbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				MenuScreen.callreview();
				scnertype = 7;
				fulladds();
				Intent i = new Intent(Bodynamescneer.this, CamTestActivity.class);
				startActivity(i);
				finish();
			}

		});
		moeapps.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// randam excludes its upper bound, so this yields any index into moreapps.
				int index = randam(0, moreapps.length);
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(moreapps[index]));
				startActivity(browserIntent);
			}

		});
		
		thyroidbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MenuScreen.callreview();
				scnertype = 8;
				fulladds();
				Intent i = new Intent(Bodynamescneer.this, CamTestActivity.class);
				startActivity(i);
				finish();
			}

		});
		
		uterus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MenuScreen.callreview();
				scnertype = 9;
				fulladds();
				Intent i = new Intent(Bodynamescneer.this, CamTestActivity.class);
				startActivity(i);
				finish();
			}

		});

		// Show the cross-promotion screen once, unless the promoted app is already installed
		new Handler().postDelayed(new Runnable() {
			// Runs 500 ms after onCreate on the thread that created the Handler. adshow is static
			// and is cleared before the launch, so later checks here and in MenuScreen see false
			// until something sets it true again.
			public void run() {
				if (MenuScreen.adshow && !isPackageInstalled("com.callblocker.android.games2play", getApplicationContext())) {
					MenuScreen.adshow = false;
					Intent i = new Intent(Bodynamescneer.this, Crosspromation.class);
					startActivity(i);
				}
			}
		}, 500);

	}

	/**
	 * Asks PackageManager for the package: NameNotFoundException means it is absent, and any other
	 * outcome counts as installed.
	 */
	private boolean isPackageInstalled(String packagename, Context context) {
		PackageManager pm = context.getPackageManager();
		try {
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * super.onBackPressed already finishes this activity, and the explicit MenuScreen start and
	 * finish still run after it. splshAdd is cleared so that the new MenuScreen skips the StartApp
	 * splash. The ad is built with the application context rather than this finishing activity.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		MenuScreen.splshAdd=false;
		Intent i = new Intent(Bodynamescneer.this,
				MenuScreen.class);
		startActivity(i);
		finish();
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

	private void fulladds() {
	}

	/**
	 * Adds to st a non-negative random int taken modulo the span, giving a value in [st, end).
	 * Example: st 0 and end 6 give 0 to 5. If end equals st, the modulo divides by zero and throws
	 * ArithmeticException.
	 */
	public static int randam(int st, int end) {
		Random random = new Random();
		int no = random.nextInt(Integer.MAX_VALUE);
		return st + (no % (end - st));
	}

}
