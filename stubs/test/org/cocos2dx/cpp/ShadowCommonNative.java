// Stand-in for the native cocos2d-x game behind CommonNative (see README): records each call with
// its arguments, as the game would receive them.
package org.cocos2dx.cpp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(CommonNative.class)
public class ShadowCommonNative {
	public static final List<String> calls = new ArrayList<>();

	@Implementation
	protected static void responsePhoneCallBack() {
		calls.add("phoneCall");
	}

	@Implementation
	protected static void responseLoginWXCode(int errCode, String code) {
		calls.add("login " + errCode + " " + code);
	}

	@Implementation
	protected static void responsePayWXCode(int errCode) {
		calls.add("pay " + errCode);
	}

	@Implementation
	protected static void responseWXNotInstalled() {
		calls.add("notInstalled");
	}

	@Implementation
	protected static void setBatteryChanged(int battery) {
		calls.add("battery " + battery);
	}

	@Implementation
	protected static void setNetworkState(int type) {
		calls.add("network " + type);
	}
}
