package de.jaltara.epaperpdf.instrumentations;

import android.support.annotation.NonNull;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

/**
 * Starts all instrumentations in the order of their keys.
 */
public class CompositeInstrumentation implements Instrumentation {

    @NonNull
    private final Map<Integer, Instrumentation> mInstrumentations;

    @Inject
    public CompositeInstrumentation(@NonNull Map<Integer, Instrumentation> instrumentations) {
        mInstrumentations = new TreeMap<>(instrumentations);
    }

    @Override
    public void start() {
        for (Instrumentation instrumentation : mInstrumentations.values()) {
            instrumentation.start();
        }
    }
}
