/*
 * Drives the activity through CommonNative and faked WeChat events under Robolectric, and checks
 * both directions. Outgoing requests are read from WXAPIFactory.received, and what the game got is
 * read from ShadowCommonNative.calls, along with toasts, logs and started activities. Before each
 * test, launch installs the WeChat package and starts WXEntryActivity, then empties the static
 * lists so that only the test's own effects are asserted.
 */
package com.rensara.winthirteen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.rensara.winthirteen.wxapi.WXEntryActivity;
import com.rensara.winthirteen.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.cocos2dx.cpp.CommonNative;
import org.cocos2dx.cpp.ShadowCommonNative;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Aliases the static list of game calls, which outlives each test; this is why launch clears
	 * it.
	 */
	private final List<String> game = ShadowCommonNative.calls;
	private ActivityController<WXEntryActivity> app;

	@Before
	public void launch() {
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		shadowOf(context.getPackageManager()).installPackage(weChat);
		// Reset before setup, so startRegistersTheApp proves that onCreate set the id rather than
		// an earlier test.
		WXAPIFactory.registered = null;
		app = Robolectric.buildActivity(WXEntryActivity.class).setup();
		// Cleared after setup, so anything recorded during launch never shows in a test's
		// assertions.
		WXAPIFactory.received.clear();
		game.clear();
	}

	@Test
	public void startRegistersTheApp() {
		assertEquals("YOUR_WX_APP_ID", WXAPIFactory.registered);
	}

	@Test
	public void weChatBroadcastRegistersTheApp() {
		// Passes only if some receiver in the app answers this action by registering the same id
		// again.
		WXAPIFactory.registered = null;
		broadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
		assertEquals("YOUR_WX_APP_ID", WXAPIFactory.registered);
	}

	@Test
	public void signInSendsAuthRequest() {
		CommonNative.requestLoginWX();
		assertEquals("snsapi_userinfo", ((SendAuth.Req) WXAPIFactory.received.get(0)).scope);
	}

	@Test
	public void answersReachTheGameAndToast() {
		SendAuth.Resp signedIn = new SendAuth.Resp();
		signedIn.code = "c0de";
		// Each answer must reach the game with its errCode and code and show its own toast. -5 has
		// no named code here and expects Unknown error. -3 expects a new toast whose text is
		// empty.
		assertAnswer(signedIn, BaseResp.ErrCode.ERR_OK, "login 0 c0de", "Success");
		// code stays null, yet the expected call ends in an empty string, so the answer handler
		// must pass an empty code in place of null.
		assertAnswer(new SendAuth.Resp(), BaseResp.ErrCode.ERR_USER_CANCEL, "login -2 ", "Cancelled");
		assertAnswer(new SendAuth.Resp(), BaseResp.ErrCode.ERR_AUTH_DENIED, "login -4 ", "Access denied");
		assertAnswer(new SendAuth.Resp(), -5, "login -5 ", "Unknown error");
		assertAnswer(new SendAuth.Resp(), BaseResp.ErrCode.ERR_SENT_FAILED, "login -3 ", "");
		// A share answer also reaches the game as a login call with an empty code.
		assertAnswer(new SendMessageToWX.Resp(), BaseResp.ErrCode.ERR_OK, "login 0 ", "Success");
	}

	/**
	 * Only the last call and the latest toast are checked, so each answer is judged right after
	 * its own intent.
	 */
	private void assertAnswer(BaseResp resp, int errCode, String call, String toast) {
		resp.errCode = errCode;
		app.newIntent(WXAPIFactory.toIntent(resp));
		assertEquals(call, game.get(game.size() - 1));
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void weChatRequestIsOnlyLogged() {
		// This is a request coming from WeChat rather than an answer; it must only be logged, with
		// no game call and no toast.
		app.newIntent(WXAPIFactory.toIntent(new BaseReq() {
			public int getType() {
				return ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX;
			}
		}));
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("WXLog");
		assertEquals("WXEntryActivity.onReq.COMMAND_SHOWMESSAGE_FROM_WX", logs.get(logs.size() - 1).msg);
		assertTrue(game.isEmpty());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void withoutWeChatTheGameIsTold() throws Exception {
		// Removing the package makes the stub's isWXAppInstalled false, so each request must end
		// in notInstalled and reach no one. The share still needs a real image, because it is
		// decoded before that check.
		shadowOf(context.getPackageManager()).removePackage("com.tencent.mm");
		CommonNative.requestLoginWX();
		CommonNative.requestShareToWX("My hand", "Look", png());
		CommonNative.requestPay("wx1", "n", "1", "s");
		assertEquals(List.of("notInstalled", "notInstalled", "notInstalled"), game);
		assertTrue(WXAPIFactory.received.isEmpty());
	}

	@Test
	public void sharesWebPage() throws Exception {
		// With a link, the share is expected to be a web page; the three-argument form in
		// sharesImage is expected to be an image.
		CommonNative.requestShareToWX("https://example.org/table/7", "Table 7", "Join my game", png());
		WXMediaMessage msg = ((SendMessageToWX.Req) WXAPIFactory.received.get(0)).message;
		assertEquals("https://example.org/table/7", ((WXWebpageObject) msg.mediaObject).webpageUrl);
		assertEquals(List.of("Table 7", "Join my game"), List.of(msg.title, msg.description));
		assertTrue(msg.thumbData.length > 0);
	}

	@Test
	public void sharesImage() throws Exception {
		String png = png();
		CommonNative.requestShareToWX("My hand", "Look", png);
		WXMediaMessage msg = ((SendMessageToWX.Req) WXAPIFactory.received.get(0)).message;
		assertEquals(png, ((WXImageObject) msg.mediaObject).imagePath);
		assertEquals(List.of("My hand", "Look"), List.of(msg.title, msg.description));
	}

	/**
	 * Writes a 40 by 40 PNG to the cache directory, overwriting any earlier one, and returns its
	 * path.
	 */
	private String png() throws Exception {
		File file = new File(context.getCacheDir(), "shot.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}

	@Test
	public void payRequestReachesWeChat() {
		CommonNative.requestPay("wx2026121600001", "5K7164CGHBXV84DD", "1765843200", "C380BEC2BFD727A4B6845133519F3AD6");
		PayReq req = (PayReq) WXAPIFactory.received.get(0);
		// The caller's values must arrive unchanged beside the fixed app id, partner id and
		// package value.
		assertEquals(List.of("YOUR_WX_APP_ID", "YOUR_WX_PARTNER_ID", "wx2026121600001", "Sign=WXPay",
				"5K7164CGHBXV84DD", "1765843200", "C380BEC2BFD727A4B6845133519F3AD6"),
				List.of(req.appId, req.partnerId, req.prepayId, req.packageValue, req.nonceStr, req.timeStamp, req.sign));
	}

	@Test
	public void payAnswerReachesTheGameAndReturns() {
		PayResp unpaid = new PayResp();
		unpaid.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
		// The pay answer arrives in the intent that starts WXPayEntryActivity. The game must get
		// pay -2, WXEntryActivity must be started, and the pay activity must finish.
		WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class, WXAPIFactory.toIntent(unpaid)).setup().get();
		assertEquals(List.of("pay -2"), game);
		assertEquals(WXEntryActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
		assertTrue(pay.isFinishing());

		// Any answer other than PayResp must be ignored: no call, no activity started and no
		// finish.
		WXPayEntryActivity other = Robolectric.buildActivity(WXPayEntryActivity.class,
				WXAPIFactory.toIntent(new SendAuth.Resp())).setup().get();
		assertEquals(List.of("pay -2"), game);
		assertNull(shadowOf(other).getNextStartedActivity());
		assertFalse(other.isFinishing());
	}

	@Test
	public void commandInstallsThePackage() {
		File apk = new File(context.getCacheDir(), "update.apk");
		CommonNative.Command(1, apk.getPath());
		// The activity from launch is expected to be the one that starts the install.
		Intent install = shadowOf(app.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(apk), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}

	@Test
	public void batteryReachesTheGameInPercent() {
		// 37 of 100 gives 37, and 3 of 4 gives 3 * 100 / 4 = 75.
		broadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 37)
				.putExtra(BatteryManager.EXTRA_SCALE, 100));
		broadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 3)
				.putExtra(BatteryManager.EXTRA_SCALE, 4));
		assertEquals(List.of("battery 37", "battery 75"), game);
	}

	@Test
	public void networkTypeReachesTheGame() {
		ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.get().getSystemService(Context.CONNECTIVITY_SERVICE));
		// A connected Wi-Fi network reports its type, 1; no active network then reports -1.
		network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		network.setActiveNetworkInfo(null);
		broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		assertEquals(List.of("network 1", "network -1"), game);
	}

	@Test
	public void ringingCallReachesTheGame() {
		ShadowTelephonyManager phone = shadowOf((TelephonyManager) app.get().getSystemService(Context.TELEPHONY_SERVICE));
		// Idle must not reach the game; only ringing does.
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertTrue(game.isEmpty());
		phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertEquals(List.of("phoneCall"), game);
	}

	private void broadcast(Intent intent) {
		// sendBroadcast only queues delivery; idling the main looper runs the receiver before the
		// assertions.
		context.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
