/*
 * Builds the app's object graph: a root component created once from an application-context module,
 * plus nested components for retained-activity scope, activities, fragments and view models, each
 * holding references to its parents. Service objects, the book and child data sources and the book
 * and child repositories are created on first request and then reused for the life of the root
 * component. The remaining repositories are rebuilt on every request on top of those shared
 * services. View models are found by class-name string in a map of providers, and each lookup
 * constructs a new instance. Every builder must get its required inputs before build(), which
 * throws otherwise.
 */
package app.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.melderio.international.study.BaseApplication;
import com.melderio.cyvonex.engine.book.data.BookRepository;
import com.melderio.cyvonex.engine.book.data.ChildRepository;
import com.melderio.cyvonex.engine.book.data.DefaultBookRepository;
import com.melderio.cyvonex.engine.book.data.DefaultChildRepository;
import com.melderio.cyvonex.engine.book.data.source.BookDataSource;
import com.melderio.cyvonex.engine.book.data.source.BookRemoteDataSource;
import com.melderio.cyvonex.engine.book.data.source.ChildDataSource;
import com.melderio.cyvonex.engine.book.data.source.ChildRemoteDataSource;
import com.melderio.cyvonex.engine.book.di.BookNetworkModule;
import com.melderio.cyvonex.engine.book.di.BookNetworkModule_ProvideBookApiServiceFactory;
import com.melderio.cyvonex.engine.book.di.BookNetworkModule_ProvideChildApiServiceFactory;
import com.melderio.cyvonex.engine.book.fragment.BookHomeFragment;
import com.melderio.cyvonex.engine.book.services.BookService;
import com.melderio.cyvonex.engine.book.services.ChildService;
import com.melderio.cyvonex.engine.book.viewmodels.BookClassModel;
import com.melderio.cyvonex.engine.book.viewmodels.BookClassModel_HiltModules_KeyModule_ProvideFactory;
import com.melderio.cyvonex.engine.children.activity.ChildListActivity;
import com.melderio.cyvonex.engine.children.addchild.ChildCreateActivity;
import com.melderio.cyvonex.engine.children.api.ChildrenInfoService;
import com.melderio.cyvonex.engine.children.api.ChildrenInfoWebHubService;
import com.melderio.cyvonex.engine.children.data.ChildrenInfoRepository;
import com.melderio.cyvonex.engine.children.data.datasources.ChildrenInfoRemoteSource;
import com.melderio.cyvonex.engine.children.di.ChildrenModule;
import com.melderio.cyvonex.engine.children.di.ChildrenModule_ProvideChildrenInfoRemoteSourceFactory;
import com.melderio.cyvonex.engine.children.di.ChildrenModule_ProvideChildrenInfoRepositoryFactory;
import com.melderio.cyvonex.engine.children.di.ChildrenModule_ProviderChildrenInfoServiceFactory;
import com.melderio.cyvonex.engine.children.di.ChildrenModule_ProviderChildrenInfoWebHubServiceFactory;
import com.melderio.cyvonex.engine.children.viewmodels.ChildrenListViewModel;
import com.melderio.cyvonex.engine.children.viewmodels.ChildrenListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melderio.cyvonex.engine.children.viewmodels.CreateChildrenViewModel;
import com.melderio.cyvonex.engine.children.viewmodels.CreateChildrenViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melderio.cyvonex.engine.course_detail.activity.PhoneCourseDetailActivity;
import com.melderio.cyvonex.engine.course_detail.data.ClassCancelRepository;
import com.melderio.cyvonex.engine.course_detail.data.datasource.ClassCancelDataSource;
import com.melderio.cyvonex.engine.course_detail.di.CourseDetailModule;
import com.melderio.cyvonex.engine.course_detail.di.CourseDetailModule_ProvideClassCancelDataSourceFactory;
import com.melderio.cyvonex.engine.course_detail.di.CourseDetailModule_ProvideClassCancelRestServiceFactory;
import com.melderio.cyvonex.engine.course_detail.di.CourseDetailModule_ProviderClassCancelRepositoryFactory;
import com.melderio.cyvonex.engine.course_detail.services.ClassCancelService;
import com.melderio.cyvonex.engine.course_detail.viewmodels.ClassDetailViewModel;
import com.melderio.cyvonex.engine.course_detail.viewmodels.ClassDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melderio.cyvonex.engine.home.activity.PhoneHomeActivity;
import com.melderio.cyvonex.engine.login.AccountAppActivity;
import com.melderio.cyvonex.engine.login.StudyAccountActivity;
import com.melderio.cyvonex.engine.login.api.GatewayServiceApi;
import com.melderio.cyvonex.engine.login.data.VerifyCodeRepository;
import com.melderio.cyvonex.engine.login.di.VerifyModule;
import com.melderio.cyvonex.engine.login.di.VerifyModule_ProvideVerifyCodeRepositoryFactory;
import com.melderio.cyvonex.engine.login.di.VerifyModule_ProvideVerifyServiceApiFactory;
import com.melderio.cyvonex.engine.login.kakao.KakaoBindTelActivity;
import com.melderio.cyvonex.engine.login.login.LoginPhoneFragment;
import com.melderio.cyvonex.engine.login.verify.SelectVerifyCodeMethodActivity;
import com.melderio.cyvonex.engine.login.verify.VerifyCodeFragment;
import com.melderio.cyvonex.engine.login.verify.viewmodels.SelectVerifyCodeViewModel;
import com.melderio.cyvonex.engine.login.verify.viewmodels.SelectVerifyCodeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melderio.cyvonex.engine.schedule.data.CalendarRepository;
import com.melderio.cyvonex.engine.schedule.data.ScheduleRepository;
import com.melderio.cyvonex.engine.schedule.data.StudentRepository;
import com.melderio.cyvonex.engine.schedule.data.datasources.CalendarRemoteDataSource;
import com.melderio.cyvonex.engine.schedule.data.datasources.ScheduleRemoteDataSource;
import com.melderio.cyvonex.engine.schedule.data.datasources.StudentRemoteDataSource;
import com.melderio.cyvonex.engine.schedule.data.net.ApiService;
import com.melderio.cyvonex.engine.schedule.di.ScheduleModule;
import com.melderio.cyvonex.engine.schedule.di.ScheduleModule_ProvideApiServiceFactory;
import com.melderio.cyvonex.engine.schedule.di.ScheduleModule_ProvideCalendarDataSourceFactory;
import com.melderio.cyvonex.engine.schedule.di.ScheduleModule_ProvideCalendarRepositoryFactory;
import com.melderio.cyvonex.engine.schedule.di.ScheduleModule_ProvideScheduleRepositoryFactory;
import com.melderio.cyvonex.engine.schedule.di.ScheduleModule_ProvideStudentRepositoryFactory;
import com.melderio.cyvonex.engine.schedule.di.ScheduleModule_ProviderScheduleDataSourceFactory;
import com.melderio.cyvonex.engine.schedule.di.ScheduleModule_ProviderStudentDataSourceFactory;
import com.melderio.cyvonex.engine.schedule.ui.ScheduleCalendarFragment;
import com.melderio.cyvonex.engine.schedule.ui.ScheduleListFragment;
import com.melderio.cyvonex.engine.schedule.ui.ScheduleTabFragment;
import com.melderio.cyvonex.engine.schedule.ui.dialog.FilterBottomSheetDialogFragment;
import com.melderio.cyvonex.engine.schedule.ui.viewmodels.ScheduleCalendarViewModel;
import com.melderio.cyvonex.engine.schedule.ui.viewmodels.ScheduleCalendarViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melderio.cyvonex.engine.schedule.ui.viewmodels.ScheduleListViewModel;
import com.melderio.cyvonex.engine.schedule.ui.viewmodels.ScheduleListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melderio.cyvonex.engine.schedule.ui.viewmodels.ScheduleTabViewModel;
import com.melderio.cyvonex.engine.schedule.ui.viewmodels.ScheduleTabViewModel_HiltModules_KeyModule_ProvideFactory;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

