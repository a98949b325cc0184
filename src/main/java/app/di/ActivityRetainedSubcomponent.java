/*
 * Defines the activity-retained level of the Dagger graph, a child of AppComponent reached through
 * ActivityRetainedModule. Through ActivityModule and ViewModelModule it parents
 * ActivitySubcomponent and ViewModelSubcomponent. It also contributes each view model's KeyModule,
 * which records which view model classes the graph can build; the matching BindsModules sit one
 * level down in ViewModelSubcomponent.
 */
package app.di;

import com.melderio.cyvonex.engine.book.viewmodels.BookClassModel_HiltModules;
import com.melderio.cyvonex.engine.children.viewmodels.ChildrenListViewModel_HiltModules;
import com.melderio.cyvonex.engine.children.viewmodels.CreateChildrenViewModel_HiltModules;
import com.melderio.cyvonex.engine.course_detail.viewmodels.ClassDetailViewModel_HiltModules;
import com.melderio.cyvonex.engine.login.verify.viewmodels.SelectVerifyCodeViewModel_HiltModules;
import com.melderio.cyvonex.engine.schedule.ui.viewmodels.ScheduleCalendarViewModel_HiltModules;
import com.melderio.cyvonex.engine.schedule.ui.viewmodels.ScheduleListViewModel_HiltModules;
import com.melderio.cyvonex.engine.schedule.ui.viewmodels.ScheduleTabViewModel_HiltModules;

import dagger.Subcomponent;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Adding a view model means adding its KeyModule here and its BindsModule in
 * ViewModelSubcomponent, so keep the two lists of eight in step.
 */
@Subcomponent(
    modules = {
        ActivityModule.class,
        ViewModelModule.class,
        BookClassModel_HiltModules.KeyModule.class,
        ChildrenListViewModel_HiltModules.KeyModule.class,
        ClassDetailViewModel_HiltModules.KeyModule.class,
        CreateChildrenViewModel_HiltModules.KeyModule.class,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
        ScheduleCalendarViewModel_HiltModules.KeyModule.class,
        ScheduleListViewModel_HiltModules.KeyModule.class,
        ScheduleTabViewModel_HiltModules.KeyModule.class,
        SelectVerifyCodeViewModel_HiltModules.KeyModule.class
    }
)
@ActivityRetainedScoped
public abstract class ActivityRetainedSubcomponent implements ActivityRetainedComponent,
    dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    GeneratedComponent {
}
