/*
 * Declares the splash screen's display callbacks for metadata loading, plus access to its logo
 * image.
 */
package de.jaltara.epaperpdf.ui;

import android.support.annotation.Nullable;
import android.widget.ImageView;

public interface SplashView extends BaseView {
    void onLoadingUserFailure();

    void onStartLoadingMetadata();

    void onLoadingMetadataSuccess();

    void onLoadingMetadataFailure(@Nullable String msg);

    ImageView getLogoImageView();
}
