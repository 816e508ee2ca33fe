/*
 * Bridges Java and native code. The on* methods log, then call the native methods to report phone,
 * WeChat login, payment and missing-app events. The request* and Command methods go the other way,
 * forwarding native calls to the current AppActivity. If AppActivity.getActivity() returns null
 * they throw NullPointerException.
 */
package org.cocos2dx.cpp;

import com.rensara.winthirteen.Util;

import java.io.IOException;
import java.net.MalformedURLException;

public class CommonNative {

    /**
     * These are implemented in native code, so the library that provides them must be loaded
     * before any on* call, or the call fails with UnsatisfiedLinkError.
     */
    public static native void responsePhoneCallBack();
    public static native void responseLoginWXCode(int errCode, String code);
    public static native void responsePayWXCode(int errCode);
    public static native void responseWXNotInstalled();
    public static native void setBatteryChanged(int battery);
    public static native void setNetworkState(int type);
    
	public static void onPhoneCallResp()
	{
		Util.WXLog("CommonNative.onPhoneCallResp");
		responsePhoneCallBack();
	}
	
	/**
	 * When called from WXEntryActivity, retCode is empty unless a SendAuth login succeeded.
	 */
	public static void onWXLoginResp(int errCode, String retCode)
	{
		Util.WXLog("CommonNative.onWXLoginResp");
		responseLoginWXCode(errCode, retCode);
	}
    
    public static void onWXPayResp(int errCode)
    {
		Util.WXLog("CommonNative.onWXPayResp");
    	responsePayWXCode(errCode);
    }
    
    public static void onNoWXApp()
    {
		Util.WXLog("CommonNative.onWXNotInstalled");
    	responseWXNotInstalled();
    }
    
	public final static void requestLoginWX()
	{
		Util.WXLog("CommonNative.requestLoginWX");
		AppActivity.getActivity().requestLogin();
	}
    
	/**
	 * This four-argument overload shares a web page, while the three-argument one below shares an
	 * image. I/O exceptions from AppActivity pass up to the caller.
	 */
	public final static void requestShareToWX(String url, String title, String description, String filePath) throws MalformedURLException, IOException
	{
		Util.WXLog("CommonNative.requestShareToWX");
		AppActivity.getActivity().shareWebPage(url, title, description, filePath);
	}
	
	public final static void requestShareToWX(String title, String description, String filePath) throws MalformedURLException, IOException
	{
		Util.WXLog("CommonNative.requestShareToWX");
		AppActivity.getActivity().shareImg(title, description, filePath);
	}
	
	/**
	 * The values reach requestWXPay unchanged, and the outcome comes back later through
	 * WXPayEntryActivity and onWXPayResp.
	 */
	public final static void requestPay(String prepayId, String nonceStr, String timeStamp, String sign) 
	{
		Util.WXLog("CommonNative.requestPay");
		AppActivity.getActivity().requestWXPay(prepayId, nonceStr, timeStamp, sign);
	}
	
	public final static void Command(int messageTag, String installPath) 
	{
		Util.WXLog("CommonNative.Command");
		AppActivity.getActivity().Command(messageTag, installPath);
	}
}
