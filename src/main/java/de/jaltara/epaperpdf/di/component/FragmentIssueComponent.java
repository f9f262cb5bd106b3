/*
 * Fragment-scoped graph that injects FragmentIssue, created from the issue activity graph so its
 * module can use that activity's bindings alongside the bound fragment.
 */
package de.jaltara.epaperpdf.di.component;

import dagger.BindsInstance;
import dagger.Subcomponent;

import de.jaltara.epaperpdf.di.module.fragments.FragmentIssueModule;
import de.jaltara.epaperpdf.di.scope.FragmentScope;
import de.jaltara.epaperpdf.ui.FragmentIssue;

@FragmentScope
@Subcomponent(modules = FragmentIssueModule.class)
public interface FragmentIssueComponent {

    void inject(FragmentIssue target);

    @Subcomponent.Builder
    interface Builder {
        FragmentIssueComponent build();

        @BindsInstance
        Builder fragment(FragmentIssue fragmentIssue);
    }
}
