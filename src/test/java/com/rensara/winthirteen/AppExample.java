/*
 * Plays one WeChat sign-in from launch to answer and prints each stage rather than asserting. It
 * prints the faked WeChat package, the launched activity and registered id, the scope WeChat
 * received, and what the game and the toast got back.
 */
package com.rensara.winthirteen;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.rensara.winthirteen.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.cocos2dx.cpp.CommonNative;
import org.cocos2dx.cpp.ShadowCommonNative;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The start: the phone has WeChat, the game launches and signs in, and WeChat's user agrees. */
@RunWith(RobolectricTestRunner.class)
public class AppExample {

	@Test
	public void run() {
		Context context = RuntimeEnvironment.getApplication();
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		// The stub's isWXAppInstalled looks for a package named com.tencent.mm; without it
		// received stays empty and get(0) throws.
		shadowOf(context.getPackageManager()).installPackage(weChat);
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		ActivityController<WXEntryActivity> game = Robolectric.buildActivity(WXEntryActivity.class, launch).setup();
		System.out.println("Launched " + launch.getComponent().getClassName() + "; WeChat knows app " + WXAPIFactory.registered);

		CommonNative.requestLoginWX();
		SendAuth.Req req = (SendAuth.Req) WXAPIFactory.received.get(0);
		System.out.println("WeChat received a sign-in request, scope " + req.scope);

		SendAuth.Resp resp = new SendAuth.Resp();
		resp.errCode = BaseResp.ErrCode.ERR_OK;
		resp.code = "c0de";
		// newIntent hands WeChat's answer to the running activity; toIntent stores it under the
		// extra that the stub's handleIntent reads.
		game.newIntent(WXAPIFactory.toIntent(resp));
		// AppTest expects this to read login 0 c0de, with the toast Success.
		System.out.println("The game received " + ShadowCommonNative.calls);
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
	}
}
