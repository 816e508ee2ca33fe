/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent hand each incoming intent to
 * handleIntent, which calls back onReq or onResp on this activity. onResp turns the error code
 * into a toast message and passes the code, plus the auth code from a successful SendAuth
 * response, to native code through CommonNative.onWXLoginResp. getActivity returns null until the
 * first onCreate runs.
 */
package com.rensara.winthirteen.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.rensara.winthirteen.R;
import com.rensara.winthirteen.Util;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.CommonNative;

public class WXEntryActivity extends AppActivity implements IWXAPIEventHandler
{
	private IWXAPI api = null;
	/**
	 * Each onCreate overwrites this field, and nothing in this class resets it.
	 */
	private static WXEntryActivity sInstance = null;
	
	public static WXEntryActivity getActivity() 
    { 
        return sInstance;
    }
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	sInstance = this;
    	
    	Util.WXLog("WXEntryActivity.onCreate");
    	
    	// The false argument turns off the SDK's signature check. This api must be set before the
    	// handleIntent calls here and in onNewIntent run.
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
    	api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls, such as the extras copy in
		// goToMainActivity, see it instead of the launching intent.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onResp(BaseResp resp) {
		
		Util.WXLog("WXEntryActivity.onResp");
		
		// Stays empty when the send failed, so no message resource is looked up
		String result = "";
		String code = "";
		
		Util.WXLog("errCode = " + resp.errCode + "type = " + resp.getType());

		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			Util.WXLog("WXEntryActivity.onResp.ERR_OK");
			// Only SendAuth responses carry a code, so any other successful response, such as a
			// share, sends an empty string to native code.
			if (resp instanceof SendAuth.Resp) code = ((SendAuth.Resp) resp).code;
			result = getString(R.string.errcode_success);
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			Util.WXLog("WXEntryActivity.onResp.ERR_USER_CANCEL");
			result = getString(R.string.errcode_cancel);
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			Util.WXLog("WXEntryActivity.onResp.ERR_AUTH_DENIED");
			result = getString(R.string.errcode_deny);
			break;
		case BaseResp.ErrCode.ERR_SENT_FAILED:
			Util.WXLog("WXEntryActivity.onResp.ERR_SENT_FAILED");
			break;
		default:
			result = getString(R.string.errcode_unknown);
			Util.WXLog("WXEntryActivity.onResp.default");
			break;
		}
		
		Util.WXLog("Call: CommonNative.onWXLoginResp(resp.errCode, code);");
		// Runs for every error code, including cancel and deny, so the native side must check
		// errCode before it uses the code.
		CommonNative.onWXLoginResp(resp.errCode, code);
		
		Toast.makeText(this, result, Toast.LENGTH_LONG).show();

	}

	/**
	 * Starts AppActivity with this activity's current intent extras, then finishes this activity.
	 */
	private void goToMainActivity() {
		Intent intent = new Intent(this, AppActivity.class);
		intent.putExtras(getIntent());
		startActivity(intent);
		finish();
	}

	@Override
	public void onReq(BaseReq req) {
		
		Util.WXLog("WXEntryActivity.onReq");
		
		// Requests are only logged, and nothing is sent back to WeChat for either command type.
		switch (req.getType()) {
		case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
			Util.WXLog("WXEntryActivity.onReq.COMMAND_GETMESSAGE_FROM_WX");
			break;
		case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
			Util.WXLog("WXEntryActivity.onReq.COMMAND_SHOWMESSAGE_FROM_WX");
			break;
		default:
			Util.WXLog("WXEntryActivity.onReq.default");
			break;
		}
	}
}
