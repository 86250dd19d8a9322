/*
 * Base for responses that fill the error code and open id from a Bundle's keys, while subclasses
 * name their kind through getType.
 */
package com.solrerio;

import android.os.Bundle;

public abstract class BaseResponse {
    public int errCode;
    public String openId;

    public abstract int getType();

    public void parseBundle(Bundle bundle) {
        this.errCode = bundle.getInt("_wxapi_baseresp_errcode");
        bundle.getString("_wxapi_baseresp_errstr");
        bundle.getString("_wxapi_baseresp_transaction");
        this.openId = bundle.getString("_wxapi_baseresp_openId");
    }
}
