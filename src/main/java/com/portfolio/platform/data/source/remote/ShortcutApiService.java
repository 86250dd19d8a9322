/*
 * Declares two remote calls, one for default presets and one for the micro-app gallery, both
 * filtered by a device serial number. Each returns a Retrofit Call wrapping an ApiResponse, which
 * does nothing until it is executed or enqueued.
 */
package com.portfolio.platform.data.source.remote;

import com.solrerio.MethodTag;
import com.solrerio.ParamName;
import com.portfolio.platform.data.legacy.threedotzero.MicroApp;
import com.portfolio.platform.data.legacy.threedotzero.RecommendedPreset;

import retrofit2.Call;

public abstract interface ShortcutApiService
{
  @MethodTag("default-presets")
  public abstract Call<ApiResponse<RecommendedPreset>> getDefaultPreset(@ParamName("offset") int offset, @ParamName("size") int size, @ParamName("serialNumber") String serialNumber);
  
  /**
   * Takes a page index where getDefaultPreset takes an offset, so paging code for the two cannot
   * be shared unchanged.
   */
  @MethodTag("micro-apps")
  public abstract Call<ApiResponse<MicroApp>> getMicroAppGallery(@ParamName("page") int page, @ParamName("size") int size, @ParamName("serialNumber") String serialNumber);
}
