/*
 * Receives WeChat payment results. The intent from creation or from onNewIntent goes to
 * handleIntent, which calls back onResp. For pay responses the error code goes to native code,
 * then WXEntryActivity is started and this activity finishes. Other response types are logged and
 * ignored.
 */
package com.rensara.winthirteen.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.rensara.winthirteen.Util;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.cocos2dx.cpp.CommonNative;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler
{
	private IWXAPI api = null;
	private static WXPayEntryActivity sInstance = null;
	
	public static WXPayEntryActivity getActivity() 
	{
	    return sInstance;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
    	super.onCreate(savedInstanceState);
    	
    	Util.WXLog("WXPayEntryActivity.onCreate");
    	
    	sInstance = this;
    	
    	// This two-argument factory call passes no signature-check flag, unlike the one in
    	// WXEntryActivity.
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) 
	{
		super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
	}

	/**
	 * Requests routed to this activity are ignored.
	 */
	@Override
	public void onReq(BaseReq req) 
	{
	}

	@Override
	public void onResp(BaseResp resp) 
	{
		
		Util.WXLog("WXPayEntryActivity.onResp");
		
		Util.WXLog("errCode = " + resp.errCode + "type = " + resp.getType());

		// Only pay responses are forwarded, and only they close this activity.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX)
		{
			Util.WXLog("Call: CommonNative.onWXPayResp(resp.errCode, code);");
			CommonNative.onWXPayResp(resp.errCode);
			
			Intent intent = new Intent(this, WXEntryActivity.class);
			startActivity(intent);		
			finish();
		}
	}

}
