/*
 * Declares ViewModelSubcomponent as a child of ActivityRetainedSubcomponent, which installs this
 * module.
 */
package app.di;

import dagger.Module;
import dagger.hilt.migration.DisableInstallInCheck;

@Module(
    subcomponents = ViewModelSubcomponent.class
)
@DisableInstallInCheck
public interface ViewModelModule {
}
