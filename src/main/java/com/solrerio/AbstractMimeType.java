/*
 * Holds a MIME type string and returns it unchanged as the content type.
 */
package com.solrerio;

public abstract class AbstractMimeType implements ContentSource {
    public final String mimeType;

    public AbstractMimeType(String str) {
        // Null is rejected with IllegalArgumentException; any other string is stored as given,
        // with no format check.
        if (str != null) {
            this.mimeType = str;
            int indexOf = str.indexOf(47);
            if (indexOf != -1) {
                str.substring(0, indexOf);
                str.substring(indexOf + 1);
                return;
            }
            return;
        }
        throw new IllegalArgumentException("MIME type may not be null");
    }

    @Override
    public String getContentType() {
        return this.mimeType;
    }
}
