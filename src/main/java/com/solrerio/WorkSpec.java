/*
 * Holds the description of one unit of androidx.work work. It records identity, worker class,
 * input and output Data, Constraints, an initial delay, a periodic interval and flex window,
 * backoff settings and run bookkeeping. calculateNextRunTime reads state, runAttemptCount,
 * intervalDuration, flexDuration and lastEnqueueTime, through isBackedOff and isPeriodic, to
 * choose which delay applies. equals and hashCode cover the same sixteen fields, so two specs
 * match only when every field matches. IdAndState and WorkInfoPair are smaller value rows, and
 * WorkInfoPair converts to a public WorkInfo.
 */
package com.solrerio;

import androidx.arch.core.util.Function;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.WorkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import androidx.work.Logger;

public class WorkSpec {
    /**
     * Base backoff delay in milliseconds. Linear backoff multiplies it by runAttemptCount;
     * exponential backoff doubles it for each attempt after the first.
     */
    public long backoffDelayDuration;
    public BackoffPolicy backoffPolicy;
    public Constraints constraints;
    /**
     * Only when this differs from intervalDuration is the first periodic run pulled earlier by
     * this amount.
     */
    public long flexDuration;
    /**
     * Starts at -1 unless copied. In this class it is read only by equals, hashCode and the copy
     * constructor.
     */
    public long generation;
    public String id;
    public Data input;
    public long initialDelay;
    public String inputMergerClassName;
    /**
     * Zero marks one-time work; any other value makes isPeriodic true.
     */
    public long intervalDuration;
    /**
     * Epoch milliseconds. A value of 0 is treated as never enqueued, and calculateNextRunTime then
     * bases its result on System.currentTimeMillis().
     */
    public long lastEnqueueTime;
    public long periodCount;
    public Data output;
    /**
     * A value above zero while state is ENQUEUED makes isBackedOff true.
     */
    public int runAttemptCount;
    /**
     * New specs start ENQUEUED, so a fresh spec with runAttemptCount 0 is not backed off.
     */
    public WorkInfo.State state = WorkInfo.State.ENQUEUED;
    public String workerClassName;

