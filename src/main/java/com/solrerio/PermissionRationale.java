/*
 * Holds the button texts, message, theme, request code and permission names for a permission
 * rationale prompt, and builds a non-cancelable dialog from them with either the platform or the
 * AppCompat AlertDialog builder. The fields round-trip through a Bundle: toBundle writes them
 * under fixed keys and the Bundle constructor reads them back, so both key sets must stay
 * identical. Both buttons share one click listener, which tells them apart by the button argument
 * it receives.
 */
package com.solrerio;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class PermissionRationale {
    public String negativeButton;
    public String[] permissions;
    public String positiveButton;
    public int requestCode;
    public String rationaleMessage;
    public int theme;

    public PermissionRationale(String positiveButton, String negativeButton, String rationaleMessage, int theme, int requestCode, String[] permissions) {
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.rationaleMessage = rationaleMessage;
        this.theme = theme;
        this.requestCode = requestCode;
        this.permissions = permissions;
    }

    public AlertDialog createDialog(Context context, DialogInterface.OnClickListener onClickListener) {
        // A theme of 0 or less selects the builder's default theme. For example, a Bundle without
        // a theme key yields 0 and so takes the plain Builder(context).
        int theme = this.theme;
        // Not cancelable, so the back key or a touch outside does not dismiss the dialog; the user
        // must press one of the buttons.
        return (theme > 0 ? new AlertDialog.Builder(context, theme) : new AlertDialog.Builder(context)).setCancelable(false).setPositiveButton(this.positiveButton, onClickListener).setNegativeButton(this.negativeButton, onClickListener).setMessage(this.rationaleMessage).create();
    }

    /**
     * Builds the same dialog with the AppCompat builder, applying the theme rule the same way.
     */
    public androidx.appcompat.app.AlertDialog createSupportDialog(Context context, DialogInterface.OnClickListener onClickListener) {
        int theme = this.theme;
        androidx.appcompat.app.AlertDialog.Builder builder = theme > 0 ? new androidx.appcompat.app.AlertDialog.Builder(context, theme) : new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setPositiveButton(this.positiveButton, onClickListener);
        builder.setNegativeButton(this.negativeButton, onClickListener);
        builder.setMessage(this.rationaleMessage);
        return builder.create();
    }

    public PermissionRationale(Bundle bundle) {
        this.positiveButton = bundle.getString("positiveButton");
        this.negativeButton = bundle.getString("negativeButton");
        // The key is rationaleMsg, not the field name, and toBundle writes under the same key.
        this.rationaleMessage = bundle.getString("rationaleMsg");
        this.theme = bundle.getInt("theme");
        this.requestCode = bundle.getInt("requestCode");
        // Missing string keys leave the text fields null, and a missing permissions key leaves the
        // array null.
        this.permissions = bundle.getStringArray("permissions");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("positiveButton", this.positiveButton);
        bundle.putString("negativeButton", this.negativeButton);
        bundle.putString("rationaleMsg", this.rationaleMessage);
        bundle.putInt("theme", this.theme);
        bundle.putInt("requestCode", this.requestCode);
        bundle.putStringArray("permissions", this.permissions);
        return bundle;
    }
}
