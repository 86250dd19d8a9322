package com.solrerio;

/**
 * Gives the Unity plugin version the app declares, or null when there is none.
 */
public interface UnityVersionSource {
    String getUnityVersion();
}
