/*
 * Plain data holder for an app entry: a name, an icon URL, a click URL and a description, each
 * read and written through its own getter and setter.
 */
package com.example.cam;

public class NewsData {

	/**
	 * Every field starts as an empty string, so getters return non-null until a setter stores
	 * null.
	 */
	String Appname="";
	String IconURL="";
	String ClickURL="";
	String AppDiss="";
	
	
	public String getAppname() {
		return Appname;
	}
	public void setAppname(String appname) {
		Appname = appname;
	}
	public String getIconURL() {
		return IconURL;
	}
	public void setIconURL(String iconURL) {
		IconURL = iconURL;
	}
	public String getClickURL() {
		return ClickURL;
	}
	public void setClickURL(String clickURL) {
		ClickURL = clickURL;
	}
	public String getAppDiss() {
		return AppDiss;
	}
	public void setAppDiss(String appDiss) {
		AppDiss = appDiss;
	}
	
	
}
