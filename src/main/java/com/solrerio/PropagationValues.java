/*
 * Holds a view, a map of named values and a list of transitions; equality and hashing use only the
 * view and the values map, so the transitions list affects neither.
 */
package com.solrerio;

import android.view.View;

import androidx.transition.Transition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PropagationValues {
    public final ArrayList<Transition> transitions = new ArrayList<>();
    public final Map<String, Object> values = new HashMap();
    public View view;

    public boolean equals(Object obj) {
        if (!(obj instanceof PropagationValues)) {
            return false;
        }
        PropagationValues transitionValues2 = (PropagationValues) obj;
        // The view is compared by reference, not with equals.
        return this.view == transitionValues2.view && this.values.equals(transitionValues2.values);
    }

    public int hashCode() {
        // Needs view to be set; a null view throws NullPointerException here and in toString,
        // which calls hashCode.
        return (this.view.hashCode() * 31) + this.values.hashCode();
    }

    public String toString() {
        String result = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        result = result + "    view = " + this.view + "\n";
        result = result + "    values:";
        for (String key : this.values.keySet()) {
            result = result + "    " + key + ": " + this.values.get(key) + "\n";
        }
        return result;
    }
}
