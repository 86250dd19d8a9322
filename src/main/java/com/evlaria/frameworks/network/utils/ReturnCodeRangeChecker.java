package com.evlaria.frameworks.network.utils;

/**
 * HTTP status classes of server answers.
 */
public final class ReturnCodeRangeChecker {

    private ReturnCodeRangeChecker() {
    }

    /**
     * 2xx: the request succeeded.
     */
    public static boolean isSuccessReturnCode(int code) {
        return code >= 200 && code < 300;
    }
}
