/*
 * Wraps a value with a status, plus an optional error code and message. The companion's factories
 * build error, database-loading, network-loading and success results, and only the error factory
 * sets a code and message. equals, hashCode and toString all use the four fields, so results with
 * the same status, data, code and message compare equal.
 */
package com.solrerio;

import com.portfolio.platform.enums.Status;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Resource<T> {
    public static final Companion Companion = new Companion(null);
    public final Integer code;
    public final T data;
    public final String message;
    public final Status status;

    public static final class Companion {
        public Companion() {
        }

        /**
         * The message must be non-null, but data may be null; error(404, "Not found", null) gives
         * status ERROR, code 404 and no data.
         */
        public final <T> Resource<T> error(int i, String str, T t) {
            Intrinsics.checkParameterIsNotNull(str, "msg");
            return new Resource<>(Status.ERROR, t, i, str);
        }

        public final <T> Resource<T> databaseLoading(T t) {
            return new Resource<>(Status.DATABASE_LOADING, t, null, null);
        }

        public final <T> Resource<T> networkLoading(T t) {
            return new Resource<>(Status.NETWORK_LOADING, t, null, null);
        }

        public final <T> Resource<T> success(T t) {
            return new Resource<>(Status.SUCCESS, t, null, null);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public Resource(Status status, T t, Integer num, String str) {
        // Only status is checked for null; data, code and message may all be null.
        Intrinsics.checkParameterIsNotNull(status, "status");
        this.status = status;
        this.data = t;
        this.code = num;
        this.message = str;
    }

    /**
     * component1 and component2 support destructuring into status and data only; code and message
     * have no component functions.
     */
    public final Status component1() {
        return this.status;
    }

    public final T component2() {
        return this.data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Resource) {
                Resource resource = (Resource) obj;
                // Intrinsics.areEqual treats two nulls as equal, so null data or code on both
                // sides still matches.
                if (!Intrinsics.areEqual((Object) this.status, (Object) resource.status) || !Intrinsics.areEqual(this.data, resource.data) || !Intrinsics.areEqual((Object) this.code, (Object) resource.code) || !Intrinsics.areEqual((Object) this.message, (Object) resource.message)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public final T getData() {
        return this.data;
    }

    public final Integer getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Status getStatus() {
        return this.status;
    }

    @Override
    public int hashCode() {
        int i;
        Status status2 = this.status;
        int i2 = 0;
        // Uses a 31-multiplier chain over status, data, code and message, with 0 for each null
        // field; for example, all four fields at zero hash give ((0*31+0)*31+0)*31+0 = 0.
        int hashCode = (status2 != null ? status2.hashCode() : 0) * 31;
        T t = this.data;
        int hashCode2 = (hashCode + (t != null ? t.hashCode() : 0)) * 31;
        Integer num = this.code;
        if (num != null) {
            i = num.hashCode();
        } else {
            i = 0;
        }
        int i3 = (hashCode2 + i) * 31;
        String str = this.message;
        if (str != null) {
            i2 = str.hashCode();
        }
        return i3 + i2;
    }

    @Override
    public String toString() {
        // A success result prints as Resource(status=SUCCESS, data=..., code=null, message=null).
        StringBuilder sb = new StringBuilder();
        sb.append("Resource(status=");
        sb.append(this.status);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(")");
        return sb.toString();
    }
}
