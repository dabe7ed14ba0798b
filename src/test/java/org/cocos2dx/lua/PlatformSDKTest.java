/*
 * Robolectric tests of PlatformSDK as Lua sees it: each call is checked by popping the messages it
 * queues on LuaJavaBridge and splitting them on "|" into a name, a payload and, for server calls,
 * a URL. The QuickSDK stubs answer at once, and tests fire the registered notifiers directly to
 * act as the channel. Each test starts from start(), which builds the activity, empties the queue
 * and keeps the init message, so earlier output is never read as this test's.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Looper;

import com.mili.legend.R;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlatformSDKTest {
	/**
	 * Server base the init message must carry; the login and pay URLs are this plus an endpoint
	 * name.
	 */
	private static final String URL = "http://localhost:8080/";
	private AppActivity activity;
	private String init;

	// 如 lua 一样: 启动后先 initToLua
	@Before
	public void start() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		// The queue is static and outlives each test's activity, so it is drained first to make
		// the init message the next one popped.
		while (!LuaJavaBridge.popPlatformFunc().isEmpty()) {
		}
		PlatformSDK.initToLua(activity);
		init = LuaJavaBridge.popPlatformFunc();
	}

	/**
	 * Fails unless the next message's first field is name; an empty queue splits to a single empty
	 * field and so fails too.
	 */
	private static String[] next(String name) {
		String[] parts = LuaJavaBridge.popPlatformFunc().split("\\|");
		assertEquals(name, parts[0]);
		return parts;
	}

	@Test
	public void startAndInitToLua() {
		assertSame(activity, AppActivity.instance);
		String[] f = init.split("\\|");
		assertEquals(9, f.length);
		assertEquals("onInit", f[0]);
		assertEquals("0", f[1]);
		assertEquals("1001", f[2]);
		assertEquals("com.mili.legend", f[3]);
		// Only the join of fields 4 and 5 is checked, so where one ends and the other begins is
		// not fixed by this test.
		assertEquals(Build.VERSION.RELEASE + Build.MANUFACTURER, f[4] + f[5]);
		assertEquals(YileUtil.getUUID(activity), f[6]);
		assertEquals(Build.MODEL, f[7]);
		assertEquals(URL, f[8]);
		PlatformSDK.initToLua(activity);
		// A second initToLua must repeat the device id, so the id is read back from preferences,
		// not made anew.
		assertEquals(f[6], next("onInit")[6]);
		assertEquals("", LuaJavaBridge.popPlatformFunc());
		// Sdk.init must have received the product code from the string resources.
		assertEquals(activity.getString(R.string.product_code), Sdk.getInstance().getProductCode());
	}

	// 默认版本 "0", lua 保存后取其值; 版本号来自清单
	@Test
	public void loginSDK() throws Exception {
		PlatformSDK.loginSDK(activity);
		String[] f = next("onLoginZk");
		assertEquals(URL + "playerAuthFrom3rd", f[2]);
		JSONObject p = new JSONObject(f[1]);
		// The User stub signs in a guest whose uid starts with guest-.
		assertTrue(p.getString("accountId").startsWith("guest-"));
		assertFalse(p.getString("token").isEmpty());
		assertEquals("0", p.getString("serverVersion"));
		assertEquals(1, p.getInt("versionCode"));
		assertEquals("1.0", p.getString("version"));
		assertEquals(0, p.getInt("channelid"));

		activity.getSharedPreferences("Cocos2dxPrefsFile", 0).edit().putString("serverVersion", "7").commit();
		PlatformSDK.loginSDK(activity);
		JSONObject q = new JSONObject(next("onLoginZk")[1]);
		assertEquals("7", q.getString("serverVersion"));
		// The stub keeps the uid but makes a new random token on each login, so two logins must
		// differ.
		assertNotEquals(p.getString("token"), q.getString("token"));
	}

	@Test
	public void reloginSDK() {
		long before = System.currentTimeMillis();
		PlatformSDK.reloginSDK(activity);
		assertEquals("true", next("onChangeAccount")[1]);
		// The onLogout payload is a time in milliseconds and must fall between readings taken
		// before and after the call.
		long ms = Long.parseLong(next("onLogout")[1]);
		assertTrue(ms >= before && ms <= System.currentTimeMillis());
	}

	@Test
	public void switchAccount() throws Exception {
		UserInfo user = new UserInfo();
		user.setUID("u2");
		user.setToken("t2");
		// Fires the notifier PlatformSDK registered, as a channel would on an account switch; it
		// is null, and this throws, if none was registered.
		QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(user);
		JSONObject p = new JSONObject(next("onChangeAccount")[1]);
		assertEquals("u2", p.getString("accountId"));
		assertEquals("t2", p.getString("token"));
		assertEquals(0, p.getInt("channelid"));
	}

	// 未付款为 1, 付款成功为 0
	@Test
	public void payForVcoin() throws Exception {
		// The Payment stub answers every order with onFailed, so onPayStart is followed at once by
		// an onPayFinish.
		PlatformSDK.payForVcoin(activity, "a1", "60", 6, 10, "z1", "zone", "name", "r1", "party", "5", "0", "100");
		String[] f = next("onPayStart");
		assertEquals(URL + "createPayorder", f[2]);
		JSONObject p = new JSONObject(f[1]);
		assertEquals(60, p.getDouble("total"), 0);
		assertEquals(10, p.getInt("number"));
		String cp = p.getString("cpOrderID");
		// The cpOrderID must be 32 lower-case hex digits, and it ties onPayStart to both
		// onPayFinish messages.
		assertTrue(cp.matches("[0-9a-f]{32}"));
		JSONObject r = new JSONObject(next("onPayFinish")[1]);
		assertEquals(1, r.getInt("result"));
		assertEquals(cp, r.getString("cpOrderID"));

		// Acts as the channel confirming payment of the same order.
		QuickSDK.getInstance().getPayNotifier().onSuccess("sdk1", cp, "x");
		r = new JSONObject(next("onPayFinish")[1]);
		assertEquals(0, r.getInt("result"));
		assertEquals("sdk1", r.getString("sdkOrderID"));
		assertEquals(cp, r.getString("cpOrderID"));
	}

	@Test
	public void submitExtendData() {
		// Each case gives the first and tenth arguments and the profession expected, e.g. first
		// "2" with "100" must give 战士.
		String[][] cases = {{"2", "100", "战士"}, {"1", "101", "法师"}, {"3", null, "道士"}};
		for (String[] c : cases) {
			PlatformSDK.submitExtendData(activity, c[0], "0", "r1", "name", "5", "party", "z1", "zone",
					"1", c[1], "0", "a1", "p1", "900", "pr1", "prn", "");
			assertEquals("r1", User.getInstance().getRoleInfo().getGameRoleID());
			assertEquals(c[2], User.getInstance().getRoleInfo().getProfession());
			assertEquals("party", User.getInstance().getRoleInfo().getPartyName());
			assertEquals("900", User.getInstance().getRoleInfo().getGameRolePower());
			// Only a first argument of "2" leaves the role flagged as created; "1" and "3" clear
			// it.
			assertEquals("2".equals(c[0]), User.getInstance().isRoleCreated());
		}
	}

	@Test
	public void showAlert() {
		PlatformSDK.showAlert(activity, "hello", 0);
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}

	// 取消 只关闭对话框
	@Test
	public void showExit() {
		PlatformSDK.showExit(activity, true);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the queued dismiss, after which the dialog must be closed
		// and the activity not finishing.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}
}
