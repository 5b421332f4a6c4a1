/*
 * Shows a full-screen result picture that slides down from above the screen and then rises to
 * settle near the top. onCreate stores the display size in static fields and installs an inner
 * view that decodes the picture and moves it a few pixels on each draw. Pressing back opens
 * MenuScreen and closes this screen.
 */
package com.example.cam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.jalroro.ultrasoundscanner.R;

public class Result extends Activity
{

	public static int width;
	public static int height;
	Bitmap resultImage;
	Bitmap freegft;
	Result result;
	/**
	 * Indexed by Bodynamescneer.scnertype, so this order must match the values that field takes;
	 * an index outside 0 to 9 throws.
	 */
	int image[]={R.drawable.pregnancy_r,R.drawable.liver_l,R.drawable.gallbladder_r,R.drawable.brain_r,
			R.drawable.kidneys_r,R.drawable.pancreas_r,R.drawable.spleen_r,R.drawable.ovarie_rs,R.drawable.thyroid_r,R.drawable.uterus_r};
	/**
	 * y starts at -900, above the top edge, and isup flips once to switch from descending to
	 * rising.
	 */
	int y=-900;boolean isup=false;

	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);

		result=this;
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)	
		{
		 this.getWindow().setFlags(
				 WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				 WindowManager.LayoutParams.FLAG_FULLSCREEN);
		 
		 getActionBar();
	    }
		DisplayMetrics metrics = this.getApplicationContext().getResources()
				.getDisplayMetrics();
		GameView pl = new GameView(this.getApplicationContext());
		setContentView(pl);
		// Set after the view is installed, but onDraw runs only after onCreate returns, so it sees
		// these values.
		width = metrics.widthPixels;
		height = metrics.heightPixels;
	
	}

	public class GameView extends View
	{
		Paint p = new Paint();

		public GameView(Context context)
		{
			super(context);
			
			resultImage=BitmapFactory.decodeResource(getResources(), image[Bodynamescneer.scnertype]);
			
		}
		@Override
		public void onDraw(Canvas canvas)
		{

		    canvas.drawBitmap(resultImage,(width-resultImage.getWidth()) / 2 ,y, p);
			
		    // slide the image down once, then back up to its resting position
		    if(y<=height/3.5 && !isup)
		    {
		    	y+=5;
		    }
		    else if(y>height/17)
		    {
		    	// With height 1750, y climbs by 5 from -900 to 505, just past 500, then falls
		    	// until it is no longer above 102, stopping at 100.
		    	isup=true;
		    	y-=5;
		    	System.out.println("xxxxx"+y);
		    }
		    
		    // Asks for another frame on every draw, so redrawing continues even after y stops
		    // changing.
		    invalidate();

			super.onDraw(canvas);

		}

	}
	String moreapps[]={
			"https://play.google.com/store/apps/details?id=com.sampledev.wifihack2015&hl=en",
			"https://play.google.com/store/apps/details?id=com.sampledev.fakegirlfriendcallprank&hl=en",
			"https://play.google.com/store/apps/details?id=com.sampledev.fakecallerfakesms2015&hl=en",
			"https://play.google.com/store/apps/details?id=com.sampledev.solarbatterychargingprank&hl=en",
			"https://play.google.com/store/apps/details?id=com.demosoft.fingerprintscreenlock&hl=en",
			"https://play.google.com/store/apps/details?id=com.sampledev.Crackscreenprank&hl=en",
	
	};	
	
	@Override
	public void onBackPressed()
	{
		try 
		{
			MenuScreen.splshAdd=false;
			Intent menu = new Intent(Result.this, MenuScreen.class);
			menu.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(menu);
			finish();
		} catch (Exception e) {} 
	}
	
}
