/*
 * Connects an Android Filter to a cursor-backed client. The Filter calls performFiltering on a
 * worker thread, where the client's runQuery result is wrapped with its row count. It then calls
 * publishResults on the UI thread, which hands the new cursor to changeCursor.
 * convertResultToString lets the client turn a chosen cursor into display text.
 */
package com.solrerio;

import android.database.Cursor;
import android.widget.Filter;

public class CursorFilter extends Filter {
    public CursorFilterClient callbacks;
    
    public interface CursorFilterClient {
        CharSequence convertToString(Cursor cursor);
        
        Cursor getCursor();
        
        Cursor runQuery(CharSequence charSequence);
        
        void changeCursor(Cursor cursor);
    }
    
    public CursorFilter(CursorFilterClient client) {
        callbacks = client;
    }
    
    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return callbacks.convertToString((Cursor) resultValue);
    }
    
    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        Cursor cursor = callbacks.runQuery(constraint);
        FilterResults results = new FilterResults();
        
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        }
        else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }
    
    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        Cursor oldCursor = callbacks.getCursor();
        
        // A null query result leaves the current cursor in place. The identity check stops the
        // client's current cursor from being passed back to changeCursor.
        if (results.values != null && results.values != oldCursor) {
            callbacks.changeCursor((Cursor) results.values);
        }
    }
}
