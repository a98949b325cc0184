/*
 * Dagger factory that builds a ClassCancelDataSource around a ClassCancelService: get() asks the
 * held provider for a service and passes it to newInstance(), while the static create() and
 * newInstance() let callers build the factory or the data source directly.
 */
package com.melderio.cyvonex.engine.course_detail.data.datasource;

import com.melderio.cyvonex.engine.course_detail.services.ClassCancelService;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClassCancelDataSource_Factory implements Provider<ClassCancelDataSource> {
  private final Provider<ClassCancelService> serviceProvider;

  public ClassCancelDataSource_Factory(Provider<ClassCancelService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ClassCancelDataSource get() {
    // Nothing is cached here, so each get() call constructs a new ClassCancelDataSource; whether
    // the service is shared depends only on the provider.
    return newInstance(serviceProvider.get());
  }

  public static ClassCancelDataSource_Factory create(Provider<ClassCancelService> serviceProvider) {
    return new ClassCancelDataSource_Factory(serviceProvider);
  }

  public static ClassCancelDataSource newInstance(ClassCancelService service) {
    return new ClassCancelDataSource(service);
  }
}
