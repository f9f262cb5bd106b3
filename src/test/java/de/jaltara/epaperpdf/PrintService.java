package de.jaltara.epaperpdf;

import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The device's print service, which Robolectric lacks: keeps the job the app hands over. */
@Implements(PrintManager.class)
public class PrintService {
    public static String job;
    public static PrintDocumentAdapter adapter;

    @Implementation
    protected PrintJob print(String name, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
        job = name;
        adapter = documentAdapter;
        return null;
    }
}
