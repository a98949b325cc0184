/*
 * Provider that builds a ChildRemoteDataSource around a ChildService. Each get() asks the service
 * provider for an instance and returns a new data source wrapping it, and the factory keeps no
 * state besides that provider.
 */
package com.melderio.cyvonex.engine.book.data.source;

import com.melderio.cyvonex.engine.book.services.ChildService;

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
public final class ChildRemoteDataSource_Factory implements Provider {
  // Only dereferenced inside get(), so resolution waits until a data source is requested.
  private final Provider<ChildService> childServiceProvider;

  public ChildRemoteDataSource_Factory(Provider<ChildService> childServiceProvider) {
    this.childServiceProvider = childServiceProvider;
  }

  @Override
  public ChildRemoteDataSource get() {
    // Two calls produce two distinct data sources.
    return newInstance(childServiceProvider.get());
  }

  public static ChildRemoteDataSource_Factory create(
      Provider<ChildService> childServiceProvider) {
    return new ChildRemoteDataSource_Factory(childServiceProvider);
  }

  // Direct construction for callers that already hold a ChildService.
  public static ChildRemoteDataSource newInstance(ChildService childService) {
    return new ChildRemoteDataSource(childService);
  }
}
