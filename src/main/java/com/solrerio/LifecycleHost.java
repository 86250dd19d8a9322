package com.solrerio;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Headless fragment that follows its activity's lifecycle for the API callbacks: state is 0 before
 * create, then 1 created, 2 started, 3 resumed, 4 stopped, 5 destroyed; savedState is the bundle
 * it was created with.
 */
public class LifecycleHost extends Fragment {
    public int state = 0;
    public Bundle savedState;

    public static int getState(LifecycleHost host) {
        return host.state;
    }

    public static Bundle getSavedState(LifecycleHost host) {
        return host.savedState;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.state = 1;
        this.savedState = savedInstanceState;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.state = 2;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.state = 3;
    }

    @Override
    public void onStop() {
        super.onStop();
        this.state = 4;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.state = 5;
    }
}
