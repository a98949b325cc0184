/*
 * Gathers the app and device identity values, such as Android ID, app meta-data, version, OS,
 * screen and debug mode. They are gathered into a flat map once per process singleton, and that
 * map is serialised as JSON with the current network type added. getInstance works only after the
 * static appContext has been assigned. toJson runs init with the static context and mode on each
 * call, but init does its work only the first time. Its double-checked lock on the volatile flag
 * makes concurrent first calls fill the map once.
 */
package com.cyvonex.app.identy;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.openrum.sdk.agent.engine.external.Instrumented;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects identity information about the app and the device.
 */
@Instrumented
public class IdentityManager {
	public enum Mode {
		/**
		 * The value of the chosen mode is reported under the key "dbg".
		 */
		DEBUG("1"), RELEASE("0");

		public String value;

		Mode(String value) {
			this.value = value;
		}
	}

	public static Context appContext;
	public volatile boolean initialized = false;// once initialize, always initialize
	public String androidId;
	public String appName;
	public String packageName;
	public String platform;
	public String osVersion;
	public String sdkVersion;
	public String manufacturer;
	public String deviceModel;
	public String screenSize;
	public String density;
	public String modeValue;
	public String channel;
	public String versionName;
	public String versionCode;
	public static IdentityManager instance;

	public Map<String, String> params = new HashMap<String, String>();
	public static Mode mode;

	public static IdentityManager getInstance() {
		if (appContext == null) {
			// appContext must be set before the first call. Otherwise every call throws.
			throw new RuntimeException("Manager has not init yet!");
		}
		if (instance == null) {
			synchronized (IdentityManager.class) {
				if (instance == null) {
					instance = new IdentityManager();
				}
			}
		}
		return instance;
	}


	/**
	 * Returns a JSON object of app and device information.
	 * uid android_id
	 * app app_name
	 * tn channel
	 * vn version_name
	 * vc version_code
	 * os 'a'
	 * ovn os_version
	 * ovc sdk_version
	 * mod device_model
	 * man manufacturer
	 * dis screen height_width
	 * den density
	 * dbg 1 debug  0 release
	 * net network type
	 */
	public JSONObject toJson() {
		init(appContext,mode);
		JSONObject json = new JSONObject();
		try {
			// A null value, such as a missing Android ID, leaves its key out, because Android's
			// JSONObject.put with null removes the mapping.
			for (Map.Entry<String, String> entry : params.entrySet()) {
				json.put(entry.getKey(), entry.getValue());
			}
			// The network type is read on every call rather than cached, so it reflects the
			// connection at the time of the call.
			json.put("net", getNetworkType(appContext));
		} catch (JSONException e) {
		}
		return json;
	}

	public final String getNetworkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) (context
				.getSystemService(Context.CONNECTIVITY_SERVICE));
		if (cm == null) {
			return "";
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info == null) {
			return "";
		}
		// Wi-Fi is reported as "0". Any other active network reports its numeric subtype, so a
		// subtype of 13 becomes "13". No manager or no active network gives "".
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return "0";
		}
		return String.valueOf(info.getSubtype());
	}

	/**
	 * Initialize method, take context in parameter.
	 *
	 * @param context application context
	 */
	public final void init(Context context, Mode mode) {
		
		if (initialized) {
			return;
		}
		synchronized (IdentityManager.this) {
			
			// The second check inside the lock stops a thread that waited on the lock from filling
			// the map again after another thread finished.
			if (initialized) {
				return;
			}
			
			androidId = Settings.Secure
					.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

			packageName = context.getPackageName();
			loadAppMetaData(context, packageName);
			loadPackageInfo(context, packageName);

			platform = "a";// android platform
			osVersion = Build.VERSION.RELEASE;// os version
			sdkVersion = String.valueOf(Build.VERSION.SDK_INT);// sdk version
			deviceModel = Build.MODEL;// device model
			manufacturer = Build.MANUFACTURER;// manufacturer

			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			// The screen is written height first, so a 2400 by 1080 display gives "2400_1080".
			screenSize = metrics.heightPixels + "_" + metrics.widthPixels;
			density = String.valueOf(metrics.density);// density

			modeValue = mode.value;
			
			params.put("uid", androidId);
			params.put("app", appName);
			params.put("tn", channel);
			params.put("vn", versionName);
			params.put("vc", versionCode);
			params.put("os", platform);
			params.put("ovn", osVersion);
			params.put("ovc", sdkVersion);
			params.put("mod", deviceModel);
			params.put("man", manufacturer);
			params.put("dis", screenSize);
			params.put("den", density);
			params.put("dbg", modeValue);
			
			// The flag is set last, so a thread that sees it true after the first check finds the
			// map already filled.
			initialized = true;
		}
	}

	public final void loadAppMetaData(Context context, String packageName) {
		Bundle metaData = null;
		try {
			metaData = context.getPackageManager()
					.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
		} catch (Exception e) {
		}
		// Any lookup failure or absent meta-data leaves channel and app name as empty strings
		// rather than null.
		if (null == metaData) {
			this.channel = "";
			this.appName = "";
			return;
		}

		this.channel = metaData.getString("channel", "");

		this.appName = metaData.getString("app_name", "");
	}

	public final void loadPackageInfo(Context context, String packageName) {
		PackageInfo packageInfo = null;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
		} catch (Exception e) {
		}
		// When package info is unavailable, fixed defaults are used: version name "0.0" and
		// version code "-1".
		if (packageInfo == null) {
			this.versionName = "0.0";
			this.versionCode = "-1";
			return;
		}

		this.versionName = packageInfo.versionName == null ? "" : packageInfo.versionName;

		this.versionCode = String.valueOf(packageInfo.versionCode);
	}
}
