/*
 * Dagger factory that supplies DefaultCalendarRepository objects: get() pulls a
 * CalendarRemoteDataSource from the injected provider and hands it to newInstance, which calls the
 * constructor.
 */
package com.melderio.cyvonex.engine.schedule.data;

import com.melderio.cyvonex.engine.schedule.data.datasources.CalendarRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultCalendarRepository_Factory implements Provider<DefaultCalendarRepository> {
  private final Provider<CalendarRemoteDataSource> dataSourceProvider;

  public DefaultCalendarRepository_Factory(
      Provider<CalendarRemoteDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public DefaultCalendarRepository get() {
    // Each call asks the provider again and builds a new repository, so nothing is cached at this
    // level; whether the data source is shared depends on that provider.
    return newInstance(dataSourceProvider.get());
  }

  public static DefaultCalendarRepository_Factory create(
      Provider<CalendarRemoteDataSource> dataSourceProvider) {
    return new DefaultCalendarRepository_Factory(dataSourceProvider);
  }

  public static DefaultCalendarRepository newInstance(CalendarRemoteDataSource dataSource) {
    return new DefaultCalendarRepository(dataSource);
  }
}
