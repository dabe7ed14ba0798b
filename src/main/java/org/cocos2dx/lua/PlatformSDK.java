/*
 * Connects the Lua game layer to the QuickSDK channel SDK. Lua calls the static entry points here
 * to start up, log in, switch account, pay, report role data and exit. SDK results come back
 * through the notifiers registered in initSDK, and each one is passed to Lua as a string. Every
 * such string is built as an event name, a "|" and then either plain fields or a JSON object,
 * sometimes followed by a URL. initToLua has to run before login or payment, because it registers
 * those notifiers and calls Sdk.init; onLogin and onPayStart also read AppActivity.instance, so
 * that must be set by then.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.mili.legend.R;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformSDK {
	private static String TAG = "Legend";
	/**
	 * Checked by showExit, which does nothing while this is true; the exit confirmation handler
	 * resets it to false.
	 */
	private static boolean mShowExit = false;

	/**
	 * Role, zone and account values from the latest submitExtendData call; every call overwrites
	 * all six.
	 */
	private static String mRoleId = null;
	private static String mRoleName = null;
	private static String mRoleLevel = null;
	private static String mZoneId = null;
	private static String mZoneName = null;
	private static String mAccountId = null;

	//初始化平台SDK:由lua切入sdk
	public static void initToLua(final Activity sActivity)
	{
		Log.d(TAG, "=========>initToLua");

		String sku = sActivity.getString(R.string.app_sku);							// 渠道游戏sku
		String platform = String.valueOf(Extend.getInstance().getChannelType());	// 渠道平台sdk
		String platformid = sActivity.getString(R.string.platform_id);				// 渠道平台id
		// The value 9999 in the platform_id resource means the real id is read from the manifest
		// meta-data key "platform_id". parseInt throws if the resource is not numeric. If the
		// package lookup fails, only the stack trace is printed and platformid keeps the resource
		// value.
		if(Integer.parseInt(platformid) == 9999)
		{
			ApplicationInfo appInfo = null;
			try {
				appInfo = sActivity.getPackageManager()
                     .getApplicationInfo(sActivity.getPackageName(), PackageManager.GET_META_DATA);
				platformid = appInfo.metaData.getString("platform_id");
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		String deviceOs = Build.VERSION.RELEASE;									// 操作系统版本
		String deviceVender = Build.MANUFACTURER;									// 设备厂商
		// Reads the device id through AppActivity.instance, not through the sActivity argument.
		String deviceId = YileUtil.getUUID(AppActivity.instance);					// 硬件设备号码
		String deviceType = Build.MODEL;											// 设备型号
		String centerUrl = sActivity.getString(R.string.userlogin_url);				// centerUrl

		// The fields are positional, so the Lua side must split them in exactly this order:
		// channel type, platform id, sku, OS release, manufacturer, device id, model, center URL.
		LuaJavaBridge.pushPlatformFunc("onInit|"
				+platform+"|"
				+platformid+"|"
				+sku+"|"
				+deviceOs+"|"
				+deviceVender+"|"
				+deviceId+"|"
				+deviceType+"|"
				+centerUrl);

		// initSDK runs only after onInit has been pushed, so Lua gets the device data before any
		// SDK callback can fire.
		initSDK(sActivity);
	}
	
	// 初始化SDK
	public static void initSDK(final Activity sActivity)
	{
		// Each notifier forwards to a static on... method that pushes a message to Lua; the login
		// and switch notifiers read the channel type when the callback fires.
		QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
			@Override
			public void onSuccess(UserInfo userInfo) {
				onLogin(userInfo.getUID(), userInfo.getToken(), Extend.getInstance().getChannelType());
			}
		});
		QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
			@Override
			public void onSuccess() {
				onLogout();
			}
		});
		QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
			@Override
			public void onSuccess(UserInfo userInfo) {
				onChangeAccount(userInfo.getUID(), userInfo.getToken(), Extend.getInstance().getChannelType());
			}
		});
		QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
			@Override
			public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
				// Result code 0 means success; a failure sends 1 with an empty sdkOrderID and
				// extrasParams, and the SDK message and trace are dropped.
				onPayFinish(0, sdkOrderID, cpOrderID, extrasParams);
			}

			@Override
			public void onFailed(String cpOrderID, String message, String trace) {
				onPayFinish(1, "", cpOrderID, "");
			}
		});
		QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
			@Override
			public void onSuccess() {
				// Exit confirmed by the SDK: the activity is finished and then the whole process
				// is ended.
				sActivity.finish();
				System.exit(0);
			}
		});
		// Init uses the product code and key from string resources, after all notifiers are in
		// place.
		Sdk.getInstance().init(sActivity, sActivity.getString(R.string.product_code), sActivity.getString(R.string.product_key));
	}


	//登录
	public static void loginSDK(final Activity sActivity) {


		// The login is posted to the activity's UI thread; its outcome arrives later through the
		// LoginNotifier, not as a return value.
		sActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				User.getInstance().login(sActivity);
			}
		});

	}


	//切换账号
	public static void reloginSDK(final Activity sActivity) {
		// Lua is told about the switch before logout is requested; when logout completes, the
		// LogoutNotifier also sends onLogout.
		LuaJavaBridge.pushPlatformFunc("onChangeAccount|true");
		User.getInstance().logout(sActivity);
	}

	//充值
	public static void payForVcoin(final Activity sActivity,String accountid, String goodname, int price, int number, 
			String zoneId, String zoneName,String roleName, 
			String roleId, String partyName, String roleLevel,String roleVip, String roleBalance){
		
		GameRoleInfo gameRole = new GameRoleInfo();
		gameRole.setServerID(zoneId);//设置区服id
		gameRole.setServerName(zoneName);//设置区服名称
		gameRole.setGameRoleName(roleName);//设置角色名称
		gameRole.setGameRoleID(roleId);//设置角色id
		gameRole.setGameUserLevel(roleLevel);//设置当前角色等级
		gameRole.setVipLevel(roleVip); //设置VIP等级
		gameRole.setGameBalance(roleBalance);//设置游戏中的货币余额
		gameRole.setPartyName(partyName);//设置帮派名称
		// The role create time sent with payment is the current time in epoch seconds, not a
		// stored creation time.
		long dt = System.currentTimeMillis()/1000;
		Log.e("时间戳", String.valueOf(dt));
		gameRole.setRoleCreateTime(String.valueOf(dt));//设置角色创建时间

		
		OrderInfo order = new OrderInfo();
		// A random UUID with its hyphens removed gives a 32-character order id, and the same id
		// goes to both onPayStart and the SDK order.
		String orderID = UUID.randomUUID().toString().replace("-", "");
		order.setCpOrderID(orderID);//设置游戏商订单号码
		order.setGoodsName("钻石");//设置购买的商品名称
		// goodname is parsed as an integer for the count and also serves as goods id and
		// description; a non-numeric value throws here before any order is started.
		order.setCount(Integer.parseInt(goodname));//设置购买商品的数量
		Log.e("金额:",String.valueOf(price));
		Log.e("数量:",String.valueOf(number));
		// Total = price × number, for example 6 × 10 gives 60.0.
		double nAmount = (double) price * number;
		order.setAmount(nAmount);//设置总额
		order.setGoodsID(goodname);//设置商品id
		order.setExtrasParams("");//设置透传参数
		order.setGoodsDesc(goodname+"钻石");//设置商品的详细描述

		// The order-creation message is pushed to Lua before the SDK payment screen opens;
		// price*number is computed as int and widened to double.
		onPayStart(zoneId, roleId, roleName, accountid, orderID, number, price*number);
		Payment.getInstance().pay(sActivity,order, gameRole);
	}
	
	//设置扩展数据,角色信息上传
	public static void submitExtendData(final Activity sActivity, String subtype, String roleBalance,
			String roleId, String roleName, String roleLevel, String partyName, 
			String zoneId, String zoneName,String roleGender, String roleJob, 
			String roleVip, String accountId, String partyid, String rolePower, 
			String partyRoleId, String partyRoleName, String friendlist){
		
		// These are cached before the SDK call.
		mRoleId = roleId;
		mRoleName = roleName;
		mRoleLevel = roleLevel;
		mZoneId = zoneId;
		mZoneName = zoneName;
		mAccountId = accountId;

		long dt = System.currentTimeMillis()/1000;
		GameRoleInfo gameRole = new GameRoleInfo();
		gameRole.setServerID(zoneId);//设置区服id
		gameRole.setServerName(zoneName);//设置区服名称
		gameRole.setGameRoleName(roleName);//设置角色名称
		gameRole.setGameRoleID(roleId);//设置角色id
		gameRole.setGameUserLevel(roleLevel);//设置当前角色等级
		gameRole.setVipLevel(roleVip); //设置VIP等级
		gameRole.setGameBalance(roleBalance);//设置游戏中的货币余额
		gameRole.setPartyName(partyName);//设置帮派名称
		gameRole.setRoleCreateTime(String.valueOf(dt));//设置角色创建时间

		gameRole.setPartyId(partyid);													// 设置帮派ID
		gameRole.setGameRoleGender(roleGender);											// 设置角色性别
		gameRole.setGameRolePower(rolePower);											// 设置角色战力
		gameRole.setPartyRoleId(partyRoleId);												// 设置角色在帮派中的ID
		gameRole.setPartyRoleName(partyRoleName);											// 设置角色在帮派中的名称
		gameRole.setProfessionId(roleJob);											// 设置角色职业ID
		// Job code "100" and "101" each map to their own profession name; any other value,
		// including null, gets the third name.
		if ("100".equals(roleJob)){
			gameRole.setProfession("战士");
		}else if ("101".equals(roleJob)){
			gameRole.setProfession("法师");
		}else{
			gameRole.setProfession("道士");
		}

		gameRole.setFriendlist(friendlist); 									// 好友列表
		// Only subtype "2" passes true as the last argument of setGameRoleInfo; every other
		// subtype, null included, passes false.
		if ("2".equals(subtype))
		{
			User.getInstance().setGameRoleInfo(sActivity, gameRole, true);
		}else{
			User.getInstance().setGameRoleInfo(sActivity, gameRole, false);
		}
	}


	// 显示弹框
	public static void showAlert(final Activity sActivity, String message, int during) {
		YileUtil.showToast(sActivity, message, during);
	}

	public static void showExit(final Activity sActivity, boolean isingame) {
		if (!mShowExit) {
			// If the channel supplies its own exit dialog, Sdk.exit is called and the exit then
			// finishes through the ExitNotifier; otherwise a local dialog is shown.
			if (QuickSDK.getInstance().isShowExitDialog()) {
				Sdk.getInstance().exit(sActivity);
			}else {

				AlertDialog.Builder builder =new AlertDialog.Builder(sActivity);
				builder.setTitle("退出游戏");
				builder.setMessage("确定要退出游戏吗？");
				// The positive button carries the cancel label and an empty listener, so pressing
				// it only closes the dialog.
				builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				// The negative button carries the confirm label and ends the process.
				builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						mShowExit = false;
						sActivity.finish();
						System.exit(0);
					}
				});

				// Back or an outside touch dismisses the dialog without exiting.
				builder.setCancelable(true);
				builder.show();
			}

		}
	}


	public static void onLogin(String accountId, String token, Integer channelid) {
		Activity sActivity = AppActivity.instance;

		try {

			String dist = sActivity.getString(R.string.platform_id);
			String loginUrl = sActivity.getString(R.string.userlogin_url) ;
			// Plain concatenation with no separator, so the userlogin_url resource must already
			// end where the path can be appended.
			loginUrl = loginUrl+"playerAuthFrom3rd";

			JSONObject params = new JSONObject();
			params.put("deviceOs", Build.VERSION.RELEASE);
			params.put("deviceVender", Build.MANUFACTURER);
			params.put("deviceId", YileUtil.getUUID(sActivity));
			params.put("deviceType", Build.MODEL);
			params.put("token", token);
			params.put("accountId", accountId);
			params.put("sku", sActivity.getString(R.string.app_sku));
			// Stored versions default to "0" when the key is absent.
			params.put("serverVersion", YileUtil.getStringForKey(sActivity,"serverVersion","0"));
			params.put("anncVersion",YileUtil.getStringForKey(sActivity,"anncVersion","0"));
			params.put("dist", dist);
			params.put("versionCode", YileUtil.getVersionCode(sActivity));
			params.put("version", YileUtil.getVersion(sActivity));
			params.put("centerurl", sActivity.getString(R.string.userlogin_url));
			params.put("channelid", channelid);

			Log.e("账号:", accountId);
			// Message layout: "onLoginZk|" followed by the JSON parameters, then "|" and the auth
			// URL.
			String param = "onLoginZk|"+params.toString()+"|"+loginUrl;
			LuaJavaBridge.pushPlatformFunc(param);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static void onLogout() {

		try {
			JSONObject params = new JSONObject();
			params.put("deviceOs", Build.VERSION.RELEASE);
			long dt = System.currentTimeMillis();    // dt为当前系统时间  
			// The message carries only the current time in milliseconds, unlike the seconds used
			// for role times.
			String param = "onLogout|"+String.valueOf(dt);
			LuaJavaBridge.pushPlatformFunc(param);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static void onChangeAccount(String accountId, String token, Integer channelid) {

		try {
			JSONObject params = new JSONObject();
			params.put("accountId", accountId);
			params.put("token", token);
			params.put("channelid", channelid);

			// Same event name as the "onChangeAccount|true" sent by reloginSDK, so Lua receives
			// two shapes under it: "true" or a JSON object with account, token and channel.
			String param = "onChangeAccount|"+params.toString();
			LuaJavaBridge.pushPlatformFunc(param);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
	public static void onPayStart(String serverID, String roleID, String roleName, String accountID, final String cpOrderID, int number, double total)
	{
		Activity sActivity = AppActivity.instance;

		try{
			String platformId = sActivity.getString(R.string.platform_id);							// 渠道平台id
			String orderCreateUrl = sActivity.getString(R.string.userlogin_url);
			// The order URL is userlogin_url with "createPayorder" appended, and it is sent after
			// the JSON so Lua can request the order from the server.
			orderCreateUrl = orderCreateUrl+"createPayorder";

			JSONObject params = new JSONObject();
			params.put("cpOrderID", cpOrderID);
			params.put("distributor", platformId);
			params.put("serverID", serverID);
			params.put("total", total);
			params.put("roleId", roleID);
			params.put("accountID", accountID);
			params.put("roleName", roleName);
			params.put("number", number);
			// The channel type is read live from the SDK rather than from the resources.
			params.put("channelid", Extend.getInstance().getChannelType());

			Log.e("cpOrderID============:", cpOrderID);
			Log.e("onPayStart|||", params.toString());
			String param = "onPayStart|"+params.toString()+"|"+orderCreateUrl;

			LuaJavaBridge.pushPlatformFunc(param);

		}catch(JSONException e){
			e.printStackTrace();
		}
	}

	public static void onPayFinish(int result, String sdkOrderID, String cpOrderID, String extrasParams)
	{

		try{
			JSONObject params = new JSONObject();
			// 0 for success and 1 for failure, as set by the PayNotifier.
			params.put("result", result);
			params.put("sdkOrderID", sdkOrderID);				// 渠道订单Id
			params.put("cpOrderID", cpOrderID);
			params.put("extrasParams", extrasParams);

			String param = "onPayFinish|"+params.toString();
			LuaJavaBridge.pushPlatformFunc(param);

		}catch(JSONException e){
			e.printStackTrace();
		}
	}


	
}
