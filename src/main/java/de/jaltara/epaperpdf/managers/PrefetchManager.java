package de.jaltara.epaperpdf.managers;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;

import de.jaltara.epaperpdf.GlideApp;
import de.jaltara.epaperpdf.GlidePdfBitmapLoader;
import de.jaltara.epaperpdf.GlidePdfBitmapModel;
import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.di.qualifires.ForApplication;
import de.jaltara.epaperpdf.di.scope.ActivityScope;
import de.jaltara.epaperpdf.model.Component;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Issue;
import de.jaltara.epaperpdf.model.Page;
import de.jaltara.epaperpdf.model.PageIdsWithType;
import de.jaltara.epaperpdf.providers.ConfigurationProvider;
import de.jaltara.epaperpdf.providers.PdfRendererProvider;
import de.jaltara.epaperpdf.providers.RenderParameter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

/**
 * Renders the page thumbnails of a completely downloaded issue into the image cache,
 * grouped per pager page as the reader shows them.
 */
@ActivityScope
public class PrefetchManager {

    @NonNull
    private final Context mContext;
    @NonNull
    private final PdfRendererProvider mPdfRendererProvider;
    @NonNull
    private final String mIssueId;
    @NonNull
    private final Edition mEdition;
    @NonNull
    private final ConfigurationProvider mConfigurationProvider;
    @NonNull
    private final ContentManager mContentManager;

    @Inject
    public PrefetchManager(@ForApplication @NonNull Context context,
                           @NonNull PdfRendererProvider pdfRendererProvider,
                           @Named("issueId") @NonNull String issueId,
                           @NonNull Edition edition,
                           @NonNull ConfigurationProvider configurationProvider,
                           @NonNull ContentManager contentManager) {
        mContext = context;
        mPdfRendererProvider = pdfRendererProvider;
        mIssueId = issueId;
        mEdition = edition;
        mConfigurationProvider = configurationProvider;
        mContentManager = contentManager;
    }

    /**
     * Called when all components of the issue are downloaded.
     */
    public void complete() {
        final Issue issue = mContentManager.getIssue(mEdition, mIssueId);
        if (issue == null || issue.getComponents() == null) {
            return;
        }
        final List<Component> components = issue.getComponents();
        final int thumbHeight = (int) mContext.getResources().getDimension(R.dimen.thumbs_img_height);
        Timber.d("Prefetch thumbnails of issue[%s]", mIssueId);

        for (int i = 0; i < components.size(); i++) {
            final ArrayList<PageIdsWithType> pageIds = new ArrayList<>();
            pageIds.add(toPageIdWithType(components.get(i)));
            // in landscape two following pages share a pager page, except the first and double pages
            if (mConfigurationProvider.isLandscape() && i > 0 && i + 1 < components.size()
                    && !components.get(i).isStandalone() && !components.get(i + 1).isStandalone()
                    && components.get(i).getType() != Component.Type.doublePage) {
                pageIds.add(toPageIdWithType(components.get(i + 1)));
                i++;
            }

            GlidePdfBitmapLoader.currentPdfRendererProvider = mPdfRendererProvider;
            GlideApp.with(mContext)
                    .asBitmap()
                    .load(GlidePdfBitmapModel.builder()
                            .requestType(2)
                            .issueId(mIssueId)
                            .pageIds(pageIds)
                            .edition(mEdition)
                            .renderParameter(RenderParameter.createFitHeight(thumbHeight))
                            .build())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .fitCenter()
                    .preload();
        }
    }

    @NonNull
    private static PageIdsWithType toPageIdWithType(@NonNull Component component) {
        return PageIdsWithType.builder()
                .id(component.getId())
                .type(component.getType() == Component.Type.doublePage
                        ? Page.PageType.doublepage : Page.PageType.singlepage)
                .build();
    }
}
