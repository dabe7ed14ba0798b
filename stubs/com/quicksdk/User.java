// Stand-in for the QuickSDK channel SDK (sign-in and billing), which no registry serves: only what this project calls.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
	private static final User instance = new User();
	private final String guestUid = "guest-" + UUID.randomUUID().toString().substring(0, 8);
	private GameRoleInfo roleInfo;
	private boolean roleCreated;

	public static User getInstance() { return instance; }

	// signs in a guest, with a fresh token each time
	public void login(Activity activity) {
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			UserInfo user = new UserInfo();
			user.setUID(guestUid);
			user.setToken(UUID.randomUUID().toString());
			QuickSDK.getInstance().getLoginNotifier().onSuccess(user);
		}
	}

	public void logout(Activity activity) {
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onSuccess();
		}
	}

	public GameRoleInfo getRoleInfo() { return roleInfo; }
	public boolean isRoleCreated() { return roleCreated; }

	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean created) {
		this.roleInfo = roleInfo;
		this.roleCreated = created;
	}
}
