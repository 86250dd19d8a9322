// Stands in for Fabric (not served by the registry): whether Fabric runs debuggable. Fabric is never
// set up in this build, and an unset Fabric is not debuggable.
package io.fabric.sdk.android;

public class Fabric {
    public static boolean isDebuggable() {
        return false;
    }
}
