/*
 * Builds ScheduleTabViewModel instances for Dagger from a single StudentRepository provider. Each
 * get call draws a repository and passes it to newInstance, which calls the constructor.
 */
package com.melderio.cyvonex.engine.schedule.ui.viewmodels;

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
public final class ScheduleTabViewModel_Factory implements Provider<ScheduleTabViewModel> {
  // Kept as a provider, so each get asks again; whether the repository is shared depends on its
  // binding's scope.
  private final Provider<StudentRepository> studentRepoProvider;

  public ScheduleTabViewModel_Factory(Provider<StudentRepository> studentRepoProvider) {
    this.studentRepoProvider = studentRepoProvider;
  }

  @Override
  public ScheduleTabViewModel get() {
    return newInstance(studentRepoProvider.get());
  }

  public static ScheduleTabViewModel_Factory create(
      Provider<StudentRepository> studentRepoProvider) {
    return new ScheduleTabViewModel_Factory(studentRepoProvider);
  }

  // Static so a caller holding a repository can build the ViewModel without a factory.
  public static ScheduleTabViewModel newInstance(StudentRepository studentRepo) {
    return new ScheduleTabViewModel(studentRepo);
  }
}
