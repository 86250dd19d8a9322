/*
 * A Retrofit converter that parses the whole response body as a decimal short; text that is not
 * numeric or is out of range throws NumberFormatException.
 */
package com.solrerio;

import java.io.IOException;
import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class ShortConverter implements Converter<ResponseBody, Short> {
    /**
     * A shared instance that holds no state.
     */
    public static final ShortConverter INSTANCE = new ShortConverter();

    @Override
    public Short convert(ResponseBody responseBody) throws IOException {
        return Short.valueOf(responseBody.string());
    }
}
