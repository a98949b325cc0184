/*
 * View-scoped child of ActivitySubcomponent with no modules and no injector interfaces.
 */
package app.di;

import dagger.Subcomponent;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ViewScoped
public abstract class ViewSubcomponent implements GeneratedComponent {
}
