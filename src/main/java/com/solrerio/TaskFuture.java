package com.solrerio;

import java.util.concurrent.Future;
import com.bumptech.glide.request.target.Target;

/**
 * A Future whose result type R also serves as a Glide request Target.
 */
public interface TaskFuture<R> extends Future<R>, Target<R> {
}
