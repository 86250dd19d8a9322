package com.solrerio;

public interface ResultListener3 extends jf0.b {
    /**
     * Receives the xe0 result together with the ApiClient it concerns and a boolean flag.
     */
    void onResult(xe0 result, ApiClient<?> api, boolean flag);
}
