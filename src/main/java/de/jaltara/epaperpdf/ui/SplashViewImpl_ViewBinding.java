/*
 * Looks up the three splash views under a source view, assigns them to a SplashViewImpl, and
 * clears them again on unbind. Each lookup requires the id to exist with the given type, or
 * binding fails. unbind may run only once, because a second call finds no target and throws
 * IllegalStateException.
 */
package de.jaltara.epaperpdf.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.jaltara.epaperpdf.R;

public class SplashViewImpl_ViewBinding implements Unbinder {
  private SplashViewImpl target;

  @UiThread
  public SplashViewImpl_ViewBinding(SplashViewImpl target, View source) {
    this.target = target;

    target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.splash_screen_progress_bar, "field 'mLoadingProgressBar'", ProgressBar.class);
    target.mErrorTextView = Utils.findRequiredViewAsType(source, R.id.splash_activity_error_msg_tv, "field 'mErrorTextView'", TextView.class);
    target.mImgViewCoverLogo = Utils.findRequiredViewAsType(source, R.id.img_cover_logo, "field 'mImgViewCoverLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashViewImpl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated unbind fails at once.
    this.target = null;

    target.mLoadingProgressBar = null;
    target.mErrorTextView = null;
    target.mImgViewCoverLogo = null;
  }
}
