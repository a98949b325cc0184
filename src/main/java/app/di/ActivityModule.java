/*
 * Dagger module that declares ActivitySubcomponent as a child of the component that installs it.
 */
package app.di;

import dagger.Module;
import dagger.hilt.migration.DisableInstallInCheck;

@Module(
    subcomponents = ActivitySubcomponent.class
)
@DisableInstallInCheck
public interface ActivityModule {
}
