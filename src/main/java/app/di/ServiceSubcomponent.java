/*
 * Service-scoped child of AppComponent with no modules and no injector interfaces.
 */
package app.di;

import dagger.Subcomponent;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ServiceScoped
public abstract class ServiceSubcomponent implements GeneratedComponent {
}
