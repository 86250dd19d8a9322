/*
 * Sign-in extension that describes the requested fitness scopes. A Builder collects Scope objects
 * per DataType and access mode into a HashSet. build() hands the builder to the constructor, which
 * stores SetUtils.copyOf of that set. getImpliedScopes lists the stored scopes, equality and
 * hashing use only those scopes, and toBundle always returns an empty Bundle.
 */
package com.solrerio;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class FitnessOptions implements GoogleSignInOptionsExtension {
    public final Set<Scope> scopes;

    public FitnessOptions(Builder builder) {
        this.scopes = SetUtils.copyOf(Builder.scopes(builder));
    }

    public static Builder builder() {
        return new Builder(null);
    }

    @Override
    public final int getExtensionType() {
        return FITNESS;
    }

    @Override
    public final Bundle toBundle() {
        return new Bundle();
    }

    @Override
    public final List<Scope> getImpliedScopes() {
        // Returns a new ArrayList on each call, so a caller can change it without touching scopes.
        // Its order follows the stored set's iteration order.
        return new ArrayList(this.scopes);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FitnessOptions)) {
            return false;
        }
        return this.scopes.equals(((FitnessOptions) obj).scopes);
    }

    @Override
    public final int hashCode() {
        return Objects.hashObjects(this.scopes);
    }

    public static final class Builder {
        public final Set<Scope> scopes;

        public Builder() {
            this.scopes = new HashSet();
        }

        /**
         * The tag only selects this overload and its value is never read, so build() passes null;
         * the outer two-argument constructor treats its tag the same way.
         */
        public Builder(ConstructorTag tag) {
            this();
        }

        public static Set scopes(Builder builder) {
            return builder.scopes;
        }

        public final Builder addDataAccess(DataType dataType, int i) {
            boolean z = true;
            // Only 0 and 1 pass. Any other value makes checkArgument throw
            // IllegalArgumentException with the message below.
            if (!(i == 0 || i == 1)) {
                z = false;
            }
            Preconditions.checkArgument(z, "valid access types are FitnessOptions.ACCESS_READ or FitnessOptions.ACCESS_WRITE");
            // If the chosen mode's value from D() or E() is null, nothing is added and no error is
            // raised. Adding the same DataType and mode twice leaves a single entry, because the
            // HashSet drops duplicates.
            if (i == 0 && dataType.D() != null) {
                this.scopes.add(new Scope(dataType.D()));
            } else if (i == 1 && dataType.E() != null) {
                this.scopes.add(new Scope(dataType.E()));
            }
            return this;
        }

        public final FitnessOptions build() {
            return new FitnessOptions(this, null);
        }
    }

    public FitnessOptions(Builder builder, ConstructorTag tag) {
        this(builder);
    }
}
