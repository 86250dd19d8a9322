/*
 * Fragment base that keeps a view cache map and empties it each time its view is destroyed; a
 * cache that was never created is left null and skipped.
 */
package com.solrerio;

import java.util.HashMap;

public abstract class CachedViewFragment extends BaseFragment implements ViewContract {
    public HashMap viewCache;

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
