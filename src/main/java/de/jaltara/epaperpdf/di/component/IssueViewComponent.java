/*
 * Activity-scoped graph for the issue screen: it injects IssueActivity and creates the issue
 * fragment graph and, through the inherited provider, the RSS fragment graph, both inheriting this
 * activity binding.
 */
package de.jaltara.epaperpdf.di.component;

import android.support.v7.app.AppCompatActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;

import de.jaltara.epaperpdf.di.module.activity.IssueActivityModule;
import de.jaltara.epaperpdf.di.module.activity.IssueViewModule;
import de.jaltara.epaperpdf.di.scope.ActivityScope;
import de.jaltara.epaperpdf.ui.IssueActivity;

@ActivityScope
@Subcomponent(modules = {
        IssueViewModule.class,
        IssueActivityModule.class
})
public interface IssueViewComponent extends RssComponentBuilderProvider {
    void inject(IssueActivity issueActivity);


    // Fragment graphs built here share this component's activity-scoped instances.
    FragmentIssueComponent.Builder fragmentIssueComponentBuilder();

    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        Builder activity(AppCompatActivity activity);

        IssueViewComponent build();
    }
}
