package com.portfolio.platform.data.source.remote;

import com.solrerio.ApiResponse2;
import com.solrerio.Continuation2;
import com.solrerio.MethodTag;
import com.solrerio.ParamName;
import com.solrerio.je2;

public interface GoogleApiService {
  @MethodTag("geocode/json")
  Object getAddress(@ParamName("latlng") String latLng, Continuation2<? super ApiResponse2<je2>> continuation);
  
  @MethodTag("geocode/json")
  Object getAddressWithType(@ParamName("latlng") String latLng, @ParamName("result_type") String resultType, Continuation2<? super ApiResponse2<je2>> continuation);
}
