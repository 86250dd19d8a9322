package com.solrerio;

import com.portfolio.platform.data.model.ServerError;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Failure result. Two failures are equal only when code, serverError, throwable and errorItems all
 * match.
 */
public final class Failure<T> extends Resource2<T> {
    public final int code;
    public final String errorItems;
    public final ServerError serverError;
    public final Throwable throwable;

    public final int getCode() {
        return this.code;
    }

    public final String getErrorItems() {
        return this.errorItems;
    }

    public final ServerError getServerError() {
        return this.serverError;
    }

    public final Throwable getThrowable() {
        return this.throwable;
    }

    public Failure(int code, ServerError serverError) {
        this(code, serverError, null, null);
    }

    public Failure(int code, ServerError serverError, Throwable throwable) {
        this(code, serverError, throwable, null);
    }

    public Failure(int code, ServerError serverError, Throwable throwable, String errorItems) {
        super(null);
        this.code = code;
        this.serverError = serverError;
        this.throwable = throwable;
        this.errorItems = errorItems;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Failure) {
                Failure failure = (Failure) obj;
                if (this.code != failure.code || !Intrinsics.a(this.serverError, failure.serverError) || !Intrinsics.a(this.throwable, failure.throwable) || !Intrinsics.a((Object) this.errorItems, (Object) failure.errorItems)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int codeHash = HashUtils.hashInt(this.code);
        ServerError serverError = this.serverError;
        int errorItemsHash = 0;
        // Fields are combined in order code, serverError, throwable, errorItems with multiplier
        // 31, and null fields add 0. With only code set and hashInt(code) = h, the result is h *
        // 31^3 = h * 29791.
        int hashCode = (codeHash * 31 + (serverError != null ? serverError.hashCode() : 0)) * 31;
        Throwable throwable = this.throwable;
        int throwableHash = throwable != null ? throwable.hashCode() : 0;
        String errorItems = this.errorItems;
        if (errorItems != null) {
            errorItemsHash = errorItems.hashCode();
        }
        return (hashCode + throwableHash) * 31 + errorItemsHash;
    }

    @Override
    public String toString() {
        return "Failure(code=" + this.code + ", serverError=" + this.serverError + ", throwable=" + this.throwable + ", errorItems=" + this.errorItems + ")";
    }

    // Default-arguments constructor: mask bit 4 drops the throwable, bit 8 the error items.
    public Failure(int code, ServerError serverError, Throwable throwable, String errorItems, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1 and 2 are never consulted, so code and serverError always pass through. Mask 12
        // yields Failure(code, serverError, null, null).
        this(code, serverError, (mask & 4) != 0 ? null : throwable, (mask & 8) != 0 ? null : errorItems);
    }
}
