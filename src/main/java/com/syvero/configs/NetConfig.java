/*
 * Supplies network host, app id and request identity values: HOST and appId are fixed once at
 * class load, while Token, Version and platform are mutable statics.
 */
package com.syvero.configs;

import android.text.TextUtils;

import com.syvero.network.utils.AppInfoUtil;
import com.syvero.toon.common.utils.SharedPreferencesUtil;

public class NetConfig{
	public static final String HOST = TextUtils.equals(AppInfoUtil.getDomain(), "") ? "http://linju.example" : "http://linju.example";
	public static final String appId =	TextUtils.equals(AppInfoUtil.getDomain(), "") ?
			"YOUR_APP_ID" : "YOUR_APP_ID";
	public static final String ToonType = "149";

	public static String Token = "";
	/**
	 * Read from SharedPreferencesUtil once, when the class first loads; a later change to the
	 * stored version name is not seen here unless this field is reassigned.
	 */
	public static String Version = "" + SharedPreferencesUtil.getInstance().getLastVersionName();
	public static String platform = "";

}
