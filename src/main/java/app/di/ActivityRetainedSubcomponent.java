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
import generated.GeneratedComponentMarker;
import markers.ActivityRetainedComponentMarker;

/**
 * Activity-retained scope survives configuration changes, so view model keys live here. Each
 * KeyModule must pair with the matching BindsModule in ViewModelSubcomponent, and the two lists
 * stay in step. ActivityModule makes activity components its children.
 */
@Subcomponent(
    modules = {
        ActivityModule.class,
        ViewModelModule.class,
        BookClassModel_HiltModules.KeyModule.class,
        ChildrenListViewModel_HiltModules.KeyModule.class,
        ClassDetailViewModel_HiltModules.KeyModule.class,
        CreateChildrenViewModel_HiltModules.KeyModule.class,
        dagger.hilt.android.internal.managers.g_2.class,
        ScheduleCalendarViewModel_HiltModules.KeyModule.class,
        ScheduleListViewModel_HiltModules.KeyModule.class,
        ScheduleTabViewModel_HiltModules.KeyModule.class,
        SelectVerifyCodeViewModel_HiltModules.KeyModule.class
    }
)
@ActivityRetainedScoped
public abstract class ActivityRetainedSubcomponent implements ActivityRetainedComponentMarker,
    dagger.hilt.android.internal.managers.a_2.a_3,
    dagger.hilt.android.internal.managers.b_2.d,
    GeneratedComponentMarker {
}