    /**
     * equals needs a non-null id on this object, and hashCode needs both id and state non-null, or
     * they throw NullPointerException.
     */
    public static class IdAndState {
        public String id;
        public WorkInfo.State state;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || IdAndState.class != obj.getClass()) {
                return false;
            }
            IdAndState idAndState = (IdAndState) obj;
            if (this.state != idAndState.state) {
                return false;
            }
            return this.id.equals(idAndState.id);
        }

        @Override
        public int hashCode() {
            return (this.id.hashCode() * 31) + this.state.hashCode();
        }
    }

    /**
     * Unlike IdAndState, equals and hashCode here accept null in every reference field.
     */
    public static class WorkInfoPair {
        public String id;
        public WorkInfo.State state;
        public Data output;
        public List<String> tags;
        public List<Data> progress;
        public int runAttemptCount;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || WorkInfoPair.class != obj.getClass()) {
                return false;
            }
            WorkInfoPair workInfoPair = (WorkInfoPair) obj;
            if (this.runAttemptCount != workInfoPair.runAttemptCount) {
                return false;
            }
            String str = this.id;
            if (str == null ? workInfoPair.id != null : !str.equals(workInfoPair.id)) {
                return false;
            }
            if (this.state != workInfoPair.state) {
                return false;
            }
            Data workData = this.output;
            if (workData == null ? workInfoPair.output != null : !workData.equals(workInfoPair.output)) {
                return false;
            }
            List<String> list = this.tags;
            if (list == null ? workInfoPair.tags != null : !list.equals(workInfoPair.tags)) {
                return false;
            }
            List<Data> list2 = this.progress;
            List<Data> list3 = workInfoPair.progress;
            return list2 != null ? list2.equals(list3) : list3 == null;
        }

        @Override
        public int hashCode() {
            String str = this.id;
            int i = 0;
            // Fields are folded with multiplier 31 in the order id, state, output,
            // runAttemptCount, tags, progress, which is the same set that equals compares.
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            WorkInfo.State workState = this.state;
            int hashCode2 = (hashCode + (workState != null ? workState.hashCode() : 0)) * 31;
            Data workData = this.output;
            int hashCode3 = (((hashCode2 + (workData != null ? workData.hashCode() : 0)) * 31) + this.runAttemptCount) * 31;
            List<String> list = this.tags;
            int hashCode4 = (hashCode3 + (list != null ? list.hashCode() : 0)) * 31;
            List<Data> list2 = this.progress;
            if (list2 != null) {
                i = list2.hashCode();
            }
            return hashCode4 + i;
        }

        /**
         * id must parse as a UUID or this throws. Only the first progress entry is used, and none
         * gives Data.EMPTY.
         */
        public WorkInfo toWorkInfo() {
            List<Data> list = this.progress;
            return new WorkInfo(UUID.fromString(this.id), this.state, this.output, this.tags, (list == null || list.isEmpty()) ? Data.EMPTY : this.progress.get(0), this.runAttemptCount);
        }
    }

    static {
        Logger.tagWithPrefix("WorkSpec");
        // Mapper from work info pairs to public WorkInfo objects; built but not kept.
        new Function<List<WorkInfoPair>, List<WorkInfo>>() {
            @Override
            public List<WorkInfo> apply(List<WorkInfoPair> list) {
                if (list == null) {
                    return null;
                }
                ArrayList arrayList = new ArrayList(list.size());
                for (WorkInfoPair workInfoPair : list) {
                    arrayList.add(workInfoPair.toWorkInfo());
                }
                return arrayList;
            }
        };
    }

    /**
     * Defaults are empty input and output, constraints Constraints.NONE, and exponential backoff starting at
     * 30000 ms (30 s).
     */
    public WorkSpec(String id, String workerClassName) {
        Data emptyData = Data.EMPTY;
        this.input = emptyData;
        this.output = emptyData;
        this.constraints = Constraints.NONE;
        this.backoffPolicy = BackoffPolicy.EXPONENTIAL;
        this.backoffDelayDuration = 30000;
        this.generation = -1;
        // id and workerClassName are stored as given. equals and hashCode call methods on both, so
        // a null in either makes them throw.
        this.id = id;
        this.workerClassName = workerClassName;
    }

    // Backed-off work waits the capped backoff delay, periodic work the next interval, other work its initial delay.
    public long calculateNextRunTime() {
        // Backoff is checked before periodicity, so a periodic spec that is ENQUEUED after failed
        // attempts waits out its backoff rather than its interval.
        if (isBackedOff()) {
            // Linear with 30000 ms and 3 attempts gives 90000 ms. Exponential computes
            // Math.scalb(delay, attempts − 1) in float: attempt 3 gives 30000 × 4 = 120000 ms,
            // while attempt 11 gives 30720000 ms, which min caps at 18000000 ms. Delays beyond
            // float precision are rounded before the cap.
            return this.lastEnqueueTime + Math.min(18000000, this.backoffPolicy == BackoffPolicy.LINEAR ? this.backoffDelayDuration * ((long) this.runAttemptCount) : (long) Math.scalb((float) this.backoffDelayDuration, this.runAttemptCount - 1));
        } else if (isPeriodic()) {
            long lastEnqueue = this.lastEnqueueTime;
            // A first periodic run (lastEnqueueTime 0) counts from now plus initialDelay; later
            // runs count from the last enqueue time.
            long currentTimeMillis = lastEnqueue == 0 ? System.currentTimeMillis() + this.initialDelay : lastEnqueue;
            // With a flex window, the first run falls at base + interval − flex, so interval
            // 900000 and flex 300000 give base + 600000. Later runs fall at lastEnqueueTime +
            // interval.
            if (this.flexDuration != this.intervalDuration) {
                return currentTimeMillis + this.intervalDuration + (this.lastEnqueueTime == 0 ? this.flexDuration * -1 : 0);
            }
            // Without a flex window, the first run falls at the base time itself, and each later
            // run one interval after the last enqueue.
            return currentTimeMillis + (this.lastEnqueueTime != 0 ? this.intervalDuration : 0);
        } else {
            long startTime = this.lastEnqueueTime;
            // One-time work that was never enqueued counts its initialDelay from now.
            if (startTime == 0) {
                startTime = System.currentTimeMillis();
            }
            return startTime + this.initialDelay;
        }
    }

    /**
     * True whenever constraints differ from Constraints.NONE, the value both constructors assign.
     */
    public boolean hasConstraints() {
        return !Constraints.NONE.equals(this.constraints);
    }

    public boolean isBackedOff() {
        return this.state == WorkInfo.State.ENQUEUED && this.runAttemptCount > 0;
    }

    public boolean isPeriodic() {
        return this.intervalDuration != 0;
    }

    @Override
    public boolean equals(Object obj) {
        // All sixteen fields are compared, primitives first. id, workerClassName, input, output
        // and constraints must be non-null on this object; inputMergerClassName may be null on
        // either side.
        if (this == obj) {
            return true;
        }
        if (obj == null || WorkSpec.class != obj.getClass()) {
            return false;
        }
        WorkSpec workSpec = (WorkSpec) obj;
        if (this.initialDelay != workSpec.initialDelay) {
            return false;
        }
        if (this.intervalDuration != workSpec.intervalDuration) {
            return false;
        }
        if (this.flexDuration != workSpec.flexDuration) {
            return false;
        }
        if (this.runAttemptCount != workSpec.runAttemptCount) {
            return false;
        }
        if (this.backoffDelayDuration != workSpec.backoffDelayDuration) {
            return false;
        }
        if (this.lastEnqueueTime != workSpec.lastEnqueueTime) {
            return false;
        }
        if (this.periodCount != workSpec.periodCount) {
            return false;
        }
        if (this.generation != workSpec.generation) {
            return false;
        }
        if (!this.id.equals(workSpec.id)) {
            return false;
        }
        if (this.state != workSpec.state) {
            return false;
        }
        if (!this.workerClassName.equals(workSpec.workerClassName)) {
            return false;
        }
        String mergerClassName = this.inputMergerClassName;
        if (mergerClassName != null) {
            if (!mergerClassName.equals(workSpec.inputMergerClassName)) {
                return false;
            }
        } else if (workSpec.inputMergerClassName != null) {
            return false;
        }
        if (!this.input.equals(workSpec.input)) {
            return false;
        }
        if (!this.output.equals(workSpec.output)) {
            return false;
        }
        if (!this.constraints.equals(workSpec.constraints)) {
            return false;
        }
        if (this.backoffPolicy == workSpec.backoffPolicy) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same sixteen fields as equals, so equal specs hash alike. state, backoffPolicy
        // and every non-nullable reference field must be set.
        int hashCode = (((((this.id.hashCode() * 31) + this.state.hashCode()) * 31) + this.workerClassName.hashCode()) * 31) + (this.inputMergerClassName != null ? this.inputMergerClassName.hashCode() : 0);
        int hashCode2 = this.input.hashCode();
        int hashCode3 = this.output.hashCode();
        long delay = this.initialDelay;
        long interval = this.intervalDuration;
        long flex = this.flexDuration;
        long backoffDelay = this.backoffDelayDuration;
        long enqueueTime = this.lastEnqueueTime;
        long count = this.periodCount;
        long gen = this.generation;
        // Each long is folded as x ^ (x >>> 32), as Long.hashCode does. The generation term lists
        // its operands in reverse, which gives the same value because XOR commutes.
        return (((((((((((((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + ((int) (delay ^ (delay >>> 32)))) * 31) + ((int) (interval ^ (interval >>> 32)))) * 31) + ((int) (flex ^ (flex >>> 32)))) * 31) + this.constraints.hashCode()) * 31) + this.runAttemptCount) * 31) + this.backoffPolicy.hashCode()) * 31) + ((int) (backoffDelay ^ (backoffDelay >>> 32)))) * 31) + ((int) (enqueueTime ^ (enqueueTime >>> 32)))) * 31) + ((int) (count ^ (count >>> 32)))) * 31) + ((int) ((gen >>> 32) ^ gen));
    }

    @Override
    public String toString() {
        // Only the id is printed, so specs with the same id print alike even when other fields
        // differ.
        return "{WorkSpec: " + this.id + "}";
    }

    /**
     * Copies all sixteen fields from the source, and each default set in the first lines is
     * overwritten below. Strings and enum values are shared with the source by reference.
     */
    public WorkSpec(WorkSpec workSpec) {
        Data emptyData = Data.EMPTY;
        this.input = emptyData;
        this.output = emptyData;
        this.constraints = Constraints.NONE;
        this.backoffPolicy = BackoffPolicy.EXPONENTIAL;
        this.backoffDelayDuration = 30000;
        this.generation = -1;
        this.id = workSpec.id;
        this.workerClassName = workSpec.workerClassName;
        this.state = workSpec.state;
        this.inputMergerClassName = workSpec.inputMergerClassName;
        // New Data and Constraints objects are built from the source's values, not shared by reference.
        this.input = new Data(workSpec.input);
        this.output = new Data(workSpec.output);
        this.initialDelay = workSpec.initialDelay;
        this.intervalDuration = workSpec.intervalDuration;
        this.flexDuration = workSpec.flexDuration;
        this.constraints = new Constraints(workSpec.constraints);
        this.runAttemptCount = workSpec.runAttemptCount;
        this.backoffPolicy = workSpec.backoffPolicy;
        this.backoffDelayDuration = workSpec.backoffDelayDuration;
        this.lastEnqueueTime = workSpec.lastEnqueueTime;
        this.periodCount = workSpec.periodCount;
        this.generation = workSpec.generation;
    }
}
