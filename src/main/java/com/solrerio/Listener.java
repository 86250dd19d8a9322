/*
 * Callback interface that receives each ResultEvent through onChanged.
 */
package com.solrerio;

public interface Listener {
    void onChanged(ResultEvent resultEvent);
}
