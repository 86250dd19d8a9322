package com.solrerio;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The card view as its shadow implementations see it, under a short name: d() the view, c() and
 * a(drawable) its background, b() whether it uses compat padding, a() whether it prevents corner
 * overlap, a(left, top, right, bottom) its shadow padding.
 */
public interface m4 {
    View d();

    Drawable c();

    void a(Drawable drawable);

    boolean b();

    boolean a();

    void a(int left, int top, int right, int bottom);
}
