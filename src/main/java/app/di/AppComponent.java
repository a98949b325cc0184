package app.di;

import com.melderio.cyvonex.engine.book.di.BookModule;
import com.melderio.cyvonex.engine.book.di.BookNetworkModule;
import com.melderio.cyvonex.engine.children.di.ChildrenModule;
import com.melderio.cyvonex.engine.course_detail.di.CourseDetailModule;
import com.melderio.cyvonex.engine.login.di.VerifyModule;
import com.melderio.cyvonex.engine.schedule.di.ScheduleModule;

import modules.ApplicationContextModule;
import components.ApplicationComponent;
import dagger.Component;
import dagger.hilt.android.flags.FragmentGetContextFix;
import generated.GeneratedComponentMarker;

import javax.inject.Singleton;

/**
 * Root singleton component, built in BaseHiltApplication. ApplicationContextModule supplies the
 * application context, and the feature modules here provide bindings to every component below.
 * ActivityRetainedModule and ServiceModule attach the child components.
 */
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
        dagger.hilt.android.flags.a_2.class,
        ScheduleModule.class,
        VerifyModule.class
    }
)
public abstract class AppComponent implements AppEntryPoint,
    FragmentGetContextFix.a_2,
    dagger.hilt.android.internal.managers.b_2.b_3,
    ApplicationComponent,
    GeneratedComponentMarker {
}
