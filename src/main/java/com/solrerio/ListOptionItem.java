/*
 * A titled tag that carries a list of string values and a button text. All four constructor
 * arguments must be non-null.
 */
package com.solrerio;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ListOptionItem extends TitledTag {
    /**
     * Not final, unlike values, so it can be reassigned through the public field.
     */
    public String buttonText;
    public final List<String> values;

    public ListOptionItem(String tagName, String title, List<String> values, String btnText) {
        // The superclass receives tagName and title before the null checks below run.
        super(tagName, title);
        Intrinsics.checkParameterIsNotNull(tagName, "tagName");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(values, "values");
        Intrinsics.checkParameterIsNotNull(btnText, "btnText");
        // The list is stored as given and not copied, so later changes made by the caller show
        // through getValues.
        this.values = values;
        this.buttonText = btnText;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final List<String> getValues() {
        return this.values;
    }
}
