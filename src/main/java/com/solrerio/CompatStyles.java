/*
 * Holds int constants named after notification text appearances, notification action widget styles
 * and a coordinator layout style; as compile-time constants, their values are copied into every
 * class that reads them.
 */
package com.solrerio;

public final class CompatStyles {
    public static final int TextAppearance_Compat_Notification = 2131886610;
    public static final int TextAppearance_Compat_Notification_Info = 2131886611;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131886613;
    public static final int TextAppearance_Compat_Notification_Time = 2131886616;
    public static final int TextAppearance_Compat_Notification_Title = 2131886618;
    public static final int Widget_Compat_NotificationActionContainer = 2131886809;
    public static final int Widget_Compat_NotificationActionText = 2131886810;
    public static final int Widget_Support_CoordinatorLayout = 2131886857;
}
