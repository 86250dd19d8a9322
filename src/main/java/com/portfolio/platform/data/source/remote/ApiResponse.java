/*
 * Holds the body of a remote reply: two item lists, a message, an etag and a range, each exposed
 * through a plain getter and setter.
 */
package com.portfolio.platform.data.source.remote;

import com.portfolio.platform.data.model.Range;

import java.util.ArrayList;
import java.util.List;

public final class ApiResponse<T> {

    /**
     * items and _items are separate lists. Both start empty, one here and one in the constructor,
     * so their getters return an empty list until a setter replaces it.
     */
    public List<T> items = new ArrayList();

    /**
     * message, _etag and _range have no initial value and stay null until set.
     */
    public String message;

    public String _etag;

    public List<T> _items;

    public Range _range;

    public ApiResponse() {
        List<T> arrayList = new ArrayList<>();
        this._items = arrayList;
    }

    public final List<T> getItems() {
        return this.items;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String get_etag() {
        return this._etag;
    }

    public final List<T> get_items() {
        return this._items;
    }

    public final Range get_range() {
        return this._range;
    }

    public final void setItems(List<T> list) {
        this.items = list;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void set_etag(String etag) {
        this._etag = etag;
    }

    public final void set_items(List<T> list) {
        this._items = list;
    }

    public final void set_range(Range range) {
        this._range = range;
    }
}
