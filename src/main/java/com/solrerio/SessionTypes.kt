package com.solrerio

// The type catalogue SessionConfig lists per device type (DeviceType.types): the watch features
// DeviceImplementation implements, under the names the lists give them, so that asFeature finds
// a feature by its own class. Common: both kinds of watch; Extended: touch-screen (DIANA, HELLAS)
// only; Reduced (with PlaceholderCallback): hybrid only; Standard: all but the limited (SLIM)
// list; Registered: every list, UNKNOWN included.
typealias CommonTypeAlpha = CalibrationFeature
typealias CommonTypeBravo = HandMovingFeature
typealias CommonTypeCharlie = HandReleaseFeature
typealias CommonTypeDelta = HandRequestFeature
typealias CommonTypeEcho = CalibrationPositionFeature
typealias CommonTypeFoxtrot = ConfigurationFeature
typealias CommonTypeGolf = ConfigurationReadFeature
typealias CommonTypeHotel = ConnectionFeature
typealias CommonTypeIndia = MaintainConnectionFeature
typealias CommonTypeJuliett = OtaFeature
typealias CommonTypeKilo = PairingFeature
typealias CommonTypeLima = SyncFeature
typealias CommonTypeMike = FitnessDataFeature
typealias CommonTypeNovember = AlarmFeature
typealias CommonTypeOscar = AnimationFeature
typealias CommonTypePapa = CleanUpFeature
typealias CommonTypeQuebec = CacheFeature
typealias CommonTypeRomeo = RssiFeature
typealias CommonTypeSierra = NotificationFilterFeature
typealias CommonTypeTango = DeviceStateFeature
typealias CommonTypeUniform = BondingFeature
typealias ExtendedTypeAlpha = PresetFeature
typealias ExtendedTypeBravo = WatchParameterFeature
typealias ExtendedTypeCharlie = WorkoutSessionFeature
typealias ExtendedTypeDelta = WorkoutSessionStopFeature
typealias ExtendedTypeEcho = MusicControlFeature
typealias ExtendedTypeFoxtrot = TrackInfoFeature
typealias ExtendedTypeGolf = AppNotificationFeature
typealias ExtendedTypeHotel = NotificationFeature
typealias ExtendedTypeIndia = DeviceDataFeature
typealias ExtendedTypeJuliett = LocalizationFeature
typealias ExtendedTypeKilo = AuthenticationFeature
typealias ExtendedTypeLima = SecretKeyFeature
typealias ExtendedTypeMike = SecretKeyExchangeFeature
typealias ExtendedTypeNovember = SecretKeyVerificationFeature
typealias ExtendedTypeOscar = AuthorizationFeature
typealias ExtendedTypePapa = AsyncEventFeature
typealias PrimaryRegisteredType = DeviceInformationFeature
typealias ReducedTypeAlpha = MicroAppFeature
typealias ReducedTypeBravo = HidConnectionFeature
typealias ReducedTypeCharlie = CustomCommandFeature
typealias ReducedTypeDelta = ChannelDataFeature
typealias SecondaryRegisteredType = DisconnectFeature
typealias StandardTypeAlpha = FrontLightFeature
typealias StandardTypeBravo = BackgroundSyncFeature
