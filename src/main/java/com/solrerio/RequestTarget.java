package com.solrerio;

import com.bumptech.glide.request.target.Target;

/** Glide's request Target under another name. */
public interface RequestTarget<R> extends Target<R> {
}
