/*
 * Supplies CategoryRepository to Dagger by pairing a category DAO provider with a remote category
 * data source provider. get() passes both to provideInstance, which resolves them once per call
 * and builds a new repository with the DAO first. create() wraps the providers in a factory, and
 * newCategoryRepository builds directly from resolved instances.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.CategoryDao;
import com.portfolio.platform.data.source.remote.CategoryRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryRepository_Factory implements Factory<CategoryRepository> {
    public final Provider<CategoryDao> mCategoryDaoProvider;
    public final Provider<CategoryRemoteDataSource> mCategoryRemoteDataSourceProvider;

    public CategoryRepository_Factory(Provider<CategoryDao> provider, Provider<CategoryRemoteDataSource> provider2) {
        this.mCategoryDaoProvider = provider;
        this.mCategoryRemoteDataSourceProvider = provider2;
    }

    @Override
    public CategoryRepository get() {
        return provideInstance(this.mCategoryDaoProvider, this.mCategoryRemoteDataSourceProvider);
    }

    public static CategoryRepository provideInstance(Provider<CategoryDao> provider, Provider<CategoryRemoteDataSource> provider2) {
        // Every call yields a separate CategoryRepository, even if the providers return shared DAO
        // or remote instances.
        return new CategoryRepository(provider.get(), provider2.get());
    }

    public static CategoryRepository_Factory create(Provider<CategoryDao> provider, Provider<CategoryRemoteDataSource> provider2) {
        return new CategoryRepository_Factory(provider, provider2);
    }

    public static CategoryRepository newCategoryRepository(CategoryDao categoryDao, CategoryRemoteDataSource categoryRemoteDataSource) {
        return new CategoryRepository(categoryDao, categoryRemoteDataSource);
    }
}
