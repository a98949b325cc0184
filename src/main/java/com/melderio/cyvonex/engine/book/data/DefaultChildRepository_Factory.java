/*
 * Provider that builds a DefaultChildRepository from a ChildDataSource provider. It holds no scope
 * and caches nothing, so every get() fetches a data source and returns a new repository.
 */
package com.melderio.cyvonex.engine.book.data;

import com.melderio.cyvonex.engine.book.data.source.ChildDataSource;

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
public final class DefaultChildRepository_Factory implements Provider {
  // Only read inside get(), so the data source is not resolved until first use.
  private final Provider<ChildDataSource> childDataSourceProvider;

  public DefaultChildRepository_Factory(Provider<ChildDataSource> childDataSourceProvider) {
    this.childDataSourceProvider = childDataSourceProvider;
  }

  @Override
  public DefaultChildRepository get() {
    // Each call gives a new instance, for example two repositories after two calls.
    return newInstance(childDataSourceProvider.get());
  }

  public static DefaultChildRepository_Factory create(
      Provider<ChildDataSource> childDataSourceProvider) {
    return new DefaultChildRepository_Factory(childDataSourceProvider);
  }

  // Static path used when a data source is already in hand.
  public static DefaultChildRepository newInstance(ChildDataSource childDataSource) {
    return new DefaultChildRepository(childDataSource);
  }
}
