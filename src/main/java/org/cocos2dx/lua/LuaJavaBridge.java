package org.cocos2dx.lua;

import java.util.concurrent.ConcurrentLinkedQueue;

// Java 发给 lua 的消息队列: lua 每帧调用 popPlatformFunc 取出下一条
public class LuaJavaBridge {
	private static ConcurrentLinkedQueue<String> mFuncs = new ConcurrentLinkedQueue<String>();

	public static void pushPlatformFunc(String func) {
		mFuncs.offer(func);
	}

	// 没有消息时返回 ""
	public static String popPlatformFunc() {
		String func = mFuncs.poll();
		return func == null ? "" : func;
	}
}
