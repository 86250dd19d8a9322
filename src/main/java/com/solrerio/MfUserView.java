/*
 * Contract for a provider that holds, sets, saves and clears the current MFUser.
 */
package com.solrerio;

import com.solrerio.wearables.fsl.BaseProvider;
import com.portfolio.platform.data.model.MFUser;

public interface MfUserView extends BaseProvider {
    void setCurrentUser(MFUser user);

    MFUser getUser();

    void setUser(MFUser user);

    void saveUser(MFUser user);

    void clearUser();
}
