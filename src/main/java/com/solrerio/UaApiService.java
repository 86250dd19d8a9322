package com.solrerio;

import com.portfolio.platform.data.model.ua.UADataSource;

/**
 * Most calls send both api-key and authorization headers. The two access token calls are marked
 * SkipAuthentication; requestAccessToken sends Api-Key and no authorization header, and HTTP
 * header names are case-insensitive.
 */
public interface UaApiService {
    @a75("allday_activity_timeseries/")
    mm4<p55<je2>> postActivityTimeSeries(@o65 je2 body, @w65("api-key") String apiKey, @w65("authorization") String authorization);

    @a75("data_source/")
    mm4<je2> postDataSource(@o65 UADataSource dataSource, @w65("api-key") String apiKey, @w65("authorization") String authorization);

    @a75("data_source_priority/")
    mm4<je2> postDataSourcePriority(@o65 je2 body, @w65("api-key") String apiKey, @w65("authorization") String authorization);

    @t65("device/{pk}/")
    mm4<je2> deleteDevice(@e75("pk") String pk, @w65("api-key") String apiKey, @w65("authorization") String authorization);

    @p65("oauth2/connection/")
    mm4<je2> putOAuthConnection(@f75("user_id") String userId, @f75("client_id") String clientId, @w65("api-key") String apiKey, @w65("authorization") String authorization);

    @a75("oauth2/access_token/")
    @SkipAuthentication
    mm4<je2> refreshAccessToken(@q65("grant_type") String grantType, @q65("client_id") String clientId, @q65("client_secret") String clientSecret, @q65("refresh_token") String refreshToken, @w65("Content-Type") String contentType, @w65("api-key") String apiKey, @w65("authorization") String authorization);

    @a75("oauth2/access_token/")
    @SkipAuthentication
    mm4<je2> requestAccessToken(@q65("grant_type") String grantType, @q65("client_id") String clientId, @q65("client_secret") String clientSecret, @q65("code") String code, @w65("Content-Type") String contentType, @w65("Api-Key") String apiKey);
}
