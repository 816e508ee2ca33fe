// Stand-in for WeChat's SDK (see README).
package com.tencent.mm.sdk.modelbase;

import java.io.Serializable;

public abstract class BaseReq implements Serializable {
	public abstract int getType();
}
