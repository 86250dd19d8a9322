package com.solrerio;

import com.bumptech.glide.load.resource.SimpleResource;

/** Glide's SimpleResource under its short name. */
public class ht<T> extends SimpleResource<T> {
    public ht(T data) {
        super(data);
    }
}
