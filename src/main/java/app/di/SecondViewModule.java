/*
 * Declares SecondViewSubcomponent as a child of FragmentSubcomponent, which installs this module.
 */
package app.di;

import dagger.Module;
import dagger.hilt.migration.DisableInstallInCheck;

@Module(
    subcomponents = SecondViewSubcomponent.class
)
@DisableInstallInCheck
public interface SecondViewModule {
}
