/*
 * Forwards debug, warning and error messages to android.util.Log only while loggable is true, and
 * otherwise drops them. The flag starts false, so nothing is logged until setLoggable(true) runs
 * or the public field is set directly.
 */
package com.solrerio;

import android.util.Log;

public class AndroidLogger implements SwitchableLogger {
    public boolean loggable = false;

    @Override // com.solrerio.SwitchableLogger
    public void d(String str, String str2) {
        if (this.loggable) {
            Log.d(str, str2);
        }
    }

    @Override // com.solrerio.SwitchableLogger
    public void e(String str, String str2) {
        if (this.loggable) {
            Log.e(str, str2);
        }
    }

    @Override // com.solrerio.SwitchableLogger
    public void e(String str, String str2, Throwable th) {
        if (this.loggable) {
            Log.e(str, str2, th);
        }
    }

    @Override // com.solrerio.SwitchableLogger
    public void setLoggable(boolean z) {
        this.loggable = z;
    }

    @Override // com.solrerio.SwitchableLogger
    public void w(String str, String str2) {
        if (this.loggable) {
            Log.w(str, str2);
        }
    }
}
