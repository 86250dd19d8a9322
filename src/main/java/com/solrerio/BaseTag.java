package com.solrerio;

/**
 * An item of the debug screen's lists: the tag its clicks are reported with, and optional data
 * handed along with them.
 */
public class BaseTag {
    public final String tag;
    public Object data;

    public BaseTag(String tag) {
        this.tag = tag;
    }

    public final String getTag() {
        return this.tag;
    }

    public final Object getData() {
        return this.data;
    }

    public final void setData(Object data) {
        this.data = data;
    }
}
