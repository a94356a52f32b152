// Stand-in for Fabric's Kit base type (io.fabric.sdk.android:fabric has no served version),
// written for this project.
package io.fabric.sdk.android;

public abstract class Kit {
}
