/*
 * Robolectric run that plays the Lua script's part: it starts AppActivity, drives PlatformSDK
 * through init, login, role data and a purchase, then prints each message queued for Lua, the
 * latest toast text and whether the exit dialog shows. It asserts nothing, so its output is only
 * for reading.
 */
package org.cocos2dx.lua;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

// 启动示例: 代替 lua 脚本调用 PlatformSDK, 打印 lua 收到的每条消息
@RunWith(RobolectricTestRunner.class)
public class LuaHostExample {
	private static void printFuncs() {
		// Drains the queue: popPlatformFunc gives an empty string once nothing is left, which ends
		// the loop.
		for (String func = LuaJavaBridge.popPlatformFunc(); !func.isEmpty(); func = LuaJavaBridge.popPlatformFunc()) {
			System.out.println("lua <- " + func);
		}
	}

	@Test
	public void run() {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		PlatformSDK.initToLua(activity);
		PlatformSDK.loginSDK(activity);
		PlatformSDK.submitExtendData(activity, "2", "100", "10001", "勇者", "1", "无", "1", "一区",
				"1", "100", "0", "", "", "0", "", "", "");
		PlatformSDK.payForVcoin(activity, "", "60", 6, 10, "1", "一区", "勇者", "10001", "无", "1", "0", "100");
		printFuncs();
		PlatformSDK.showAlert(activity, "欢迎", 0);
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		PlatformSDK.showExit(activity, true);
		System.out.println("exit dialog showing: " + ShadowAlertDialog.getLatestAlertDialog().isShowing());
		PlatformSDK.reloginSDK(activity);
		printFuncs();
	}
}
