/*
 * Static Android helpers: a per-install device id kept in private preferences, reads of values the
 * Lua side saved, lookups of the package's version, and toasts posted to the UI thread. Each
 * method works from the Context or Activity it is given.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import java.util.UUID;

public class YileUtil {
	private static String TAG = "YileUtil";

	// 设备号: 首次生成后保存
	public static String getUUID(Context ctx) {
		// The id lives in a preferences file named after TAG, so renaming TAG would lose every
		// saved id and issue new ones.
		SharedPreferences prefs = ctx.getSharedPreferences(TAG, Context.MODE_PRIVATE);
		String uuid = prefs.getString("uuid", null);
		if (uuid == null) {
			uuid = UUID.randomUUID().toString();
			// commit writes synchronously, so the id is stored before it is returned and later
			// calls read back the same value.
			prefs.edit().putString("uuid", uuid).commit();
		}
		return uuid;
	}

	// 读取 lua 端 UserDefault 保存的值
	public static String getStringForKey(Context ctx, String key, String defaultValue) {
		// Cocos2dxPrefsFile is the file Cocos2d-x UserDefault writes on Android, so keys saved
		// from Lua are read here; a missing key gives defaultValue.
		return ctx.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE).getString(key, defaultValue);
	}

	public static int getVersionCode(Context ctx) {
		PackageInfo info = getPackageInfo(ctx);
		// A failed package lookup gives 0 here and an empty string in getVersion instead of
		// throwing.
		return info == null ? 0 : info.versionCode;
	}

	public static String getVersion(Context ctx) {
		PackageInfo info = getPackageInfo(ctx);
		return info == null ? "" : info.versionName;
	}

	private static PackageInfo getPackageInfo(Context ctx) {
		try {
			return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void showToast(final Activity activity, final String message, final int during) {
		// Toasts must be shown from the UI thread, so the call is posted; during is passed as the
		// Toast duration, such as Toast.LENGTH_SHORT.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, message, during).show();
			}
		});
	}
}
