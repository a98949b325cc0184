/*
 * Defines the activity level of the graph as a child of ActivitySubcomponent's parent,
 * ActivityRetainedSubcomponent. It injects the eight activities whose injector interfaces it
 * implements. Through FragmentModule and ViewModule it parents FragmentSubcomponent and
 * ViewSubcomponent. The DefaultViewModelFactories entry point lets an activity obtain its view
 * model factory from this component.
 */
package app.di;

import com.melderio.cyvonex.engine.children.activity.ChildListActivity_GeneratedInjector;
import com.melderio.cyvonex.engine.children.addchild.ChildCreateActivity_GeneratedInjector;
import com.melderio.cyvonex.engine.course_detail.activity.PhoneCourseDetailActivity_GeneratedInjector;
import com.melderio.cyvonex.engine.home.activity.PhoneHomeActivity_GeneratedInjector;
import com.melderio.cyvonex.engine.login.AccountAppActivity_GeneratedInjector;
import com.melderio.cyvonex.engine.login.StudyAccountActivity_GeneratedInjector;
import com.melderio.cyvonex.engine.login.kakao.KakaoBindTelActivity_GeneratedInjector;
import com.melderio.cyvonex.engine.login.verify.SelectVerifyCodeMethodActivity_GeneratedInjector;

import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.Subcomponent;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.ActivityComponent;

/**
 * FragmentModule and ViewModule only declare child components; the two wrapper modules supply the
 * activity-level bindings that the entry points below depend on.
 */
@Subcomponent(
    modules = {
        FragmentModule.class,
        ViewModule.class,
        HiltWrapper_ActivityModule.class,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class
    }
)
@ActivityScoped
public abstract class ActivitySubcomponent implements ChildListActivity_GeneratedInjector,
    ChildCreateActivity_GeneratedInjector,
    PhoneCourseDetailActivity_GeneratedInjector,
    PhoneHomeActivity_GeneratedInjector,
    AccountAppActivity_GeneratedInjector,
    StudyAccountActivity_GeneratedInjector,
    KakaoBindTelActivity_GeneratedInjector,
    SelectVerifyCodeMethodActivity_GeneratedInjector,
    ActivityComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
    dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    GeneratedComponent {
}
