/*
 * Declares the OAuth2 code exchange: an app id, app secret, authorization code and grant type go
 * to the access_token endpoint, and the reply is parsed into a WechatToken.
 */
package com.portfolio.platform.data.source.remote;

import com.solrerio.MethodTag;
import com.solrerio.ParamName;
import com.portfolio.platform.data.WechatToken;

import retrofit2.Call;

public abstract interface WechatApiService
{
  @MethodTag("oauth2/access_token")
  public abstract Call<WechatToken> getWechatToken(@ParamName("appid") String appId, @ParamName("secret") String secret, @ParamName("code") String code, @ParamName("grant_type") String grantType);
}
