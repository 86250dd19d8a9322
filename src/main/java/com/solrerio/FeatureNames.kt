/*
 * Lets code written against the device service's feature names use the SDK's feature interfaces
 * directly. Each alias is the same type as its target, so values pass between the two names
 * without wrapping.
 */
package com.solrerio

// The device service names the SDK's feature interfaces differently; these are the same types.
typealias CleanUpDeviceFeature = CleanUpFeature
typealias ConfiguringMicroAppFeature = MicroAppFeature
typealias DisconnectingFeature = DisconnectFeature
typealias ExchangingSecretKeyFeature = SecretKeyExchangeFeature
typealias FetchingDeviceInformationFeature = DeviceInformationFeature
typealias GettingConfigurationsFeature = ConfigurationReadFeature
typealias GettingSecretKeyFeature = SecretKeyFeature
/**
 * Both secret-key aliases name SecretKeyFeature, so functions overloaded only on these two names
 * clash.
 */
typealias SettingSecretKeyFeature = SecretKeyFeature
typealias ReadingRSSIFeature = RssiFeature
typealias ReleasingHandsFeature = HandReleaseFeature
typealias RequestPairingFeature = PairingFeature
typealias RequestingHandsFeature = HandRequestFeature
typealias SendingAppNotificationFeature = AppNotificationFeature
typealias SendingTrackInfoFeature = TrackInfoFeature
typealias SettingAlarmFeature = AlarmFeature
typealias SettingPresetFeature = PresetFeature
typealias SynchronizationFeature = FitnessDataFeature
