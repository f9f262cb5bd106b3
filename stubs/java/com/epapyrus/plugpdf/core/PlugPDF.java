/*
 * Stand-in for PlugPDF's com.epapyrus.plugpdf.core.PlugPDF (ePapyrus PlugPDF SDK, served by no
 * registry). Only the member the project calls: it prepares the PDF library that PDFDocument hands on
 * to (Apache PDFBox), whose font cache goes to the app's cache folder.
 */
package com.epapyrus.plugpdf.core;

import android.content.Context;

public class PlugPDF {

    private PlugPDF() {
    }

    public static void init(Context context) {
        System.setProperty("pdfbox.fontcache", context.getCacheDir().getAbsolutePath());
    }
}
