/*
 * Caches the default display's width in pixels, read once from the application's window manager
 * when getInstance first runs. The field is final, so later display changes are not reflected.
 */
package com.solrerio;

import android.app.Application;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import com.portfolio.platform.PortfolioApp;

public class DisplayWidth {
    public static DisplayWidth instance;
    public final int width;

    public DisplayWidth() {
        // "window" is Context.WINDOW_SERVICE.
        WindowManager windowManager = (WindowManager) ((Application) PortfolioApp.Companion.getInstance()).getSystemService("window");
        if (windowManager != null) {
            Display defaultDisplay = windowManager.getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getSize(point);
            this.width = point.x;
            return;
        }
        // Width falls back to 0 when no window manager is returned.
        this.width = 0;
    }

    public static DisplayWidth getInstance() {
        // The instance is created lazily on first call, without synchronization.
        if (instance == null) {
            instance = new DisplayWidth();
        }
        return instance;
    }

    public int getWidth() {
        return this.width;
    }
}
