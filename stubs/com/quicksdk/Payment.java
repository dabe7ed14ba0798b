// Stand-in for the QuickSDK channel SDK (sign-in and billing), which no registry serves: only what this project calls.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
	private static final Payment instance = new Payment();

	public static Payment getInstance() { return instance; }

	// no billing here: every order is answered unpaid
	public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			QuickSDK.getInstance().getPayNotifier().onFailed(order.getCpOrderID(), "unpaid", "");
		}
	}
}
