/*
 * Attaches a view into a ViewGroup and sets a visibility value given as an int.
 */
package com.solrerio;

import android.view.View;
import android.view.ViewGroup;

public interface ViewTransition {
    void attachView(ViewGroup viewGroup, View view);

    void setVisibility(int i);
}
