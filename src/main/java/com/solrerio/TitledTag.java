/*
 * A BaseTag that also keeps a mutable, non-null title, checked both in the constructor and in
 * setTitle.
 */
package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

public class TitledTag extends BaseTag {
    public String title;

    public TitledTag(String tagName, String title) {
        super(tagName);
        // super(tagName) runs first, so BaseTag receives tagName before this null check.
        Intrinsics.checkParameterIsNotNull(tagName, "tagName");
        Intrinsics.checkParameterIsNotNull(title, "title");
        this.title = title;
    }

    public final void setTitle(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.title = str;
    }

    public final String getTitle() {
        return this.title;
    }
}
