/*
 * Exposes one mutable LiveData of integers that observers watch and callers update.
 */
package com.solrerio;

import androidx.lifecycle.MutableLiveData;

public final class IntValueViewModel extends BaseViewModel {
    public final MutableLiveData<Integer> liveData = new MutableLiveData<>();

    public final MutableLiveData<Integer> getLiveData() {
        return this.liveData;
    }
}
