// Stands in for Fabric's IdManager (Fabric is not served by the registry): the kinds of device identifier the code names.
package io.fabric.sdk.android.services.common;

public class IdManager {
    public enum DeviceIdentifierType {
        FONT_TOKEN
    }
}
