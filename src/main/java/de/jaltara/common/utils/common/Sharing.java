package de.jaltara.common.utils.common;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.ArrayList;

public class Sharing {

    private Sharing() {
        // hide constructor
    }

    @SuppressWarnings("SameParameterValue")
    private static void startShareChooser(@Nullable Context context, @Nullable String subject, @Nullable String title, @Nullable String contentTextPlain,
                                          @Nullable Spanned contentTextHtml, @Nullable ArrayList<String> tags, @Nullable String author, @Nullable String contentUrl,
                                          @Nullable String originalApp, @Nullable String shareChooserTitle) {
        if (context == null) {
            return;
        }

        Intent intent_evernote = new Intent("com.evernote.action.CREATE_NEW_NOTE");
        if (!TextUtils.isEmpty(title)) {
            intent_evernote.putExtra(Intent.EXTRA_TITLE, title);
        }
        if (!TextUtils.isEmpty(contentTextPlain)) {
            intent_evernote.putExtra(Intent.EXTRA_TEXT, contentTextPlain);
        }
        if (tags != null && tags.size() > 0) {
            intent_evernote.putExtra("TAG_NAME_LIST", tags);
        }
        if (!TextUtils.isEmpty(author)) {
            intent_evernote.putExtra("AUTHOR", author);
        }
        if (!TextUtils.isEmpty(contentUrl)) {
            intent_evernote.putExtra("SOURCE_URL", contentUrl);
        }
        if (!TextUtils.isEmpty(originalApp)) {
            intent_evernote.putExtra("SOURCE_APP", originalApp);
        }

        final Intent intent_html = new Intent(Intent.ACTION_SEND);
        intent_html.setType("text/html");
        if (!TextUtils.isEmpty(contentTextHtml)) {
            intent_html.putExtra(Intent.EXTRA_TEXT, contentTextHtml);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                intent_html.putExtra(Intent.EXTRA_HTML_TEXT, contentTextHtml);
            }
        }

        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (!TextUtils.isEmpty(subject)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(Intent.EXTRA_TITLE, title);
        }
        if (!TextUtils.isEmpty(contentTextPlain)) {
            intent.putExtra(Intent.EXTRA_TEXT, contentTextPlain + (TextUtils.isEmpty(contentUrl) ? "" : ("\r\n\r\n" + contentUrl)));
        } else if (!TextUtils.isEmpty(contentUrl)) {
            intent.putExtra(Intent.EXTRA_TEXT, contentUrl);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Parcelable[] intent_parcel = new Intent[2];
            intent_parcel[0] = intent_evernote;
            intent_parcel[1] = intent_html;
            intent.putExtra(Intent.EXTRA_ALTERNATE_INTENTS, intent_parcel);
        }
        context.startActivity(Intent.createChooser(intent, TextUtils.isEmpty(shareChooserTitle) ? null : shareChooserTitle));
    }

    public static void share(@Nullable SharingBuilder builder) {
        if (builder == null) {
            return;
        }

        startShareChooser(builder.context, builder.subject, builder.title, builder.contentPlain,
                builder.contentHtml, builder.tags, builder.author, builder.contentUrl,
                builder.app, builder.shareChooserTitle);
    }


    @SuppressWarnings("unused")
    public static class SharingBuilder {
        private Context context = null;
        private String subject = null;
        private String title = null;
        private String contentPlain = null;
        private Spanned contentHtml = null;
        private ArrayList<String> tags = null;
        private String author = null;
        private String contentUrl = null;
        private String app = null;
        private String shareChooserTitle = null;

        public SharingBuilder app(String app) {
            this.app = app;

            return this;
        }

        public SharingBuilder author(String author) {
            this.author = author;

            return this;
        }

        public SharingBuilder contentHtml(Spanned contentHtml) {
            this.contentHtml = contentHtml;

            return this;
        }

        public SharingBuilder contentPlain(String contentPlain) {
            this.contentPlain = contentPlain;

            return this;
        }

        public SharingBuilder contentUrl(String contentUrl) {
            this.contentUrl = contentUrl;

            return this;
        }

        public SharingBuilder context(Context context) {
            this.context = context;

            return this;
        }

        public SharingBuilder shareChooserTitle(String shareChooserTitle) {
            this.shareChooserTitle = shareChooserTitle;

            return this;
        }

        public SharingBuilder subject(String subject) {
            this.subject = subject;

            return this;
        }

        public SharingBuilder tags(ArrayList tags) {
            this.tags = tags;

            return this;
        }

        public SharingBuilder title(String title) {
            this.title = title;

            return this;
        }
    }
}
