/*
 * Signs every HTTP request that passes through an OkHttp interceptor chain and turns call failures
 * into ordinary responses. For each request it takes the current time in whole seconds and adds
 * brand, timestamp, auth-method, access-key, Authorization and Content-Type headers before
 * forwarding the rebuilt request. If forwarding throws an Exception, it maps that exception to a
 * ServerError code and returns a synthetic response with the error as a JSON body, so callers see
 * a status code instead of an exception. The three constructor strings are kept in final fields
 * and reused for every request.
 */
package com.evlaria.frameworks.buttonservice.log;

import kotlin.jvm.internal.Intrinsics;
import com.portfolio.platform.data.model.ServerError;
import com.portfolio.platform.data.model.ServerErrorException;
import com.google.gson.Gson;
import com.evlaria.frameworks.buttonservice.utils.ConversionUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Calendar;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

public final class LogInterceptor implements Interceptor
{
    public final String logBrandName;
    public final String accessKey;
    public final String secretKey;
    
    public LogInterceptor(@NotNull final String logBrandName, @NotNull final String accessKey, @NotNull final String secretKey) {
        super();
        Intrinsics.checkParameterIsNotNull(logBrandName, "logBrandName");
        Intrinsics.checkParameterIsNotNull(accessKey, "accessKey");
        Intrinsics.checkParameterIsNotNull(secretKey, "secretKey");
        this.logBrandName = logBrandName;
        this.accessKey = accessKey;
        this.secretKey = secretKey;
    }
    
    @Override
    public Response intercept(@NotNull final Chain chain) {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        final Calendar instance = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "Calendar.getInstance()");
        // Integer division drops the milliseconds, so 12,345,678 ms becomes 12345. That same value
        // goes into both the timestamp header and the signed text, which keeps the two consistent.
        final long n = instance.getTimeInMillis() / 1000;
        final Request request = chain.request();
        final Request.Builder newBuilder = request.newBuilder();
        // header replaces any existing value with the same name rather than adding a second one.
        newBuilder.header("X-Cyc-Brand", this.logBrandName);
        newBuilder.header("X-Cyc-Timestamp", String.valueOf(n));
        newBuilder.header("X-Cyc-Auth-Method", "signature");
        newBuilder.header("X-Cyc-Access-Key-Id", this.accessKey);
        // Signature is the SHA-1 of the timestamp in seconds followed by the secret key
        final StringBuilder sb = new StringBuilder();
        sb.append("Signature=");
        final ConversionUtils instance2 = ConversionUtils.INSTANCE;
        final StringBuilder sb2 = new StringBuilder();
        // The seconds are written in decimal and the secret follows with no separator: 12345 with
        // secret k gives "12345k".
        sb2.append(n);
        sb2.append(this.secretKey);
        sb.append(instance2.SHA1(sb2.toString()));
        newBuilder.header("Authorization", sb.toString());
        newBuilder.header("Content-Type", "application/json");
        // Keeps the original method and body, so the forwarded request differs from the incoming
        // one only in its headers.
        newBuilder.method(request.method(), request.body());
        final Request build = newBuilder.build();
        try {
            final Response proceed = chain.proceed(build);
            Intrinsics.checkExpressionValueIsNotNull(proceed, "chain.proceed(request)");
            return proceed;
        }
        catch (Exception ex) {
            // Turn the failure into a synthetic JSON error response
            ServerError serverError2;
            // A ServerErrorException keeps its own ServerError. An unresolved host becomes 601, a
            // socket timeout becomes 408, and any other Exception becomes 600, each of these three
            // with an empty message.
            if (ex instanceof ServerErrorException) {
                serverError2 = ((ServerErrorException)ex).getServerError();
            }
            else if (ex instanceof UnknownHostException) {
                serverError2 = new ServerError(601, "");
            }
            else if (ex instanceof SocketTimeoutException) {
                serverError2 = new ServerError(408, "");
            }
            else {
                serverError2 = new ServerError(600, "");
            }
            final Response.Builder builder = new Response.Builder();
            builder.request(build);
            builder.protocol(Protocol.HTTP_1_1);
            // The check throws if the ServerError has a null code, so in that case an exception
            // escapes intercept instead of becoming a response.
            final Integer code = serverError2.getCode();
            Intrinsics.checkExpressionValueIsNotNull(code, "serverError.code");
            builder.code(code.intValue());
            String message = serverError2.getMessage();
            if (message == null) {
                message = "";
            }
            builder.message(message);
            // The body is the Gson form of the whole ServerError, while the Content-Type header on
            // the next line names UTF-8 explicitly.
            builder.body(ResponseBody.create(MediaType.parse("application/json"), new Gson().toJson(serverError2)));
            builder.header("Content-Type", "application/json; charset=utf-8");
            // The synthetic response is tied to the signed request and reports HTTP/1.1 whatever
            // protocol the failed call would have used.
            final Response build2 = builder.build();
            Intrinsics.checkExpressionValueIsNotNull(build2, "okhttp3.Response.Builder\u2026                 .build()");
            return build2;
        }
    }
}
