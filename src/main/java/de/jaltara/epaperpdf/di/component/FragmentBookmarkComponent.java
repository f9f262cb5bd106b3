/*
 * Fragment-scoped graph that injects FragmentBookmark; both the archive and the bookmarks activity
 * graphs can build it, so the bindings it inherits depend on which parent created it.
 */
package de.jaltara.epaperpdf.di.component;

import dagger.BindsInstance;
import dagger.Subcomponent;

import de.jaltara.epaperpdf.di.module.fragments.FragmentBookmarkModule;
import de.jaltara.epaperpdf.di.scope.FragmentScope;
import de.jaltara.epaperpdf.ui.FragmentBookmark;

@Subcomponent(modules = FragmentBookmarkModule.class)
@FragmentScope
public interface FragmentBookmarkComponent {

    void inject(FragmentBookmark target);

    @Subcomponent.Builder
    interface Builder {
        FragmentBookmarkComponent build();

        @BindsInstance
        Builder fragment(FragmentBookmark fragment);
    }
}
