/*
 * Adds nothing to BleStateAbs; its one constructor only passes the tag up.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.sessionabs;

public final class NullBleState extends BleStateAbs {
    public NullBleState(String tag) {
        super(tag);
    }
}
