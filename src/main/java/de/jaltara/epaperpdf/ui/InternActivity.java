package de.jaltara.epaperpdf.ui;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.analytics.Constants;
import de.jaltara.epaperpdf.model.Config;
import de.jaltara.epaperpdf.model.StaticContent;
import de.jaltara.epaperpdf.util.PathHelper;

import java.io.File;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Shows a static page (FAQ, about, privacy ...) from the static content downloaded at start.
 */
public class InternActivity extends BaseActivity {

    public static final String EXTRA_STATIC_CONTENT_NAME = "de.infranken.areader.EXTRA_STATIC_CONTENT_NAME";
    public static final String EXTRA_TITLE = "de.infranken.areader.EXTRA_TITLE";

    @Inject
    AnalyticsManager mAnalyticsManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getEpApplication().getAppComponent()
                .internViewComponentBuilder()
                .activity(this)
                .build()
                .inject(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_intern);

        String name = getIntent().getStringExtra(EXTRA_STATIC_CONTENT_NAME);
        String title = getIntent().getStringExtra(EXTRA_TITLE);

        Toolbar toolbar = findViewById(R.id.intern_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(title != null ? title : "");
        }

        WebView webView = findViewById(R.id.intern_web_view);
        webView.setWebViewClient(new LiveWebViewClient());
        // the pages are files of the app's storage
        webView.getSettings().setAllowFileAccess(true);

        File indexFile = TextUtils.isEmpty(name) ? null : getIndexFile(name);
        if (indexFile != null && indexFile.exists()) {
            webView.loadUrl(Uri.fromFile(indexFile).toString());
            mAnalyticsManager.logScreen(getScreenName(name), null);
        } else {
            Timber.w("Static content %s is not available.", name);
            Toast.makeText(this, R.string.error_something_wrong, Toast.LENGTH_LONG).show();
        }
    }

    @NonNull
    private static String getScreenName(@NonNull String name) {
        switch (name) {
            case Constants.StaticContentIds.FAQ:
                return Constants.Screen.FAQ;
            case Constants.StaticContentIds.ABOUT:
                return Constants.Screen.ABOUT;
            case Constants.StaticContentIds.PRIVACY:
                return Constants.Screen.PRIVACY;
            case Constants.StaticContentIds.TERMS:
                return Constants.Screen.TERMS;
            default:
                return name;
        }
    }

    @Nullable
    private File getIndexFile(@NonNull String name) {
        Config config = EpApplication.getConfig();
        if (config == null || config.getStaticContents() == null) {
            return null;
        }

        for (StaticContent staticContent : config.getStaticContents()) {
            if (name.equals(staticContent.getName()) && !TextUtils.isEmpty(staticContent.getIndexRelativePath())) {
                return new File(PathHelper.getStaticContentDir(this, name), staticContent.getIndexRelativePath());
            }
        }
        return null;
    }
}
