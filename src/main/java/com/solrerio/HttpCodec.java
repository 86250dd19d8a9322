/*
 * Contract for one HTTP exchange over OkHttp types: writing request headers and body, flushing or
 * finishing the request, reading response headers, opening the response body, and cancelling.
 */
package com.solrerio;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public interface HttpCodec {
    void cancel();

    ByteSink createRequestBody(Request request, long byteCount);

    void finishRequest() throws IOException;

    void flushRequest() throws IOException;

    ResponseBody openResponseBody(Response response) throws IOException;

    Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

    void writeRequestHeaders(Request request) throws IOException;
}
