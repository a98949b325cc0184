/*
 * Dagger module declaring FragmentSubcomponent as a child of ActivitySubcomponent, which lists it.
 */
package app.di;

import dagger.Module;
import dagger.hilt.migration.DisableInstallInCheck;

@Module(
    subcomponents = FragmentSubcomponent.class
)
@DisableInstallInCheck
public interface FragmentModule {
}
