/*
 * Static helpers for the phone side of the app. They convert dp and sp to pixels, compute the
 * quadrant, angle and a distant point between two points, match and format phone numbers, shorten
 * names, briefly disable a view and read Do Not Disturb state. Phone number formatting uses
 * getNetworkCountryCode as its default region, and the telephony and notification services are
 * taken from the PortfolioApp.instance application.
 */
package com.solrerio;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.solrerio.wearables.fsl.contact.PhoneNumber;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.view.cardstackview.Quadrant;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class PhoneUtils {
    public static final String EMPTY = "";

    public static float dpToPx(float dp) {
        // Uses the system display density rather than a context's, so it ignores per-context
        // overrides.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float dpToPxWithContext(int dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static Quadrant getQuadrant(float x1, float y1, float x2, float y2) {
        // This uses screen coordinates, where y grows downward, so y2 > y1 counts as Bottom; equal
        // x counts as Left and equal y as Top.
        if (x2 > x1) {
            return y2 > y1 ? Quadrant.BottomRight : Quadrant.TopRight;
        }
        return y2 > y1 ? Quadrant.BottomLeft : Quadrant.TopLeft;
    }

    public static Boolean containsPhoneNumber(List<PhoneNumber> list, PhoneNumber phoneNumber) {
        // A null list or null number returns false; a match needs the same contact id and numbers
        // that PhoneNumberUtils.compare judges equal, so formatting differences between the
        // numbers are tolerated.
        if (list != null && phoneNumber != null) {
            Iterator<PhoneNumber> it = list.iterator();
            while (it.hasNext()) {
                PhoneNumber next = it.next();
                if (next.getContact().getContactId() == phoneNumber.getContact().getContactId() && PhoneNumberUtils.compare(next.getNumber(), phoneNumber.getNumber())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static Boolean containsNumber(List<String> list, String number) {
        // A null list returns false; each entry is compared loosely through
        // PhoneNumberUtils.compare.
        if (list != null) {
            Iterator<String> it = list.iterator();
            while (it.hasNext()) {
                if (PhoneNumberUtils.compare(it.next(), number)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String getNetworkCountryCode() {
        TelephonyManager telephonyManager = (TelephonyManager) ((Application) PortfolioApp.instance).getSystemService("phone");
        if (telephonyManager != null) {
            try {
                // The network country from the SIM's network wins; if it is empty or the telephony
                // service is missing, the default locale's country is used. An exception while
                // reading the network value returns "" without trying the locale.
                if (!(telephonyManager.getNetworkCountryIso() == null || TextUtils.isEmpty(telephonyManager.getNetworkCountryIso()))) {
                    return telephonyManager.getNetworkCountryIso().toUpperCase();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        try {
            return Locale.getDefault().getCountry().toUpperCase();
        } catch (Exception e2) {
            e2.printStackTrace();
            return "";
        }
    }

    public static String truncateName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        String firstPart = name.split(",")[0];
        // Only the part before the first comma is kept; anything over 20 chars is cut to 17 plus
        // "...". Example: a 26-letter name becomes its first 17 letters followed by "...", 20
        // chars in all.
        if (firstPart.length() <= 20) {
            return firstPart;
        }
        return firstPart.substring(0, 17) + "...";
    }

    public static void disableViewTemporarily(final View view) {
        if (view != null) {
            view.setEnabled(false);
            // new Handler() binds to the calling thread's looper, so this must run on a looper
            // thread, normally the UI thread; the view is re-enabled after 500 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setEnabled(true);
                }
            }, 500);
        }
    }

    public static double getAngle(float x1, float y1, float x2, float y2) {
        // Gives the acute angle between the segment and the horizontal, in radians from 0 to pi/2.
        // Equal x values give pi/2 through an infinite ratio, and identical points give NaN.
        return Math.atan(Math.abs(y1 - y2) / Math.abs(x2 - x1));
    }

    public static int spToPxTruncated(float sp) {
        // The int cast truncates toward zero; spToPx keeps the fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    public static String formatPhoneNumber(String number) {
        TelephonyManager telephonyManager = (TelephonyManager) ((Application) PortfolioApp.instance).getSystemService("phone");
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        // Without a telephony service the number is returned unchanged, as it is when empty or
        // when parsing or formatting throws.
        if (telephonyManager == null) {
            return number;
        }
        try {
            if (TextUtils.isEmpty(number)) {
                return number;
            }
            // The input is parsed with the network or locale country as its default region and
            // printed in international format.
            return util.format(util.parse(number, getNetworkCountryCode()), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        } catch (Exception e) {
            e.printStackTrace();
            return number;
        }
    }

    public static boolean isDoNotDisturbOn() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                if (Settings.Global.getInt(((Application) PortfolioApp.instance).getContentResolver(), "") != 0) {
                    return true;
                }
                return false;
            } catch (Exception e) {
                FLogger.INSTANCE.getLocal().d(EMPTY, "" + e);
                return false;
            }
        } else {
            NotificationManager notificationManager = (NotificationManager) ((Application) PortfolioApp.instance).getSystemService("notification");
            if (notificationManager != null) {
                // Interruption filters 2, 3 and 4 (priority, none and alarms) count as on, and so
                // does 0 (unknown); only the remaining values, such as 1 (all), count as off.
                int currentInterruptionFilter = notificationManager.getCurrentInterruptionFilter();
                if (currentInterruptionFilter != 3 && currentInterruptionFilter != 4 && currentInterruptionFilter != 2) {
                    return currentInterruptionFilter == 0;
                }
                return true;
            }
            return false;
        }
    }

    public static float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    // Point at distance 2000 from the origin in the direction from (x1, y1) to (x2, y2).
    public static Point getDirectionPoint(float x1, float y1, float x2, float y2) {
        double radians;
        // getAngle gives the acute angle, and the quadrant maps it onto a full turn measured with
        // y pointing up. Example: from (0,0) to (10,10) is BottomRight with 45 degrees, giving 315
        // degrees and Point(1414, -1414), so downward screen movement yields a negative y.
        double angle = getAngle(x1, y1, x2, y2);
        Quadrant quadrant = getQuadrant(x1, y1, x2, y2);
        if (quadrant == Quadrant.TopLeft) {
            radians = Math.toRadians(180.0d - Math.toDegrees(angle));
        } else if (quadrant == Quadrant.BottomLeft) {
            radians = Math.toRadians(180.0d + Math.toDegrees(angle));
        } else if (quadrant == Quadrant.BottomRight) {
            radians = Math.toRadians(360.0d - Math.toDegrees(angle));
        } else {
            radians = Math.toRadians(Math.toDegrees(angle));
        }
        double d = 2000.0f;
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        // The casts truncate toward zero, and the length of 2000 puts the point well past a
        // typical screen.
        return new Point((int) (d * cos), (int) (d * sin));
    }
}
