/*
 * Dependency-injection provider that builds a DefaultBookRepository from a BookDataSource
 * provider. The class has no scope metadata and caches nothing, so each get() creates a new
 * repository with a data source fetched at that moment.
 */
package com.melderio.cyvonex.engine.book.data;

import com.melderio.cyvonex.engine.book.data.source.BookDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultBookRepository_Factory implements Provider {
  // Resolved lazily: get() reads it on every call, not in the constructor.
  private final Provider<BookDataSource> bookRemoteDataSourceProvider;

  public DefaultBookRepository_Factory(Provider<BookDataSource> bookRemoteDataSourceProvider) {
    this.bookRemoteDataSourceProvider = bookRemoteDataSourceProvider;
  }

  @Override
  public DefaultBookRepository get() {
    // Example: calling get() twice makes two repositories and asks the provider for a data source
    // twice.
    return newInstance(bookRemoteDataSourceProvider.get());
  }

  public static DefaultBookRepository_Factory create(
      Provider<BookDataSource> bookRemoteDataSourceProvider) {
    return new DefaultBookRepository_Factory(bookRemoteDataSourceProvider);
  }

  // Builds a repository directly from a ready data source, skipping the provider.
  public static DefaultBookRepository newInstance(BookDataSource bookRemoteDataSource) {
    return new DefaultBookRepository(bookRemoteDataSource);
  }
}
