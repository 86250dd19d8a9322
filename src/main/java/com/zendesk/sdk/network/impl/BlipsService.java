package com.zendesk.sdk.network.impl;

import com.solrerio.MethodTag;
import com.solrerio.ParamName;

import retrofit2.Call;

/**
 * Apis relating to blips.
 */
public interface BlipsService {

    /**
     * Sends a blip
     *
     * @param data a string of blip data
     * @return server response
     */
    @MethodTag(value = "/embeddable_blip")
    Call<Void> send(@ParamName(value = "data") String data);
}
