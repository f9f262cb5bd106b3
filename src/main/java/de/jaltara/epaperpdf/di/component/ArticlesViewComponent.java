/*
 * Activity-scoped graph for the articles screen; its builder binds the activity and the issue
 * context (edition, issue id, billing id), and the graph serves article-web fragment builders
 * through the inherited provider.
 */
package de.jaltara.epaperpdf.di.component;

import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;

import de.jaltara.epaperpdf.di.module.activity.ArticlesActivityModule;
import de.jaltara.epaperpdf.di.module.activity.ArticlesViewModule;
import de.jaltara.epaperpdf.di.scope.ActivityScope;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.ui.ArticlesActivity;

import javax.inject.Named;

@Subcomponent(modules = {
        ArticlesViewModule.class,
        ArticlesActivityModule.class
})
@ActivityScope
public interface ArticlesViewComponent extends ArticleWebComponentBuilderProvider {

    void inject(ArticlesActivity articlesActivity);


    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        Builder activity(AppCompatActivity activity);

        @BindsInstance
        Builder edition(@Nullable Edition edition);

        @BindsInstance
        Builder issueId(@Nullable @Named("issueId") String issueId);

        @BindsInstance
        Builder billingId(Long billingId);

        ArticlesViewComponent build();
    }
}
