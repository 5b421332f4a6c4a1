/*
 * List adapter over a shared list of NewsData that renders each entry as an icon, a name and a
 * description. Each newly inflated row caches its child views in a ViewHolder tag, and recycled
 * rows reuse that tag. Icons are found by treating the entry's icon name as a drawable resource
 * name.
 */
package com.example.cam;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalroro.ultrasoundscanner.R;

import java.util.ArrayList;

public class CustomGrid extends BaseAdapter {
	private Context mContext;
	/**
	 * Static and replaced by each constructor call, so every instance reads the list given to the
	 * most recent one.
	 */
	public static ArrayList<NewsData> data = null;
	NewsData newsData;
	LayoutInflater inflater;

	public CustomGrid(Context c, ArrayList<NewsData> newsList) {
		mContext = c;
		data = newsList;
		inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {

		return data.size();
	}

	public Object getItem(int position) {

		return data.get(position);

	}

	public long getItemId(int position) {

		return position;

	}
	class ViewHolder {
		ImageView icon;
		TextView appname;
		TextView appdescription;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		View vi = convertView;

		ViewHolder viewholder;

		if (convertView == null) 
		{

			vi = inflater.inflate(R.layout.listview_layout, null);
			viewholder = new ViewHolder();

			viewholder.icon = vi.findViewById(R.id.flag);
			viewholder.appname = vi.findViewById(R.id.txt);
			viewholder.appdescription = vi.findViewById(R.id.cur);				
			vi.setTag(viewholder);
		}

		else
			viewholder = (ViewHolder) vi.getTag();
		newsData = data.get(position);


		System.out.println("newss "+newsData.getAppname());
		
		viewholder.icon.setImageDrawable(getDrawable(newsData.getIconURL()));
	
			viewholder.appname.setText(newsData.getAppname());

			viewholder.appdescription.setText(newsData.getAppDiss());



		
			return vi;
	}
	/**
	 * Looks the name up among this package's drawables. An unknown name gives id 0, which makes
	 * getDrawable throw, and the catch then falls back to R.drawable.icon.
	 */
	private Drawable getDrawable(String name) 
	{
		Drawable drawable;

		try 
		{
			System.out.println("S1 2="+ " getDrawable "+ name);

			String pkg = mContext.getPackageName();
			int resourceId = mContext.getResources().getIdentifier(name,"drawable", pkg);
			drawable = mContext.getResources().getDrawable(resourceId);
		}
		catch (Exception e) 
		{
			drawable = mContext.getResources().getDrawable(R.drawable.icon);
		}
		return drawable;
	}	 
}
