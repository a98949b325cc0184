/*
 * Produces a CalendarRepository by resolving a CalendarRemoteDataSource from its provider and
 * passing it to ScheduleModule.provideCalendarRepository. Resolution is lazy and nested: one get()
 * here triggers dataSourceProvider.get(), which resolves whatever that provider itself needs
 * before the repository is built.
 */
package com.melderio.cyvonex.engine.schedule.di;

import com.melderio.cyvonex.engine.schedule.data.CalendarRepository;
import com.melderio.cyvonex.engine.schedule.data.datasources.CalendarRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped binding: two get() calls invoke the module twice, each with the data source returned by
 * that call's own dataSourceProvider.get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScheduleModule_ProvideCalendarRepositoryFactory implements Provider<CalendarRepository> {
  private final ScheduleModule module;

  private final Provider<CalendarRemoteDataSource> dataSourceProvider;

  public ScheduleModule_ProvideCalendarRepositoryFactory(ScheduleModule module,
      Provider<CalendarRemoteDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public CalendarRepository get() {
    return provideCalendarRepository(module, dataSourceProvider.get());
  }

  public static ScheduleModule_ProvideCalendarRepositoryFactory create(ScheduleModule module,
      Provider<CalendarRemoteDataSource> dataSourceProvider) {
    return new ScheduleModule_ProvideCalendarRepositoryFactory(module, dataSourceProvider);
  }

  public static CalendarRepository provideCalendarRepository(ScheduleModule instance,
      CalendarRemoteDataSource dataSource) {
    // Rejects a null repository from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarRepository(dataSource));
  }
}
