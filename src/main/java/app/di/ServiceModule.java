/*
 * Declares ServiceSubcomponent as a child of AppComponent, which lists this module.
 */
package app.di;

import dagger.Module;
import dagger.hilt.migration.DisableInstallInCheck;

@Module(
    subcomponents = ServiceSubcomponent.class
)
@DisableInstallInCheck
public interface ServiceModule {
}
