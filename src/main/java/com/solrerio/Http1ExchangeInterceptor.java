/*
 * Performs the network exchange at the end of an OkHttp-style interceptor chain. It writes the
 * request headers and body through the chain's codec, reads the response headers and attaches the
 * response body stream. Event-listener callbacks bracket each phase in order. With Expect:
 * 100-continue, the body waits for the server's early answer, and an interim 100 response is
 * skipped by reading the headers again.
 */
package com.solrerio;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.Util;

public final class Http1ExchangeInterceptor implements Interceptor {
    public final boolean forWebSocket;

    public Http1ExchangeInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        InterceptorChain interceptorChain = (InterceptorChain) chain;
        HttpCodec httpCodec = interceptorChain.httpCodec();
        StreamAllocation streamAllocation = interceptorChain.streamAllocation();
        RealConnection realConnection = (RealConnection) interceptorChain.connection();
        AuthRequest request = interceptorChain.request();
        // Taken before the headers are written, so sentRequestAtMillis marks when sending began.
        long currentTimeMillis = System.currentTimeMillis();
        interceptorChain.eventListener().requestHeadersStart(interceptorChain.call());
        httpCodec.writeRequestHeaders(request);
        interceptorChain.eventListener().requestHeadersEnd(interceptorChain.call(), request);
        Response.Builder authResponse = null;
        if (HttpMethod.permitsRequestBody(request.method()) && request.body() != null) {
            // The headers are flushed and a response read before any body is sent; the null check
            // below treats a null result as permission to send the body.
            if ("100-continue".equalsIgnoreCase(request.header("Expect"))) {
                httpCodec.flushRequest();
                interceptorChain.eventListener().responseHeadersStart(interceptorChain.call());
                authResponse = httpCodec.readResponseHeaders(true);
            }
            if (authResponse == null) {
                interceptorChain.eventListener().requestBodyStart(interceptorChain.call());
                ByteCountingSink byteCountingSink = new ByteCountingSink(httpCodec.createRequestBody(request, request.body().contentLength()));
                BufferedSink bufferedSink = Okio.buffer(byteCountingSink);
                request.body().writeTo(bufferedSink);
                bufferedSink.close();
                interceptorChain.eventListener().requestBodyEnd(interceptorChain.call(), byteCountingSink.bytesWritten);
            } else if (!realConnection.isMultiplexed()) {
                streamAllocation.noNewStreams();
            }
        }
        httpCodec.finishRequest();
        if (authResponse == null) {
            interceptorChain.eventListener().responseHeadersStart(interceptorChain.call());
            authResponse = httpCodec.readResponseHeaders(false);
        }
        authResponse.request(request);
        authResponse.handshake(streamAllocation.connection().handshake());
        authResponse.sentRequestAtMillis(currentTimeMillis);
        authResponse.receivedResponseAtMillis(System.currentTimeMillis());
        Response response = authResponse.build();
        int code = response.code();
        // An interim 100 Continue is discarded, and the headers that follow are read as the real
        // response with the same request and timing fields.
        if (code == 100) {
            Response.Builder readResponseHeaders = httpCodec.readResponseHeaders(false);
            readResponseHeaders.request(request);
            readResponseHeaders.handshake(streamAllocation.connection().handshake());
            readResponseHeaders.sentRequestAtMillis(currentTimeMillis);
            readResponseHeaders.receivedResponseAtMillis(System.currentTimeMillis());
            response = readResponseHeaders.build();
            code = response.code();
        }
        interceptorChain.eventListener().responseHeadersEnd(interceptorChain.call(), response);
        // For a WebSocket request answered with 101, the body is an empty body, not a stream
        // opened by the codec.
        Response result = (!this.forWebSocket || code != 101) ? response.newBuilder().body(httpCodec.openResponseBody(response)).build() : response.newBuilder().body(Util.EMPTY_RESPONSE).build();
        // Connection: close on either the request or the response stops this connection from
        // taking new streams.
        if ("close".equalsIgnoreCase(result.request().header("Connection")) || "close".equalsIgnoreCase(result.header("Connection"))) {
            streamAllocation.noNewStreams();
        }
        // Responses 204 and 205 must have no body. For example, a 204 with Content-Length 12
        // throws ProtocolException, while an unknown length of -1 passes.
        if ((code != 204 && code != 205) || result.body().contentLength() <= 0) {
            return result;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("HTTP ");
        sb.append(code);
        sb.append(" had non-zero Content-Length: ");
        sb.append(result.body().contentLength());
        throw new ProtocolException(sb.toString());
    }

    /**
     * Counts the bytes passed to the codec's sink; requestBodyEnd reads the count after close.
     */
    public static final class ByteCountingSink extends ForwardingSink {
        public long bytesWritten;

        public ByteCountingSink(ByteSink byteSink) {
            super(byteSink);
        }

        @Override
        public void write(Buffer buffer, long byteCount) throws IOException {
            super.write(buffer, byteCount);
            this.bytesWritten += byteCount;
        }
    }
}
