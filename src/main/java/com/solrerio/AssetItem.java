package com.solrerio;

/** An asset entry of a data item, read by its id. */
public interface AssetItem {
    String getId();
}
