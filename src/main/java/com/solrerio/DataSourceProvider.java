/*
 * Declares one accessor through which implementers expose a Glide DataSource.
 */
package com.solrerio;

import com.bumptech.glide.load.DataSource;

public interface DataSourceProvider {
    DataSource getDataSource();
}
