/*
 * Holds the body of an upsert reply: a message, an _etag string and the list of items of type T.
 * The Companion is one static instance reachable as UpsertApiResponse.Companion.
 */
package com.portfolio.platform.data.source.remote;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class UpsertApiResponse<T> {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public String _etag;
    /**
     * Starts as an empty list, so a freshly built response yields an empty list rather than null.
     */
    public List<T> _items = new ArrayList();
    public String message;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final <T> Class<T> getType() {
            Intrinsics.checkExpressionValueIsNotNull(4, "T");
            throw null;
        }
    }

    public final String getMessage() {
        return this.message;
    }

    public final String get_etag() {
        return this._etag;
    }

    public final List<T> get_items() {
        return this._items;
    }

    public final void setMessage(String str) {
        this.message = str;
    }

    public final void set_etag(String str) {
        this._etag = str;
    }

    public final void set_items(List<T> list) {
        // Throws on null, which keeps _items non-null whenever it is replaced through this setter;
        // message and _etag have no such check and may be null.
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this._items = list;
    }
}
