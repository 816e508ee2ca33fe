// Stand-in for WeChat's Android SDK and the WeChat app (see README). Whoever plays WeChat's user
// reads what WeChat received and the app id it knows, and puts WeChat's answers into intents.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {
	public static final List<BaseReq> received = new ArrayList<>();
	public static String registered;

	public static Intent toIntent(Serializable message) {
		return new Intent().putExtra("wx_message", message);
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, true);
	}

	/**
	 * checkSignature is ignored, and sendReq only appends the request to received, where the SDK
	 * would pass it to the WeChat app.
	 */
	public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			public boolean registerApp(String id) {
				registered = id;
				return true;
			}

			public boolean isWXAppInstalled() {
				try {
					context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
					return true;
				} catch (PackageManager.NameNotFoundException e) {
					return false;
				}
			}

			public boolean sendReq(BaseReq req) {
				return isWXAppInstalled() && received.add(req);
			}

			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				Object message = intent.getSerializableExtra("wx_message");
				if (message instanceof BaseResp) {
					handler.onResp((BaseResp) message);
				} else if (message instanceof BaseReq) {
					handler.onReq((BaseReq) message);
				} else {
					return false;
				}
				return true;
			}
		};
	}
}
