package com.solrerio;

import android.database.Cursor;
import android.widget.Filter;
import android.widget.FilterQueryProvider;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter whose rows are the rows of a Cursor. Filtering runs the query of the
 * FilterQueryProvider set on it and swaps in the cursor it returns.
 */
public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements Filterable {
    private Cursor cursor;
    private FilterQueryProvider filterQueryProvider;
    private Filter filter;

    public CursorRecyclerAdapter(Cursor cursor) {
        this.cursor = cursor;
    }

    /** Binds the row the cursor has been moved to. */
    public abstract void onBindCursor(VH holder, Cursor cursor, int position);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (cursor == null || !cursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }
        onBindCursor(holder, cursor, position);
    }

    @Override
    public int getItemCount() {
        return cursor == null || cursor.isClosed() ? 0 : cursor.getCount();
    }

    public Cursor getCursor() {
        return cursor;
    }

    /** Puts in a new cursor and returns the old one, without closing it. */
    public Cursor swapCursor(Cursor newCursor) {
        if (newCursor == cursor) {
            return null;
        }
        Cursor old = cursor;
        cursor = newCursor;
        notifyDataSetChanged();
        return old;
    }

    /** Puts in a new cursor and closes the old one. */
    public void changeCursor(Cursor newCursor) {
        Cursor old = swapCursor(newCursor);
        if (old != null) {
            old.close();
        }
    }

    public void setFilterQueryProvider(FilterQueryProvider provider) {
        this.filterQueryProvider = provider;
    }

    /** Without a FilterQueryProvider, the current cursor is kept. */
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        return filterQueryProvider != null ? filterQueryProvider.runQuery(constraint) : cursor;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    Cursor result = runQueryOnBackgroundThread(constraint);
                    FilterResults results = new FilterResults();
                    if (result != null) {
                        results.count = result.getCount();
                        results.values = result;
                    }
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    Cursor result = (Cursor) results.values;
                    if (result != null && result != cursor) {
                        changeCursor(result);
                    }
                }
            };
        }
        return filter;
    }
}
