package com.solrerio;

/**
 * Single accessor through which callers obtain a DataSource.
 */
public interface DataSourceProvider {
    DataSource getDataSource();
}
