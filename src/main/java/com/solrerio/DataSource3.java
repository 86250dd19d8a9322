/*
 * Describes a data source by size, name, tags and a readable stream.
 */
package com.solrerio;

import java.io.InputStream;

public interface DataSource3 {
    long getSize();

    String getName();

    InputStream openStream();

    String[] getTags();
}
