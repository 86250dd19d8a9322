/*
 * Describes one unit of background work by id, WorkSpec and tags. Its Builder starts with a random
 * UUID, a WorkSpec that names the worker class, and that class name as a tag. setConstraints and
 * addTag change that state and return the builder for chaining. build() passes the current state
 * to buildWorkRequest, then gives the builder a fresh id and a copied WorkSpec, so one builder can
 * produce several distinct requests.
 */
package com.solrerio;

import androidx.work.Constraints;
import androidx.work.ListenableWorker;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class WorkRequest {
    public UUID mId;
    public Set<String> mTags;
    public WorkSpec mWorkSpec;

    public static abstract class Builder<B extends Builder, W extends WorkRequest> {
        public boolean mBackoffCriteriaSet = false;
        public UUID mId;
        public Set<String> mTags = new HashSet<>();
        public WorkSpec mWorkSpec;

        public Builder(Class<? extends ListenableWorker> cls) {
            this.mId = UUID.randomUUID();
            this.mWorkSpec = new WorkSpec(this.mId.toString(), cls.getName());
            // Every request is tagged with its worker's class name before any user tags are added.
            addTag(cls.getName());
        }

        public abstract W buildWorkRequest();

        public final B setConstraints(Constraints constraints) {
            this.mWorkSpec.constraints = constraints;
            getThis();
            return (B) this;
        }

        public abstract B getThis();

        public final B addTag(String str) {
            // Tags form a set, so adding the same tag twice has no effect.
            this.mTags.add(str);
            getThis();
            return (B) this;
        }

        public final W build() {
            W buildWorkRequest = buildWorkRequest();
            this.mId = UUID.randomUUID();
            // Copying the spec keeps later builder edits out of the request just returned.
            this.mWorkSpec = new WorkSpec(this.mWorkSpec);
            this.mWorkSpec.id = this.mId.toString();
            return buildWorkRequest;
        }
    }

    public WorkRequest(UUID uuid, WorkSpec workSpec, Set<String> set) {
        this.mId = uuid;
        this.mWorkSpec = workSpec;
        this.mTags = set;
    }

    public UUID getId() {
        return this.mId;
    }

    public String getStringId() {
        return this.mId.toString();
    }

    public Set<String> getTags() {
        return this.mTags;
    }

    public WorkSpec getWorkSpec() {
        return this.mWorkSpec;
    }
}
