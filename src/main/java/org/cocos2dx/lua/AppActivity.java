/*
 * Android activity that, once created, publishes itself through the static instance field for
 * other code to reach.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.os.Bundle;

// 游戏主界面: 启动时记下当前实例, 供 PlatformSDK 使用
public class AppActivity extends Activity {
	public static AppActivity instance = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
	}
}
