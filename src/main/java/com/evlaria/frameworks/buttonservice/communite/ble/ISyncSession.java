/*
 * Exposes an int sync mode, and lets the app push step and goal data from a profile when flagged.
 */
package com.evlaria.frameworks.buttonservice.communite.ble;

import com.evlaria.frameworks.buttonservice.model.UserProfile;

public interface ISyncSession {
    int getSyncMode();

    void updateCurrentStepAndStepGoalFromApp(boolean shouldUpdate, UserProfile userProfile);
}
