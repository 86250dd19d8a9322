package com.solrerio;

/**
 * Field injection of EditPhotoFragment: its view-model factory.
 */
public final class EditPhotoFragment_MembersInjector {
    public static void injectSettings(EditPhotoFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
