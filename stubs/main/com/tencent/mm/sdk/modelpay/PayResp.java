// Stand-in for WeChat's SDK (see README).
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
	public int getType() {
		return ConstantsAPI.COMMAND_PAY_BY_WX;
	}
}
