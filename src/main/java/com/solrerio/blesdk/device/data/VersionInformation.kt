package com.solrerio.blesdk.device.data

/** The version of a file the device has now, and the newest version of it the device supports. */
data class VersionInformation(val currentVersion: Version, val supportedVersion: Version)
