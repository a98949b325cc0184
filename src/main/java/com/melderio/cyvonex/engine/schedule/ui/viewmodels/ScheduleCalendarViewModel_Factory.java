/*
 * Builds ScheduleCalendarViewModel instances for Dagger from three repository providers. create
 * only stores the providers. Each get call pulls a CalendarRepository, ScheduleRepository and
 * ClassCancelRepository from them and passes the three to newInstance, which calls the ViewModel
 * constructor.
 */
package com.melderio.cyvonex.engine.schedule.ui.viewmodels;

import com.melderio.cyvonex.engine.course_detail.data.ClassCancelRepository;
import com.melderio.cyvonex.engine.schedule.data.CalendarRepository;
import com.melderio.cyvonex.engine.schedule.data.ScheduleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ScheduleCalendarViewModel_Factory implements Provider<ScheduleCalendarViewModel> {
  // Providers are kept instead of values, so each get asks them again. Whether the same repository
  // comes back depends on each binding's scope.
  private final Provider<CalendarRepository> repositoryProvider;

  private final Provider<ScheduleRepository> scheduleRepoProvider;

  private final Provider<ClassCancelRepository> classCancelRepoProvider;

  public ScheduleCalendarViewModel_Factory(Provider<CalendarRepository> repositoryProvider,
      Provider<ScheduleRepository> scheduleRepoProvider,
      Provider<ClassCancelRepository> classCancelRepoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.scheduleRepoProvider = scheduleRepoProvider;
    this.classCancelRepoProvider = classCancelRepoProvider;
  }

  @Override
  public ScheduleCalendarViewModel get() {
    // Argument order must match the constructor: calendar, then schedule, then class-cancel
    // repository.
    return newInstance(repositoryProvider.get(), scheduleRepoProvider.get(), classCancelRepoProvider.get());
  }

  public static ScheduleCalendarViewModel_Factory create(
      Provider<CalendarRepository> repositoryProvider,
      Provider<ScheduleRepository> scheduleRepoProvider,
      Provider<ClassCancelRepository> classCancelRepoProvider) {
    return new ScheduleCalendarViewModel_Factory(repositoryProvider, scheduleRepoProvider, classCancelRepoProvider);
  }

  // Static so callers holding ready repositories can build the ViewModel without creating a
  // factory.
  public static ScheduleCalendarViewModel newInstance(CalendarRepository repository,
      ScheduleRepository scheduleRepo, ClassCancelRepository classCancelRepo) {
    return new ScheduleCalendarViewModel(repository, scheduleRepo, classCancelRepo);
  }
}
