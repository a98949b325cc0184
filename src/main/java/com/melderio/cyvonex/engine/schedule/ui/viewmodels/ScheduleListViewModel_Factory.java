/*
 * Builds ScheduleListViewModel instances for Dagger from three repository providers. create only
 * stores them. Each get call draws a StudentRepository, ScheduleRepository and
 * ClassCancelRepository and passes them to newInstance, which calls the ViewModel constructor in
 * that order.
 */
package com.melderio.cyvonex.engine.schedule.ui.viewmodels;

import com.melderio.cyvonex.engine.course_detail.data.ClassCancelRepository;
import com.melderio.cyvonex.engine.schedule.data.ScheduleRepository;
import com.melderio.cyvonex.engine.schedule.data.StudentRepository;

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
public final class ScheduleListViewModel_Factory implements Provider<ScheduleListViewModel> {
  // Providers are held rather than values, so every get call asks them again. Whether the
  // instances are shared is decided by each binding's scope.
  private final Provider<StudentRepository> studentRepoProvider;

  private final Provider<ScheduleRepository> scheduleRepoProvider;

  private final Provider<ClassCancelRepository> classCancelRepoProvider;

  public ScheduleListViewModel_Factory(Provider<StudentRepository> studentRepoProvider,
      Provider<ScheduleRepository> scheduleRepoProvider,
      Provider<ClassCancelRepository> classCancelRepoProvider) {
    this.studentRepoProvider = studentRepoProvider;
    this.scheduleRepoProvider = scheduleRepoProvider;
    this.classCancelRepoProvider = classCancelRepoProvider;
  }

  @Override
  public ScheduleListViewModel get() {
    // Argument order must match the constructor: student, then schedule, then class-cancel
    // repository. Swapping two same-position types would not compile, since each parameter has its
    // own type.
    return newInstance(studentRepoProvider.get(), scheduleRepoProvider.get(), classCancelRepoProvider.get());
  }

  public static ScheduleListViewModel_Factory create(
      Provider<StudentRepository> studentRepoProvider,
      Provider<ScheduleRepository> scheduleRepoProvider,
      Provider<ClassCancelRepository> classCancelRepoProvider) {
    // Static entry the component uses to obtain a factory; no repository is requested until get
    // runs.
    return new ScheduleListViewModel_Factory(studentRepoProvider, scheduleRepoProvider, classCancelRepoProvider);
  }

  // Static so code that already holds the three repositories can build the ViewModel without a
  // factory.
  public static ScheduleListViewModel newInstance(StudentRepository studentRepo,
      ScheduleRepository scheduleRepo, ClassCancelRepository classCancelRepo) {
    return new ScheduleListViewModel(studentRepo, scheduleRepo, classCancelRepo);
  }
}
