package com.zendesk.sdk.network;

/** The help desk's HTTP interface for this part; Retrofit builds it (ServiceModule). */
public interface HelpCenterService {
}
