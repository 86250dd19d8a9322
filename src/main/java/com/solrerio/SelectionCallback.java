package com.solrerio;

import java.util.List;

/**
 * Reports a selection as a list of integers and a list of strings.
 */
public interface SelectionCallback extends ActiveSink<SelectionPresenter> {
    void onSelection(List<Integer> list, List<String> list2);
}
