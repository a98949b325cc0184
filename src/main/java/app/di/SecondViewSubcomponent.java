/*
 * View-scoped child of FragmentSubcomponent; it has no modules, so it adds no bindings of its own.
 */
package app.di;

import dagger.Subcomponent;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ViewScoped
public abstract class SecondViewSubcomponent implements GeneratedComponent {
}
