package com.solrerio;

public final class CommonApi {

    public static final ApiClient.ClientKey<CommonClient> CLIENT_KEY = new ApiClient.ClientKey<>();

    public static final ApiClient.ClientBuilder<CommonClient, ApiClient.Options.NoOptions> CLIENT_BUILDER = new ClientFactory2();

    /**
     * Must stay below CLIENT_BUILDER and CLIENT_KEY, because static fields are set in order.
     */
    public static final ApiClient<ApiClient.Options.NoOptions> API = new ApiClient<>("Common.API", CommonApi.CLIENT_BUILDER, CommonApi.CLIENT_KEY);

    public static final CommonService SERVICE = new CommonServiceImpl();
}
