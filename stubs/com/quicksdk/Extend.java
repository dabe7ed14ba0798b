// Stand-in for the QuickSDK channel SDK (sign-in and billing), which no registry serves: only what this project calls.
package com.quicksdk;

public class Extend {
	private static final Extend instance = new Extend();

	public static Extend getInstance() { return instance; }

	// the stand-in is no real channel
	public int getChannelType() { return 0; }
}
