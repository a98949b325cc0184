/*
 * Root of the Dagger graph, held for the whole process by BaseHiltApplication's component manager.
 * It combines the application context with the feature modules for books, children, course detail,
 * scheduling and verification. Through ActivityRetainedModule and ServiceModule it parents the
 * activity-retained and service subcomponents.
 */
package app.di;

import com.melderio.cyvonex.engine.book.di.BookModule;
import com.melderio.cyvonex.engine.book.di.BookNetworkModule;
import com.melderio.cyvonex.engine.children.di.ChildrenModule;
import com.melderio.cyvonex.engine.course_detail.di.CourseDetailModule;
import com.melderio.cyvonex.engine.login.di.VerifyModule;
import com.melderio.cyvonex.engine.schedule.di.ScheduleModule;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.Component;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

@Singleton
@Component(
    modules = {
        ApplicationContextModule.class,
        ActivityRetainedModule.class,
        ServiceModule.class,
        BookModule.class,
        BookNetworkModule.class,
        ChildrenModule.class,
        CourseDetailModule.class,
        dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
        ScheduleModule.class,
        VerifyModule.class
    }
)
public abstract class AppComponent implements AppEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    SingletonComponent,
    GeneratedComponent {
}
