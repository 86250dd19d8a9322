/*
 * Answers filter queries by reading phone-number rows from the platform contacts Data table. Typed
 * text can narrow the rows by display name, and results are sorted by localized display name.
 */
package com.solrerio;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.widget.FilterQueryProvider;

import com.portfolio.platform.PortfolioApp;
import kotlin.jvm.internal.Intrinsics;

public final class ContactsQueryProvider implements FilterQueryProvider {
    public static final ContactsQueryProvider instance = new ContactsQueryProvider();

    @Override
    public final Cursor runQuery(CharSequence charSequence) {
        String str;
        String[] selectionArgs;
        Intrinsics.checkExpressionValueIsNotNull((Object) charSequence, "constraint");
        // An empty constraint applies no name filter and returns every phone row that has a
        // number.
        if (charSequence.length() == 0) {
            str = "has_phone_number!=0 AND mimetype=?";
            selectionArgs = new String[]{"vnd.android.cursor.item/phone_v2"};
        } else {
            // The constraint is bound as an argument rather than spliced into the SQL
            str = "(display_name LIKE ?" + " OR " + "display_name" + " LIKE ?" + ") AND " + "has_phone_number" + "!=0 AND " + "mimetype" + "=?";
            // For input "ann", the two name patterns become "%ann%" and "N%ann%", and the third
            // argument limits the rows to the phone item MIME type.
            selectionArgs = new String[]{"%" + charSequence + "%", "N%" + charSequence + "%", "vnd.android.cursor.item/phone_v2"};
        }
        return PortfolioApp.Companion.getInstance().getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{"contact_id", "display_name", "data1", "has_phone_number", "starred", "photo_thumb_uri", "sort_key", "display_name"}, str, selectionArgs, "display_name COLLATE LOCALIZED ASC");
    }
}
