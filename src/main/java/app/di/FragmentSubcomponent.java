/*
 * Fragment level of the graph, a child of ActivitySubcomponent. It injects the seven fragments
 * whose injector interfaces it implements, one of them a bottom-sheet dialog fragment.
 * FragmentEntryPoint lets those fragments get their view model factory here, and SecondViewModule
 * makes SecondViewSubcomponent its child.
 */
package app.di;

import com.melderio.cyvonex.engine.book.fragment.BookHomeFragment_GeneratedInjector;
import com.melderio.cyvonex.engine.login.login.LoginPhoneFragment_GeneratedInjector;
import com.melderio.cyvonex.engine.login.verify.VerifyCodeFragment_GeneratedInjector;
import com.melderio.cyvonex.engine.schedule.ui.ScheduleCalendarFragment_GeneratedInjector;
import com.melderio.cyvonex.engine.schedule.ui.ScheduleListFragment_GeneratedInjector;
import com.melderio.cyvonex.engine.schedule.ui.ScheduleTabFragment_GeneratedInjector;
import com.melderio.cyvonex.engine.schedule.ui.dialog.FilterBottomSheetDialogFragment_GeneratedInjector;

import dagger.Subcomponent;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.FragmentComponent;

@Subcomponent(
    modules = SecondViewModule.class
)
@FragmentScoped
public abstract class FragmentSubcomponent implements BookHomeFragment_GeneratedInjector,
    LoginPhoneFragment_GeneratedInjector,
    VerifyCodeFragment_GeneratedInjector,
    ScheduleCalendarFragment_GeneratedInjector,
    ScheduleListFragment_GeneratedInjector,
    ScheduleTabFragment_GeneratedInjector,
    FilterBottomSheetDialogFragment_GeneratedInjector,
    FragmentComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent {
}
