/*
 * Activity-scoped graph that binds the activity, a page list, the issue id and the edition, then
 * injects SinglePdfViewActivity from its modules.
 */
package de.jaltara.epaperpdf.di.component;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;

import de.jaltara.epaperpdf.di.module.activity.ActivityModule;
import de.jaltara.epaperpdf.di.module.activity.SinglePdfViewModule;
import de.jaltara.epaperpdf.di.scope.ActivityScope;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Page;
import de.jaltara.epaperpdf.ui.SinglePdfViewActivity;

import java.util.ArrayList;

import javax.inject.Named;

@Subcomponent(modules = {
        SinglePdfViewModule.class,
        ActivityModule.class
})
@ActivityScope
public interface SinglePdfViewComponent {
    void inject(SinglePdfViewActivity singlePdfViewActivity);


    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        Builder activity(AppCompatActivity activity);

        /**
         * The binding key is ArrayList<Page>, so dependants must request exactly that type;
         * List<Page> will not resolve.
         */
        @BindsInstance
        Builder pages(@NonNull ArrayList<Page> pages);

        /**
         * All four bound values are non-null and must be set before build().
         */
        @BindsInstance
        Builder issueId(@Named("issueId") @NonNull String issueId);

        @BindsInstance
        Builder edition(@NonNull Edition edition);

        SinglePdfViewComponent build();
    }
}
