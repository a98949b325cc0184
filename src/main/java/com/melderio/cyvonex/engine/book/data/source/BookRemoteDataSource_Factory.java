/*
 * Provider that builds a BookRemoteDataSource around a BookService fetched from another provider.
 * Nothing is cached here: each get() resolves the service again and wraps it in a new data source.
 */
package com.melderio.cyvonex.engine.book.data.source;

import com.melderio.cyvonex.engine.book.services.BookService;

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
public final class BookRemoteDataSource_Factory implements Provider {
  // Read on every get() call, never in the constructor.
  private final Provider<BookService> serviceProvider;

  public BookRemoteDataSource_Factory(Provider<BookService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BookRemoteDataSource get() {
    // Any scoping of the service is left to the injected provider.
    return newInstance(serviceProvider.get());
  }

  public static BookRemoteDataSource_Factory create(Provider<BookService> serviceProvider) {
    return new BookRemoteDataSource_Factory(serviceProvider);
  }

  // Wraps an existing service directly, skipping the provider.
  public static BookRemoteDataSource newInstance(BookService service) {
    return new BookRemoteDataSource(service);
  }
}
