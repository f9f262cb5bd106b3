/*
 * Creates a PdfBitmapProvider for a given list of page ids, filling in the issue id, edition and
 * renderer provider from injected providers.
 */
package de.jaltara.epaperpdf.tileview;

import android.support.annotation.NonNull;

import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.PageIdsWithType;
import de.jaltara.epaperpdf.providers.PdfRendererProvider;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class PdfBitmapProviderFactory {

    /**
     * The name qualifier selects the issue id binding rather than any other String binding.
     */
    @Named("issueId")
    @NonNull
    private final Provider<String> mIssueIdProvider;
    @NonNull
    private final Provider<Edition> mEditionProvider;
    @NonNull
    private final Provider<? extends PdfRendererProvider> mPdfRendererProviderProvider;

    @Inject
    public PdfBitmapProviderFactory(@Named("issueId") @NonNull Provider<String> issueIdProvider,
                                    @NonNull Provider<Edition> editionProvider,
                                    @NonNull Provider<? extends PdfRendererProvider> pdfRendererProviderProvider) {
        mIssueIdProvider = issueIdProvider;
        mEditionProvider = editionProvider;
        mPdfRendererProviderProvider = pdfRendererProviderProvider;
    }

    public PdfBitmapProvider create(@NonNull List<PageIdsWithType> pageIds) {
        // Each create call reads all three providers afresh, so a provider built later picks up
        // whatever values they supply at that moment.
        return new PdfBitmapProvider(mIssueIdProvider.get(), pageIds, mEditionProvider.get(), mPdfRendererProviderProvider.get());
    }
}
