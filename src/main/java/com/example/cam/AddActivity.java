/*
 * Shows a list of promoted apps read from a bundled JSON asset, with buttons to exit or to return
 * to the menu. onCreate first resets the static news_details_arraylist, then fills it through
 * readNewsJson, and only then hands it to a CustomGrid adapter, so the list must be loaded before
 * the adapter is built. Tapping a row opens a market link built from that entry's clickURL. The
 * exit button sends the user to the home screen and ends the process, while cancel clears
 * MenuScreen.splshAdd before restarting MenuScreen so that its splash ad is skipped.
 */
package com.example.cam;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.jalroro.ultrasoundscanner.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddActivity extends Activity {
	/**
	 * Recreated on every onCreate, so entries from an earlier load never pile up; the row click
	 * handler indexes it by list position.
	 */
	public static ArrayList<NewsData> news_details_arraylist;
	Button exiButton, cancleButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainadd);
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getActionBar();
		}



		news_details_arraylist = new ArrayList<NewsData>();

		exiButton = findViewById(R.id.exit);
		cancleButton = findViewById(R.id.cancle);

		readNewsJson();

		CustomGrid customGrid = new CustomGrid(AddActivity.this, news_details_arraylist);
		ListView listView = findViewById(R.id.listview);
		listView.setAdapter(customGrid);


		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The adapter shows this same list in the same order, so the row position picks
				// the matching entry.
				NewsData newsData = news_details_arraylist.get(position);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("market://details?id=" + newsData.getClickURL()));
				startActivity(intent);
			}
		});

		exiButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent startMain = new Intent(Intent.ACTION_MAIN);
				startMain.addCategory(Intent.CATEGORY_HOME);
				startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(startMain);
				System.exit(0);
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
		
		cancleButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MenuScreen.splshAdd=false;
				Intent i = new Intent(AddActivity.this,
						MenuScreen.class);
				startActivity(i);
				
				
			}
		});
	}



/**
 * Left empty, so the back key does nothing here; the user leaves only through the exit or cancel
 * buttons.
 */
@Override
public void onBackPressed() {
	
}
	
	
	/**
	 * Reads the asset line by line into one string, dropping the line breaks, then adds one
	 * NewsData for each element of the "newsjson" array. On a read error the buffer keeps only
	 * what was read before it. A JSONException ends the loop but keeps the entries already added.
	 */
	public void readNewsJson() {
		String myjsonstring =null;
		StringBuffer sb = new StringBuffer();

		BufferedReader br = null;
		try
		{
			br = new BufferedReader(new InputStreamReader(getAssets().open("hindipaperjson.txt")));
			String temp2 = "";

			while ((temp2 = br.readLine()) != null)

			{
				sb.append(temp2);
			}
		} catch (IOException e)
		{

			e.printStackTrace();
		} finally
		{
			try
			{
				if (br != null)
					br.close();
			} catch (IOException e)
			{

				e.printStackTrace();
			}
		}

		myjsonstring = sb.toString();
		
		try {
			JSONObject mainJson;
			mainJson = new JSONObject(myjsonstring);
			JSONArray newsArray = mainJson.getJSONArray("newsjson");
			for (int i = 0; i < newsArray.length(); i++) {

				NewsData newsData = new NewsData();
				JSONObject newsJson = newsArray.getJSONObject(i);
				newsData.Appname = newsJson.getString("appname");
				newsData.IconURL = newsJson.getString("iconURL");
				newsData.ClickURL = newsJson.getString("clickURL");
				newsData.AppDiss = newsJson.getString("description");
				
				news_details_arraylist.add(newsData);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns the string stored under key, or the initial value when getString throws, for example
	 * when the key is missing.
	 */
	public static String getJsonValue(String key, JSONObject jsonObject) {
		String value = "";
		try {
			value = jsonObject.getString(key);
		} catch (Exception e) {

			System.out.println("");
		}
		return value;
	}
}
