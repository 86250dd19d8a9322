package com.solrerio;

/**
 * A BaseTag that also carries a title, which can be replaced after construction.
 */
public class TitledTag extends BaseTag {
    public String title;

    public TitledTag(String tagName, String title) {
        super(tagName);
        Intrinsics.b(tagName, "tagName");
        Intrinsics.b(title, "title");
        this.title = title;
    }

    public final void setTitle(String str) {
        Intrinsics.b(str, "<set-?>");
        this.title = str;
    }

    public final String getTitle() {
        return this.title;
    }
}
