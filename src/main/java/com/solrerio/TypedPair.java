/*
 * Immutable pair of two nullable values, with equality and hashing based on their contents.
 */
package com.solrerio;

public class TypedPair<F, S> {
    public final F first;
    public final S second;

    public TypedPair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TypedPair)) {
            return false;
        }
        TypedPair pair = (TypedPair) obj;
        // Each slot is compared with ObjectsCompat.equals, so two nulls match, and an instance of
        // a subclass can equal a plain TypedPair.
        if (!androidx.core.util.ObjectsCompat.equals(pair.first, this.first) || !androidx.core.util.ObjectsCompat.equals(pair.second, this.second)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        F first = this.first;
        int secondHash = 0;
        int firstHash = first == null ? 0 : first.hashCode();
        S second = this.second;
        if (second != null) {
            secondHash = second.hashCode();
        }
        // Combines the two hashes with XOR, using 0 for null. So (a, b) and (b, a) hash alike, and
        // a pair holding two equal values hashes to 0.
        return firstHash ^ secondHash;
    }

    @Override
    public String toString() {
        // For example, first 1 and second null gives Pair{1 null}.
        return "Pair{" + String.valueOf(this.first) + " " + String.valueOf(this.second) + "}";
    }
}
