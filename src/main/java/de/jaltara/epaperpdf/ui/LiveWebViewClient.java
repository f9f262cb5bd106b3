/*
 * Hooks a WebView's navigation and page-load callbacks. The API level decides which variant of
 * each callback does the work, so cookie persistence and mailto handling each run once per event.
 * The error and auth callbacks keep the base behavior or do nothing.
 */
package de.jaltara.epaperpdf.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import de.jaltara.epaperpdf.R;

/**
 * Web View client that persists cookies after each page load and opens mailto links in a mail app.
 * <p/>
 * See {@link android.webkit.WebViewClient}
 * <p/>
 * {@link android.webkit.CookieManager}
 */

public class LiveWebViewClient extends WebViewClient {
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // Before Lollipop, cookies are written through CookieSyncManager; from Lollipop on,
        // CookieManager.flush persists them directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }
    }

    /**
     * Returns true only for mailto URIs, which are handed to a mail app and kept out of the
     * WebView; every other URI returns false so the WebView loads it. If no app takes the intent,
     * a short toast is shown and true is still returned.
     */
    private boolean shouldOverrideUrl(WebView view, Uri uri) {
        if (uri.getScheme().equals("mailto")) {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(uri);
            try {
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(view.getContext(), R.string.error_mail_activity_failed, Toast.LENGTH_SHORT).show();
            }

            return true;
        }

        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // On Android N and later the request overload handles the URL, and on older versions the
        // String overload does, so a URL is never checked twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return shouldOverrideUrl(view, request.getUrl());
        }

        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return shouldOverrideUrl(view, Uri.parse(url));
        }

        return false;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    /**
     * HTTP error responses get no handling here.
     */
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
    }
}
