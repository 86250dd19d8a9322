/*
 * Abstract presenter declaring session callbacks: start and end carry a Date, bundle delivery
 * carries a Bundle, and pause, resume and reset carry nothing.
 */
package com.solrerio;

import android.os.Bundle;

import java.util.Date;

public abstract class SleepSessionSink extends AbstractPresenter {
    public abstract void onBundle(Bundle bundle);

    public abstract void onEnd(Date date);

    public abstract void onPause();

    public abstract void onReset();

    public abstract void onResume();

    public abstract void onStart(Date date);
}
