// Stands in for play-services-fitness's Session (not served by any registry): a named stretch of
// time spent in one activity. The builder's setters carry the names the app calls: c identifier,
// d name, b(text) description, b(time) start, a(time) end, a(text) activity, a() build.
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

/**
 * Session here does not implement Parcelable, while the library's Session is a parcelable. The
 * activity is kept as the given text without being looked up.
 */
public final class Session {
    private final String identifier;
    private final String name;
    private final String description;
    private final long startMillis;
    private final long endMillis;
    private final String activity;

    private Session(Builder builder) {
        this.identifier = builder.identifier;
        this.name = builder.name;
        this.description = builder.description;
        this.startMillis = builder.startMillis;
        this.endMillis = builder.endMillis;
        this.activity = builder.activity;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getActivity() {
        return activity;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public String toString() {
        return "Session{" + identifier + ", " + name + ", " + activity + " @[" + startMillis + ", " + endMillis + "]}";
    }

    public static class Builder {
        private String identifier;
        private String name;
        private String description;
        private long startMillis;
        private long endMillis;
        private String activity = "unknown";

        public Builder c(String identifier) {
            this.identifier = identifier;
            return this;
        }

        public Builder d(String name) {
            if (name != null && name.length() > 100) {
                throw new IllegalArgumentException("Session name cannot exceed 100 characters");
            }
            this.name = name;
            return this;
        }

        public Builder b(String description) {
            if (description != null && description.length() > 1000) {
                throw new IllegalArgumentException("Session description cannot exceed 1000 characters");
            }
            this.description = description;
            return this;
        }

        public Builder b(long time, TimeUnit unit) {
            if (time <= 0) {
                throw new IllegalStateException("Start time should be positive.");
            }
            this.startMillis = unit.toMillis(time);
            return this;
        }

        public Builder a(long time, TimeUnit unit) {
            if (time < 0) {
                throw new IllegalStateException("End time should be positive.");
            }
            this.endMillis = unit.toMillis(time);
            return this;
        }

        public Builder a(String activity) {
            this.activity = activity;
            return this;
        }

        public Session a() {
            if (startMillis <= 0) {
                throw new IllegalStateException("Start time should be specified.");
            }
            if (endMillis != 0 && endMillis <= startMillis) {
                throw new IllegalStateException("End time should be later than start time.");
            }
            if (identifier == null) {
                identifier = (name == null ? "" : name) + startMillis;
            }
            return new Session(this);
        }
    }
}
