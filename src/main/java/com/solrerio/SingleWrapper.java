/*
 * A BaseListener that also implements TypedCallback for values of T.
 */
package com.solrerio;

import io.reactivex.SingleSource;

public final class SingleWrapper<T> extends BaseListener implements TypedCallback<T> {
    public SingleWrapper(SingleSource<T> singleJust) {
    }
}
