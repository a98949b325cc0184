/*
 * Component created for view models under ActivityRetainedSubcomponent. Each listed BindsModule
 * binds one view model class into the map that HiltViewModelFactory reads, and the factory reaches
 * that map through ViewModelFactoriesEntryPoint. The KeyModules for the same eight view models sit
 * in the parent, so both lists must change together.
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
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.ViewModelComponent;

@Subcomponent(
    modules = {
        BookClassModel_HiltModules.BindsModule.class,
        ChildrenListViewModel_HiltModules.BindsModule.class,
        ClassDetailViewModel_HiltModules.BindsModule.class,
        CreateChildrenViewModel_HiltModules.BindsModule.class,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
        ScheduleCalendarViewModel_HiltModules.BindsModule.class,
        ScheduleListViewModel_HiltModules.BindsModule.class,
        ScheduleTabViewModel_HiltModules.BindsModule.class,
        SelectVerifyCodeViewModel_HiltModules.BindsModule.class
    }
)
@ViewModelScoped
public abstract class ViewModelSubcomponent implements ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent {
}
