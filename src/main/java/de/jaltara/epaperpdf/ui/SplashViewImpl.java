/*
 * Shows the splash layout and switches its progress bar and error text as metadata loading starts,
 * succeeds or fails. setContentView must run first, because it inflates the layout and binds the
 * three view fields that the other methods use. onDestroy releases that binding, after which those
 * fields are null.
 */
package de.jaltara.epaperpdf.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.jaltara.epaperpdf.R;

import timber.log.Timber;

public class SplashViewImpl implements SplashView {

    @BindView(R.id.splash_screen_progress_bar)
    ProgressBar mLoadingProgressBar;

    @BindView(R.id.splash_activity_error_msg_tv)
    TextView mErrorTextView;

    @BindView(R.id.img_cover_logo)
    ImageView mImgViewCoverLogo;

    private Unbinder mUnbinder;

    @Override
    public void setContentView(@NonNull AppCompatActivity activity) {
        activity.setContentView(R.layout.activity_splash);
        // The Unbinder is kept so onDestroy can clear the bindings later.
        mUnbinder = ButterKnife.bind(this, activity);
    }

    @Override
    public ImageView getLogoImageView() {
        return mImgViewCoverLogo;
    }

    @Override
    public void onStartLoadingMetadata() {
        Timber.d("onStartLoadingMetadata");
        mErrorTextView.setVisibility(View.GONE);
        mLoadingProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingMetadataSuccess() {
        Timber.d("onLoadingMetadataSuccess");
        // Success only hides the progress bar; the error text keeps its current visibility.
        mLoadingProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingMetadataFailure(@Nullable String msg) {
        Timber.d("onLoadingMetadataFailure");
        mLoadingProgressBar.setVisibility(View.GONE);
        mErrorTextView.setVisibility(View.VISIBLE);

        // A null or empty message keeps whatever text the error view already shows.
        if (!TextUtils.isEmpty(msg)) {
            mErrorTextView.setText(msg);
        }
    }

    @Override
    public void onLoadingUserFailure() {
        Timber.d("onLoadingUserFailure");
        mLoadingProgressBar.setVisibility(View.GONE);
        mErrorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // Guards against onDestroy being called without an earlier setContentView.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
