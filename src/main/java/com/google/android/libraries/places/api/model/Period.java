package com.google.android.libraries.places.api.model;

import android.os.Parcelable;

/** An opening period: when a place opens and, unless it stays open, when it closes. */
public abstract class Period implements Parcelable {
    public abstract TimeOfWeek getOpen();

    public abstract TimeOfWeek getClose();

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private TimeOfWeek open;
        private TimeOfWeek close;

        public Builder setOpen(TimeOfWeek open) {
            this.open = open;
            return this;
        }

        public Builder setClose(TimeOfWeek close) {
            this.close = close;
            return this;
        }

        public Period build() {
            return new zzan(open, close);
        }
    }
}
