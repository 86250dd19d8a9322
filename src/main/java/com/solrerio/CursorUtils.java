/*
 * Column lookups that fall back to the backtick-quoted column name, and a helper that copies a
 * cursor's rows into an in-memory MatrixCursor and closes the source.
 */
package com.solrerio;

import android.database.Cursor;
import android.database.MatrixCursor;

public class CursorUtils {
    public static int getColumnIndex(Cursor cursor, String str) {
        int columnIndex = cursor.getColumnIndex(str);
        // The plain name is tried first. Only a miss (negative index) triggers the quoted lookup,
        // for example "id" then "`id`". If both miss, Android's getColumnIndex returns -1.
        if (columnIndex >= 0) {
            return columnIndex;
        }
        int columnIndex2 = cursor.getColumnIndex("`" + str + "`");
        return columnIndex2;
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String str) {
        int columnIndex = cursor.getColumnIndex(str);
        // The first lookup uses getColumnIndex, so a miss on the plain name doesn't throw. Only
        // the quoted lookup can throw IllegalArgumentException.
        if (columnIndex >= 0) {
            return columnIndex;
        }
        int columnIndex2 = cursor.getColumnIndexOrThrow("`" + str + "`");
        return columnIndex2;
    }

    public static Cursor copyCursor(Cursor cursor) {
        try {
            // getCount() serves only as the initial row capacity. moveToNext starts from the
            // cursor's current position, so rows it has already passed are not copied.
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Codes 0 to 4 are Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and BLOB.
                    // Any other code aborts the copy.
                    switch (cursor.getType(i)) {
                        case 0:
                            row[i] = null;
                            break;
                        case 1:
                            row[i] = Long.valueOf(cursor.getLong(i));
                            break;
                        case 2:
                            row[i] = Double.valueOf(cursor.getDouble(i));
                            break;
                        case 3:
                            row[i] = cursor.getString(i);
                            break;
                        case 4:
                            row[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(row);
            }
            return matrixCursor;
        } finally {
            // The source cursor is closed even when the copy throws, so the caller must not use it
            // afterwards.
            cursor.close();
        }
    }
}
