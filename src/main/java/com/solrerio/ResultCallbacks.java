/*
 * Callback pair reporting either a loaded page or a page error response.
 */
package com.solrerio;

public interface ResultCallbacks {
    void onPageError(BaseResponse baseResponse);

    void onPageLoaded(PageData pageData);
}
