/*
 * A FileStore for edition content. Its JSON files live in one issue's directory, or in the
 * edition's issues directory when no issue id is given. The file name is the type's last name
 * segment, optionally followed by a date formatted with a pattern from string resources. Stores
 * for different dates therefore write different files. Read, save and delete come from
 * FileStoreImpl, which calls the getDir and fileNameFromType overrides below.
 */
package de.jaltara.epaperpdf.store;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.util.PathHelper;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class ContentFileStoreImpl<T> extends FileStoreImpl<T> {

    @NonNull
    private final Edition mEdition;

    @Nullable
    private final String mFileSuffix;

    @Nullable
    private final String mDirSuffix;

    ContentFileStoreImpl(@NonNull Context pContext, @NonNull Gson pGson, @NonNull Type pType, @NonNull Edition pEdition, @Nullable Date pDate, @Nullable String pIssueId) {
        super(pContext, pGson, pType, (String)null);
        // The pattern comes from resources and uses the default locale, so the file suffix can
        // vary with the device locale.
        SimpleDateFormat format = new SimpleDateFormat(pContext.getString(R.string.archive_month_parse_date_format), Locale.getDefault());
        // An empty issue id counts as absent and selects the shared issues directory.
        mDirSuffix = TextUtils.isEmpty(pIssueId) ? null : pIssueId;
        mFileSuffix = pDate != null ? format.format(pDate) : null;
        mEdition = pEdition;
    }

    @Override
    protected String fileNameFromType() {
        // Example: with suffix S, a type whose toString is "class a.b.Issue" splits into three
        // chunks, and the result is "Issue-S.json".
        String[] chunks = mType.toString().split("\\.");
        if (chunks.length <= 1) {
            return TextUtils.isEmpty(mFileSuffix) ? String.format("%s.json", mType.toString()) : String.format("%s-%s.json", mType.toString(), mFileSuffix);
        }
        return TextUtils.isEmpty(mFileSuffix) ? String.format("%s.json", chunks[chunks.length - 1]) : String.format("%s-%s.json", chunks[chunks.length - 1], mFileSuffix);
    }

    @Override
    @Nullable
    protected File getDir() {
        File result = mDirSuffix != null ? PathHelper.getIssueDir(mContext, mDirSuffix, mEdition) : PathHelper.getIssuesDir(mContext, mEdition);
        // A failed mkdirs is only logged; the directory is still returned, and later file
        // operations fail instead.
        if (!result.exists()) {
            if (!result.mkdirs()) {
                Timber.w("Can't create directory <%s>", result.getAbsolutePath());
            }
        }
        return result;
    }
}
