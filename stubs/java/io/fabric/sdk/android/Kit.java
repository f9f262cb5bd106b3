/*
 * Stand-in for io.fabric.sdk.android.Kit (Fabric SDK, served by no registry): the type of what
 * Fabric.with starts, here Crashlytics.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
