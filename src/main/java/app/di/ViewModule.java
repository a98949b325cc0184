/*
 * Declares ViewSubcomponent as a child of ActivitySubcomponent, which installs this module.
 */
package app.di;

import dagger.Module;
import dagger.hilt.migration.DisableInstallInCheck;

@Module(
    subcomponents = ViewSubcomponent.class
)
@DisableInstallInCheck
public interface ViewModule {
}
