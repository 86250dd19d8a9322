/*
 * Builds URLs by appending a Locale.US-formatted path and query to a base web address.
 * buildAuthorizeUrl fills the authorization template with a client id and redirect URI. buildUrl
 * turns a malformed result into a logged RuntimeException.
 */
package com.solrerio;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class OAuthUrlBuilder {
    public static final String TAG;
    public String baseWebUrl;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new Companion(null);
        String simpleName = OAuthUrlBuilder.class.getSimpleName();
        // TAG is the class's simple name and is used only for the error log in buildUrl.
        Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "UAUrlBuilder::class.java.simpleName");
        TAG = simpleName;
    }

    public OAuthUrlBuilder(String str) {
        Intrinsics.checkParameterIsNotNull(str, "baseWebUrl");
        this.baseWebUrl = str;
    }

    public final URL buildAuthorizeUrl(String str, String str2) {
        Intrinsics.checkParameterIsNotNull(str, "clientId");
        Intrinsics.checkParameterIsNotNull(str2, "redirectUri");
        // With client id "abc" and redirect "xyz", the result is the base text followed directly
        // by "oauth2/authorize/?client_id=abc&response_type=code&redirect_uri=xyz".
        return buildUrl(this.baseWebUrl, "oauth2/authorize/?client_id=%s&response_type=code&redirect_uri=%s", str, str2);
    }

    public final URL buildUrl(String str, String str2, Object... objArr) {
        // No separator is inserted, so the base text must end where the template can be appended
        // directly.
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        // A fixed locale keeps any locale-sensitive formatting of the arguments the same on every
        // device.
        Locale locale = Locale.US;
        Intrinsics.checkExpressionValueIsNotNull((Object) locale, "Locale.US");
        Object[] copyOf = Arrays.copyOf(objArr, objArr.length);
        String format = String.format(locale, str2, Arrays.copyOf(copyOf, copyOf.length));
        Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(locale, format, *args)");
        sb.append(format);
        String sb2 = sb.toString();
        try {
            return new URL(sb2);
        } catch (MalformedURLException e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String str3 = TAG;
            String message = e.getMessage();
            if (message != null) {
                local.e(str3, message);
                throw new RuntimeException(e);
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
