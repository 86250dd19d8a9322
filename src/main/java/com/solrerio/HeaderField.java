package com.solrerio;

/**
 * One named header field, as CaseInsensitiveList stores and looks up by name.
 */
public interface HeaderField {
    String getName();
}
