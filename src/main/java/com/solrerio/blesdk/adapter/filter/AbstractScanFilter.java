/*
 * Base for scan filters that can be written as JSON and that decide, for each device, whether it
 * passes through matches.
 */
package com.solrerio.blesdk.adapter.filter;

import com.solrerio.blesdk.contract.JSONAbleObject;
import com.solrerio.blesdk.obfuscated.DeviceImplementation;

public abstract class AbstractScanFilter extends JSONAbleObject {
    public abstract boolean matches(DeviceImplementation deviceImplementation);
}
