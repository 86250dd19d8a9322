/*
 * Declares a single inject method taking a HomeActivity, for a dependency injection component to
 * implement.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.HomeActivity;

public interface HomeActivityInjector {
  void inject(HomeActivity homeActivity);
}
