// Stand-in for the QuickSDK channel SDK (sign-in and billing), which no registry serves: only what this project calls.
package com.quicksdk;

import android.app.Activity;

public class Sdk {
	private static final Sdk instance = new Sdk();
	private String productCode;

	public static Sdk getInstance() { return instance; }

	public String getProductCode() { return productCode; }

	public void init(Activity activity, String productCode, String productKey) {
		this.productCode = productCode;
	}

	public void exit(Activity activity) {
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onSuccess();
		}
	}
}
