package de.jaltara.epaperpdf.instrumentations;

import android.content.Context;
import android.support.annotation.NonNull;

import com.epapyrus.plugpdf.core.PlugPDF;

import de.jaltara.epaperpdf.di.qualifires.ForApplication;

import javax.inject.Inject;

/**
 * Prepares the PDF renderer.
 */
public class PdfInstrumentation implements Instrumentation {

    @NonNull
    private final Context mContext;

    @Inject
    public PdfInstrumentation(@ForApplication @NonNull Context context) {
        mContext = context;
    }

    @Override
    public void start() {
        PlugPDF.init(mContext);
    }
}
