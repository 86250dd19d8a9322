/*
 * Builds an HTTP Basic Authorization value by joining the two strings with a colon, encoding them
 * in the given charset (ISO-8859-1 by default) and Base64-encoding the bytes.
 */
package com.solrerio;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okio.ByteString;

public final class BasicAuthHelper {
    public static String buildBasicAuthorization(String usernameOrOauth, String token) {
        return buildBasicAuthorization(usernameOrOauth, token, StandardCharsets.ISO_8859_1);
    }

    public static String buildBasicAuthorization(String usernameOrOauth, String token, Charset charset) {
        String base64 = ByteString.encodeString(usernameOrOauth + ":" + token, charset).base64();
        return "Basic " + base64;
    }
}
