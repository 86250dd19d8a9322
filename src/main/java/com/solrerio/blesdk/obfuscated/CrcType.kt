package com.solrerio.blesdk.obfuscated

/** The checksum kinds, under the short name the phases use. */
typealias CrcType = CrcCalculator.CrcType
