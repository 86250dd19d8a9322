/*
 * Tracer that tags its trace with a view name through setViewName, which also records the name as
 * the view_name attribute and returns this for chaining; equalsView and toString are built on that
 * name.
 */
package com.solrerio;

import com.portfolio.platform.helper.AnalyticsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ViewAppearanceTrace extends Tracer {
    public String viewName;

    public ViewAppearanceTrace(AnalyticsHelper analyticsHelper, String traceName, String label) {
        super(analyticsHelper, traceName, label);
        Intrinsics.checkParameterIsNotNull(analyticsHelper, "analyticsHelper");
        Intrinsics.checkParameterIsNotNull(traceName, "traceName");
        // Runs only when Java assertions are enabled; the null checks come after super because the
        // superclass call must come first.
        assert Intrinsics.areEqual((Object) traceName, (Object) "view_appearance") : "traceName should be view_appearance";
    }

    public final boolean equalsView(ViewAppearanceTrace other) {
        if (other == null) {
            return false;
        }
        // Two traces match when their view names are equal, including when both names are unset
        // (null).
        return Intrinsics.areEqual((Object) other.viewName, (Object) this.viewName);
    }

    public final ViewAppearanceTrace setViewName(String viewName) {
        Intrinsics.checkParameterIsNotNull(viewName, "viewName");
        this.viewName = viewName;
        putAttribute("view_name", viewName);
        return this;
    }

    public final String getViewName() {
        return this.viewName;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("View name: ");
        sb.append(this.viewName);
        sb.append(", running: ");
        sb.append(isRunning());
        return sb.toString();
    }
}
