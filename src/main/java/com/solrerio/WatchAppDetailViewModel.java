package com.solrerio;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of the watch app detail (tutorial) screen: the image of the watch app it shows, from
 * WatchAppHelper. Ids without an image give a state with no image resource.
 */
public final class WatchAppDetailViewModel extends ViewModel {
    private final MutableLiveData<State> state = new MutableLiveData<>();

    public final LiveData<State> getState() {
        return this.state;
    }

    public final void setWatchAppId(String watchAppId) {
        this.state.setValue(new State(WatchAppHelper.instance.getWatchAppIconResId(watchAppId)));
    }

    public static final class State {
        private final Integer imageResId;

        public State(Integer imageResId) {
            this.imageResId = imageResId;
        }

        public final Integer getImageResId() {
            return this.imageResId;
        }
    }
}
