// Stand-in for WeChat's SDK (see README).
package com.tencent.mm.sdk.modelbase;

import java.io.Serializable;

public abstract class BaseResp implements Serializable {
	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_USER_CANCEL = -2;
		int ERR_SENT_FAILED = -3;
		int ERR_AUTH_DENIED = -4;
	}

	/**
	 * Only errCode is kept here; the SDK's BaseResp also carries errStr and transaction.
	 */
	public int errCode;

	public abstract int getType();
}
