package com.solrerio;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import java.util.Date;

/**
 * Activity-scoped view model that carries the birthday confirmed in BirthdayFragment to the
 * screen that opened the picker; ProfileSetupFragment observes it.
 */
public final class UserBirthDayViewModel extends ViewModel {
    private final MutableLiveData<Date> birthday = new MutableLiveData<>();

    public final MutableLiveData<Date> getBirthday() {
        return this.birthday;
    }
}
