/*
 * Dagger module that declares ActivityRetainedSubcomponent as a child of AppComponent, which lists
 * it.
 */
package app.di;

import dagger.Module;
import dagger.hilt.migration.DisableInstallInCheck;

@Module(
    subcomponents = ActivityRetainedSubcomponent.class
)
@DisableInstallInCheck
public interface ActivityRetainedModule {
}
