// Stand-in for the QuickSDK channel SDK (sign-in and billing), which no registry serves: only what this project calls.
package com.quicksdk.notifier;

public interface ExitNotifier {
	void onSuccess();
}
