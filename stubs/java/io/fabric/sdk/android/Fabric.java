/*
 * Stand-in for io.fabric.sdk.android.Fabric (Fabric SDK, served by no registry). Only the member the
 * project calls: it keeps the kits it was started with.
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Fabric {

    private static volatile Fabric sSingleton;

    private final List<Kit> mKits;

    private Fabric(List<Kit> kits) {
        mKits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        if (sSingleton == null) {
            synchronized (Fabric.class) {
                if (sSingleton == null) {
                    sSingleton = new Fabric(Collections.unmodifiableList(Arrays.asList(kits)));
                }
            }
        }
        return sSingleton;
    }
}
