/*
 * Returns the view held by an AlarmPresenterState, throwing through Preconditions.checkNotNull
 * with the given message when that view is null.
 */
package com.solrerio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidedNonNullFactory {

  public  static AlarmView provideNonNull(AlarmPresenterState module) {
        AlarmView provideView = module.getView();
         Preconditions.checkNotNull(provideView, "Cannot return null from a non-@Nullable @Provides method");
        return provideView;

    }

  }
