/*
 * Stand-in for Fabric's Kit (io.fabric.sdk.android), which no registry serves: a crash and
 * analytics service is not rebuilt here. Only what the app calls.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
