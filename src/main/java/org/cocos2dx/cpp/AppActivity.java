/*
 * Hosts the game on Cocos2dxActivity and links it to WeChat and device state. onCreate publishes
 * the instance through getActivity and registers the WeChat client. It also starts reporting
 * battery, network and call changes to CommonNative, and onDestroy stops that reporting. Login,
 * share and pay requests all go through send, which reports to CommonNative when WeChat is
 * missing.
 */
package org.cocos2dx.cpp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.rensara.winthirteen.Util;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.cocos2dx.lib.Cocos2dxActivity;

import java.io.File;

public class AppActivity extends Cocos2dxActivity {

	/**
	 * Registers the app in onCreate and becomes appId of every PayReq.
	 */
	private static final String APP_ID = "YOUR_WX_APP_ID";
	private static AppActivity sInstance = null;
	/**
	 * Set in onCreate; send uses it, so no request may come before onCreate.
	 */
	private IWXAPI api = null;

	private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent)
		{
			// Battery changes return early; any other intent is taken as a connectivity change.
			if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction()))
			{
				// Multiplying first keeps integer precision: level 3 of scale 4 gives 300 / 4 =
				// 75, where 3 / 4 * 100 would be 0. A missing scale counts as 100.
				CommonNative.setBatteryChanged(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
						/ intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100));
				return;
			}
			NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			// No active network, or one that is not connected, reports -1; otherwise the
			// ConnectivityManager type goes through, such as TYPE_WIFI, which is 1.
			CommonNative.setNetworkState(info != null && info.isConnected() ? info.getType() : -1);
		}
	};

	private final PhoneStateListener phoneListener = new PhoneStateListener() {
		@Override
		public void onCallStateChanged(int state, String incomingNumber)
		{
			// Only ringing is reported; idle and off-hook changes are ignored.
			if (state == TelephonyManager.CALL_STATE_RINGING)
			{
				CommonNative.onPhoneCallResp();
			}
		}
	};

	public static AppActivity getActivity()
	{
		return sInstance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		sInstance = this;

		api = WXAPIFactory.createWXAPI(this, APP_ID, true);
		api.registerApp(APP_ID);

		IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(stateReceiver, filter);
		telephony().listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
	}

	@Override
	protected void onDestroy()
	{
		unregisterReceiver(stateReceiver);
		telephony().listen(phoneListener, PhoneStateListener.LISTEN_NONE);
		super.onDestroy();
	}

	private TelephonyManager telephony()
	{
		return (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
	}

	/**
	 * Without WeChat the request is dropped and the game is told instead.
	 */
	private void send(BaseReq req)
	{
		if (api.isWXAppInstalled())
		{
			api.sendReq(req);
		}
		else
		{
			CommonNative.onNoWXApp();
		}
	}

	public void requestLogin()
	{
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		send(req);
	}

	public void shareWebPage(String url, String title, String description, String filePath)
	{
		WXWebpageObject page = new WXWebpageObject();
		page.webpageUrl = url;
		share(page, title, description, filePath);
	}

	public void shareImg(String title, String description, String filePath)
	{
		WXImageObject img = new WXImageObject();
		img.imagePath = filePath;
		share(img, title, description, filePath);
	}

	private void share(WXMediaMessage.IMediaObject object, String title, String description, String filePath)
	{
		WXMediaMessage msg = new WXMediaMessage(object);
		msg.title = title;
		msg.description = description;
		// The image is decoded and scaled to 150 by 150 before send checks for WeChat, so filePath
		// must name a readable image even when WeChat is not installed.
		msg.setThumbImage(Bitmap.createScaledBitmap(BitmapFactory.decodeFile(filePath), 150, 150, true));
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.message = msg;
		send(req);
	}

	public void requestWXPay(String prepayId, String nonceStr, String timeStamp, String sign)
	{
		// Only prepayId, nonceStr, timeStamp and sign come from the caller; nothing here computes
		// or checks sign.
		PayReq req = new PayReq();
		req.appId = APP_ID;
		req.partnerId = "YOUR_WX_PARTNER_ID";
		req.prepayId = prepayId;
		req.packageValue = "Sign=WXPay";
		req.nonceStr = nonceStr;
		req.timeStamp = timeStamp;
		req.sign = sign;
		send(req);
	}

	public void Command(int messageTag, String installPath)
	{
		// messageTag is only logged; every call opens installPath as an APK install.
		Util.WXLog("AppActivity.Command " + messageTag);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(installPath)), "application/vnd.android.package-archive");
		startActivity(intent);
	}
}