/**
 * Entry point of the graph: callers obtain a Builder, supply the application-context module and
 * call build() to get the root AppComponent.
 */
@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * Returns a new, empty Builder on each call, so separate calls never share module state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only the ApplicationContextModule module can be supplied from outside; build() always creates the other five
   * modules with their no-argument constructors.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called; build() rejects the null case.
     */
    private dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

    /**
     * The five fields below have no setter in this class, so they are always null when build()
     * runs and are filled with fresh module instances there.
     */
    private BookNetworkModule bookNetworkModule;

    private ChildrenModule childrenModule;

    private CourseDetailModule courseDetailModule;

    private ScheduleModule scheduleModule;

    private VerifyModule verifyModule;

    private Builder() {
    }

    /**
     * Rejects null at once with NullPointerException, so the missing-module case can only reach
     * build() when this setter was never called.
     */
    public Builder applicationContextModule(dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException if applicationContextModule was never called.
      Preconditions.checkBuilderRequirement(applicationContextModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
      // Each null check fills in a default module so that AppComponentImpl never receives a null
      // module.
      if (bookNetworkModule == null) {
        this.bookNetworkModule = new BookNetworkModule();
      }
      if (childrenModule == null) {
        this.childrenModule = new ChildrenModule();
      }
      if (courseDetailModule == null) {
        this.courseDetailModule = new CourseDetailModule();
      }
      if (scheduleModule == null) {
        this.scheduleModule = new ScheduleModule();
      }
      if (verifyModule == null) {
        this.verifyModule = new VerifyModule();
      }
      // Each call returns a separate component with its own providers, so two components built
      // from one Builder share the module objects but not the cached services.
      return new AppComponentImpl(applicationContextModule, bookNetworkModule, childrenModule, courseDetailModule, scheduleModule, verifyModule);
    }
  }

  /**
   * Root component: it keeps the modules, creates the cached providers in initialize(), and offers
   * create* helpers that build uncached repositories for the view-model providers.
   */
  private static final class AppComponentImpl extends AppComponent {
    /**
     * Self-reference handed to every SwitchingProvider so that their get() can read this
     * component's modules and provider fields.
     */
    private final AppComponentImpl appComponentImpl = this;

    private final BookNetworkModule bookNetworkModule;

    private final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

    private final ChildrenModule childrenModule;

    private final CourseDetailModule courseDetailModule;

    private final ScheduleModule scheduleModule;

    private final VerifyModule verifyModule;

    /**
     * The fields below are assigned only in initialize(), which the constructor calls, so they are
     * set before any get() can reach them.
     */
    private javax.inject.Provider<BookService> bookServiceProvider;

    /**
     * Not memoized itself; it is only read through bookDataSourceProvider, which wraps it in
     * DoubleCheck and so yields one BookRemoteDataSource per component.
     */
    private javax.inject.Provider<BookRemoteDataSource> bookRemoteDataSourceProvider;

    private javax.inject.Provider<BookDataSource> bookDataSourceProvider;

    /**
     * Not memoized itself; bookRepositoryProvider wraps it, so the view-model code that uses
     * bookRepositoryProvider gets one shared DefaultBookRepository.
     */
    private javax.inject.Provider<DefaultBookRepository> defaultBookRepositoryProvider;

    private javax.inject.Provider<BookRepository> bookRepositoryProvider;

    private javax.inject.Provider<ChildService> childServiceProvider;

    /**
     * Like bookRemoteDataSourceProvider, unwrapped here and cached only through
     * childDataSourceProvider.
     */
    private javax.inject.Provider<ChildRemoteDataSource> childRemoteDataSourceProvider;

    private javax.inject.Provider<ChildDataSource> childDataSourceProvider;

    /**
     * Like defaultBookRepositoryProvider, cached only through childRepositoryProvider.
     */
    private javax.inject.Provider<DefaultChildRepository> defaultChildRepositoryProvider;

    private javax.inject.Provider<ChildRepository> childRepositoryProvider;

    private javax.inject.Provider<ChildrenInfoService> childrenInfoServiceProvider;

    private javax.inject.Provider<ChildrenInfoWebHubService> childrenInfoWebHubServiceProvider;

    private javax.inject.Provider<ClassCancelService> classCancelServiceProvider;

    private javax.inject.Provider<ApiService> apiServiceProvider;

    private javax.inject.Provider<GatewayServiceApi> gatewayServiceApiProvider;

    /**
     * The modules are stored before initialize() runs because SwitchingProvider.get() reads them
     * through appComponentImpl.
     */
    private AppComponentImpl(dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam,
        BookNetworkModule bookNetworkModuleParam, ChildrenModule childrenModuleParam,
        CourseDetailModule courseDetailModuleParam, ScheduleModule scheduleModuleParam,
        VerifyModule verifyModuleParam) {
      this.bookNetworkModule = bookNetworkModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.childrenModule = childrenModuleParam;
      this.courseDetailModule = courseDetailModuleParam;
      this.scheduleModule = scheduleModuleParam;
      this.verifyModule = verifyModuleParam;
      initialize(applicationContextModuleParam, bookNetworkModuleParam, childrenModuleParam, courseDetailModuleParam, scheduleModuleParam, verifyModuleParam);

    }

    /**
     * No caching: every call builds a new ClassCancelRepository on top of a new
     * ClassCancelDataSource, while the ClassCancelService under it comes from the memoized
     * classCancelServiceProvider and is shared.
     */
    private ClassCancelRepository createClassCancelRepository() {
      return CourseDetailModule_ProviderClassCancelRepositoryFactory.providerClassCancelRepository(courseDetailModule, createClassCancelDataSource());
    }

    /**
     * Builds a new data source per call around the one cached ApiService.
     */
    private CalendarRemoteDataSource createCalendarRemoteDataSource() {
      return ScheduleModule_ProvideCalendarDataSourceFactory.provideCalendarDataSource(scheduleModule, apiServiceProvider.get());
    }

    /**
     * A new repository and a new CalendarRemoteDataSource on each call.
     */
    private CalendarRepository createCalendarRepository() {
      return ScheduleModule_ProvideCalendarRepositoryFactory.provideCalendarRepository(scheduleModule, createCalendarRemoteDataSource());
    }

    /**
     * Two services are fetched here; both providers are memoized, so every remote source made by
     * this method wraps the same pair of service objects.
     */
    private ChildrenInfoRemoteSource createChildrenInfoRemoteSource() {
      return ChildrenModule_ProvideChildrenInfoRemoteSourceFactory.provideChildrenInfoRemoteSource(childrenModule, childrenInfoServiceProvider.get(), childrenInfoWebHubServiceProvider.get());
    }

    /**
     * Shared by the ChildrenListViewModel and CreateChildrenViewModel providers, which therefore
     * each get their own repository and remote source.
     */
    private ChildrenInfoRepository createChildrenInfoRepository() {
      return ChildrenModule_ProvideChildrenInfoRepositoryFactory.provideChildrenInfoRepository(childrenModule, createChildrenInfoRemoteSource());
    }

    /**
     * New data source on every call; only the service it wraps is reused.
     */
    private ClassCancelDataSource createClassCancelDataSource() {
      return CourseDetailModule_ProvideClassCancelDataSourceFactory.provideClassCancelDataSource(courseDetailModule, classCancelServiceProvider.get());
    }

    /**
     * Each call returns a new ScheduleRemoteDataSource over the shared ApiService.
     */
    private ScheduleRemoteDataSource createScheduleRemoteDataSource() {
      return ScheduleModule_ProviderScheduleDataSourceFactory.providerScheduleDataSource(scheduleModule, apiServiceProvider.get());
    }

    /**
     * ApiService is requested twice per call, once inside createScheduleRemoteDataSource() and
     * once here; because apiServiceProvider is memoized, both requests return the same object.
     */
    private ScheduleRepository createScheduleRepository() {
      return ScheduleModule_ProvideScheduleRepositoryFactory.provideScheduleRepository(scheduleModule, createScheduleRemoteDataSource(), apiServiceProvider.get());
    }

    /**
     * New StudentRemoteDataSource per call, wrapping the cached ApiService.
     */
    private StudentRemoteDataSource createStudentRemoteDataSource() {
      return ScheduleModule_ProviderStudentDataSourceFactory.providerStudentDataSource(scheduleModule, apiServiceProvider.get());
    }

    /**
     * Used by both ScheduleListViewModel and ScheduleTabViewModel, each of which gets its own
     * repository.
     */
    private StudentRepository createStudentRepository() {
      return ScheduleModule_ProvideStudentRepositoryFactory.provideStudentRepository(scheduleModule, createStudentRemoteDataSource());
    }

    /**
     * New repository per call; the GatewayServiceApi comes from the memoized
     * gatewayServiceApiProvider.
     */
    private VerifyCodeRepository createVerifyCodeRepository() {
      return VerifyModule_ProvideVerifyCodeRepositoryFactory.provideVerifyCodeRepository(verifyModule, gatewayServiceApiProvider.get());
    }

    /**
     * SwitchingProvider.get() reads sibling provider fields when it runs, not when it is built, so
     * the order of these assignments matters only in that all of them finish before the first
     * get(); running inside the constructor guarantees that.
     */
    private void initialize(dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam,
        final BookNetworkModule bookNetworkModuleParam, final ChildrenModule childrenModuleParam,
        final CourseDetailModule courseDetailModuleParam, final ScheduleModule scheduleModuleParam,
        final VerifyModule verifyModuleParam) {
      // DoubleCheck.provider memoizes: the first get() calls the wrapped provider, later calls
      // return that same object, and concurrent first calls are synchronized so only one instance
      // is kept.
      this.bookServiceProvider = DoubleCheck.provider(new SwitchingProvider<BookService>(appComponentImpl, 2));
      this.bookRemoteDataSourceProvider = new SwitchingProvider<>(appComponentImpl, 1);
      // The raw cast lets a Provider of BookRemoteDataSource stand in for a Provider of
      // BookDataSource, which Java generics would otherwise reject because Provider<T> is
      // invariant.
      this.bookDataSourceProvider = DoubleCheck.provider((javax.inject.Provider) bookRemoteDataSourceProvider);
      // The id passed to each SwitchingProvider selects its case in SwitchingProvider.get(): 0 to
      // 2 for the book chain, 3 to 5 for the child chain, 6 to 10 for single service objects.
      this.defaultBookRepositoryProvider = new SwitchingProvider<>(appComponentImpl, 0);
      // Traced request: bookRepositoryProvider.get() runs case 0, which asks
      // bookDataSourceProvider for case 1, which asks bookServiceProvider for case 2; each result
      // is cached in its DoubleCheck wrapper, so a second request returns the first objects
      // without calling any case again.
      this.bookRepositoryProvider = DoubleCheck.provider((javax.inject.Provider) defaultBookRepositoryProvider);
      // Same three-step layout as the book chain, with ids 5, 4 and 3 in place of 2, 1 and 0.
      this.childServiceProvider = DoubleCheck.provider(new SwitchingProvider<ChildService>(appComponentImpl, 5));
      this.childRemoteDataSourceProvider = new SwitchingProvider<>(appComponentImpl, 4);
      this.childDataSourceProvider = DoubleCheck.provider((javax.inject.Provider) childRemoteDataSourceProvider);
      this.defaultChildRepositoryProvider = new SwitchingProvider<>(appComponentImpl, 3);
      this.childRepositoryProvider = DoubleCheck.provider((javax.inject.Provider) defaultChildRepositoryProvider);
      // Ids 6 to 10 each stand for a single service object, all memoized, so each is created at
      // most once per component.
      this.childrenInfoServiceProvider = DoubleCheck.provider(new SwitchingProvider<ChildrenInfoService>(appComponentImpl, 6));
      this.childrenInfoWebHubServiceProvider = DoubleCheck.provider(new SwitchingProvider<ChildrenInfoWebHubService>(appComponentImpl, 7));
      this.classCancelServiceProvider = DoubleCheck.provider(new SwitchingProvider<ClassCancelService>(appComponentImpl, 8));
      this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(appComponentImpl, 9));
      this.gatewayServiceApiProvider = DoubleCheck.provider(new SwitchingProvider<GatewayServiceApi>(appComponentImpl, 10));
    }

    /**
     * The body is empty, so calling this sets nothing on the application object.
     */
    @Override
    public void injectApplication(BaseApplication baseApplication) {
    }

    /**
     * Returns a new empty immutable set, so no value is contributed for this flag.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call returns a new builder, and each build() on it creates a separate retained
     * component with its own cached lifecycle.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder(
        ) {
      return new ActivityRetainedCBuilder(appComponentImpl);
    }

    /**
     * One Provider class serves several bindings, choosing what to build by the integer id; the
     * ids here must stay in step with those passed in initialize().
     */
    private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final int switchId;

      SwitchingProvider(AppComponentImpl appComponentImpl, int switchId) {
        this.appComponentImpl = appComponentImpl;
        this.switchId = switchId;
      }

      /**
       * The unchecked casts hold only while each id is paired with the provider field of the
       * matching type in initialize().
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // An id with no case throws AssertionError, so a mismatch shows up on the first get()
        // rather than as a wrong object.
        switch (switchId) {
          case 0: // com.melderio.cyvonex.engine.book.data.DefaultBookRepository
          // Reads the memoized data-source provider, so every DefaultBookRepository made here
          // wraps the same BookRemoteDataSource.
          return (T) new DefaultBookRepository(appComponentImpl.bookDataSourceProvider.get());

          case 1: // com.melderio.cyvonex.engine.book.data.source.BookRemoteDataSource
          return (T) new BookRemoteDataSource(appComponentImpl.bookServiceProvider.get());

          case 2: // com.melderio.cyvonex.engine.book.services.BookService
          // Passes the application Context from the context module to the book service factory.
          return (T) BookNetworkModule_ProvideBookApiServiceFactory.provideBookApiService(appComponentImpl.bookNetworkModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 3: // com.melderio.cyvonex.engine.book.data.DefaultChildRepository
          return (T) new DefaultChildRepository(appComponentImpl.childDataSourceProvider.get());

          case 4: // com.melderio.cyvonex.engine.book.data.source.ChildRemoteDataSource
          return (T) new ChildRemoteDataSource(appComponentImpl.childServiceProvider.get());

          case 5: // com.melderio.cyvonex.engine.book.services.ChildService
          // Uses the same book network module and application Context as case 2, but the child
          // service factory.
          return (T) BookNetworkModule_ProvideChildApiServiceFactory.provideChildApiService(appComponentImpl.bookNetworkModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 6: // com.melderio.cyvonex.engine.children.api.ChildrenInfoService
          // Cases 6 to 10 take only their module, with no other dependency from this component.
          return (T) ChildrenModule_ProviderChildrenInfoServiceFactory.providerChildrenInfoService(appComponentImpl.childrenModule);

          case 7: // com.melderio.cyvonex.engine.children.api.ChildrenInfoWebHubService
          return (T) ChildrenModule_ProviderChildrenInfoWebHubServiceFactory.providerChildrenInfoWebHubService(appComponentImpl.childrenModule);

          case 8: // com.melderio.cyvonex.engine.course_detail.services.ClassCancelService
          return (T) CourseDetailModule_ProvideClassCancelRestServiceFactory.provideClassCancelRestService(appComponentImpl.courseDetailModule);

          case 9: // com.melderio.cyvonex.engine.schedule.data.net.ApiService
          return (T) ScheduleModule_ProvideApiServiceFactory.provideApiService(appComponentImpl.scheduleModule);

          case 10: // com.melderio.cyvonex.engine.login.api.GatewayServiceApi
          return (T) VerifyModule_ProvideVerifyServiceApiFactory.provideVerifyServiceApi(appComponentImpl.verifyModule);

          default: throw new AssertionError(switchId);
        }
      }
    }
  }

  /**
   * Carries only the root component; building needs no further input, so build() has no
   * precondition.
   */
  private static final class ActivityRetainedCBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private ActivityRetainedCBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityRetainedSubcomponent build() {
      return new ActivityRetainedCImpl(appComponentImpl);
    }
  }

  /**
   * Retained-activity level: its only binding of its own is the lifecycle object, and it passes
   * the root and itself down to activity components.
   */
  private static final class ActivityRetainedCImpl extends ActivityRetainedSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Memoized in initialize(), so every call to getActivityRetainedLifecycle() on one instance
     * returns the same object.
     */
    private javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

      initialize();

    }

    /**
     * A new ActivityCBuilder per call; all of them share this retained component and the root.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(appComponentImpl, activityRetainedCImpl);
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return activityRetainedLifecycleProvider.get();
    }

    /**
     * Runs from the constructor, so the provider is assigned before getActivityRetainedLifecycle()
     * can be called.
     */
    private void initialize() {
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<dagger.hilt.android.ActivityRetainedLifecycle>(appComponentImpl, activityRetainedCImpl, 0));
    }

    /**
     * Same id-switch pattern as the root's SwitchingProvider, with 0 as the only valid id.
     */
    private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int switchId;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int switchId) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.switchId = switchId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (switchId) {
          case 0:
          // Delegates to the Hilt lifecycle module factory, which takes no arguments.
          return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(switchId);
        }
      }
    }
  }

  /**
   * activity(Activity) must be called before build(). The component keeps parent references only.
   */
  private static final class ActivityCBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    /**
     * References taken from the retained component that created this builder; they are passed on
     * unchanged to ActivityCImpl.
     */
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until activity(...) is called; checkNotNull in the setter turns a null argument into
     * NullPointerException.
     */
    private Activity activity;

    private ActivityCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivitySubcomponent build() {
      // Throws IllegalStateException if activity(Activity) was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(appComponentImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Activity level: it offers view-model factory access and a fragment builder; all of its inject
   * methods have empty bodies.
   */
  private static final class ActivityCImpl extends ActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * activityParam is accepted but not stored, and no field of this class keeps it.
     */
    private ActivityCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Builds a new factory-factory on each call from the view-model key set and a fresh
     * ViewModelCBuilder; the builder later yields the ViewModelCImpl whose map holds the
     * providers.
     */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(appComponentImpl, activityRetainedCImpl));
    }

    /**
     * The inject methods below have empty bodies, so calling any of them sets no fields on the
     * activity passed in.
     */
    @Override
    public void injectAccountAppActivity(AccountAppActivity accountAppActivity) {
    }

    @Override
    public void injectChildCreateActivity(ChildCreateActivity childCreateActivity) {
    }

    @Override
    public void injectChildListActivity(ChildListActivity childListActivity) {
    }

    @Override
    public void injectKakaoBindTelActivity(KakaoBindTelActivity kakaoBindTelActivity) {
    }

    @Override
    public void injectPhoneCourseDetailActivity(PhoneCourseDetailActivity phoneCourseDetailActivity) {
    }

    @Override
    public void injectPhoneHomeActivity(PhoneHomeActivity phoneHomeActivity) {
    }

    @Override
    public void injectSelectVerifyCodeMethodActivity(
        SelectVerifyCodeMethodActivity selectVerifyCodeMethodActivity) {
    }

    @Override
    public void injectStudyAccountActivity(StudyAccountActivity studyAccountActivity) {
    }

    /**
     * Hands its own reference down so fragment components can delegate view-model factory calls
     * back to this activity component.
     */
    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(appComponentImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Returns eight keys, one per view model handled by ViewModelCImpl; ImmutableSet.of drops
     * duplicates, so a repeated key would leave fewer than eight.
     */
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(BookClassModel_HiltModules_KeyModule_ProvideFactory.provide(), ChildrenListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ClassDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreateChildrenViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ScheduleCalendarViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ScheduleListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ScheduleTabViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SelectVerifyCodeViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }
  }

  /**
   * fragment(Fragment) must be called before build(), and a null fragment throws NullPointerException.
   */
  private static final class FragmentCBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    /**
     * Parent references from the activity component that created this builder.
     */
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Null until fragment(...) is set; build() refuses to run without it.
     */
    private Fragment fragment;

    private FragmentCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentSubcomponent build() {
      // Throws IllegalStateException if fragment(Fragment) was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(appComponentImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Fragment level: it has no bindings of its own, and its inject methods have empty bodies.
   */
  private static final class FragmentCImpl extends FragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    /**
     * fragmentParam is accepted but not kept in any field.
     */
    private FragmentCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Returns the activity component's factory-factory, so fragments resolve view models through
     * the same key set and builder path as their activity.
     */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * The inject methods below have empty bodies and set nothing on the fragment.
     */
    @Override
    public void injectBookHomeFragment(BookHomeFragment bookHomeFragment) {
    }

    @Override
    public void injectFilterBottomSheetDialogFragment(
        FilterBottomSheetDialogFragment filterBottomSheetDialogFragment) {
    }

    @Override
    public void injectLoginPhoneFragment(LoginPhoneFragment loginPhoneFragment) {
    }

    @Override
    public void injectScheduleCalendarFragment(
        ScheduleCalendarFragment scheduleCalendarFragment) {
    }

    @Override
    public void injectScheduleListFragment(ScheduleListFragment scheduleListFragment) {
    }

    @Override
    public void injectScheduleTabFragment(ScheduleTabFragment scheduleTabFragment) {
    }

    @Override
    public void injectVerifyCodeFragment(VerifyCodeFragment verifyCodeFragment) {
    }
  }

  /**
   * Both the SavedStateHandle and the ViewModelLifecycle value are required. Null setter arguments throw
   * NullPointerException, and build() throws IllegalStateException if either was never set.
   */
  private static final class ViewModelCBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    /**
     * The two parents are passed straight to each ViewModelCImpl this builder creates.
     */
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Both fields start null and are filled only by their setters.
     */
    private SavedStateHandle savedStateHandle;

    private dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
      return this;
    }

    @Override
    public ViewModelSubcomponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, dagger.hilt.android.ViewModelLifecycle.class);
      // Each build() returns a new ViewModelCImpl with its own, uncached view-model providers.
      return new ViewModelCImpl(appComponentImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * View-model level: it holds one provider per view model and exposes them by class-name string
   * through getHiltViewModelMap().
   */
  private static final class ViewModelCImpl extends ViewModelSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * None of these eight providers is wrapped in DoubleCheck, so every get() constructs a new
     * view model.
     */
    private javax.inject.Provider<BookClassModel> bookClassModelProvider;

    private javax.inject.Provider<ChildrenListViewModel> childrenListViewModelProvider;

    private javax.inject.Provider<ClassDetailViewModel> classDetailViewModelProvider;

    private javax.inject.Provider<CreateChildrenViewModel> createChildrenViewModelProvider;

    private javax.inject.Provider<ScheduleCalendarViewModel> scheduleCalendarViewModelProvider;

    private javax.inject.Provider<ScheduleListViewModel> scheduleListViewModelProvider;

    private javax.inject.Provider<ScheduleTabViewModel> scheduleTabViewModelProvider;

    private javax.inject.Provider<SelectVerifyCodeViewModel> selectVerifyCodeViewModelProvider;

    /**
     * Both parameters are forwarded to initialize(), which does not read them; no case in this
     * class's SwitchingProvider uses them.
     */
    private ViewModelCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Ids 0 to 7 must line up with the cases in SwitchingProvider.get() and with the map entries
     * in getHiltViewModelMap().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam) {
      this.bookClassModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.childrenListViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.classDetailViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.createChildrenViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.scheduleCalendarViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.scheduleListViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.scheduleTabViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.selectVerifyCodeViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 7);
    }

    /**
     * A new map on every call. Each key is a fully qualified view-model class name and should
     * match the set from getViewModelKeys(); ImmutableMap's build() throws
     * IllegalArgumentException if two puts use the same key. The raw casts let Providers of
     * specific view-model types be stored as Providers of ViewModel.
     */
    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(8).put("com.melderio.cyvonex.engine.book.viewmodels.BookClassModel", ((javax.inject.Provider) bookClassModelProvider)).put("com.melderio.cyvonex.engine.children.viewmodels.ChildrenListViewModel", ((javax.inject.Provider) childrenListViewModelProvider)).put("com.melderio.cyvonex.engine.course_detail.viewmodels.ClassDetailViewModel", ((javax.inject.Provider) classDetailViewModelProvider)).put("com.melderio.cyvonex.engine.children.viewmodels.CreateChildrenViewModel", ((javax.inject.Provider) createChildrenViewModelProvider)).put("com.melderio.cyvonex.engine.schedule.ui.viewmodels.ScheduleCalendarViewModel", ((javax.inject.Provider) scheduleCalendarViewModelProvider)).put("com.melderio.cyvonex.engine.schedule.ui.viewmodels.ScheduleListViewModel", ((javax.inject.Provider) scheduleListViewModelProvider)).put("com.melderio.cyvonex.engine.schedule.ui.viewmodels.ScheduleTabViewModel", ((javax.inject.Provider) scheduleTabViewModelProvider)).put("com.melderio.cyvonex.engine.login.verify.viewmodels.SelectVerifyCodeViewModel", ((javax.inject.Provider) selectVerifyCodeViewModelProvider)).build();
    }

    /**
     * Same id-switch pattern as the root's SwitchingProvider; every case builds a new view model
     * and draws shared objects from the root component.
     */
    private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int switchId;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl,
          int switchId) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.switchId = switchId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // For example, id 4 yields a ScheduleCalendarViewModel built on three new repositories,
        // two of which sit on the one cached ApiService and one on the cached ClassCancelService.
        switch (switchId) {
          case 0: // com.melderio.cyvonex.engine.book.viewmodels.BookClassModel
          // Unlike the other cases, this one gets the memoized book and child repositories, so
          // every BookClassModel shares those two objects, together with the application Context.
          return (T) new BookClassModel(appComponentImpl.bookRepositoryProvider.get(), appComponentImpl.childRepositoryProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 1: // com.melderio.cyvonex.engine.children.viewmodels.ChildrenListViewModel
          // Cases 1 and 3 both call createChildrenInfoRepository(), so the two view models never
          // share a repository instance.
          return (T) new ChildrenListViewModel(appComponentImpl.createChildrenInfoRepository());

          case 2: // com.melderio.cyvonex.engine.course_detail.viewmodels.ClassDetailViewModel
          return (T) new ClassDetailViewModel(appComponentImpl.createClassCancelRepository());

          case 3: // com.melderio.cyvonex.engine.children.viewmodels.CreateChildrenViewModel
          return (T) new CreateChildrenViewModel(appComponentImpl.createChildrenInfoRepository());

          case 4: // com.melderio.cyvonex.engine.schedule.ui.viewmodels.ScheduleCalendarViewModel
          // Gets a new CalendarRepository, a new ScheduleRepository and a new
          // ClassCancelRepository; none of them is shared with other view models.
          return (T) new ScheduleCalendarViewModel(appComponentImpl.createCalendarRepository(), appComponentImpl.createScheduleRepository(), appComponentImpl.createClassCancelRepository());

          case 5: // com.melderio.cyvonex.engine.schedule.ui.viewmodels.ScheduleListViewModel
          // Shares its repository factories with case 4, apart from using a StudentRepository in
          // place of the calendar one.
          return (T) new ScheduleListViewModel(appComponentImpl.createStudentRepository(), appComponentImpl.createScheduleRepository(), appComponentImpl.createClassCancelRepository());

          case 6: // com.melderio.cyvonex.engine.schedule.ui.viewmodels.ScheduleTabViewModel
          return (T) new ScheduleTabViewModel(appComponentImpl.createStudentRepository());

          case 7: // com.melderio.cyvonex.engine.login.verify.viewmodels.SelectVerifyCodeViewModel
          return (T) new SelectVerifyCodeViewModel(appComponentImpl.createVerifyCodeRepository());

          // An id outside 0 to 7 throws AssertionError on get().
          default: throw new AssertionError(switchId);
        }
      }
    }
  }
}
