package com.portfolio.platform.data.legacy.threedotzero;

/** A watch as the 3.0 app's device table kept it (DeviceProvider). */
public class DeviceModel {
}
