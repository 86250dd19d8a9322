/*
 * Declares the category table operations: wiping it, reading all rows or one row by id, and
 * upserting a batch.
 */
package com.portfolio.platform.data.source.local;

public interface CategoryDao {
    void clearData();

    java.util.List<com.portfolio.platform.data.model.Category> getAllCategory();

    com.portfolio.platform.data.model.Category getCategoryById(java.lang.String id);

    void upsertCategoryList(java.util.List<com.portfolio.platform.data.model.Category> categories);
}
