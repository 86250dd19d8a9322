package com.solrerio;

import com.google.firebase.components.Component;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public class ComponentHelper {
    /**
     * The component that publishes the library's name and version, built by Firebase's LibraryVersionComponent.
     */
    public static Component<?> createComponent(String str, String str2) {
        return LibraryVersionComponent.create(str, str2);
    }
}
