/*
 * Sends a debug message to the Android log under the tag WXLog.
 */
package com.rensara.winthirteen;

import android.util.Log;

public class Util {

	public static void WXLog(String msg)
	{
		Log.d("WXLog", msg);
	}
}
