package com.solrerio;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.portfolio.platform.data.source.ServerSettingRepository;
import com.portfolio.platform.uirenew.home.HomeActivity;
import com.portfolio.platform.uirenew.home.HomePresenter;
import com.portfolio.platform.uirenew.home.alerts.diana.HomeAlertsPresenter;
import com.portfolio.platform.uirenew.home.alerts.hybrid.HomeAlertsHybridPresenter;
import com.portfolio.platform.uirenew.home.customize.diana.HomeDianaCustomizePresenter;
import com.portfolio.platform.uirenew.home.customize.hybrid.HomeHybridCustomizePresenter;
import com.portfolio.platform.uirenew.home.dashboard.HomeDashboardPresenter;
import com.portfolio.platform.uirenew.home.dashboard.calories.overview.CaloriesOverviewDayPresenter;
import com.portfolio.platform.uirenew.home.dashboard.calories.overview.CaloriesOverviewFragment;
import com.portfolio.platform.uirenew.home.dashboard.calories.overview.CaloriesOverviewMonthPresenter;
import com.portfolio.platform.uirenew.home.dashboard.calories.overview.CaloriesOverviewWeekPresenter;
import com.portfolio.platform.uirenew.home.details.calories.CaloriesDetailActivity;
import com.portfolio.platform.uirenew.home.details.calories.CaloriesDetailPresenter;
import com.portfolio.platform.uirenew.home.profile.HomeProfilePresenter;
import com.portfolio.platform.uirenew.home.profile.opt.ProfileOptInActivity;
import com.portfolio.platform.uirenew.home.profile.opt.ProfileOptInPresenter;
import android.content.ContentResolver;
import android.content.Context;
import com.evlaria.frameworks.buttonservice.source.FirmwareFileRepository;
import com.portfolio.platform.ApplicationEventListener;
import com.portfolio.platform.MigrationManager;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.LocationSource;
import com.portfolio.platform.data.RingStyleRepository;
import com.portfolio.platform.data.RingStyleRepository_Factory;
import com.portfolio.platform.data.legacy.threedotzero.MicroAppSettingDataSource;
import com.portfolio.platform.data.legacy.threedotzero.MicroAppSettingRepository;
import com.portfolio.platform.data.source.ActivitiesRepository;
import com.portfolio.platform.data.source.AlarmsRepository;
import com.portfolio.platform.data.source.CategoryRepository;
import com.portfolio.platform.data.source.CategoryRepository_Factory;
import com.portfolio.platform.data.source.ComplicationLastSettingRepository;
import com.portfolio.platform.data.source.ComplicationLastSettingRepository_Factory;
import com.portfolio.platform.data.source.ComplicationRepository;
import com.portfolio.platform.data.source.ComplicationRepository_Factory;
import com.portfolio.platform.data.source.DeviceDao;
import com.portfolio.platform.data.source.DeviceDatabase;
import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.data.source.DianaPresetRepository;
import com.portfolio.platform.data.source.FitnessDataRepository;
import com.portfolio.platform.data.source.FitnessDataRepository_Factory;
import com.portfolio.platform.data.source.GoalTrackingRepository;
import com.portfolio.platform.data.source.HeartRateSampleRepository;
import com.portfolio.platform.data.source.HeartRateSummaryRepository;
import com.portfolio.platform.data.source.HybridPresetRepository;
import com.portfolio.platform.data.source.MicroAppLastSettingRepository;
import com.portfolio.platform.data.source.MicroAppLastSettingRepository_Factory;
import com.portfolio.platform.data.source.MicroAppRepository;
import com.portfolio.platform.data.source.NotificationsDataSource;
import com.portfolio.platform.data.source.NotificationsRepository;
import com.portfolio.platform.data.source.ServerSettingDataSource;
import com.portfolio.platform.data.source.SkuDao;
import com.portfolio.platform.data.source.SleepSessionsRepository;
import com.portfolio.platform.data.source.SleepSummariesRepository;
import com.portfolio.platform.data.source.SummariesRepository;
import com.portfolio.platform.data.source.ThemeRepository;
import com.portfolio.platform.data.source.ThirdPartyRepository;
import com.portfolio.platform.data.source.UserDataSource;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.data.source.WatchAppLastSettingRepository;
import com.portfolio.platform.data.source.WatchAppLastSettingRepository_Factory;
import com.portfolio.platform.data.source.WatchAppRepository;
import com.portfolio.platform.data.source.WatchAppRepository_Factory;
import com.portfolio.platform.data.source.WatchFaceRepository;
import com.portfolio.platform.data.source.WatchFaceRepository_Factory;
import com.portfolio.platform.data.source.WatchLocalizationRepository_Factory;
import com.portfolio.platform.data.source.WorkoutSessionRepository;
import com.portfolio.platform.data.source.interfaces.CustomizeRealDataRepository;
import com.portfolio.platform.data.source.local.AddressDao;
import com.portfolio.platform.data.source.local.AddressDatabase;
import com.portfolio.platform.data.source.local.AlarmsLocalDataSource;
import com.portfolio.platform.data.source.local.CategoryDao;
import com.portfolio.platform.data.source.local.CategoryDatabase;
import com.portfolio.platform.data.source.local.CustomizeRealDataDao;
import com.portfolio.platform.data.source.local.CustomizeRealDataDatabase;
import com.portfolio.platform.data.source.local.FitnessDataDao;
import com.portfolio.platform.data.source.local.RingStyleDao;
import com.portfolio.platform.data.source.local.ThemeDao;
import com.portfolio.platform.data.source.local.ThemeDatabase;
import com.portfolio.platform.data.source.local.alarm.AlarmDao;
import com.portfolio.platform.data.source.local.alarm.AlarmDatabase;
import com.portfolio.platform.data.source.local.diana.ComplicationDao;
import com.portfolio.platform.data.source.local.diana.ComplicationLastSettingDao;
import com.portfolio.platform.data.source.local.diana.DianaCustomizeDatabase;
import com.portfolio.platform.data.source.local.diana.DianaPresetDao;
import com.portfolio.platform.data.source.local.diana.WatchAppDao;
import com.portfolio.platform.data.source.local.diana.WatchAppLastSettingDao;
import com.portfolio.platform.data.source.local.diana.WatchFaceDao;
import com.portfolio.platform.data.source.local.diana.heartrate.HeartRateDailySummaryDao;
import com.portfolio.platform.data.source.local.diana.heartrate.HeartRateSampleDao;
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDao;
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDatabase;
import com.portfolio.platform.data.source.local.diana.workout.WorkoutDao;
import com.portfolio.platform.data.source.local.dnd.DNDSettingsDatabase;
import com.portfolio.platform.data.source.local.fitness.ActivitySampleDao;
import com.portfolio.platform.data.source.local.fitness.ActivitySummaryDao;
import com.portfolio.platform.data.source.local.fitness.FitnessDatabase;
import com.portfolio.platform.data.source.local.fitness.SampleRawDao;
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDao;
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDatabase;
import com.portfolio.platform.data.source.local.hybrid.microapp.HybridCustomizeDatabase;
import com.portfolio.platform.data.source.local.hybrid.microapp.HybridPresetDao;
import com.portfolio.platform.data.source.local.hybrid.microapp.MicroAppDao;
import com.portfolio.platform.data.source.local.hybrid.microapp.MicroAppLastSettingDao;
import com.portfolio.platform.data.source.local.inapp.InAppNotificationDao;
import com.portfolio.platform.data.source.local.inapp.InAppNotificationDatabase;
import com.portfolio.platform.data.source.local.inapp.InAppNotificationRepository;
import com.portfolio.platform.data.source.local.reminders.RemindersSettingsDatabase;
import com.portfolio.platform.data.source.local.sleep.SleepDao;
import com.portfolio.platform.data.source.local.sleep.SleepDatabase;
import com.portfolio.platform.data.source.local.thirdparty.ThirdPartyDatabase;
import com.portfolio.platform.data.source.remote.AlarmsRemoteDataSource;
import com.portfolio.platform.data.source.remote.ApiServiceV2;
import com.portfolio.platform.data.source.remote.AuthApiGuestService;
import com.portfolio.platform.data.source.remote.AuthApiUserService;
import com.portfolio.platform.data.source.remote.CategoryRemoteDataSource_Factory;
import com.portfolio.platform.data.source.remote.ComplicationRemoteDataSource;
import com.portfolio.platform.data.source.remote.DeviceRemoteDataSource_Factory;
import com.portfolio.platform.data.source.remote.DianaPresetRemoteDataSource;
import com.portfolio.platform.data.source.remote.FileRemoteDataSource_Factory;
import com.portfolio.platform.data.source.remote.GoogleApiService;
import com.portfolio.platform.data.source.remote.GuestApiService;
import com.portfolio.platform.data.source.remote.HybridPresetRemoteDataSource_Factory;
import com.portfolio.platform.data.source.remote.MicroAppRemoteDataSource_Factory;
import com.portfolio.platform.data.source.remote.RingStyleRemoteDataSource_Factory;
import com.portfolio.platform.data.source.remote.ShortcutApiService;
import com.portfolio.platform.data.source.remote.WatchAppRemoteDataSource;
import com.portfolio.platform.data.source.remote.WatchFaceRemoteDataSource_Factory;
import com.portfolio.platform.helper.AlarmHelper;
import com.portfolio.platform.helper.AnalyticsHelper;
import com.portfolio.platform.helper.WatchParamHelper;
import com.portfolio.platform.manager.LinkStreamingManager;
import com.portfolio.platform.manager.login.MFLoginWechatManager;
import com.portfolio.platform.manager.validation.DataValidationManager;
import com.portfolio.platform.migration.MigrationHelper;
import com.portfolio.platform.service.ShakeFeedbackService;
import com.portfolio.platform.service.notification.DianaNotificationComponent;
import com.portfolio.platform.service.notification.HybridMessageNotificationComponent;
import com.portfolio.platform.ui.device.domain.usecase.UpdateFirmwareUsecase;
import com.portfolio.platform.ui.heartrate.domain.usecase.FetchHeartRateSamples;
import com.portfolio.platform.ui.stats.activity.day.domain.usecase.FetchActivities;
import com.portfolio.platform.ui.stats.activity.month.domain.usecase.FetchSummaries;
import com.portfolio.platform.ui.stats.sleep.day.domain.usecase.FetchSleepSessions;
import com.portfolio.platform.ui.stats.sleep.month.domain.usecase.FetchSleepSummaries;
import com.portfolio.platform.ui.user.information.domain.usecase.UpdateUser;
import com.portfolio.platform.ui.user.usecase.DeleteLogoutUserUseCase;
import com.portfolio.platform.ui.user.usecase.LoginSocialUseCase;
import com.portfolio.platform.usecase.SetNotificationUseCase;
import com.portfolio.platform.util.UserUtils;
import androidx.lifecycle.ViewModel;
import com.portfolio.platform.data.LocationSource_Factory;
import com.portfolio.platform.data.source.ThemeRepository_Factory;
import com.portfolio.platform.ui.device.locate.map.usecase.GetUserLocation;
import com.portfolio.platform.uirenew.home.customize.diana.DianaCustomizeViewModel;
import com.portfolio.platform.uirenew.home.customize.diana.theme.EditPhotoViewModel;
import com.portfolio.platform.uirenew.home.customize.diana.theme.preview.PreviewViewModel;
import com.portfolio.platform.uirenew.home.customize.diana.watchapps.detail.commutetime.settings.CommuteTimeSettingsDetailViewModel;
import com.portfolio.platform.uirenew.home.customize.diana.watchapps.detail.commutetime.settings.CommuteTimeWatchAppSettingsViewModel;
import com.portfolio.platform.uirenew.home.customize.hybrid.HybridCustomizeViewModel;
import com.portfolio.platform.uirenew.home.profile.theme.ThemesViewModel;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;
import androidx.work.ListenableWorker;
import com.google.common.collect.ImmutableMap;
import com.portfolio.platform.data.source.WatchLocalizationRepository;
import com.portfolio.platform.data.source.remote.RingStyleRemoteDataSource;
import com.portfolio.platform.ui.device.domain.usecase.DianaSyncUseCase;
import com.portfolio.platform.ui.device.domain.usecase.HybridSyncUseCase;
import com.portfolio.platform.ui.goaltracking.domain.usecase.FetchDailyGoalTrackingSummaries;
import com.portfolio.platform.ui.goaltracking.domain.usecase.FetchGoalTrackingData;
import com.portfolio.platform.ui.heartrate.domain.usecase.FetchDailyHeartRateSummaries;
import com.portfolio.platform.ui.user.usecase.DownloadUserInfoUseCase;
import com.portfolio.platform.ui.user.usecase.LoginEmailUseCase;
import com.portfolio.platform.ui.user.usecase.SignUpEmailUseCase;
import com.portfolio.platform.ui.user.usecase.SignUpSocialUseCase;
import com.portfolio.platform.uirenew.pairing.usecase.GetHybridDeviceSettingUseCase;
import com.portfolio.platform.usecase.CheckAuthenticationEmailExisting;
import com.portfolio.platform.usecase.CheckAuthenticationSocialExisting;
import com.portfolio.platform.usecase.GetSecretKeyUseCase;
import com.portfolio.platform.usecase.GetWeather;
import com.portfolio.platform.usecase.RequestEmailOtp;
import com.portfolio.platform.usecase.VerifySecretKeyUseCase;
import com.portfolio.platform.workers.PushPendingDataWorker;
import com.portfolio.platform.data.source.remote.CategoryRemoteDataSource;
import com.portfolio.platform.data.legacy.threedotzero.MicroAppSettingRepositoryModule_ProvideFavoriteMappingSetLocalDataSourceFactory;
import com.portfolio.platform.data.legacy.threedotzero.MicroAppSettingRepositoryModule_ProvideFavoriteMappingSetRemoteDataSourceFactory;
import com.portfolio.platform.data.legacy.threedotzero.MicroAppSettingRepository_Factory;
import com.portfolio.platform.data.source.ActivitiesRepository_Factory;
import com.portfolio.platform.data.source.AlarmsRepository_Factory;
import com.portfolio.platform.data.source.DeviceRepository_Factory;
import com.portfolio.platform.data.source.DianaPresetRepository_Factory;
import com.portfolio.platform.data.source.GoalTrackingRepository_Factory;
import com.portfolio.platform.data.source.HeartRateSampleRepository_Factory;
import com.portfolio.platform.data.source.HeartRateSummaryRepository_Factory;
import com.portfolio.platform.data.source.HybridPresetRepository_Factory;
import com.portfolio.platform.data.source.MicroAppRepository_Factory;
import com.portfolio.platform.data.source.NotificationsRepositoryModule_ProvideLocalNotificationsDataSourceFactory;
import com.portfolio.platform.data.source.NotificationsRepository_Factory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideActivitySampleDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideActivitySummaryDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideAlarmsLocalDataSourceFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideAlarmsRemoteDataSourceFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideCategoryDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideCategoryDatabaseFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideComplicationDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideComplicationSettingDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideCustomizeRealDataDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideCustomizeRealDataDatabaseFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideDNDSettingsDatabaseFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideDeviceDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideDeviceDatabaseFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideDianaCustomizeDatabaseFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideDianaPresetDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideFitnessDataDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideFitnessDatabaseFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideFitnessHelperFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideGoalTrackingDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideGoalTrackingDatabaseFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideHeartRateDailySummaryDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideHeartRateDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideHybridCustomizeDatabaseFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideMicroAppDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideMicroAppLastSettingDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideNotificationSettingsDatabaseFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvidePresetDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideRemindersSettingsDatabaseFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideSampleRawDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideSkuDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideSleepDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideSleepDatabaseFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideThirdPartyDatabaseFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideWatchAppDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideWatchAppSettingDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvideWorkoutDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvidesAlarmDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvidesAlarmDatabaseFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvidesRingStyleDaoFactory;
import com.portfolio.platform.data.source.PortfolioDatabaseModule_ProvidesWatchFaceDaoFactory;
import com.portfolio.platform.data.source.RepositoriesModule_ProvideComplicationRemoteDataSourceFactory;
import com.portfolio.platform.data.source.RepositoriesModule_ProvideDianaPresetRemoteDataSourceFactory;
import com.portfolio.platform.data.source.RepositoriesModule_ProvideServerSettingLocalDataSourceFactory;
import com.portfolio.platform.data.source.RepositoriesModule_ProvideServerSettingRemoteDataSourceFactory;
import com.portfolio.platform.data.source.RepositoriesModule_ProvideUserLocalDataSourceFactory;
import com.portfolio.platform.data.source.RepositoriesModule_ProvideUserRemoteDataSourceFactory;
import com.portfolio.platform.data.source.RepositoriesModule_ProvideWatchAppsRemoteDataSourceFactory;
import com.portfolio.platform.data.source.SleepSessionsRepository_Factory;
import com.portfolio.platform.data.source.SleepSummariesRepository_Factory;
import com.portfolio.platform.data.source.SummariesRepository_Factory;
import com.portfolio.platform.data.source.UserRepository_Factory;
import com.portfolio.platform.data.source.WorkoutSessionRepository_Factory;
import com.portfolio.platform.data.source.interfaces.CustomizeRealDataRepository_Factory;
import com.portfolio.platform.cloudimage.CloudImageHelper;
import com.portfolio.platform.cloudimage.CloudImageHelper_MembersInjector;
import com.portfolio.platform.cloudimage.URLRequestTaskHelper;
import com.portfolio.platform.cloudimage.URLRequestTaskHelper_MembersInjector;
import com.portfolio.platform.helper.AppHelper;
import com.portfolio.platform.helper.DeviceHelper;
import com.portfolio.platform.manager.ThemeManager;
import com.portfolio.platform.manager.WeatherManager;
import com.portfolio.platform.news.notifications.NotificationReceiver;
import com.portfolio.platform.receiver.AlarmReceiver;
import com.portfolio.platform.receiver.AppPackageInstallReceiver;
import com.portfolio.platform.receiver.AppPackageRemoveReceiver;
import com.portfolio.platform.receiver.BootReceiver;
import com.portfolio.platform.receiver.NetworkChangedReceiver;
import com.portfolio.platform.receiver.SmsMmsReceiver;
import com.portfolio.platform.service.FossilNotificationListenerService;
import com.portfolio.platform.service.MFDeviceService;
import com.portfolio.platform.service.complicationapp.weather.ComplicationWeatherService;
import com.portfolio.platform.service.fcm.FossilFirebaseInstanceIDService;
import com.portfolio.platform.service.fcm.FossilFirebaseMessagingService;
import com.portfolio.platform.service.watchapp.commute.WatchAppCommuteTimeManager;
import com.portfolio.platform.ui.BaseActivity;
import com.portfolio.platform.ui.debug.DebugActivity;
import com.portfolio.platform.uirenew.login.LoginPresenter;
import com.portfolio.platform.uirenew.onboarding.profilesetup.ProfileSetupPresenter;
import com.portfolio.platform.uirenew.signup.SignUpPresenter;
import com.portfolio.platform.util.DeviceUtils;
import com.portfolio.platform.workers.TimeChangeReceiver;
import com.portfolio.platform.data.source.remote.FileRemoteDataSource;
import com.portfolio.platform.ui.device.domain.usecase.DownloadFirmwareByDeviceModelUsecase;
import com.portfolio.platform.ui.device.domain.usecase.LinkDeviceUseCase;
import com.portfolio.platform.ui.device.domain.usecase.SetVibrationStrengthUseCase;
import com.portfolio.platform.ui.device.domain.usecase.SwitchActiveDeviceUseCase;
import com.portfolio.platform.ui.device.domain.usecase.UnlinkDeviceUseCase;
import com.portfolio.platform.uirenew.home.profile.edit.ProfileEditViewModel;
import com.portfolio.platform.uirenew.watchsetting.WatchSettingViewModel;
import com.portfolio.platform.ui.device.locate.map.usecase.GetAddress;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationwatchreminders.NotificationWatchRemindersActivity;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationwatchreminders.NotificationWatchRemindersPresenter;
import com.portfolio.platform.uirenew.home.customize.diana.watchapps.detail.weather.WeatherSettingActivity;
import com.portfolio.platform.uirenew.home.customize.diana.watchapps.detail.weather.WeatherSettingPresenter;
import com.portfolio.platform.uirenew.home.details.activetime.ActiveTimeDetailActivity;
import com.portfolio.platform.uirenew.home.details.activetime.ActiveTimeDetailPresenter;
import com.portfolio.platform.uirenew.home.profile.about.AboutActivity;
import com.portfolio.platform.uirenew.onboarding.exploreWatch.ExploreWatchActivity;
import com.portfolio.platform.uirenew.onboarding.exploreWatch.ExploreWatchPresenter;
import com.portfolio.platform.uirenew.onboarding.heightweight.OnboardingHeightWeightActivity;
import com.portfolio.platform.uirenew.onboarding.heightweight.OnboardingHeightWeightPresenter;
import com.portfolio.platform.uirenew.pairing.scanning.PairingActivity;
import com.portfolio.platform.uirenew.pairing.scanning.PairingPresenter;
import com.portfolio.platform.uirenew.pairing.usecase.GetDianaDeviceSettingUseCase;
import com.portfolio.platform.uirenew.signup.verification.EmailOtpVerificationActivity;
import com.portfolio.platform.uirenew.watchsetting.finddevice.FindDeviceActivity;
import com.portfolio.platform.uirenew.watchsetting.finddevice.FindDevicePresenter;
import com.portfolio.platform.usecase.GetRecommendedGoalUseCase;
import com.portfolio.platform.usecase.VerifyEmailOtp;
import com.portfolio.platform.ui.user.usecase.ResetPasswordUseCase;
import com.portfolio.platform.uirenew.home.dashboard.activetime.overview.ActiveTimeOverviewDayPresenter;
import com.portfolio.platform.uirenew.home.dashboard.activetime.overview.ActiveTimeOverviewFragment;
import com.portfolio.platform.uirenew.home.dashboard.activetime.overview.ActiveTimeOverviewMonthPresenter;
import com.portfolio.platform.uirenew.home.dashboard.activetime.overview.ActiveTimeOverviewWeekPresenter;
import com.portfolio.platform.uirenew.home.dashboard.activity.overview.ActivityOverviewDayPresenter;
import com.portfolio.platform.uirenew.home.dashboard.activity.overview.ActivityOverviewFragment;
import com.portfolio.platform.uirenew.home.dashboard.activity.overview.ActivityOverviewMonthPresenter;
import com.portfolio.platform.uirenew.home.dashboard.activity.overview.ActivityOverviewWeekPresenter;
import com.portfolio.platform.uirenew.home.dashboard.goaltracking.overview.GoalTrackingOverviewDayPresenter;
import com.portfolio.platform.uirenew.home.dashboard.goaltracking.overview.GoalTrackingOverviewFragment;
import com.portfolio.platform.uirenew.home.dashboard.goaltracking.overview.GoalTrackingOverviewMonthPresenter;
import com.portfolio.platform.uirenew.home.dashboard.goaltracking.overview.GoalTrackingOverviewWeekPresenter;
import com.portfolio.platform.uirenew.home.details.activity.ActivityDetailActivity;
import com.portfolio.platform.uirenew.home.details.activity.ActivityDetailPresenter;
import com.portfolio.platform.uirenew.home.details.goaltracking.GoalTrackingDetailActivity;
import com.portfolio.platform.uirenew.home.details.goaltracking.GoalTrackingDetailPresenter;
import com.portfolio.platform.uirenew.onboarding.forgotPassword.ForgotPasswordActivity;
import com.portfolio.platform.uirenew.pairing.instructions.PairingInstructionsActivity;
import com.portfolio.platform.uirenew.permission.PermissionActivity;
import com.portfolio.platform.uirenew.welcome.WelcomeActivity;
import com.portfolio.platform.data.legacy.threedotzero.MicroAppSettingRepositoryModule;
import com.portfolio.platform.data.source.NotificationsRepositoryModule;
import com.portfolio.platform.data.source.PortfolioDatabaseModule;
import com.portfolio.platform.data.source.RepositoriesModule;
import com.portfolio.platform.data.source.UAppSystemVersionRepositoryModule;
import com.portfolio.platform.uirenew.alarm.AlarmActivity;
import com.portfolio.platform.uirenew.alarm.AlarmPresenter;
import com.portfolio.platform.uirenew.alarm.usecase.DeleteAlarm;
import com.portfolio.platform.uirenew.alarm.usecase.SetAlarms;
import com.portfolio.platform.uirenew.home.alerts.diana.dndscheduledtime.DoNotDisturbScheduledTimePresenter;
import com.portfolio.platform.uirenew.home.dashboard.heartrate.overview.HeartRateOverviewDayPresenter;
import com.portfolio.platform.uirenew.home.dashboard.heartrate.overview.HeartRateOverviewFragment;
import com.portfolio.platform.uirenew.home.dashboard.heartrate.overview.HeartRateOverviewMonthPresenter;
import com.portfolio.platform.uirenew.home.dashboard.heartrate.overview.HeartRateOverviewWeekPresenter;
import com.portfolio.platform.uirenew.home.details.heartrate.HeartRateDetailActivity;
import com.portfolio.platform.uirenew.home.details.heartrate.HeartRateDetailPresenter;
import com.portfolio.platform.uirenew.home.profile.goal.ProfileGoalEditActivity;
import com.portfolio.platform.uirenew.home.profile.goal.ProfileGoalEditPresenter;
import com.portfolio.platform.uirenew.home.profile.help.HelpActivity;
import com.portfolio.platform.uirenew.home.profile.help.HelpPresenter;
import com.portfolio.platform.uirenew.home.profile.password.ProfileChangePasswordActivity;
import com.portfolio.platform.uirenew.home.profile.unit.PreferredUnitActivity;
import com.portfolio.platform.uirenew.watchsetting.calibration.CalibrationActivity;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationwatchreminders.InactivityNudgeTimePresenter;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationwatchreminders.RemindTimePresenter;
import com.portfolio.platform.uirenew.home.customize.diana.complications.details.commutetime.settings.CommuteTimeSettingsActivity;
import com.portfolio.platform.uirenew.home.customize.diana.complications.details.commutetime.settings.CommuteTimeSettingsDefaultAddressActivity;
import com.portfolio.platform.uirenew.home.customize.diana.complications.details.commutetime.settings.CommuteTimeSettingsDefaultAddressPresenter;
import com.portfolio.platform.uirenew.home.customize.diana.complications.details.commutetime.settings.CommuteTimeSettingsPresenter;
import com.portfolio.platform.uirenew.home.customize.domain.usecase.SetHybridPresetToWatchUseCase;
import com.portfolio.platform.uirenew.home.customize.hybrid.edit.HybridCustomizeEditActivity;
import com.portfolio.platform.uirenew.home.customize.hybrid.edit.HybridCustomizeEditPresenter;
import com.portfolio.platform.uirenew.home.customize.hybrid.microapp.MicroAppPresenter;
import com.portfolio.platform.uirenew.home.customize.hybrid.search.SearchMicroAppActivity;
import com.portfolio.platform.uirenew.home.customize.hybrid.search.SearchMicroAppPresenter;
import com.portfolio.platform.uirenew.home.profile.battery.ReplaceBatteryActivity;
import com.portfolio.platform.uirenew.login.LoginActivity;
import com.portfolio.platform.uirenew.onboarding.profilesetup.ProfileSetupActivity;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationapps.NotificationAppsActivity;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationapps.NotificationAppsPresenter;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.NotificationCallsAndMessagesActivity;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.NotificationCallsAndMessagesPresenter;
import com.portfolio.platform.uirenew.home.customize.diana.complications.ComplicationsPresenter;
import com.portfolio.platform.uirenew.home.customize.diana.complications.details.ringphone.SearchRingPhoneActivity;
import com.portfolio.platform.uirenew.home.customize.diana.complications.details.ringphone.SearchRingPhonePresenter;
import com.portfolio.platform.uirenew.home.customize.diana.complications.details.secondtimezone.search.SearchSecondTimezoneActivity;
import com.portfolio.platform.uirenew.home.customize.diana.complications.details.secondtimezone.search.SearchSecondTimezonePresenter;
import com.portfolio.platform.uirenew.home.customize.diana.complications.search.ComplicationSearchActivity;
import com.portfolio.platform.uirenew.home.customize.diana.complications.search.ComplicationSearchPresenter;
import com.portfolio.platform.uirenew.home.customize.diana.theme.CustomizeThemePresenter;
import com.portfolio.platform.uirenew.home.customize.diana.watchapps.WatchAppsPresenter;
import com.portfolio.platform.uirenew.home.details.sleep.SleepDetailPresenter;
import com.portfolio.platform.uirenew.signup.SignUpActivity;
import com.portfolio.platform.data.source.loader.NotificationsLoader;
import com.portfolio.platform.data.source.loader.NotificationsLoader_Factory;
import com.portfolio.platform.uirenew.connectedapps.ConnectedAppsActivity;
import com.portfolio.platform.uirenew.connectedapps.ConnectedAppsPresenter;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.contacts.NotificationContactsActivity;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.contacts.NotificationContactsPresenter;
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.NotificationContactsAndAppsAssignedActivity;
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.NotificationContactsAndAppsAssignedPresenter;
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.NotificationDialLandingActivity;
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.NotificationDialLandingPresenter;
import com.portfolio.platform.uirenew.home.customize.diana.theme.CustomizeThemeFragment;
import com.portfolio.platform.uirenew.home.dashboard.activetime.DashboardActiveTimePresenter;
import com.portfolio.platform.uirenew.home.dashboard.activity.DashboardActivityPresenter;
import com.portfolio.platform.uirenew.home.dashboard.calories.DashboardCaloriesPresenter;
import com.portfolio.platform.uirenew.home.dashboard.goaltracking.DashboardGoalTrackingPresenter;
import com.portfolio.platform.uirenew.home.dashboard.heartrate.DashboardHeartRatePresenter;
import com.portfolio.platform.uirenew.home.dashboard.sleep.DashboardSleepPresenter;
import com.portfolio.platform.uirenew.home.dashboard.sleep.overview.SleepOverviewDayPresenter;
import com.portfolio.platform.uirenew.home.dashboard.sleep.overview.SleepOverviewFragment;
import com.portfolio.platform.uirenew.home.dashboard.sleep.overview.SleepOverviewMonthPresenter;
import com.portfolio.platform.uirenew.home.dashboard.sleep.overview.SleepOverviewWeekPresenter;
import com.portfolio.platform.uirenew.home.details.sleep.SleepDetailActivity;
import com.portfolio.platform.uirenew.splash.SplashPresenter;
import com.portfolio.platform.uirenew.splash.SplashScreenActivity;
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.app.NotificationHybridAppActivity;
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.app.NotificationHybridAppPresenter;
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.contact.NotificationHybridContactActivity;
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.contact.NotificationHybridContactPresenter;
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.everyone.NotificationHybridEveryoneActivity;
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.everyone.NotificationHybridEveryonePresenter;
import com.portfolio.platform.uirenew.home.customize.diana.DianaCustomizeEditActivity;
import com.portfolio.platform.uirenew.home.customize.diana.DianaCustomizeEditPresenter;
import com.portfolio.platform.uirenew.home.customize.diana.watchapps.search.WatchAppSearchActivity;
import com.portfolio.platform.uirenew.home.customize.diana.watchapps.search.WatchAppSearchPresenter;
import com.portfolio.platform.uirenew.home.customize.domain.usecase.SetDianaPresetToWatchUseCase;
import com.portfolio.platform.uirenew.home.profile.help.deleteaccount.DeleteAccountActivity;
import com.portfolio.platform.uirenew.home.profile.help.deleteaccount.DeleteAccountPresenter;
import com.portfolio.platform.uirenew.onboarding.ota.UpdateFirmwarePresenter;
import com.portfolio.platform.uirenew.ota.UpdateFirmwareActivity;
import com.portfolio.platform.uirenew.troubleshooting.TroubleshootingActivity;
import dagger.internal.DoubleCheck;

/**
 * Single object graph for the app. Every field is public and non-final. The static accessors below
 * read a field, or call a create method, at the moment they are called, so they return whatever
 * the instance holds at that time.
 */
public final class DaggerAppComponent implements ApplicationComponent {
    /**
     * Fields typed Provider hold providers, not instances. Repeated get() calls may return one
     * shared object or a new one each time, depending on how the provider was built.
     */
    public Provider<AlarmsRemoteDataSource> alarmsRemoteDataSource;
    public Provider<WorkoutDao> workoutDao;
    public Provider<LocationSource> locationSource;
    /*
     * None of these fields is assigned in the code here, so each must be set before any factory
     * method below runs. A field left null throws NullPointerException on first use. Every read
     * calls get() at that moment, so values are resolved when a use case or screen is built, not
     * when the component is.
     */
    public Provider<AlarmsRepository> alarmsRepository;
    public Provider<WorkoutSessionRepository> workoutSessionRepository;
    public Provider<InAppNotificationDatabase> inAppNotificationDatabase;
    public Provider<AlarmHelper> alarmHelper;
    /*
     * The nested components reach app-wide dependencies through static helper calls that take
     * DaggerAppComponent.this, and they call .get() on each injection. Whether instances are
     * shared therefore depends on how those providers are built, not on the components.
     */
    public Provider<RemindersSettingsDatabase> remindersSettingsDatabase;
    public Provider<InAppNotificationDao> inAppNotificationDao;
    public Provider<FitnessDatabase> fitnessDatabase;
    public Provider<ThirdPartyDatabase> thirdPartyDatabase;
    public Provider<InAppNotificationRepository> inAppNotificationRepository;
    public Provider<ActivitySummaryDao> activitySummaryDao;
    public Provider<RingStyleDao> ringStyleDao;
    public Provider<MessagingHelper> messagingHelper;
    public Provider<FitnessDataDao> fitnessDataDao;
    public Provider<AnalyticsHelper> analyticsHelper;
    public Provider<WatchAppCommuteTimeManager> commuteDependency;
    public Provider<FitnessHelper> dataSourceProvider;
    public Provider<CategoryDatabase> categoryDatabase;
    public Provider<GoogleApiService> googleApiService;
    public Provider<SummariesRepository> summariesRepository;
    public Provider<CategoryDao> categoryDao;
    public Provider<BaseService> complicationHelper;
    public Provider<SleepDatabase> sleepDatabase;
    /**
     * The *_Factory fields keep their concrete factory types rather than Provider. Code that needs
     * the built object must still call get() on them.
     */
    /*
     * Fields whose type is a bare _Factory are stored without the DoubleCheck.provider wrapper.
     * Each one is passed as-is to the factories built from it later in initialize.
     */
    public CategoryRemoteDataSource_Factory categoryRemoteDataSourceFactory;
    public Provider<DeviceHelper> deviceHelperProvider;
    public Provider<ComplicationRepositoryProvider> facebookLoginManagerProvider;
    public Provider<SleepDao> sleepDao;
    public CategoryRepository_Factory categoryRepositoryFactory;
    public ComplicationLastSettingRepository_Factory complicationLastSettingRepositoryFactory;
    public Provider<SleepSummariesRepository> sleepSummariesRepository;
    public WatchAppRepository_Factory watchAppRepositoryFactory;
    public WatchAppLastSettingRepository_Factory watchAppLastSettingRepositoryFactory;
    public Provider<GuestApiService> guestApiService;
    public ComplicationRepository_Factory complicationRepositoryFactory;
    public Provider<DataLayerExecutors> appExecutors;
    public Provider<WatchFaceDao> watchFaceDao;
    public HybridCustomizeViewModelFactory hybridCustomizeViewModelFactory;
    public Provider<NotificationsDataSource> notificationsDataSource;
    public WatchFaceRemoteDataSource_Factory watchFaceRemoteDataSourceFactory;
    public UpdateUserFactory profileEditHelper;
    public Provider<NotificationsRepository> notificationsRepository;
    public WatchFaceRepository_Factory watchFaceRepositoryFactory;
    public UserViewModelFactory profileEditRepository;
    public Provider<DeviceDatabase> deviceDatabase;
    public RingStyleRemoteDataSource_Factory ringStyleRemoteDataSourceFactory;
    public Provider<DeviceDao> deviceDao;
    public FileRemoteDataSource_Factory fileRemoteDataSourceFactory;
    public Provider<SkuDao> skuDao;
    public RingStyleRepository_Factory ringStyleRepositoryFactory;
    /*
   * This is stored as the generated factory class rather than as Provider. Dagger factories
   * implement Provider, so get() still supplies a remote data source.
   */
  public DeviceRemoteDataSource_Factory deviceRemoteDataSourceFactory;
    public WatchLocalizationRepository_Factory watchLocalizationRepositoryFactory;
    public Provider<DeviceRepository> deviceRepository;
    public Provider<ContentResolver> contentResolverProvider;
    public Provider<UseCaseHandler> complicationManager;
    public Provider<HybridCustomizeDatabase> hybridCustomizeDatabase;
    public Provider<HybridPresetDao> hybridPresetDao;
    public DeviceUseCaseSelector appNotificationHelper;
    /*
   * Like deviceRemoteDataSourceFactory, this generated factory is kept under its concrete type
   * rather than as Provider.
   */
  public HybridPresetRemoteDataSource_Factory hybridPresetRemoteDataSourceFactory;
    public DecryptValueKeyStoreUseCase sessionHelper;
    public Provider<HybridPresetRepository> hybridPresetRepository;
    /*
     * Only getGoogleFitManager reads this field, and it reads it on every call rather than
     * capturing it once.
     */
    /*
     * The module is held as a plain instance rather than behind a Provider, so callers use this
     * exact object.
     */
    public AppModule appModule;
    public Provider<SampleRawDao> sampleRawDao;
    public LocationPresenterFactory clockHelper;
    public Provider<Context> context;
    public Provider<ActivitySampleDao> activitySampleDao;
    public Provider<ThemeDatabase> themeDatabase;
    /**
     * Providers for the view-model types, keyed by class. A lookup for a class that was never
     * bound returns null from the map.
     */
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviderMap;
    public Provider<SharedPreferencesManager> preferences;
    public Provider<ActivitiesRepository> activitiesRepository;
    public Provider<ThemeDao> themeDao;
    public Provider<ViewModelFactory> activityHelper;
    public Provider<PortfolioApp> portfolioApp;
    public Provider<ShortcutApiService> shortcutApiService;
    public Provider<ThemeRepository> themeRepository;
    public Provider<NotificationSettingsDao> notificationSettingsDaoProvider;
    public Provider<DNDSettingsDatabase> dndSettingsDatabase;
    /**
     * This field and microAppSettingLocalDataSource share the same element type but are separate
     * providers. Pick the field by name, never by type.
     */
    /*
     * This field and microAppSettingLocalDataSource have the same type. Swapping them where they
     * are passed to MicroAppSettingRepository_Factory.create would still compile.
     */
    /*
     * This field and microAppSettingLocalDataSource share the type MicroAppSettingDataSource.
     * Swapping them still compiles, so check the wiring by name whenever either one changes.
     */
    public Provider<MicroAppSettingDataSource> microAppSettingDataSource;
    public Provider<ApplicationEventListener> applicationEventListener;
    public Provider<DianaCustomizeEditDependencies> deviceSettingsHelperProvider;
    public Provider<NotificationSettingsDatabase> notificationSettingsDatabase;
    /**
     * Same element type as microAppSettingDataSource, but a different provider. Swapping the two
     * changes which source callers receive.
     */
    public Provider<MicroAppSettingDataSource> microAppSettingLocalDataSource;
    public Provider<ShakeFeedbackService> shakeFeedbackService;
    public Provider<MigrationHelper> migrationHelper;
    public Provider<DianaNotificationComponent> dianaNotificationComponent;
    public Provider<MicroAppSettingRepository> microAppSettingRepository;
    public FitnessDataRepository_Factory fitnessDataRepositoryFactory;
    /**
     * Shares its type with serverSettingRemoteDataSource. The static accessors
     * serverSettingDataSourceProvider and serverSettingRemoteDataSourceProvider each return their
     * own field.
     */
    public Provider<ServerSettingDataSource> serverSettingDataSource;
    public Provider<DianaCustomizeDatabase> dianaCustomizeDatabase;
    public Provider<SleepSessionsRepository> sleepSessionsRepository;
    public Provider<ServerSettingDataSource> serverSettingRemoteDataSource;
    public Provider<DianaPresetDao> dianaPresetDao;
    public Provider<GoalTrackingDatabase> goalTrackingDatabase;
    public Provider<ThirdPartyRepository> thirdPartyRepository;
    public Provider<UserUtils> userUtils;
    public Provider<AppDatabaseManager> bleCommandHelper;
    public Provider<GoalTrackingDao> goalTrackingDao;
    public PushPendingDataWorkerFactory dataSyncHelper;
    public Provider<AuthApiGuestService> authApiGuestService;
    public Provider<GoalTrackingRepository> goalTrackingRepository;
    public Provider<DataValidationManager> dataValidationManagerProvider;
    public Provider<AuthenticationInterceptor> authenticationInterceptor;
    public Provider<GoogleLoginManager> goalTrackingProvider;
    public Provider<TokenAuthenticator> apiHelperProvider;
    public Provider<WatchAppDao> watchAppDao;
    public Provider<ApiServiceV2> apiServiceV2;
    public Provider<WatchAppRemoteDataSource> watchAppRemoteDataSource;
    public SetNotificationUseCaseFactory bootstrapModule;
    public Provider<DianaPresetRemoteDataSource> dianaPresetRemoteDataSource;
    public Provider<ComplicationDao> complicationDao;
    public Provider<DianaPresetRepository> dianaPresetRepository;
    public Provider<ComplicationRemoteDataSource> complicationRemoteDataSource;
    public Provider<WatchParamHelper> watchParamHelper;
    public Provider<CustomizeRealDataDatabase> customizeRealDataDatabase;
    public Provider<MicroAppDao> microAppDao;
    public Provider<HybridMessageNotificationComponent> hybridMessageNotificationComponent;
    public Provider<CustomizeRealDataDao> customizeRealDataDao;
    /*
     * Like the worker factory above, this factory is stored directly rather than wrapped in a
     * Provider.
     */
    public MicroAppRemoteDataSource_Factory microAppRemoteDataSourceFactory;
    public Provider<CustomizeRealDataRepository> customizeRealDataRepository;
    public Provider<MicroAppRepository> microAppRepository;
    public Provider<AppDataStore> appDataStore;
    public Provider<AuthApiUserService> authApiUserService;
    public Provider<MicroAppLastSettingDao> microAppLastSettingDaoProvider;
    public Provider<MFLoginWechatManager> mfLoginWechatManagerProvider;
    /**
     * userDataSourceProvider and userRemoteDataSource share the UserDataSource element type but
     * are distinct providers.
     */
    public Provider<UserDataSource> userDataSourceProvider;
    public Provider<ComplicationLastSettingDao> complicationLastSettingDao;
    public MicroAppLastSettingRepository_Factory microAppLastSettingRepositoryFactory;
    /*
     * The remote and local user sources share the type Provider<UserDataSource>. Only the argument
     * order at UserRepository_Factory.create tells them apart.
     */
    public Provider<UserDataSource> userRemoteDataSource;
    public Provider<WatchAppLastSettingDao> watchAppLastSettingDao;
    public Provider<MigrationManager> migrationManager;
    public Provider<UserRepository> userRepository;
    public Provider<HeartRateSampleDao> heartRateSampleDao;
    public Provider<FirmwareFileRepository> firmwareFileRepository;
    public Provider<AlarmDatabase> alarmDatabase;
    public Provider<HeartRateSampleRepository> heartRateSampleRepository;
    public Provider<DurationUtils> commuteTimeSettings;
    public Provider<AlarmDao> alarmDao;
    public Provider<HeartRateDailySummaryDao> heartRateDailySummaryDao;
    public Provider<AddressDatabase> addressDatabase;
    public Provider<AlarmsLocalDataSource> alarmsLocalDataSource;
    public Provider<HeartRateSummaryRepository> heartRateSummaryRepository;
    public Provider<AddressDao> addressDao;

    /**
     * Both initialize steps run inside the constructor, in this order. No accessor can be reached
     * before they finish, because the instance does not exist until the constructor returns.
     */
    public DaggerAppComponent(Builder builder) {
        initialize(builder);
        initialize2(builder);
    }

    /**
     * The static accessors taking a component come in two kinds. Methods like this one call a
     * create method on each invocation, and any reuse of the result is decided by that create
     * method. The Provider-returning ones hand back the field itself, so every call returns the
     * same Provider object until the field is reassigned.
     */
    public static UpdateUser updateUser(DaggerAppComponent component) {
        return component.getUpdateUser();
    }

    /**
     * The accessor name, the create method name and the return type do not match here. The result
     * is whatever createDashboardUseCase builds, typed as GoogleFitManager.
     */
    public static GoogleFitManager summaryHelper(DaggerAppComponent component) {
        return component.getGoogleFitManager();
    }

    /**
     * Returns the object built by createUserRequest, typed as GetCurrentUserUseCase.
     */
    public static GetCurrentUserUseCase settingsHelper(DaggerAppComponent component) {
        return component.createUserRequest();
    }

    /**
     * The Provider-returning accessors use the raw Provider type, so get() yields Object. A caller
     * casting to the wrong type gets a ClassCastException at the cast, not here. This one yields
     * AuthApiUserService.
     */
    public static Provider authApiUserServiceProvider(DaggerAppComponent component) {
        return component.authApiUserService;
    }

    public static Provider analyticsHelperProvider(DaggerAppComponent component) {
        return component.analyticsHelper;
    }

    public static Provider portfolioAppProvider(DaggerAppComponent component) {
        return component.portfolioApp;
    }

    public static DeleteLogoutUserUseCase deleteLogoutUser(DaggerAppComponent component) {
        return component.createDeleteLogoutUserUseCase();
    }

    public static Provider commuteDependencyProvider(DaggerAppComponent component) {
        return component.commuteDependency;
    }

    public static Provider contextProvider(DaggerAppComponent component) {
        return component.context;
    }

    /**
     * The provider returned here is the complicationHelper field, whose element type is
     * BaseService.
     */
    public static Provider complicationHelperProvider(DaggerAppComponent component) {
        return component.complicationHelper;
    }

    public static SetNotificationUseCase setNotification(DaggerAppComponent component) {
        return component.getSetNotificationUseCase();
    }

    public static Provider userRepositoryProvider(DaggerAppComponent component) {
        return component.userRepository;
    }

    public static Provider migrationHelperProvider(DaggerAppComponent component) {
        return component.migrationHelper;
    }

    /**
     * Returns the preferences field, a Provider of SharedPreferencesManager, not a provider named
     * after device sync.
     */
    public static Provider deviceSyncHelperProvider(DaggerAppComponent component) {
        return component.preferences;
    }

    public static RingStyleRepository ringStyleRepository(DaggerAppComponent component) {
        return component.createRingStyleRepository();
    }

    public static Provider deviceRepositoryProvider(DaggerAppComponent component) {
        return component.deviceRepository;
    }

    public static Provider customizeRealDataRepositoryProvider(DaggerAppComponent component) {
        return component.customizeRealDataRepository;
    }

    public static Provider migrationManagerProvider(DaggerAppComponent component) {
        return component.migrationManager;
    }

    public static Provider hybridPresetRepositoryProvider(DaggerAppComponent component) {
        return component.hybridPresetRepository;
    }

    /**
     * Returns the deviceHelperProvider field, whose element type is DeviceHelper.
     */
    public static Provider dianaDeviceHelperProvider(DaggerAppComponent component) {
        return component.deviceHelperProvider;
    }

    public static Provider microAppRepositoryProvider(DaggerAppComponent component) {
        return component.microAppRepository;
    }

    public static Provider googleApiServiceProvider(DaggerAppComponent component) {
        return component.googleApiService;
    }

    public static MicroAppLastSettingRepository microAppLastSettingRepository(DaggerAppComponent component) {
        return component.createMicroAppLastSettingRepository();
    }

    public static Provider guestApiServiceProvider(DaggerAppComponent component) {
        return component.guestApiService;
    }

    public static Provider alarmsRepositoryProvider(DaggerAppComponent component) {
        return component.alarmsRepository;
    }

    /**
     * Returns the object built by createDianaSyncHelper, typed as DeviceUseCaseSelector.
     */
    public static DeviceUseCaseSelector deviceSettingsHelper(DaggerAppComponent component) {
        return component.createDianaSyncHelper();
    }

    public static Provider alarmHelperProvider(DaggerAppComponent component) {
        return component.alarmHelper;
    }

    public static UpdateFirmwareUsecase updateFirmware(DaggerAppComponent component) {
        return component.getUpdateFirmwareUsecase();
    }

    /**
     * Returns serverSettingDataSource. The remote variant has its own accessor below, even though
     * both share one element type.
     */
    public static Provider serverSettingDataSourceProvider(DaggerAppComponent component) {
        return component.serverSettingDataSource;
    }

    public static Provider dianaPresetRepositoryProvider(DaggerAppComponent component) {
        return component.dianaPresetRepository;
    }

    public static Provider serverSettingRemoteDataSourceProvider(DaggerAppComponent component) {
        return component.serverSettingRemoteDataSource;
    }

    public static Provider userUtilsProvider(DaggerAppComponent component) {
        return component.userUtils;
    }

    public static Provider messagingHelperProvider(DaggerAppComponent component) {
        return component.messagingHelper;
    }

    public static FitnessDataRepository fitnessDataRepository(DaggerAppComponent component) {
        return component.createFitnessDataRepository();
    }

    public static Provider activitySummaryDaoProvider(DaggerAppComponent component) {
        return component.activitySummaryDao;
    }

    /**
     * Returns the dataSourceProvider field, whose element type is FitnessHelper.
     */
    public static Provider sourceHelperProvider(DaggerAppComponent component) {
        return component.dataSourceProvider;
    }

    public static Provider heartRateDailySummaryDaoProvider(DaggerAppComponent component) {
        return component.heartRateDailySummaryDao;
    }

    public static Provider sleepDaoProvider(DaggerAppComponent component) {
        return component.sleepDao;
    }

    public static Provider sleepDatabaseProvider(DaggerAppComponent component) {
        return component.sleepDatabase;
    }

    public static CategoryRepository categoryRepository(DaggerAppComponent component) {
        return component.createCategoryRepository();
    }

    /**
     * Returns the object built by createFitnessDataUseCase, typed as EmailAuthRepository.
     */
    public static EmailAuthRepository activitySettingsHelper(DaggerAppComponent component) {
        return component.createFitnessDataUseCase();
    }

    public static ComplicationLastSettingRepository complicationLastSettingRepository(DaggerAppComponent component) {
        return component.createComplicationLastSettingRepository();
    }

    /**
     * Returns the appDataStore field, a Provider of AppDataStore.
     */
    public static Provider stepsHelperProvider(DaggerAppComponent component) {
        return component.appDataStore;
    }

    public static WatchAppLastSettingRepository watchAppLastSettingRepository(DaggerAppComponent component) {
        return component.createWatchAppLastSettingRepository();
    }

    /**
     * Returns the object built by createUnitUseCase, typed as EmailAuthUseCase.
     */
    public static EmailAuthUseCase emailAuthUseCase(DaggerAppComponent component) {
        return component.createUnitUseCase();
    }

    public static WatchFaceRepository watchFaceRepository(DaggerAppComponent component) {
        return component.createWatchFaceRepository();
    }

    /**
     * Returns the object built by createSleepSummaryUseCase, typed as LoginWeiboUseCase.
     */
    public static LoginWeiboUseCase sleepSettingsHelper(DaggerAppComponent component) {
        return component.getLoginWeiboUseCase();
    }

    /**
     * Returns the activityHelper field, whose element type is ViewModelFactory.
     */
    public static Provider activityHelperProvider(DaggerAppComponent component) {
        return component.activityHelper;
    }

    /**
     * Returns the object built by createWechatLoginUseCase, typed as SocialAuthUseCase.
     */
    public static SocialAuthUseCase alarmSettingsHelper(DaggerAppComponent component) {
        return component.createWechatLoginUseCase();
    }

    public static ComplicationRepository complicationRepository(DaggerAppComponent component) {
        return component.createComplicationRepository();
    }

    public static LoginSocialUseCase loginSocial(DaggerAppComponent component) {
        return component.getLoginSocialUseCase();
    }

    public static WatchAppRepository watchAppRepository(DaggerAppComponent component) {
        return component.createWatchAppRepository();
    }

    public static FetchSleepSessions fetchSleepSessions(DaggerAppComponent component) {
        return component.fetchSleepSessionsUseCase();
    }

    public static Provider summariesRepositoryProvider(DaggerAppComponent component) {
        return component.summariesRepository;
    }

    public static FetchSleepSummaries fetchSleepSummaries(DaggerAppComponent component) {
        return component.fetchSleepSummariesUseCase();
    }

    public static Provider activitiesRepositoryProvider(DaggerAppComponent component) {
        return component.activitiesRepository;
    }

    public static FetchActivities fetchActivities(DaggerAppComponent component) {
        return component.createFetchActivities();
    }

    public static Provider workoutSessionRepositoryProvider(DaggerAppComponent component) {
        return component.workoutSessionRepository;
    }

    public static FetchSummaries fetchSummaries(DaggerAppComponent component) {
        return component.fetchSummariesUseCase();
    }

    public static Provider fitnessDataDaoProvider(DaggerAppComponent component) {
        return component.fitnessDataDao;
    }

    public static FetchHeartRateSamples fetchHeartRateSamples(DaggerAppComponent component) {
        return component.fetchHeartRateSamplesUseCase();
    }

    public static Provider workoutDaoProvider(DaggerAppComponent component) {
        return component.workoutDao;
    }

    /**
     * Each call returns a new Builder.
     */
    public static Builder createBuilder() {
        return new Builder();
    }

    /*
     * Root container behind ApplicationComponent. The public Provider and factory fields are the wiring that
     * the get* methods, the inject method and the nested subcomponents read from. Every field starts
     * as null, so any get* or plus method that reaches a field that was never assigned fails with
     * NullPointerException on its first get(). The get* methods keep no reference to what they build:
     * each call constructs a new object, and a caller that needs one instance across several uses must
     * hold on to the result itself.
     */
    public Provider<AlarmsRemoteDataSource> alarmsRemoteDataSourceProvider;
    /*
     * Providers held by the outer graph. Every nested component reaches them through
     * DaggerAppComponent.this, so all screens draw from the same set.
     */
    public Provider<AlarmsRepository> alarmsRepositoryProvider;
    /*
     * App-wide providers, one field per binding. Subcomponents reach them through the enclosing
     * component and never hold copies of these fields.
     */
    public Provider<AlarmHelper> alarmHelperProvider;
    public Provider<RemindersSettingsDatabase> remindersSettingsDatabaseProvider;
    public Provider<FitnessDatabase> fitnessDatabaseProvider;
    public Provider<ActivitySummaryDao> activitySummaryDaoProvider;
    public Provider<RingStyleDao> ringStyleDaoProvider;
    public Provider<FitnessDataDao> fitnessDataDaoProvider;
    public Provider<AnalyticsHelper> analyticsHelperProvider;
    public Provider<FitnessHelper> fitnessHelperProvider;
    public Provider<SummariesRepository> summariesRepositoryProvider;
    public Provider<SleepDatabase> sleepDatabaseProvider;
    public Provider<SleepDao> sleepDaoProvider;
    public Provider<SleepSummariesRepository> sleepSummariesRepositoryProvider;
    public Provider<GuestApiService> guestApiServiceProvider;
    public Provider<AppHelper> appHelperProvider;
    public Provider<NotificationsDataSource> notificationsDataSourceProvider;
    public Provider<NotificationsRepository> notificationsRepositoryProvider;
    public Provider<DeviceDatabase> deviceDatabaseProvider;
    public Provider<DeviceDao> deviceDaoProvider;
    public Provider<SkuDao> skuDaoProvider;
    public Provider<DeviceRepository> deviceRepositoryProvider;
    public Provider<HybridCustomizeDatabase> hybridCustomizeDatabaseProvider;
    public Provider<HybridPresetDao> hybridPresetDaoProvider;
    public Provider<HybridPresetRepository> hybridPresetRepositoryProvider;
    public Provider<SampleRawDao> sampleRawDaoProvider;
    public Provider<Context> contextProvider;
    public Provider<ActivitySampleDao> activitySampleDaoProvider;
    /**
     * The keys are view model classes, and the values are Providers rather than instances.
     */
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;
    public Provider<SharedPreferencesManager> appPreferencesProvider;
    public Provider<ViewModelFactory> viewModelFactoryProvider;
    public Provider<PortfolioApp> portfolioAppProvider;
    public Provider<ShortcutApiService> shortcutApiServiceProvider;
    public Provider<ThemeRepository> themeRepositoryProvider;
    public Provider<DNDSettingsDatabase> dndSettingsDatabaseProvider;
    /**
     * This has the same type as remoteMicroAppSettingDataSourceProvider, and only the field name
     * tells local from remote. Swapping the two at an assignment or a use still compiles, and the
     * repository would then read from the wrong source.
     */
    public Provider<MicroAppSettingDataSource> localMicroAppSettingDataSourceProvider;
    public Provider<ApplicationEventListener> applicationEventListenerProvider;
    public Provider<NotificationSettingsDatabase> notificationSettingsDatabaseProvider;
    /**
     * This is the remote counterpart of localMicroAppSettingDataSourceProvider. Both have the same
     * type, so the compiler cannot catch a mix-up between them.
     */
    public Provider<MicroAppSettingDataSource> remoteMicroAppSettingDataSourceProvider;
    public Provider<DianaNotificationComponent> dianaNotificationComponentProvider;
    public Provider<MicroAppSettingRepository> microAppSettingRepositoryProvider;
    public Provider<DianaCustomizeDatabase> dianaCustomizeDatabaseProvider;
    public Provider<SleepSessionsRepository> sleepSessionsRepositoryProvider;
    public Provider<GoalTrackingDatabase> goalTrackingDatabaseProvider;
    public Provider<ThirdPartyRepository> thirdPartyRepositoryProvider;
    public Provider<GoalTrackingDao> goalTrackingDaoProvider;
    /**
     * This factory goes straight into getWorkerBuilderMap as a map value, so its type has to stay
     * assignable to Provider<WorkerBuilder<? extends ListenableWorker>>. Changing its declared
     * type breaks that method.
     */
    /*
     * Held as a plain factory object rather than a Provider. Whatever it creates comes from this
     * one instance.
     */
    public PushPendingDataWorkerFactory pushPendingDataWorkerFactory;
    public Provider<AuthApiGuestService> authApiGuestServiceProvider;
    public Provider<GoalTrackingRepository> goalTrackingRepositoryProvider;
    public Provider<okhttp3.Interceptor> requestInterceptorProvider;
    public Provider<GoogleLoginManager> loginGoogleManagerProvider;
    public Provider<WatchAppDao> watchAppDaoProvider;
    public Provider<ApiServiceV2> apiServiceV2Provider;
    public Provider<WatchAppRemoteDataSource> watchAppRemoteDataSourceProvider;
    public Provider<DianaPresetRemoteDataSource> dianaPresetRemoteDataSourceProvider;
    public Provider<ComplicationDao> complicationDaoProvider;
    public Provider<LinkStreamingManager> linkStreamingManagerProvider;
    public Provider<DianaPresetRepository> dianaPresetRepositoryProvider;
    public Provider<ComplicationRemoteDataSource> complicationRemoteDataSourceProvider;
    public Provider<CustomizeRealDataDatabase> customizeRealDataDatabaseProvider;
    public Provider<MicroAppDao> microAppDaoProvider;
    public Provider<HybridMessageNotificationComponent> hybridMessageNotificationComponentProvider;
    public Provider<CustomizeRealDataDao> customizeRealDataDaoProvider;
    public Provider<ComplicationRepositoryProvider> loginFacebookManagerProvider;
    public Provider<CustomizeRealDataRepository> customizeRealDataRepositoryProvider;
    public Provider<MicroAppRepository> microAppRepositoryProvider;
    public Provider<AppDataStore> loginWeiboManagerProvider;
    public Provider<AuthApiUserService> authApiUserServiceProvider;
    public Provider<MFLoginWechatManager> loginWechatManagerProvider;
    /**
     * This has the same UserDataSource type as remoteUserDataSourceProvider, and only the name
     * separates local from remote. A swap compiles silently.
     */
    public Provider<UserDataSource> localUserDataSourceProvider;
    public Provider<ComplicationLastSettingDao> complicationLastSettingDaoProvider;
    /**
     * This is the remote counterpart of localUserDataSourceProvider. Both share the same declared
     * type.
     */
    public Provider<UserDataSource> remoteUserDataSourceProvider;
    public Provider<WatchAppLastSettingDao> watchAppLastSettingDaoProvider;
    public Provider<UserRepository> userRepositoryProvider;
    public Provider<HeartRateSampleDao> heartRateSampleDaoProvider;
    /*
     * The last of the shared providers. Nested components reach all of these fields only through
     * the outer instance.
     */
    public Provider<AlarmDatabase> alarmDatabaseProvider;
    public Provider<HeartRateSampleRepository> heartRateSampleRepositoryProvider;
    public Provider<AlarmDao> alarmDaoProvider;
    public Provider<HeartRateDailySummaryDao> heartRateDailySummaryDaoProvider;
    public Provider<AlarmsLocalDataSource> alarmsLocalDataSourceProvider;
    public Provider<HeartRateSummaryRepository> heartRateSummaryRepositoryProvider;

    // Static accessors through which the nested subcomponents reach this component's members.
    public static FetchDailyHeartRateSummaries accessFetchDailyHeartRateSummaries(DaggerAppComponent component) {
        return component.getFetchDailyHeartRateSummaries();
    }

    /**
     * The raw Provider return type drops the element type, so the caller has to cast to the
     * matching Provider<T>. A wrong cast compiles and only fails with ClassCastException when the
     * provided value is used. The same holds for every raw Provider accessor below.
     */
    public static Provider accessFitnessDatabaseProvider(DaggerAppComponent component) {
        return component.fitnessDatabaseProvider;
    }

    public static DownloadUserInfoUseCase accessDownloadUserInfoUseCase(DaggerAppComponent component) {
        return component.getDownloadUserInfoUseCase();
    }

    public static Provider accessAppHelperProvider(DaggerAppComponent component) {
        return component.appHelperProvider;
    }

    public static CheckAuthenticationEmailExisting accessCheckAuthenticationEmailExisting(DaggerAppComponent component) {
        return component.getCheckAuthenticationEmailExisting();
    }

    public static Provider accessSleepSummariesRepositoryProvider(DaggerAppComponent component) {
        return component.sleepSummariesRepositoryProvider;
    }

    public static CheckAuthenticationSocialExisting accessCheckAuthenticationSocialExisting(DaggerAppComponent component) {
        return component.getCheckAuthenticationSocialExisting();
    }

    public static Provider accessSleepSessionsRepositoryProvider(DaggerAppComponent component) {
        return component.sleepSessionsRepositoryProvider;
    }

    public static FetchDailyGoalTrackingSummaries accessFetchDailyGoalTrackingSummaries(DaggerAppComponent component) {
        return component.getFetchDailyGoalTrackingSummaries();
    }

    public static Provider accessGoalTrackingRepositoryProvider(DaggerAppComponent component) {
        return component.goalTrackingRepositoryProvider;
    }

    public static FetchGoalTrackingData accessFetchGoalTrackingData(DaggerAppComponent component) {
        return component.fetchGoalTrackingDataUseCase();
    }

    public static Provider accessGoalTrackingDaoProvider(DaggerAppComponent component) {
        return component.goalTrackingDaoProvider;
    }

    public static RequestEmailOtp accessRequestEmailOtp(DaggerAppComponent component) {
        // Delegates to getRequestEmailOtp, which builds a new RequestEmailOtp around the user
        // repository each time.
        return component.getRequestEmailOtp();
    }

    public static Provider accessGoalTrackingDatabaseProvider(DaggerAppComponent component) {
        return component.goalTrackingDatabaseProvider;
    }

    public static GetSecretKeyUseCase accessGetSecretKeyUseCase(DaggerAppComponent component) {
        // Delegates to getGetSecretKeyUseCase, which constructs a new use case on every call.
        // Subcomponents that call this twice receive two separate objects.
        return component.getGetSecretKeyUseCase();
    }

    public static Provider accessHeartRateSummaryRepositoryProvider(DaggerAppComponent component) {
        return component.heartRateSummaryRepositoryProvider;
    }

    public static WatchLocalizationRepository accessWatchLocalizationRepository(DaggerAppComponent component) {
        return component.createWatchLocalizationRepository();
    }

    public static Provider accessHeartRateSampleRepositoryProvider(DaggerAppComponent component) {
        return component.heartRateSampleRepositoryProvider;
    }

    public static Provider accessLoginFacebookManagerProvider(DaggerAppComponent component) {
        return component.loginFacebookManagerProvider;
    }

    public static Provider accessNotificationsRepositoryProvider(DaggerAppComponent component) {
        return component.notificationsRepositoryProvider;
    }

    public static Provider accessLoginGoogleManagerProvider(DaggerAppComponent component) {
        return component.loginGoogleManagerProvider;
    }

    public static Provider accessLoginWechatManagerProvider(DaggerAppComponent component) {
        return component.loginWechatManagerProvider;
    }

    public static Provider accessNotificationSettingsDatabaseProvider(DaggerAppComponent component) {
        return component.notificationSettingsDatabaseProvider;
    }

    public static LoginEmailUseCase accessLoginEmailUseCase(DaggerAppComponent component) {
        // Delegates to getLoginEmailUseCase, so each call yields a new use case.
        return component.getLoginEmailUseCase();
    }

    public static Provider accessNotificationSettingsDaoProvider(DaggerAppComponent component) {
        return component.notificationSettingsDaoProvider;
    }

    public static Provider accessAuthApiGuestServiceProvider(DaggerAppComponent component) {
        return component.authApiGuestServiceProvider;
    }

    public static Provider accessDndSettingsDatabaseProvider(DaggerAppComponent component) {
        return component.dndSettingsDatabaseProvider;
    }

    public static SignUpEmailUseCase accessSignUpEmailUseCase(DaggerAppComponent component) {
        // Delegates to getSignUpEmailUseCase. A new instance is made per call, reading both the
        // user repository and the app preferences providers.
        return component.getSignUpEmailUseCase();
    }

    public static Provider accessRemindersSettingsDatabaseProvider(DaggerAppComponent component) {
        return component.remindersSettingsDatabaseProvider;
    }

    public static SignUpSocialUseCase accessSignUpSocialUseCase(DaggerAppComponent component) {
        // Delegates to getSignUpSocialUseCase, which builds a new instance per call.
        return component.getSignUpSocialUseCase();
    }

    public final GetHybridDeviceSettingUseCase getHybridDeviceSettingUseCase() {
        // Java evaluates arguments left to right, so the providers are resolved in the order
        // listed. If one of them throws, the ones to its left have already run.
        // getHybridDeviceSettingSource() is called inline, so each use case is built with a source
        // obtained on that call rather than from a field.
        return new GetHybridDeviceSettingUseCase(hybridPresetRepositoryProvider.get(), microAppRepositoryProvider.get(), deviceRepositoryProvider.get(), notificationsRepositoryProvider.get(), createCategoryRepository(), alarmsRepositoryProvider.get());
    }

    public final GetSecretKeyUseCase getGetSecretKeyUseCase() {
        // The key store use case is built inline, not taken from a stored Provider field.
        return new GetSecretKeyUseCase(new EncryptValueKeyStoreUseCase(sharedPreferencesManagerProvider.get()), deviceRepositoryProvider.get());
    }

    public final GetCurrentUserUseCase getGetUser() {
        return new GetCurrentUserUseCase(userRepositoryProvider.get());
    }

    public final GetWeather getGetWeather() {
        return new GetWeather(apiServiceV2Provider.get());
    }

    public final GoogleFitManager getGoogleFitManager() {
        // Built by the app module's provider method. appModule and the three provider values are
        // read at call time, so reassigning appModule or a provider field changes what later
        // calls build. No manager is cached.
        return appModule.provideCacheManager(context.get(), appExecutors.get(), preferences.get());
    }

    public final HybridSyncUseCase getHybridSyncUseCase() {
        // The eight dependencies are resolved left to right. A failure in a later provider leaves
        // the earlier ones already resolved but unused, since no use case is returned.
        return new HybridSyncUseCase(microAppRepositoryProvider.get(), sharedPreferencesManagerProvider.get(), deviceRepositoryProvider.get(), portfolioAppProvider.get(), hybridPresetRepositoryProvider.get(), notificationsRepositoryProvider.get(), analyticsHelperProvider.get(), alarmsRepositoryProvider.get());
    }

    public final LoginEmailUseCase getLoginEmailUseCase() {
        return new LoginEmailUseCase(userRepositoryProvider.get());
    }

    public final EmailAuthRepository getLoginFacebookUseCase() {
        return new EmailAuthRepository(loginFacebookManagerProvider.get());
    }

    public final EmailAuthUseCase getLoginGoogleUseCase() {
        return new EmailAuthUseCase(loginGoogleManagerProvider.get());
    }

    public final LoginSocialUseCase getLoginSocialUseCase() {
        return new LoginSocialUseCase(userRepositoryProvider.get());
    }

    public final SocialAuthUseCase getLoginWechatUseCase() {
        return new SocialAuthUseCase();
    }

    public final LoginWeiboUseCase getLoginWeiboUseCase() {
        return new LoginWeiboUseCase(loginWeiboManagerProvider.get());
    }

    /**
     * Worker classes not listed in this map have no builder available through it.
     */
    public final Map<Class<? extends ListenableWorker>, Provider<WorkerBuilder<? extends ListenableWorker>>> getWorkerBuilderMap() {
        // ImmutableMap.of with a single pair means the map holds only PushPendingDataWorker, and a
        // lookup for any other ListenableWorker class returns null. ImmutableMap rejects null keys
        // and values, so this throws NullPointerException if pushPendingDataWorkerFactory has not
        // been assigned. Further workers must be added as extra pairs with distinct classes,
        // because a repeated key makes of() throw IllegalArgumentException. The map is
        // unmodifiable and is rebuilt on every call.
        return ImmutableMap.<Class<? extends ListenableWorker>, Provider<WorkerBuilder<? extends ListenableWorker>>>of(PushPendingDataWorker.class, (Provider) pushPendingDataWorkerFactory);
    }

    public final MicroAppLastSettingRepository getMicroAppLastSettingRepository() {
        return new MicroAppLastSettingRepository(microAppLastSettingDaoProvider.get());
    }

    public final RequestEmailOtp getRequestEmailOtp() {
        return new RequestEmailOtp(userRepositoryProvider.get());
    }

    public final RingStyleRemoteDataSource getRingStyleRemoteDataSource() {
        // This builds a new remote data source on each call. getRingStyleRepository relies on
        // that, calling it once per repository.
        return new RingStyleRemoteDataSource(apiServiceV2Provider.get());
    }

    public final RingStyleRepository getRingStyleRepository() {
        // Every repository built here gets a fresh RingStyleRemoteDataSource and the result of
        // getFetchDataUseCase(). Only the DAO comes from a provider field.
        return new RingStyleRepository(ringStyleDaoProvider.get(), getRingStyleRemoteDataSource(), createFileRemoteDataSource());
    }

    public final SetNotificationUseCase getSetNotificationUseCase() {
        // GetApps and GetAllContactGroups are constructed directly here, not taken from any
        // Provider field. Each use case gets its own pair, and replacing a field cannot substitute
        // them. The remaining four arguments are resolved through providers, left to right.
        return new SetNotificationUseCase(new GetApps(), new GetAllContactGroupUseCase(), notificationSettingsDatabaseProvider.get(), notificationsRepositoryProvider.get(), deviceRepositoryProvider.get(), appPreferencesProvider.get());
    }

    public final SignUpEmailUseCase getSignUpEmailUseCase() {
        return new SignUpEmailUseCase(userRepositoryProvider.get(), appPreferencesProvider.get());
    }

    public final SignUpSocialUseCase getSignUpSocialUseCase() {
        return new SignUpSocialUseCase(userRepositoryProvider.get(), appPreferencesProvider.get());
    }

    public final UpdateFirmwareUsecase getUpdateFirmwareUsecase() {
        return new UpdateFirmwareUsecase(deviceRepositoryProvider.get(), appPreferencesProvider.get());
    }

    public final UpdateUser getUpdateUser() {
        return new UpdateUser(userRepositoryProvider.get());
    }

    public final DeviceUseCaseSelector createDianaSyncHelper() {
        return new DeviceUseCaseSelector(this.getDianaDeviceSettingUseCaseFactory.get(), this.getHybridDeviceSettingUseCaseFactory.get(), this.hybridSyncUseCaseFactory.get(), new DianaSyncUseCase(this.dianaPresetRepository.get(), this.preferences.get(), new GetApps(), this.portfolioApp.get(), this.deviceRepository.get(), this.notificationSettingsDatabase.get(), new GetAllContactGroupUseCase(), getVerifySecretKeyUseCase(), getUpdateFirmwareUsecase(), this.analyticsHelper.get(), createWatchFaceRepository(), this.alarmsRepository.get()));
    }

    public final VerifySecretKeyUseCase getVerifySecretKeyUseCase() {
        // getSessionHelper() is called inline, once per use case built. The other three
        // dependencies come from provider fields.
        return new VerifySecretKeyUseCase(deviceRepositoryProvider.get(), userRepositoryProvider.get(), getSessionHelper(), portfolioAppProvider.get());
    }

    public final RingStyleRepository createRingStyleRepository() {
        return this.ringStyleRepositoryFactory.get();
    }

    /**
     * A new use case per call, its arguments in the constructor's order.
     */
    public final DeleteLogoutUserUseCase createDeleteLogoutUserUseCase() {
        return new DeleteLogoutUserUseCase(this.userRepository.get(), this.alarmsRepository.get(), this.preferences.get(),
                this.hybridPresetRepository.get(), this.activitiesRepository.get(), this.summariesRepository.get(),
                this.microAppSettingRepository.get(), this.notificationsRepository.get(), this.deviceRepository.get(),
                this.sleepSessionsRepository.get(), this.goalTrackingRepository.get(), this.goalTrackingProvider.get(),
                getGoogleFitManager(), this.sleepSummariesRepository.get(), this.dianaPresetRepository.get(),
                createWatchAppRepository(), createComplicationRepository(), this.notificationSettingsDatabase.get(),
                this.dndSettingsDatabase.get(), this.microAppRepository.get(), createMicroAppLastSettingRepository(),
                createComplicationLastSettingRepository(), createWatchAppLastSettingRepository(), createFitnessDataRepository(),
                this.heartRateSampleRepository.get(), this.heartRateSummaryRepository.get(), this.workoutSessionRepository.get(),
                this.remindersSettingsDatabase.get(), this.thirdPartyDatabase.get(), createRingStyleRepository(),
                this.portfolioApp.get());
    }

    public final CategoryRepository createCategoryRepository() {
        return this.categoryRepositoryFactory.get();
    }

    public final WatchFaceRepository createWatchFaceRepository() {
        return this.watchFaceRepositoryFactory.get();
    }

    public final ComplicationRepository createComplicationRepository() {
        return this.complicationRepositoryFactory.get();
    }

    public final WatchAppRepository createWatchAppRepository() {
        return this.watchAppRepositoryFactory.get();
    }

    public final MicroAppLastSettingRepository createMicroAppLastSettingRepository() {
        return this.microAppLastSettingRepositoryFactory.get();
    }

    public final ComplicationLastSettingRepository createComplicationLastSettingRepository() {
        return this.complicationLastSettingRepositoryFactory.get();
    }

    public final WatchAppLastSettingRepository createWatchAppLastSettingRepository() {
        return this.watchAppLastSettingRepositoryFactory.get();
    }

    public final WatchLocalizationRepository createWatchLocalizationRepository() {
        return this.watchLocalizationRepositoryFactory.get();
    }

    public static Provider deviceHelperProvider(DaggerAppComponent component) {
        return component.deviceHelperProvider;
    }

    public static Provider remindersSettingsDatabaseProvider(DaggerAppComponent component) {
        return component.remindersSettingsDatabaseProvider;
    }

    public static Provider sharedPreferencesManagerProvider(DaggerAppComponent component) {
        return component.sharedPreferencesManagerProvider;
    }

    public static Provider sleepSessionsRepositoryProvider(DaggerAppComponent component) {
        return component.sleepSessionsRepositoryProvider;
    }

    public static Provider sleepSummariesRepositoryProvider(DaggerAppComponent component) {
        return component.sleepSummariesRepositoryProvider;
    }

    public static Provider getMigrationHelperProvider(DaggerAppComponent component) {
        return component.migrationHelper;
    }

    public static Provider viewModelFactoryProvider(DaggerAppComponent component) {
        return component.viewModelFactoryProvider;
    }

    public final WatchAppLastSettingRepository getWatchAppLastSettingRepository() {
        return new WatchAppLastSettingRepository(watchAppLastSettingDaoProvider.get());
    }

    @Override
    public NotificationAppsComponent plus(NotificationAppsModule module) {
        return new NotificationAppsComponentImpl(module);
    }

    @Override
    public NotificationCallsAndMessagesComponent plus(NotificationCallsAndMessagesModule module) {
        return new NotificationCallsAndMessagesComponentImpl(module);
    }

    @Override
    public NotificationContactsComponent plus(NotificationContactsModule module) {
        return new NotificationContactsSubcomponent(module);
    }

    @Override
    public PermissionInjector plus(ViewWithIds module) {
        return new PermissionComponent(module);
    }

    @Override
    public NotificationWatchRemindersFragmentComponent plus(NotificationWatchRemindersModule module) {
        return new NotificationWatchRemindersComponentImpl(module);
    }

    @Override
    public PairingInstructionsInjector plus(PairingInstructionsHolder module) {
        return new PairingInstructionsComponent(module);
    }

    @Override
    public ProfileSetupComponent plus(ProfileSetupModule module) {
        ProfileSetupComponentImpl component = new ProfileSetupComponentImpl();
        component.setModule(module);
        return component;
    }

    @Override
    public ComplicationSearchComponent plus(ComplicationSearchModule module) {
        return new ComplicationSearchComponentImpl(module);
    }

    @Override
    public HomeSubcomponent plus(HomeModule module) {
        return new HomeComponent(module);
    }

    @Override
    public CaloriesOverviewSubcomponent plus(CaloriesOverviewModule module) {
        return new CaloriesOverviewComponent(module);
    }

    @Override
    public HeartRateOverviewInjector plus(HeartRateOverviewModule module) {
        return new HeartRateOverviewComponent(module);
    }

    @Override
    public SleepOverviewComponent plus(SleepOverviewPresenterModule module) {
        return new SleepOverviewSubcomponent(module);
    }

    @Override
    public GoalTrackingOverviewInjector plus(GoalTrackingOverviewModule module) {
        return new GoalTrackingOverviewComponent(module);
    }

    @Override
    public ActiveTimeOverviewInjector plus(ActiveTimeOverviewModule module) {
        return new ActiveTimeOverviewComponent(module);
    }

    @Override
    public ActivityDetailInjector plus(ActivityDetailModule module) {
        return new ActivityDetailComponent(module);
    }

    @Override
    public CaloriesDetailSubcomponent plus(CaloriesDetailModule module) {
        return new CaloriesDetailComponent(module);
    }

    @Override
    public HeartRateDetailInjector plus(HeartRateDetailModule module) {
        return new HeartRateDetailComponent(module);
    }

    @Override
    public SleepDetailComponent plus(SleepDetailModule module) {
        return new SleepDetailComponentImpl(module);
    }

    @Override
    public GoalTrackingDetailInjector2 plus(GoalTrackingDetailModule module) {
        return new GoalTrackingDetailComponent(module);
    }

    @Override
    public SyncHandler plus(ActiveTimeDetailModule module) {
        return new ActiveTimeDetailSubcomponent(module);
    }

    @Override
    public AlarmActivityListener plus(AlarmPresenterState state) {
        return new AlarmComponent(state);
    }

    @Override
    public CommuteTimeSettingsComponent plus(CommuteTimeSettingsModule module) {
        return new CommuteTimeSettingsComponentImpl(module);
    }

    @Override
    public CommuteTimeSettingsDefaultAddressComponent plus(CommuteTimeSettingsDefaultAddressModule module) {
        return new CommuteTimeSettingsDefaultAddressComponentImpl(module);
    }

    @Override
    public SearchRingPhoneComponent plus(RingPhoneModule module) {
        return new SearchRingPhoneComponentImpl(module);
    }

    @Override
    public SearchSecondTimezoneComponent plus(SecondTimezoneModule module) {
        return new SearchSecondTimezoneComponentImpl(module);
    }

    @Override
    public DianaCustomizeComponent plus(NotificationSettingRequest module) {
        return new DianaCustomizeComponentImpl(module);
    }

    @Override
    public HybridCustomizeComponent plus(MicroAppViewWrapper module) {
        return new HybridCustomizeComponentImpl(module);
    }

    @Override
    public LoginComponent plus(ProvidesModule module) {
        return new LoginComponentImpl(module);
    }

    @Override
    public SignUpComponent plus(ActivityModule module) {
        return new SignUpComponentImpl(module);
    }

    @Override
    public ForgotPasswordInjector plus(ForgotPasswordModule module) {
        return new ForgotPasswordComponent(module);
    }

    @Override
    public PairingActivitySubcomponent plus(PairingModule module) {
        return new PairingActivityComponent(module);
    }

    @Override
    public HelpActivityInjector plus(HelpModule module) {
        return new HelpComponent(module);
    }

    /*
     * Component that hands out app-wide dependencies through the Provider fields below and opens one
     * subcomponent per screen or service through the bind methods. Every field is public and
     * non-final, so anything can reassign one, and reading one before it is set gives null.
     */
    public Provider<ThemeDatabase> themeDatabaseProvider;
    public Provider<ThemeDao> themeDaoProvider;
    public Provider<AppDatabaseManager> appDatabaseManagerProvider;
    public Provider<WatchParamHelper> watchParamHelperProvider;
    public Provider<MigrationManager> migrationManagerProvider;
    public Provider<FirmwareFileRepository> firmwareFileRepositoryProvider;
    public Provider<AddressDatabase> addressDatabaseProvider;
    public Provider<AddressDao> addressDaoProvider;

    /**
     * Each bind method returns a new subcomponent on every call and passes its single argument
     * straight to that subcomponent's constructor. Nothing is cached here, so two calls give two
     * separate objects.
     */
    @Override
    public CustomizeThemeComponent plus(CategoryRequest categoryRequest) {
        return new CustomizeThemeSubcomponent(categoryRequest);
    }

    @Override
    public NotificationContactsAndAppsAssignedComponent plus(ViewLoaderHolder viewLoaderHolder) {
        return new NotificationContactsAssignedSubcomponent(viewLoaderHolder);
    }

    @Override
    public FindDeviceComponent plus(FindDeviceModule viewWrapper4) {
        return new FindDeviceSubcomponent(viewWrapper4);
    }

    @Override
    public UpdateFirmwareInjector plus(LoginRequest loginRequest) {
        return new UpdateFirmwareComponent(loginRequest);
    }

    /**
     * The declared return type is EventListener rather than an injector type. Callers only see
     * that interface, not HomeFragmentComponent.
     */
    @Override
    public EventListener plus(ViewHolderSet viewHolderSet) {
        return new HomeFragmentComponent(viewHolderSet);
    }

    /**
     * The argument is a module instance, so the subcomponent gets its bindings from the object
     * passed here.
     */
    @Override
    public DeleteAccountSubcomponent plus(DeleteAccountModule deleteAccountModule) {
        return new DeleteAccountComponent(deleteAccountModule);
    }

    @Override
    public ProfileOptInInjector plus(ShakeRequest shakeRequest) {
        return new ProfileOptInComponent(shakeRequest);
    }

    @Override
    public PairingActivitySubcomponent bindPairingActivity(PairingModule pairingModule) {
        return new PairingActivityComponent(pairingModule);
    }

    @Override
    public SleepDetailSubcomponent plus(SleepDetailActivityModule viewWrapper2) {
        return new SleepDetailSubcomponentImpl(viewWrapper2);
    }

    @Override
    public ProfileGoalEditActivityInjector bindProfileGoalEdit(ProfileGoalEditModule viewWrapper3) {
        return new ProfileGoalEditComponent(viewWrapper3);
    }

    @Override
    public ViewInjectorSubcomponent bindViewInjector(EmptyModule syncRequest3) {
        return new ViewInjectorComponent(syncRequest3);
    }

    @Override
    public WatchSettingsComponent plus(WatchSettingsModule module) {
        return new WatchSettingsSubcomponent(module);
    }

    @Override
    public ActivityInjector plus(EmptyModule module) {
        // The commute time settings fragment gets only the shared ViewModelFactory.
        return fragment -> fragment.viewModelFactory = (ViewModelFactory) DaggerAppComponent.getViewModelFactoryProvider(DaggerAppComponent.this).get();
    }

    @Override
    public ComplicationSubcomponent plus(ComplicationModule complicationModule) {
        return new ComplicationComponent(complicationModule);
    }

    @Override
    public NotificationHybridContactSubcomponent plusNotificationHybridContactComponent(ContactListParams contactListParams) {
        return new NotificationHybridContactComponent(contactListParams);
    }

    @Override
    public WatchAppSearchListener plus(WatchAppSearchModule watchAppSearchModule) {
        return new WatchAppSearchComponent(watchAppSearchModule);
    }

    @Override
    public AboutComponent plus(ViewModelHolder viewModelHolder) {
        return new AboutSubcomponent(viewModelHolder);
    }

    @Override
    public ComplicationsFragmentComponent plus(ComplicationsPresenterModule module) {
        return new ComplicationsFragmentComponentImpl(module);
    }

    /**
     * The hybrid customize edit screen passes its view with the preset and position it opens on;
     * the presenter takes only the view.
     */
    @Override
    public HybridCustomizeEditComponent plus(MicroAppPresetPresenter module) {
        return new HybridCustomizeEditComponentImpl(new HybridCustomizeEditModule(module.getView()));
    }

    @Override
    public PreviewComponent plus(PreviewModule module) {
        return new PreviewComponent() {
            @Override
            public void inject(PreviewFragment fragment) {
                fragment.viewModelFactory = getViewModelFactoryProvider(DaggerAppComponent.this).get();
            }
        };
    }

    @Override
    public CommuteTimeSettingsDetailComponent plus(CommuteTimeSettingsDetailModule module) {
        return new CommuteTimeSettingsDetailComponent() {
            @Override
            public void inject(CommuteTimeSettingsDetailFragment fragment) {
                fragment.viewModelFactory = getViewModelFactoryProvider(DaggerAppComponent.this).get();
            }
        };
    }

    @Override
    public MicroAppComponent plus(MicroAppModule module) {
        return new MicroAppComponentImpl(module);
    }

    @Override
    public ThemesFragmentInjector plus(SleepSummaryRequest sleepSummaryRequest) {
        return new WatchFaceSubcomponent(sleepSummaryRequest);
    }

    @Override
    public PreferredUnitInjector plus(ViewWrapper viewWrapper) {
        return new PreferredUnitComponent(viewWrapper);
    }

    @Override
    public ActivityScopedListener plus(TimelineRequest timelineRequest) {
        return new ActivityScopedListener() {
            @Override
            public void inject(MapPickerFragment mapPickerFragment) {
                mapPickerFragment.viewModelFactory = getViewModelFactoryProvider(DaggerAppComponent.this).get();
            }
        };
    }

    @Override
    public OnboardingHeightWeightComponent bindOnboardingHeightWeight(NotificationRequest notificationRequest) {
        return new OnboardingHeightWeightSubcomponent(notificationRequest);
    }

    @Override
    public DashboardSubcomponent bindDashboard(SummaryViews summaryViews) {
        return new DashboardComponent(summaryViews);
    }

    @Override
    public TroubleshootingActivityInjector bindTroubleshooting(ViewHolder viewHolder) {
        return new TroubleshootingComponent(viewHolder);
    }

    @Override
    public CaloriesDetailSubcomponent bindCaloriesDetail(CaloriesDetailModule caloriesDetailModule) {
        return new CaloriesDetailComponent(caloriesDetailModule);
    }

    @Override
    public CalibrationActivityInjector bindCalibration(CalibrationModule viewWrapper7) {
        return new CalibrationComponent(viewWrapper7);
    }

    @Override
    public ConnectedAppsComponent bindConnectedApps(ViewPresenter viewPresenter) {
        return new ConnectedAppsSubcomponent(viewPresenter);
    }

    /**
     * Builds a new CategoryRemoteDataSource on every call. The API service comes from apiServiceV2
     * at call time, so a later reassignment of that field affects later calls only.
     */
    public final CategoryRemoteDataSource provideCategoryRemoteDataSource() {
        // apiServiceV2 must be assigned before this runs. Otherwise the get() call throws
        // NullPointerException.
        return new CategoryRemoteDataSource(this.apiServiceV2.get());
    }

    @Override
    public void inject(BaseDialogFragment baseDialogFragment) {
        // BaseDialogFragment has no @Inject members.
    }

    /*
     * Holds one provider per dependency and assigns every field inside initialize. Until initialize
     * has run, every field here, appModule included, is null. The fields are public and not final, so
     * code outside this class can read or replace them.
     */
    public GetDianaDeviceSettingUseCaseFactory getDianaDeviceSettingUseCaseFactory;
    public GetHybridDeviceSettingUseCaseFactory getHybridDeviceSettingUseCaseFactory;
    public HybridSyncUseCaseFactory hybridSyncUseCaseFactory;
    public Provider<UserDataSource> userLocalDataSource;

    // Wires the provider graph in dependency order from the modules held by the builder.
    public final void initialize(final Builder builder) {
        // Context must be assigned first, because preferences on the next line and, later,
        // alarmHelper and watchFaceRepositoryFactory read this field. Every create() call captures
        // the field value at the moment it runs. A field still null at that point would be
        // captured as null.
        this.context = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(builder.appModule));
        this.preferences = DoubleCheck.provider(PortfolioAppModule_ProvideSharedPreferencesFactory.create(builder.appModule, this.context));
        // portfolioApp has to be set before any database provider below. Each database factory
        // receives it, from dndSettingsDatabase through thirdPartyDatabase and categoryDatabase.
        this.portfolioApp = DoubleCheck.provider(ApplicationModule_ProvidePortfolioAppFactory.create(builder.appModule));
        this.dndSettingsDatabase = DoubleCheck.provider(PortfolioDatabaseModule_ProvideDNDSettingsDatabaseFactory.create(builder.portfolioDatabaseModule, this.portfolioApp));
        this.notificationSettingsDatabase = DoubleCheck.provider(PortfolioDatabaseModule_ProvideNotificationSettingsDatabaseFactory.create(builder.portfolioDatabaseModule, this.portfolioApp));
        // This component takes preferences plus two databases. All three must already be assigned
        // on the lines above.
        this.dianaNotificationComponent = DoubleCheck.provider(DianaNotificationComponent_Factory.create(this.preferences, this.dndSettingsDatabase, this.notificationSettingsDatabase));
        this.dianaCustomizeDatabase = DoubleCheck.provider(PortfolioDatabaseModule_ProvideDianaCustomizeDatabaseFactory.create(builder.portfolioDatabaseModule, this.portfolioApp));
        this.dianaPresetDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideDianaPresetDaoFactory.create(builder.portfolioDatabaseModule, this.dianaCustomizeDatabase));
        this.bleCommandHelper = DoubleCheck.provider(PortfolioAppModule_ProvideBleCommandHelperFactory.create(builder.appModule));
        this.authApiGuestService = DoubleCheck.provider(PortfolioAppModule_ProvideAuthApiGuestServiceFactory.create(builder.appModule));
        this.authenticationInterceptor = DoubleCheck.provider(AuthenticationInterceptor_Factory.create(this.portfolioApp, this.bleCommandHelper, this.authApiGuestService, this.preferences));
        this.apiHelperProvider = DoubleCheck.provider(TokenAuthenticator_Factory.create(this.bleCommandHelper, this.authApiGuestService, this.preferences));
        this.apiServiceV2 = DoubleCheck.provider(PortfolioAppModule_ProvideApiServiceV2Factory.create(builder.appModule, this.authenticationInterceptor, this.apiHelperProvider));
        this.dianaPresetRemoteDataSource = DoubleCheck.provider(RepositoriesModule_ProvideDianaPresetRemoteDataSourceFactory.create(builder.repositoriesModule, this.apiServiceV2));
        this.dianaPresetRepository = DoubleCheck.provider(DianaPresetRepository_Factory.create(this.dianaPresetDao, this.dianaPresetRemoteDataSource));
        this.customizeRealDataDatabase = DoubleCheck.provider(PortfolioDatabaseModule_ProvideCustomizeRealDataDatabaseFactory.create(builder.portfolioDatabaseModule, this.portfolioApp));
        this.customizeRealDataDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideCustomizeRealDataDaoFactory.create(builder.portfolioDatabaseModule, this.customizeRealDataDatabase));
        this.customizeRealDataRepository = DoubleCheck.provider(CustomizeRealDataRepository_Factory.create(this.customizeRealDataDao));
        this.authApiUserService = DoubleCheck.provider(PortfolioAppModule_ProvideAuthApiUserServiceFactory.create(builder.appModule, this.authenticationInterceptor, this.apiHelperProvider));
        this.userRemoteDataSource = DoubleCheck.provider(RepositoriesModule_ProvideUserRemoteDataSourceFactory.create(builder.repositoriesModule, this.apiServiceV2, this.authApiGuestService, this.authApiUserService));
        // Only the repositories module is passed here, so this source takes no other field from
        // the graph.
        this.userLocalDataSource = DoubleCheck.provider(RepositoriesModule_ProvideUserLocalDataSourceFactory.create(builder.repositoriesModule));
        // userRepository is consumed later by alarmHelper, activitiesRepository and
        // goalTrackingRepository. It must stay above all three.
        this.userRepository = DoubleCheck.provider(UserRepository_Factory.create(this.userRemoteDataSource, this.userLocalDataSource, this.preferences));
        this.alarmDatabase = DoubleCheck.provider(PortfolioDatabaseModule_ProvidesAlarmDatabaseFactory.create(builder.portfolioDatabaseModule, this.portfolioApp));
        this.alarmDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvidesAlarmDaoFactory.create(builder.portfolioDatabaseModule, this.alarmDatabase));
        this.alarmsLocalDataSource = DoubleCheck.provider(PortfolioDatabaseModule_ProvideAlarmsLocalDataSourceFactory.create(builder.portfolioDatabaseModule, this.alarmDao));
        this.alarmsRemoteDataSource = DoubleCheck.provider(PortfolioDatabaseModule_ProvideAlarmsRemoteDataSourceFactory.create(builder.portfolioDatabaseModule, this.apiServiceV2));
        this.alarmsRepository = DoubleCheck.provider(AlarmsRepository_Factory.create(this.alarmsLocalDataSource, this.alarmsRemoteDataSource));
        this.alarmHelper = DoubleCheck.provider(PortfolioAppModule_ProvideAlarmHelperFactory.create(builder.appModule, this.context, this.preferences, this.userRepository, this.alarmsRepository));
        // One fitness database provider backs several DAOs. These are activitySummaryDao,
        // fitnessDataDao, sampleRawDao, activitySampleDao, both heart rate DAOs and workoutDao.
        this.fitnessDatabase = DoubleCheck.provider(PortfolioDatabaseModule_ProvideFitnessDatabaseFactory.create(builder.portfolioDatabaseModule, this.portfolioApp));
        this.activitySummaryDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideActivitySummaryDaoFactory.create(builder.portfolioDatabaseModule, this.fitnessDatabase));
        this.fitnessDataDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideFitnessDataDaoFactory.create(builder.portfolioDatabaseModule, this.fitnessDatabase));
        this.dataSourceProvider = DoubleCheck.provider(PortfolioDatabaseModule_ProvideFitnessHelperFactory.create(builder.portfolioDatabaseModule, this.preferences, this.activitySummaryDao));
        this.summariesRepository = DoubleCheck.provider(SummariesRepository_Factory.create(this.apiServiceV2, this.activitySummaryDao, this.fitnessDataDao, this.dataSourceProvider));
        this.sleepDatabase = DoubleCheck.provider(PortfolioDatabaseModule_ProvideSleepDatabaseFactory.create(builder.portfolioDatabaseModule, this.portfolioApp));
        this.sleepDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideSleepDaoFactory.create(builder.portfolioDatabaseModule, this.sleepDatabase));
        this.sleepSummariesRepository = DoubleCheck.provider(SleepSummariesRepository_Factory.create(this.sleepDao, this.apiServiceV2, this.fitnessDataDao));
        this.guestApiService = DoubleCheck.provider(PortfolioAppModule_ProvideGuestApiServiceFactory.create(builder.appModule));
        this.appExecutors = DoubleCheck.provider(AppExecutors2_Factory.create());
        // The notifications data source is built only from its module. notificationsRepository and
        // the two use case factories at the end read the repository.
        this.notificationsDataSource = DoubleCheck.provider(NotificationsRepositoryModule_ProvideLocalNotificationsDataSourceFactory.create(builder.notificationsRepositoryModule));
        this.notificationsRepository = DoubleCheck.provider(NotificationsRepository_Factory.create(this.notificationsDataSource));
        this.deviceDatabase = DoubleCheck.provider(PortfolioDatabaseModule_ProvideDeviceDatabaseFactory.create(builder.portfolioDatabaseModule, this.portfolioApp));
        this.deviceDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideDeviceDaoFactory.create(builder.portfolioDatabaseModule, this.deviceDatabase));
        // deviceDao and skuDao both come from the same deviceDatabase provider.
        this.skuDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideSkuDaoFactory.create(builder.portfolioDatabaseModule, this.deviceDatabase));
        // The remote device source is kept as a bare factory. DeviceRepository_Factory receives it
        // directly, not through DoubleCheck.provider.
        this.deviceRemoteDataSourceFactory = DeviceRemoteDataSource_Factory.create(this.apiServiceV2);
        this.deviceRepository = DoubleCheck.provider(DeviceRepository_Factory.create(this.deviceDao, this.skuDao, this.deviceRemoteDataSourceFactory));
        this.contentResolverProvider = DoubleCheck.provider(PortfolioAppModule_ContentResolverFactory.create(builder.appModule));
        this.complicationManager = DoubleCheck.provider(PortfolioAppModule_ProvidesComplicationManagerFactory.create(builder.appModule));
        // The hybrid customize database backs hybridPresetDao, microAppDao and
        // microAppLastSettingDao.
        this.hybridCustomizeDatabase = DoubleCheck.provider(PortfolioDatabaseModule_ProvideHybridCustomizeDatabaseFactory.create(builder.portfolioDatabaseModule, this.portfolioApp));
        this.hybridPresetDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvidePresetDaoFactory.create(builder.portfolioDatabaseModule, this.hybridCustomizeDatabase));
        this.hybridPresetRemoteDataSourceFactory = HybridPresetRemoteDataSource_Factory.create(this.apiServiceV2);
        this.hybridPresetRepository = DoubleCheck.provider(HybridPresetRepository_Factory.create(this.hybridPresetDao, this.hybridPresetRemoteDataSourceFactory));
        this.sampleRawDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideSampleRawDaoFactory.create(builder.portfolioDatabaseModule, this.fitnessDatabase));
        this.activitySampleDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideActivitySampleDaoFactory.create(builder.portfolioDatabaseModule, this.fitnessDatabase));
        // activitiesRepository has the widest set of inputs in the fitness group. These include
        // the database itself, two DAOs, fitnessDataDao, userRepository and dataSourceProvider. It
        // must come after all of them.
        this.activitiesRepository = DoubleCheck.provider(ActivitiesRepository_Factory.create(this.apiServiceV2, this.sampleRawDao, this.activitySampleDao, this.fitnessDatabase, this.fitnessDataDao, this.userRepository, this.dataSourceProvider));
        // The shortcut service is built with the same interceptor and authenticator as
        // apiServiceV2 and authApiUserService.
        this.shortcutApiService = DoubleCheck.provider(PortfolioAppModule_ProvideShortcutApiServiceFactory.create(builder.appModule, this.authenticationInterceptor, this.apiHelperProvider));
        // The remote micro app setting source needs shortcutApiService from the line above, plus
        // appExecutors.
        this.microAppSettingDataSource = DoubleCheck.provider(MicroAppSettingRepositoryModule_ProvideFavoriteMappingSetRemoteDataSourceFactory.create(builder.microAppSettingRepositoryModule, this.shortcutApiService, this.appExecutors));
        this.microAppSettingLocalDataSource = DoubleCheck.provider(MicroAppSettingRepositoryModule_ProvideFavoriteMappingSetLocalDataSourceFactory.create(builder.microAppSettingRepositoryModule));
        // Argument order matters here. The remote source goes first and the local source second,
        // and both share one type.
        this.microAppSettingRepository = DoubleCheck.provider(MicroAppSettingRepository_Factory.create(this.microAppSettingDataSource, this.microAppSettingLocalDataSource, this.appExecutors));
        this.sleepSessionsRepository = DoubleCheck.provider(SleepSessionsRepository_Factory.create(this.sleepDao, this.apiServiceV2, this.sleepDatabase, this.fitnessDataDao));
        this.goalTrackingDatabase = DoubleCheck.provider(PortfolioDatabaseModule_ProvideGoalTrackingDatabaseFactory.create(builder.portfolioDatabaseModule, this.portfolioApp));
        this.goalTrackingDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideGoalTrackingDaoFactory.create(builder.portfolioDatabaseModule, this.goalTrackingDatabase));
        // Goal tracking needs userRepository, preferences and apiServiceV2, all assigned above.
        this.goalTrackingRepository = DoubleCheck.provider(GoalTrackingRepository_Factory.create(this.goalTrackingDatabase, this.goalTrackingDao, this.userRepository, this.preferences, this.apiServiceV2));
        this.goalTrackingProvider = DoubleCheck.provider(GoogleLoginManager::new);
        // appModule is the only module kept as a field after initialize returns. The other builder
        // modules are read only during this method.
        this.appModule = builder.appModule;
        this.watchAppDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideWatchAppDaoFactory.create(builder.portfolioDatabaseModule, this.dianaCustomizeDatabase));
        this.watchAppRemoteDataSource = DoubleCheck.provider(RepositoriesModule_ProvideWatchAppsRemoteDataSourceFactory.create(builder.repositoriesModule, this.apiServiceV2));
        this.complicationDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideComplicationDaoFactory.create(builder.portfolioDatabaseModule, this.dianaCustomizeDatabase));
        this.complicationRemoteDataSource = DoubleCheck.provider(RepositoriesModule_ProvideComplicationRemoteDataSourceFactory.create(builder.repositoriesModule, this.apiServiceV2));
        this.microAppDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideMicroAppDaoFactory.create(builder.portfolioDatabaseModule, this.hybridCustomizeDatabase));
        // The remote micro app source stays a bare factory. microAppRepository on the next line
        // also takes portfolioApp.
        this.microAppRemoteDataSourceFactory = MicroAppRemoteDataSource_Factory.create(this.apiServiceV2);
        this.microAppRepository = DoubleCheck.provider(MicroAppRepository_Factory.create(this.microAppDao, this.microAppRemoteDataSourceFactory, this.portfolioApp));
        this.microAppLastSettingDaoProvider = DoubleCheck.provider(PortfolioDatabaseModule_ProvideMicroAppLastSettingDaoFactory.create(builder.portfolioDatabaseModule, this.hybridCustomizeDatabase));
        this.complicationLastSettingDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideComplicationSettingDaoFactory.create(builder.portfolioDatabaseModule, this.dianaCustomizeDatabase));
        this.watchAppLastSettingDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideWatchAppSettingDaoFactory.create(builder.portfolioDatabaseModule, this.dianaCustomizeDatabase));
        this.heartRateSampleDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideHeartRateDaoFactory.create(builder.portfolioDatabaseModule, this.fitnessDatabase));
        this.heartRateSampleRepository = DoubleCheck.provider(HeartRateSampleRepository_Factory.create(this.heartRateSampleDao, this.fitnessDataDao, this.apiServiceV2));
        this.heartRateDailySummaryDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideHeartRateDailySummaryDaoFactory.create(builder.portfolioDatabaseModule, this.fitnessDatabase));
        this.heartRateSummaryRepository = DoubleCheck.provider(HeartRateSummaryRepository_Factory.create(this.heartRateDailySummaryDao, this.fitnessDataDao, this.apiServiceV2));
        this.workoutDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideWorkoutDaoFactory.create(builder.portfolioDatabaseModule, this.fitnessDatabase));
        this.workoutSessionRepository = DoubleCheck.provider(WorkoutSessionRepository_Factory.create(this.workoutDao, this.fitnessDataDao, this.apiServiceV2));
        this.remindersSettingsDatabase = DoubleCheck.provider(PortfolioDatabaseModule_ProvideRemindersSettingsDatabaseFactory.create(builder.portfolioDatabaseModule, this.portfolioApp));
        // Nothing in initialize consumes remindersSettingsDatabase or thirdPartyDatabase after
        // they are assigned.
        this.thirdPartyDatabase = DoubleCheck.provider(PortfolioDatabaseModule_ProvideThirdPartyDatabaseFactory.create(builder.portfolioDatabaseModule, this.portfolioApp));
        this.ringStyleDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvidesRingStyleDaoFactory.create(builder.portfolioDatabaseModule, this.dianaCustomizeDatabase));
        this.analyticsHelper = DoubleCheck.provider(PortfolioAppModule_ProvideAnalyticsHelperFactory.create(builder.appModule));
        this.categoryDatabase = DoubleCheck.provider(PortfolioDatabaseModule_ProvideCategoryDatabaseFactory.create(builder.portfolioDatabaseModule, this.portfolioApp));
        this.categoryDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvideCategoryDaoFactory.create(builder.portfolioDatabaseModule, this.categoryDatabase));
        // From here on, the category, watch app, complication, watch face, ring style and
        // localization sources are stored as bare factories. Each is passed straight into the next
        // factory that needs it.
        this.categoryRemoteDataSourceFactory = CategoryRemoteDataSource_Factory.create(this.apiServiceV2);
        this.categoryRepositoryFactory = CategoryRepository_Factory.create(this.categoryDao, this.categoryRemoteDataSourceFactory);
        this.watchAppRepositoryFactory = WatchAppRepository_Factory.create(this.watchAppDao, this.watchAppRemoteDataSource, this.portfolioApp);
        this.complicationRepositoryFactory = ComplicationRepository_Factory.create(this.complicationDao, this.complicationRemoteDataSource, this.portfolioApp);
        this.watchFaceDao = DoubleCheck.provider(PortfolioDatabaseModule_ProvidesWatchFaceDaoFactory.create(builder.portfolioDatabaseModule, this.dianaCustomizeDatabase));
        this.watchFaceRemoteDataSourceFactory = WatchFaceRemoteDataSource_Factory.create(this.apiServiceV2);
        // Unlike its siblings, the watch face repository takes context and not portfolioApp.
        this.watchFaceRepositoryFactory = WatchFaceRepository_Factory.create(this.context, this.watchFaceDao, this.watchFaceRemoteDataSourceFactory);
        this.ringStyleRemoteDataSourceFactory = RingStyleRemoteDataSource_Factory.create(this.apiServiceV2);
        this.fileRemoteDataSourceFactory = FileRemoteDataSource_Factory.create(this.apiServiceV2);
        // The ring style repository combines ringStyleDao with two remote sources. One is its own
        // and one is the file source on the line above.
        this.ringStyleRepositoryFactory = RingStyleRepository_Factory.create(this.ringStyleDao, this.ringStyleRemoteDataSourceFactory, this.fileRemoteDataSourceFactory);
        this.watchLocalizationRepositoryFactory = WatchLocalizationRepository_Factory.create(this.apiServiceV2, this.preferences);
        // This must stay near the end. It reads repositories and factories from across the whole
        // method, plus notificationSettingsDatabase, preferences and alarmsRepository. The
        // localization helper and ring style factories are created inline here and are not kept in
        // any field.
        this.getDianaDeviceSettingUseCaseFactory = GetDianaDeviceSettingUseCaseFactory.create(this.watchAppRepositoryFactory, this.complicationRepositoryFactory, this.dianaPresetRepository, this.categoryRepositoryFactory, this.watchFaceRepositoryFactory, this.ringStyleRepositoryFactory, GetApps::new, GetAllContactGroupUseCase::new, this.notificationSettingsDatabase, this.preferences, this.watchLocalizationRepositoryFactory, this.alarmsRepository);
        // The hybrid settings use case shares categoryRepositoryFactory and alarmsRepository with
        // the Diana use case on the line above.
        this.getHybridDeviceSettingUseCaseFactory = GetHybridDeviceSettingUseCaseFactory.create(this.hybridPresetRepository, this.microAppRepository, this.deviceRepository, this.notificationsRepository, this.categoryRepositoryFactory, this.alarmsRepository);
        // Hybrid sync draws on the micro app, device, preset, notifications and alarms
        // repositories and on analyticsHelper. It therefore has to be the last assignment.
        this.hybridSyncUseCaseFactory = HybridSyncUseCaseFactory.create(this.microAppRepository, this.preferences, this.deviceRepository, this.portfolioApp, this.hybridPresetRepository, this.notificationsRepository, this.analyticsHelper, this.alarmsRepository);
    }

    /**
     * Second step of the graph: the provider fields that the screens and services read under other
     * names get the providers that initialize built, and the app module's remaining providers are
     * made here.
     */
    public final void initialize2(final Builder builder) {
        this.userDataSourceProvider = this.userRemoteDataSource;
        this.alarmsRemoteDataSourceProvider = this.alarmsRemoteDataSource;
        this.alarmsRepositoryProvider = this.alarmsRepository;
        this.alarmHelperProvider = this.alarmHelper;
        this.remindersSettingsDatabaseProvider = this.remindersSettingsDatabase;
        this.fitnessDatabaseProvider = this.fitnessDatabase;
        this.activitySummaryDaoProvider = this.activitySummaryDao;
        this.ringStyleDaoProvider = this.ringStyleDao;
        this.fitnessDataDaoProvider = this.fitnessDataDao;
        this.analyticsHelperProvider = this.analyticsHelper;
        this.fitnessHelperProvider = this.dataSourceProvider;
        this.summariesRepositoryProvider = this.summariesRepository;
        this.sleepDatabaseProvider = this.sleepDatabase;
        this.sleepDaoProvider = this.sleepDao;
        this.sleepSummariesRepositoryProvider = this.sleepSummariesRepository;
        this.guestApiServiceProvider = this.guestApiService;
        this.notificationsDataSourceProvider = this.notificationsDataSource;
        this.notificationsRepositoryProvider = this.notificationsRepository;
        this.deviceDatabaseProvider = this.deviceDatabase;
        this.deviceDaoProvider = this.deviceDao;
        this.skuDaoProvider = this.skuDao;
        this.deviceRepositoryProvider = this.deviceRepository;
        this.hybridCustomizeDatabaseProvider = this.hybridCustomizeDatabase;
        this.hybridPresetDaoProvider = this.hybridPresetDao;
        this.hybridPresetRepositoryProvider = this.hybridPresetRepository;
        this.sampleRawDaoProvider = this.sampleRawDao;
        this.contextProvider = this.context;
        this.activitySampleDaoProvider = this.activitySampleDao;
        this.portfolioAppProvider = this.portfolioApp;
        this.shortcutApiServiceProvider = this.shortcutApiService;
        this.dndSettingsDatabaseProvider = this.dndSettingsDatabase;
        this.notificationSettingsDatabaseProvider = this.notificationSettingsDatabase;
        this.dianaNotificationComponentProvider = this.dianaNotificationComponent;
        this.microAppSettingRepositoryProvider = this.microAppSettingRepository;
        this.dianaCustomizeDatabaseProvider = this.dianaCustomizeDatabase;
        this.sleepSessionsRepositoryProvider = this.sleepSessionsRepository;
        this.goalTrackingDatabaseProvider = this.goalTrackingDatabase;
        this.goalTrackingDaoProvider = this.goalTrackingDao;
        this.authApiGuestServiceProvider = this.authApiGuestService;
        this.goalTrackingRepositoryProvider = this.goalTrackingRepository;
        this.watchAppDaoProvider = this.watchAppDao;
        this.apiServiceV2Provider = this.apiServiceV2;
        this.watchAppRemoteDataSourceProvider = this.watchAppRemoteDataSource;
        this.dianaPresetRemoteDataSourceProvider = this.dianaPresetRemoteDataSource;
        this.complicationDaoProvider = this.complicationDao;
        this.dianaPresetRepositoryProvider = this.dianaPresetRepository;
        this.complicationRemoteDataSourceProvider = this.complicationRemoteDataSource;
        this.customizeRealDataDatabaseProvider = this.customizeRealDataDatabase;
        this.microAppDaoProvider = this.microAppDao;
        this.customizeRealDataDaoProvider = this.customizeRealDataDao;
        this.customizeRealDataRepositoryProvider = this.customizeRealDataRepository;
        this.microAppRepositoryProvider = this.microAppRepository;
        this.authApiUserServiceProvider = this.authApiUserService;
        this.complicationLastSettingDaoProvider = this.complicationLastSettingDao;
        this.remoteUserDataSourceProvider = this.userRemoteDataSource;
        this.watchAppLastSettingDaoProvider = this.watchAppLastSettingDao;
        this.userRepositoryProvider = this.userRepository;
        this.heartRateSampleDaoProvider = this.heartRateSampleDao;
        this.alarmDatabaseProvider = this.alarmDatabase;
        this.heartRateSampleRepositoryProvider = this.heartRateSampleRepository;
        this.alarmDaoProvider = this.alarmDao;
        this.heartRateDailySummaryDaoProvider = this.heartRateDailySummaryDao;
        this.alarmsLocalDataSourceProvider = this.alarmsLocalDataSource;
        this.heartRateSummaryRepositoryProvider = this.heartRateSummaryRepository;
        this.appDatabaseManagerProvider = this.bleCommandHelper;
        this.workoutSessionRepositoryProvider = this.workoutSessionRepository;
        this.categoryDaoProvider = this.categoryDao;
        this.useCaseHandlerProvider = this.complicationManager;
        this.sharedPreferencesManagerProvider = this.preferences;
        this.appPreferencesProvider = this.preferences;
        this.activitiesRepositoryProvider = this.activitiesRepository;
        this.authenticationInterceptorProvider = this.authenticationInterceptor;
        this.userRemoteDataSourceProvider = this.userRemoteDataSource;
        this.tokenAuthenticator = this.apiHelperProvider;
        this.categoryDatabaseProvider = this.categoryDatabase;
        this.watchFaceDaoProvider = this.watchFaceDao;
        this.microAppSettingDataSourceProvider = this.microAppSettingDataSource;
        this.workoutDaoProvider = this.workoutDao;
        this.tokenAuthenticatorProvider = this.apiHelperProvider;
        this.appExecutorsProvider = () -> AppExecutors.instance;
        this.firmwareFileRepository = DoubleCheck.provider(() -> builder.appModule.provideFirmwareFileRepository());
        this.firmwareFileRepositoryProvider = this.firmwareFileRepository;
        this.userUtils = DoubleCheck.provider(() -> builder.appModule.provideUserUtils());
        this.watchParamHelper = DoubleCheck.provider(() -> builder.appModule.provideWatchParamHelper(this.deviceRepository.get(), this.portfolioApp.get()));
        this.watchParamHelperProvider = this.watchParamHelper;
        this.googleApiService = DoubleCheck.provider(() -> builder.appModule.provideGoogleApiService(this.authenticationInterceptor.get(), this.apiHelperProvider.get()));
        this.googleApiServiceProvider = this.googleApiService;
        this.deviceSettingsHelperProvider = DoubleCheck.provider(() -> builder.appModule.provideLegacyMigrationManager(this.preferences.get(), this.userRepository.get(), this.hybridPresetDao.get(), this.notificationsRepository.get(), this.deviceDao.get(), this.portfolioApp.get()));
        this.migrationManager = DoubleCheck.provider(() -> builder.appModule.provideMigrationManager(this.preferences.get(), this.userRepository.get(), this.getHybridDeviceSettingUseCaseFactory.get(), this.notificationsRepository.get(), this.portfolioApp.get(), this.goalTrackingRepository.get(), this.goalTrackingDatabase.get(), this.deviceDao.get(), this.hybridCustomizeDatabase.get(), createMicroAppLastSettingRepository(), createDianaSyncHelper(), this.alarmsRepository.get()));
        this.migrationManagerProvider = this.migrationManager;
        this.migrationHelper = DoubleCheck.provider(() -> builder.appModule.provideMigrationHelper(this.preferences.get(), this.migrationManager.get(), this.deviceSettingsHelperProvider.get()));
        this.microAppLastSettingRepositoryFactory = MicroAppLastSettingRepository_Factory.create(this.microAppLastSettingDaoProvider);
        this.complicationLastSettingRepositoryFactory = ComplicationLastSettingRepository_Factory.create(this.complicationLastSettingDao);
        this.watchAppLastSettingRepositoryFactory = WatchAppLastSettingRepository_Factory.create(this.watchAppLastSettingDao);
        this.themeDatabase = DoubleCheck.provider(() -> builder.portfolioDatabaseModule.provideThemeDatabase(this.portfolioApp.get()));
        this.themeDatabaseProvider = this.themeDatabase;
        this.themeDao = DoubleCheck.provider(() -> builder.portfolioDatabaseModule.provideThemeDao(this.themeDatabase.get()));
        this.themeDaoProvider = this.themeDao;
        this.themeRepository = DoubleCheck.provider(ThemeRepository_Factory.create(this.themeDao, this.portfolioApp));
        this.themeRepositoryProvider = this.themeRepository;
        this.addressDao = DoubleCheck.provider(() -> builder.portfolioDatabaseModule.provideAddressDao(builder.portfolioDatabaseModule.provideAddressDatabase(this.portfolioApp.get())));
        this.addressDaoProvider = this.addressDao;
        this.locationSource = DoubleCheck.provider(LocationSource_Factory.create(this.addressDao));
        this.locationSourceProvider = this.locationSource;
        // The view models that the screens ask ViewModelFactory for, each built anew per request.
        Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();
        viewModels.put(DianaCustomizeViewModel.class, () -> new DianaCustomizeViewModel(this.dianaPresetRepository.get(), createComplicationRepository(), createComplicationLastSettingRepository(), createWatchAppRepository(), getRingStyleRepository(), createWatchAppLastSettingRepository(), createWatchFaceRepository()));
        viewModels.put(HybridCustomizeViewModel.class, () -> new HybridCustomizeViewModel(this.hybridPresetRepository.get(), createMicroAppLastSettingRepository(), this.microAppRepository.get()));
        viewModels.put(PreviewViewModel.class, () -> new PreviewViewModel(createWatchFaceRepository(), getRingStyleRepository()));
        viewModels.put(EditPhotoViewModel.class, () -> new EditPhotoViewModel());
        viewModels.put(ThemesViewModel.class, () -> new ThemesViewModel(this.themeRepository.get()));
        viewModels.put(CommuteTimeSettingsDetailViewModel.class, () -> new CommuteTimeSettingsDetailViewModel(this.preferences.get(), this.userRepository.get()));
        viewModels.put(CommuteTimeWatchAppSettingsViewModel.class, () -> new CommuteTimeWatchAppSettingsViewModel(this.preferences.get(), this.userRepository.get()));
        viewModels.put(MapPickerViewModel.class, () -> new MapPickerViewModel(this.portfolioApp.get(), new GetUserLocation(this.locationSource.get(), this.portfolioApp.get()), new GetAddress(this.googleApiService.get())));
        viewModels.put(WatchSettingViewModel.class, () -> new WatchSettingViewModel(this.deviceRepository.get(), this.preferences.get(), new SetVibrationStrengthUseCase(this.deviceRepository.get(), this.preferences.get()), new UnlinkDeviceUseCase(this.deviceRepository.get(), this.hybridPresetRepository.get(), this.dianaPresetRepository.get(), this.portfolioApp.get(), createWatchFaceRepository()), new SwitchActiveDeviceUseCase(this.deviceRepository.get(), this.preferences.get())));
        viewModels.put(ProfileEditViewModel.class, () -> new ProfileEditViewModel(this.userRepository.get(), getUpdateUser()));
        viewModels.put(NotificationSettingViewModel.class, NotificationSettingViewModel::new);
        viewModels.put(WatchAppDetailViewModel.class, WatchAppDetailViewModel::new);
        this.viewModelMapProvider = () -> viewModels;
        this.viewModelFactoryProvider = DoubleCheck.provider(() -> new ViewModelFactory(this.viewModelMapProvider.get()));
        this.activityHelper = this.viewModelFactoryProvider;
        this.facebookLoginManagerProvider = DoubleCheck.provider(ComplicationRepositoryProvider::new);
        this.deviceHelperProvider = DoubleCheck.provider(() -> injectDeviceHelper(DeviceHelper.getInstance()));
        this.applicationEventListener = DoubleCheck.provider(() -> builder.appModule.provideApplicationEventListener(this.portfolioApp.get(), this.preferences.get(), this.hybridPresetRepository.get(), createCategoryRepository(), createWatchAppRepository(), createComplicationRepository(), this.microAppRepository.get(), this.dianaPresetRepository.get(), this.deviceRepository.get(), this.userRepository.get(), this.alarmsRepository.get(), createDianaSyncHelper(), createWatchFaceRepository(), createWatchLocalizationRepository(), this.themeRepository.get(), getRingStyleRepository()));
        this.applicationEventListenerProvider = this.applicationEventListener;
        this.dataValidationManagerProvider = DoubleCheck.provider(() -> new DataValidationManager(this.dianaPresetRepository.get(), this.preferences.get(), createWatchFaceRepository()));
        this.appDataStore = DoubleCheck.provider(AppDataStore::new);
        this.appDataStoreProvider = this.appDataStore;
        this.mfLoginWechatManagerProvider = DoubleCheck.provider(() -> builder.appModule.provideWechatLoginManager());
        this.localBroadcasterProvider = DoubleCheck.provider(() -> builder.appModule.provideLocalBroadcastManager());
        this.commuteTimeSettings = DoubleCheck.provider(DurationUtils::new);
        this.commuteTimeHelperProvider = this.commuteTimeSettings;
        this.commuteDependency = DoubleCheck.provider(() -> injectWatchAppCommuteTimeManager(WatchAppCommuteTimeManager.Companion.getInstance()));
        this.inAppNotificationDatabase = DoubleCheck.provider(() -> builder.portfolioDatabaseModule.provideInAppNotificationDatabase(this.portfolioApp.get()));
        this.inAppNotificationDao = DoubleCheck.provider(() -> builder.portfolioDatabaseModule.provideInAppNotificationDao(this.inAppNotificationDatabase.get()));
        this.inAppNotificationRepository = DoubleCheck.provider(() -> new InAppNotificationRepository(this.inAppNotificationDao.get()));
        this.messagingHelper = DoubleCheck.provider(() -> builder.appModule.provideInAppNotificationManager(this.inAppNotificationRepository.get()));
        this.pushMessageHandlerProvider = this.messagingHelper;
        this.linkStreamingManagerProvider = DoubleCheck.provider(() -> builder.appModule.provideLinkStreamingManager(this.hybridPresetRepository.get(), new GetApps(), new GetAllContactGroupUseCase(), this.notificationSettingsDatabase.get(), this.notificationsRepository.get(), this.deviceRepository.get(), this.preferences.get(), this.alarmsRepository.get(), getSetNotificationUseCase()));
        this.loginWechatManagerProvider = this.mfLoginWechatManagerProvider;
        // The login use cases share the managers the login and sign-up screens get.
        this.loginGoogleManagerProvider = this.goalTrackingProvider;
        this.loginFacebookManagerProvider = this.facebookLoginManagerProvider;
        this.loginWeiboManagerProvider = this.appDataStore;
        // The members MFDeviceService, FossilNotificationListenerService and DebugActivity get.
        this.fitnessDataRepositoryFactory = FitnessDataRepository_Factory.create(this.fitnessDataDao, this.apiServiceV2);
        this.thirdPartyRepository = DoubleCheck.provider(() -> new ThirdPartyRepository(builder.appModule.provideCacheManager(this.context.get(), this.appExecutors.get(), this.preferences.get()), this.thirdPartyDatabase.get(), this.activitiesRepository.get(), this.portfolioApp.get()));
        this.thirdPartyRepositoryProvider = this.thirdPartyRepository;
        this.hybridMessageNotificationComponent = DoubleCheck.provider(HybridMessageNotificationComponent::new);
        this.hybridMessageNotificationComponentProvider = this.hybridMessageNotificationComponent;
        this.shakeFeedbackService = DoubleCheck.provider(ShakeFeedbackServiceFactory.create(this.userRepository));
        this.shakeFeedbackServiceProvider = this.shakeFeedbackService;
        this.notificationSettingsDaoProvider = DoubleCheck.provider(() -> builder.portfolioDatabaseModule.provideNotificationSettingsDao(this.notificationSettingsDatabase.get()));
        // The two server setting sources the home screen's ServerSettingRepository reads.
        this.serverSettingDataSource = DoubleCheck.provider(RepositoriesModule_ProvideServerSettingLocalDataSourceFactory.create(builder.repositoriesModule));
        this.serverSettingRemoteDataSource = DoubleCheck.provider(RepositoriesModule_ProvideServerSettingRemoteDataSourceFactory.create(builder.repositoriesModule, this.apiServiceV2));
        this.pushPendingDataWorkerFactory = PushPendingDataWorkerFactory.create(this.activitiesRepository, this.summariesRepository, this.sleepSessionsRepository, this.sleepSummariesRepository, this.goalTrackingRepository, this.heartRateSampleRepository, this.heartRateSummaryRepository, this.fitnessDataRepositoryFactory, this.alarmsRepository, this.preferences, this.dianaPresetRepository, this.hybridPresetRepository, this.thirdPartyRepository, this.portfolioApp);
    }

    /*
     * Dependency-injection component: holds the providers of the application's dependencies
     * and injects them into application, service, receiver, activity and presenter instances.
     */
  /**
   * Each provider is read with get() at injection time. A field must be assigned before any inject
   * method that reads it runs, or that call throws NullPointerException.
   */
  public Provider<LocationSource> locationSourceProvider;

  public Provider<WorkoutSessionRepository> workoutSessionRepositoryProvider;

  public Provider<MessagingHelper> pushMessageHandlerProvider;

  public Provider<LocalBroadcastManager> localBroadcasterProvider;

  public Provider<GoogleApiService> googleApiServiceProvider;

  public Provider<CategoryDao> categoryDaoProvider;

  public Provider<AppExecutors> appExecutorsProvider;

  public Provider<UseCaseHandler> useCaseHandlerProvider;

  public Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public Provider<ActivitiesRepository> activitiesRepositoryProvider;

  public Provider<ShakeFeedbackService> shakeFeedbackServiceProvider;

  public Provider<AuthenticationInterceptor> authenticationInterceptorProvider;

  public Provider<AppDataStore> appDataStoreProvider;

  /**
   * This has the same declared type as userDataSourceProvider, so the two are told apart only by
   * field name. Swapping them still compiles but hands every caller the other data source.
   */
  /*
     * This provider and userLocalDataSourceProvider have the same type, so only the name keeps
     * remote and local apart. Mixing them up still compiles.
     */
    public Provider<UserDataSource> userRemoteDataSourceProvider;

  public Provider<DurationUtils> commuteTimeHelperProvider;

  /**
   * Each override below forwards to the matching inject helper and ignores its return value. The
   * helper returns the same object it was given.
   */
  @Override
  public void inject(PortfolioApp app) {
    injectPortfolioApp(app);
  }

  @Override
  public void inject(TimeTickReceiver receiver) {
    injectTimeTickReceiver(receiver);
  }

  @Override
  public void inject(CloudImageHelper helper) {
    injectCloudImageHelper(helper);
  }

  @Override
  public void inject(URLRequestTaskHelper helper) {
    injectURLRequestTaskHelper(helper);
  }

  @Override
  public void inject(AppHelper helper) {
    injectAppHelper(helper);
  }

  @Override
  public void inject(DeviceHelper helper) {
    injectDeviceHelper(helper);
  }

  @Override
  public void inject(ThemeManager manager) {
    injectThemeManager(manager);
  }

  @Override
  public void inject(WeatherManager manager) {
    injectWeatherManager(manager);
  }

  @Override
  public void inject(NotificationReceiver receiver) {
    injectNotificationReceiver(receiver);
  }

  @Override
  public void inject(AlarmReceiver receiver) {
    injectAlarmReceiver(receiver);
  }

  @Override
  public void inject(AppPackageInstallReceiver receiver) {
    injectAppPackageInstallReceiver(receiver);
  }

  @Override
  public void inject(AppPackageRemoveReceiver receiver) {
    injectAppPackageRemoveReceiver(receiver);
  }

  @Override
  public void inject(BootReceiver receiver) {
    injectBootReceiver(receiver);
  }

  @Override
  public void inject(NetworkChangedReceiver receiver) {
    injectNetworkChangedReceiver(receiver);
  }

  @Override
  public void inject(SmsMmsReceiver receiver) {
    SmsMmsReceiverMembersInjector.injectNotificationComponent(receiver, dianaNotificationComponentProvider.get());
    SmsMmsReceiverMembersInjector.injectPreferences(receiver, sharedPreferencesManagerProvider.get());
  }

  @Override
  public void inject(FossilNotificationListenerService service) {
    injectFossilNotificationListenerService(service);
  }

  @Override
  public void inject(MFDeviceService service) {
    injectMFDeviceService(service);
  }

  @Override
  public void inject(ComplicationWeatherService service) {
    injectComplicationWeatherService(service);
  }

  @Override
  public void inject(FossilFirebaseInstanceIDService service) {
    injectFossilFirebaseInstanceIDService(service);
  }

  @Override
  public void inject(FossilFirebaseMessagingService service) {
    injectFossilFirebaseMessagingService(service);
  }

  @Override
  public void inject(WatchAppCommuteTimeManager manager) {
    injectWatchAppCommuteTimeManager(manager);
  }

  @Override
  public ShakeFeedbackService shakeFeedbackService() {
    return shakeFeedbackServiceProvider.get();
  }

  @Override
  public void inject(BaseActivity activity) {
    injectBaseActivity(activity);
  }

  @Override
  public void inject(DebugActivity activity) {
    injectDebugActivity(activity);
  }

  @Override
  public void inject(LoginPresenter presenter) {
    injectLoginPresenter(presenter);
  }

  @Override
  public void inject(ProfileSetupPresenter presenter) {
    injectProfileSetupPresenter(presenter);
  }

  @Override
  public void inject(SignUpPresenter presenter) {
    injectSignUpPresenter(presenter);
  }

  @Override
  public void inject(DeviceUtils utils) {
    injectDeviceUtils(utils);
  }

  @Override
  public void inject(UserUtils utils) {
    injectUserUtils(utils);
  }

  @Override
  public void inject(TimeChangeReceiver receiver) {
    injectTimeChangeReceiver(receiver);
  }

  /**
   * A new repository is built on every call, and nothing here caches it. Two callers get two
   * distinct WatchAppRepository objects, each built from whatever the three providers return at
   * that moment.
   */
  public final WatchAppRepository getWatchAppRepository() {
    return new WatchAppRepository(watchAppDaoProvider.get(), watchAppRemoteDataSourceProvider.get(), portfolioAppProvider.get());
  }

  public final TimeTickReceiver injectTimeTickReceiver(TimeTickReceiver receiver) {
    BirthdayMembersInjector.injectRepository(receiver, sharedPreferencesManagerProvider.get());
    BirthdayMembersInjector.injectPreferences(receiver, new SyncDataReminderUseCase());
    BirthdayMembersInjector.injectAlarmHelper(receiver, alarmHelperProvider.get());
    return receiver;
  }

  public final PortfolioApp injectPortfolioApp(PortfolioApp app) {
    // Every call uses the same overloaded name, so the member that gets set is chosen by the
    // static type of the second argument. Only the members PortfolioApp holds are set. If a provider's or getter's declared type changes, the
    // value can silently go to a different member, or the call becomes ambiguous and fails to
    // compile.
    PortfolioApp_MembersInjector.inject(app, sharedPreferencesManagerProvider.get());
    PortfolioApp_MembersInjector.inject(app, userRepositoryProvider.get());
    PortfolioApp_MembersInjector.inject(app, summariesRepositoryProvider.get());
    PortfolioApp_MembersInjector.inject(app, sleepSummariesRepositoryProvider.get());
    PortfolioApp_MembersInjector.inject(app, alarmHelperProvider.get());
    PortfolioApp_MembersInjector.inject(app, guestApiServiceProvider.get());
    PortfolioApp_MembersInjector.inject(app, appExecutorsProvider.get());
    PortfolioApp_MembersInjector.inject(app, apiServiceV2Provider.get());
    PortfolioApp_MembersInjector.inject(app, useCaseHandlerProvider.get());
    PortfolioApp_MembersInjector.inject(app, analyticsHelperProvider.get());
    PortfolioApp_MembersInjector.inject(app, applicationEventListenerProvider.get());
    PortfolioApp_MembersInjector.inject(app, deviceRepositoryProvider.get());
    PortfolioApp_MembersInjector.inject(app, dianaPresetRepositoryProvider.get());
    PortfolioApp_MembersInjector.inject(app, createWatchLocalizationRepository());
    PortfolioApp_MembersInjector.inject(app, dataValidationManagerProvider.get());
    PortfolioApp_MembersInjector.inject(app, createWatchFaceRepository());
    PortfolioApp_MembersInjector.inject(app, themeRepositoryProvider.get());
    return app;
  }

  /**
   * These injectors use named methods (injectMAppExecutors, injectMApp) instead of overloads, so
   * the member is chosen by name and not by argument type. Two values of the same type could be
   * told apart here, which the overloaded style cannot do.
   */
  public final CloudImageHelper injectCloudImageHelper(CloudImageHelper helper) {
    CloudImageHelper_MembersInjector.injectMAppExecutors(helper, appExecutors.get());
    CloudImageHelper_MembersInjector.injectMApp(helper, portfolioAppProvider.get());
    return helper;
  }

  /**
   * This uses a named injector, as in injectCloudImageHelper, so the API service member is picked
   * by name.
   */
  public final URLRequestTaskHelper injectURLRequestTaskHelper(URLRequestTaskHelper helper) {
    URLRequestTaskHelper_MembersInjector.injectMApiService(helper, apiServiceV2Provider.get());
    return helper;
  }

  /**
   * This follows the same pattern as getWatchAppRepository. Each call makes a new
   * CategoryRepository that combines the category DAO with a remote source from
   * getCategoryRemoteDataSource().
   */
  public final CategoryRepository getCategoryRepository() {
    return new CategoryRepository(categoryDaoProvider.get(), provideCategoryRemoteDataSource());
  }

  public final AppHelper injectAppHelper(AppHelper helper) {
    AppHelper_MembersInjector.inject(helper, sharedPreferencesManagerProvider.get());
    AppHelper_MembersInjector.inject(helper, deviceRepositoryProvider.get());
    AppHelper_MembersInjector.inject(helper, userRepositoryProvider.get());
    return helper;
  }

  public final DeviceHelper injectDeviceHelper(DeviceHelper helper) {
    DeviceHelper_MembersInjector.inject(helper, sharedPreferencesManagerProvider.get());
    DeviceHelper_MembersInjector.inject(helper, deviceRepositoryProvider.get());
    return helper;
  }

  public final ThemeManager injectThemeManager(ThemeManager manager) {
    ThemeManager_MembersInjector.inject(manager, themeRepositoryProvider.get());
    return manager;
  }

  public final WeatherManager injectWeatherManager(WeatherManager manager) {
    WeatherManagerMembersInjector.injectPortfolioApp(manager, portfolioAppProvider.get());
    WeatherManagerMembersInjector.injectApiServiceV2(manager, apiServiceV2Provider.get());
    WeatherManagerMembersInjector.injectLocationSource(manager, locationSourceProvider.get());
    WeatherManagerMembersInjector.injectUserRepository(manager, userRepositoryProvider.get());
    WeatherManagerMembersInjector.injectCustomizeRealDataRepository(manager, customizeRealDataRepositoryProvider.get());
    WeatherManagerMembersInjector.injectDianaPresetRepository(manager, dianaPresetRepositoryProvider.get());
    WeatherManagerMembersInjector.injectGoogleApiService(manager, googleApiServiceProvider.get());
    return manager;
  }

  public final NotificationReceiver injectNotificationReceiver(NotificationReceiver receiver) {
    NotificationReceiver_MembersInjector.inject(receiver, sharedPreferencesManagerProvider.get());
    NotificationReceiver_MembersInjector.inject(receiver, getAppNotificationHelper());
    return receiver;
  }

  public final AlarmReceiver injectAlarmReceiver(AlarmReceiver receiver) {
    AlarmReceiverInjector.injectUserRepository(receiver, userRepositoryProvider.get());
    AlarmReceiverInjector.injectSharedPreferences(receiver, sharedPreferencesManagerProvider.get());
    AlarmReceiverInjector.injectDeviceRepository(receiver, deviceRepositoryProvider.get());
    AlarmReceiverInjector.injectAlarmHelper(receiver, alarmHelperProvider.get());
    AlarmReceiverInjector.injectAlarmsRepository(receiver, alarmsRepositoryProvider.get());
    return receiver;
  }

  public final AppPackageInstallReceiver injectAppPackageInstallReceiver(AppPackageInstallReceiver receiver) {
    AppPackageInstallReceiverMembersInjector.injectNotificationsRepository(receiver, notificationsRepositoryProvider.get());
    AppPackageInstallReceiverMembersInjector.injectSharedPreferencesManager(receiver, sharedPreferencesManagerProvider.get());
    AppPackageInstallReceiverMembersInjector.injectDeviceSettingFactory(receiver, getAppNotificationHelper());
    return receiver;
  }

  public final AppPackageRemoveReceiver injectAppPackageRemoveReceiver(AppPackageRemoveReceiver receiver) {
    AppPackageRemoveReceiverMembersInjector.injectNotificationsRepository(receiver, notificationsRepositoryProvider.get());
    return receiver;
  }

  public final BootReceiver injectBootReceiver(BootReceiver receiver) {
    BootReceiverMembersInjector.injectAlarmHelper(receiver, alarmHelperProvider.get());
    return receiver;
  }

  public final NetworkChangedReceiver injectNetworkChangedReceiver(NetworkChangedReceiver receiver) {
    NetworkChangedReceiverInjector.injectUserRepository(receiver, userRepositoryProvider.get());
    return receiver;
  }

  public final FossilNotificationListenerService injectFossilNotificationListenerService(FossilNotificationListenerService service) {
    FossilNotificationListenerService_MembersInjector.inject(service, dianaNotificationComponentProvider.get());
    FossilNotificationListenerService_MembersInjector.inject(service, hybridMessageNotificationComponentProvider.get());
    FossilNotificationListenerService_MembersInjector.inject(service, appExecutorsProvider.get());
    FossilNotificationListenerService_MembersInjector.inject(service, sharedPreferencesManagerProvider.get());
    return service;
  }

  /**
   * Every value is fetched during this single call. If any of the providers read here has not been
   * assigned yet, the whole service injection fails at that line.
   */
  public final MFDeviceService injectMFDeviceService(MFDeviceService service) {
    MFDeviceService_MembersInjector.inject(service, sharedPreferencesManagerProvider.get());
    MFDeviceService_MembersInjector.inject(service, deviceRepositoryProvider.get());
    MFDeviceService_MembersInjector.inject(service, activitiesRepositoryProvider.get());
    MFDeviceService_MembersInjector.inject(service, summariesRepositoryProvider.get());
    MFDeviceService_MembersInjector.inject(service, sleepSessionsRepositoryProvider.get());
    MFDeviceService_MembersInjector.inject(service, sleepSummariesRepositoryProvider.get());
    MFDeviceService_MembersInjector.inject(service, userRepositoryProvider.get());
    MFDeviceService_MembersInjector.inject(service, hybridPresetRepositoryProvider.get());
    MFDeviceService_MembersInjector.inject(service, microAppRepositoryProvider.get());
    MFDeviceService_MembersInjector.inject(service, heartRateSampleRepositoryProvider.get());
    MFDeviceService_MembersInjector.inject(service, heartRateSummaryRepositoryProvider.get());
    MFDeviceService_MembersInjector.inject(service, workoutSessionRepositoryProvider.get());
    MFDeviceService_MembersInjector.inject(service, getFitnessHelper());
    MFDeviceService_MembersInjector.inject(service, goalTrackingRepositoryProvider.get());
    MFDeviceService_MembersInjector.inject(service, appExecutorsProvider.get());
    MFDeviceService_MembersInjector.inject(service, analyticsHelperProvider.get());
    MFDeviceService_MembersInjector.inject(service, portfolioAppProvider.get());
    MFDeviceService_MembersInjector.inject(service, thirdPartyRepositoryProvider.get());
    MFDeviceService_MembersInjector.inject(service, watchParamHelperProvider.get());
    MFDeviceService_MembersInjector.inject(service, fitnessDataRepositoryFactory.get());
    return service;
  }

  public final ComplicationWeatherService injectComplicationWeatherService(ComplicationWeatherService service) {
    // The location source of the base service goes in before the service's own members. This is
    // the same base-first order used for DebugActivity.
    service.locationSource = locationSourceProvider.get();
    ComplicationWeatherService_MembersInjector.injectGetWeather(service, getGetWeather());
    ComplicationWeatherService_MembersInjector.injectSleepRepository(service, useCaseHandlerProvider.get());
    ComplicationWeatherService_MembersInjector.injectAnalytics(service, sharedPreferencesManagerProvider.get());
    ComplicationWeatherService_MembersInjector.injectPortfolioApp(service, portfolioAppProvider.get());
    ComplicationWeatherService_MembersInjector.injectCustomizeRealDataRepository(service, customizeRealDataRepositoryProvider.get());
    ComplicationWeatherService_MembersInjector.injectUserRepository(service, userRepositoryProvider.get());
    return service;
  }

  public final FossilFirebaseInstanceIDService injectFossilFirebaseInstanceIDService(FossilFirebaseInstanceIDService service) {
    FossilFirebaseInstanceIDService_MembersInjector.inject(service, sharedPreferencesManagerProvider.get());
    return service;
  }

  public final FossilFirebaseMessagingService injectFossilFirebaseMessagingService(FossilFirebaseMessagingService service) {
    FossilMessagingInjector.injectInAppNotificationManager(service, pushMessageHandlerProvider.get());
    return service;
  }

  /**
   * This manager and CommuteTimeService both read commuteTimeHelperProvider. Whether they share
   * one helper depends on that provider's scope.
   */
  public final WatchAppCommuteTimeManager injectWatchAppCommuteTimeManager(WatchAppCommuteTimeManager manager) {
    WatchAppCommuteTimeManager_MembersInjector.inject(manager, portfolioAppProvider.get());
    WatchAppCommuteTimeManager_MembersInjector.inject(manager, apiServiceV2Provider.get());
    WatchAppCommuteTimeManager_MembersInjector.inject(manager, locationSourceProvider.get());
    WatchAppCommuteTimeManager_MembersInjector.inject(manager, userRepositoryProvider.get());
    WatchAppCommuteTimeManager_MembersInjector.inject(manager, sharedPreferencesManagerProvider.get());
    WatchAppCommuteTimeManager_MembersInjector.inject(manager, localBroadcasterProvider.get());
    WatchAppCommuteTimeManager_MembersInjector.inject(manager, commuteTimeHelperProvider.get());
    WatchAppCommuteTimeManager_MembersInjector.inject(manager, dianaPresetRepositoryProvider.get());
    return manager;
  }

  public final BaseActivity injectBaseActivity(BaseActivity activity) {
    BaseActivityInjector.injectUserRepository(activity, userRepositoryProvider.get());
    BaseActivityInjector.injectSharedPreferences(activity, sharedPreferencesManagerProvider.get());
    BaseActivityInjector.injectDeviceRepository(activity, deviceRepositoryProvider.get());
    BaseActivityInjector.injectMigrationManager(activity, migrationManagerProvider.get());
    // Each activity gets a freshly constructed GetRssiUseCase. No instance is shared between
    // activities.
    BaseActivityInjector.injectGetRssiUseCase(activity, new GetRssiUseCase());
    return activity;
  }

  /**
   * DebugActivity does not route through injectBaseActivity. The five base members are repeated
   * here, so a member added to BaseActivity has to be added in both methods.
   */
  public final DebugActivity injectDebugActivity(DebugActivity activity) {
    // Members inherited from BaseActivity first, then the debug screen's own members.
    BaseActivityInjector.injectUserRepository(activity, userRepositoryProvider.get());
    BaseActivityInjector.injectSharedPreferences(activity, sharedPreferencesManagerProvider.get());
    BaseActivityInjector.injectDeviceRepository(activity, deviceRepositoryProvider.get());
    BaseActivityInjector.injectMigrationManager(activity, migrationManagerProvider.get());
    // DebugActivity also gets its own GetRssiUseCase, separate from the one any other activity
    // receives.
    BaseActivityInjector.injectGetRssiUseCase(activity, new GetRssiUseCase());
    // The preferences manager is fetched a second time for DebugActivity's own member. Whether
    // this and the BaseActivity member hold the same object depends on the provider's scope, not
    // on this method.
    DebugActivity_MembersInjector.inject(activity, sharedPreferencesManagerProvider.get());
    DebugActivity_MembersInjector.inject(activity, new OtaToSpecificFirmwareUseCase());
    DebugActivity_MembersInjector.inject(activity, firmwareFileRepositoryProvider.get());
    DebugActivity_MembersInjector.inject(activity, guestApiServiceProvider.get());
    DebugActivity_MembersInjector.inject(activity, dianaPresetRepositoryProvider.get());
    DebugActivity_MembersInjector.inject(activity, shakeFeedbackServiceProvider.get());
    DebugActivity_MembersInjector.inject(activity, getAppNotificationHelper());
    return activity;
  }

  // The use cases the login and sign-up presenters take, each built anew per call.
  public final DownloadUserInfoUseCase getDownloadUserInfoUseCase() {
    return new DownloadUserInfoUseCase(userRepositoryProvider.get());
  }

  public final FetchActivities createFetchActivities() {
    return new FetchActivities(activitiesRepositoryProvider.get(), userRepositoryProvider.get(), createFitnessDataRepository());
  }

  public final FetchDailyHeartRateSummaries getFetchDailyHeartRateSummaries() {
    return new FetchDailyHeartRateSummaries(heartRateSummaryRepositoryProvider.get(), userRepositoryProvider.get(), createFitnessDataRepository());
  }

  public final FetchDailyGoalTrackingSummaries getFetchDailyGoalTrackingSummaries() {
    return new FetchDailyGoalTrackingSummaries(goalTrackingRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public final CheckAuthenticationSocialExisting getCheckAuthenticationSocialExisting() {
    return new CheckAuthenticationSocialExisting(userRepositoryProvider.get());
  }

  public final CheckAuthenticationEmailExisting getCheckAuthenticationEmailExisting() {
    return new CheckAuthenticationEmailExisting(userRepositoryProvider.get());
  }

  public final GetCurrentUserUseCase createUserRequest() {
    return new GetCurrentUserUseCase(userRepositoryProvider.get());
  }

  public final EmailAuthRepository createFitnessDataUseCase() {
    return new EmailAuthRepository(facebookLoginManagerProvider.get());
  }

  public final EmailAuthUseCase createUnitUseCase() {
    return new EmailAuthUseCase(goalTrackingProvider.get());
  }

  public final SocialAuthUseCase createWechatLoginUseCase() {
    return new SocialAuthUseCase();
  }

  /**
   * Most fetch use cases, repositories and auth helpers given here are also given to
   * SignUpPresenter in the same way. A dependency needed by both presenters has to be added in
   * both methods, because neither method reads the other.
   */
  public final LoginPresenter injectLoginPresenter(LoginPresenter presenter) {
    LoginPresenterMembersInjector.setLoginEmailUseCase(presenter, accessLoginEmailUseCase(this));
    LoginPresenterMembersInjector.setLoginSocialUseCase(presenter, loginSocial(this));
    LoginPresenterMembersInjector.setDownloadUserInfoUseCase(presenter, accessDownloadUserInfoUseCase(this));
    LoginPresenterMembersInjector.setLoginModule(presenter, PresenterFactory.newInstance());
    LoginPresenterMembersInjector.setDeviceUseCaseSelector(presenter, deviceSettingsHelper(this));
    LoginPresenterMembersInjector.setUserRepository(presenter, userRepositoryProvider.get());
    LoginPresenterMembersInjector.setDeviceRepository(presenter, deviceRepositoryProvider.get());
    LoginPresenterMembersInjector.setSharedPreferencesManager(presenter, sharedPreferencesManagerProvider.get());
    LoginPresenterMembersInjector.setFetchActivities(presenter, fetchActivities(this));
    LoginPresenterMembersInjector.setFetchSummaries(presenter, fetchSummaries(this));
    LoginPresenterMembersInjector.setUseCaseHandler(presenter, useCaseHandlerProvider.get());
    LoginPresenterMembersInjector.setFetchSleepSessions(presenter, fetchSleepSessions(this));
    LoginPresenterMembersInjector.setFetchSleepSummaries(presenter, fetchSleepSummaries(this));
    LoginPresenterMembersInjector.setFetchHeartRateSamples(presenter, fetchHeartRateSamples(this));
    LoginPresenterMembersInjector.setFetchDailyHeartRateSummaries(presenter, accessFetchDailyHeartRateSummaries(this));
    LoginPresenterMembersInjector.setEmailAuthRepository(presenter, activitySettingsHelper(this));
    LoginPresenterMembersInjector.setAppDataStore(presenter, appDataStoreProvider.get());
    LoginPresenterMembersInjector.setLoginGoogleUseCase(presenter, emailAuthUseCase(this));
    LoginPresenterMembersInjector.setLoginWeiboUseCase(presenter, sleepSettingsHelper(this));
    LoginPresenterMembersInjector.setSocialAuthUseCase(presenter, alarmSettingsHelper(this));
    LoginPresenterMembersInjector.setCheckAuthenticationSocialExisting(presenter, accessCheckAuthenticationSocialExisting(this));
    LoginPresenterMembersInjector.setAnalyticsHelper(presenter, analyticsHelperProvider.get());
    LoginPresenterMembersInjector.setSummariesRepository(presenter, summariesRepositoryProvider.get());
    LoginPresenterMembersInjector.setSleepSummariesRepository(presenter, sleepSummariesRepositoryProvider.get());
    LoginPresenterMembersInjector.setGoalTrackingRepository(presenter, goalTrackingRepositoryProvider.get());
    LoginPresenterMembersInjector.setFetchDailyGoalTrackingSummaries(presenter, accessFetchDailyGoalTrackingSummaries(this));
    LoginPresenterMembersInjector.setFetchGoalTrackingData(presenter, accessFetchGoalTrackingData(this));
    LoginPresenterMembersInjector.setGetSecretKeyUseCase(presenter, accessGetSecretKeyUseCase(this));
    LoginPresenterMembersInjector.setWatchLocalizationRepository(presenter, accessWatchLocalizationRepository(this));
    LoginPresenterMembersInjector.setAlarmsRepository(presenter, alarmsRepositoryProvider.get());
    // This runs after every field above is set, which matches the javax.inject rule that fields
    // are injected before methods. If it were moved up, an injected method could see members that
    // are still null.
    LoginPresenterMembersInjector.callPostInject(presenter);
    return presenter;
  }

  public final ProfileSetupPresenter injectProfileSetupPresenter(ProfileSetupPresenter presenter) {
    ProfileSetupPresenterMembersInjector.injectSignUpEmailUseCase(presenter, getSignUpEmailUseCase());
    ProfileSetupPresenterMembersInjector.injectSignUpSocialUseCase(presenter, getSignUpSocialUseCase());
    ProfileSetupPresenterMembersInjector.injectSettings(presenter, settingsHelper(this));
    ProfileSetupPresenterMembersInjector.injectAnalyticsHelper(presenter, analyticsHelperProvider.get());
    // As in the login presenter, method injection runs last, after the four fields are assigned.
    ProfileSetupPresenterMembersInjector.injectAttachView(presenter);
    return presenter;
  }

  /**
   * This mirrors the login wiring. It adds members only sign-up receives here, such as
   * getCheckAuthenticationEmailExisting(), getRequestEmailOtp() and getUserProfileUseCase().
   */
  public final SignUpPresenter injectSignUpPresenter(SignUpPresenter presenter) {
    SignUpPresenter_MembersInjector.injectLoginFacebookUseCase(presenter, activitySettingsHelper(this));
    SignUpPresenter_MembersInjector.injectAppDataStore(presenter, appDataStoreProvider.get());
    SignUpPresenter_MembersInjector.injectLoginGoogleUseCase(presenter, emailAuthUseCase(this));
    SignUpPresenter_MembersInjector.injectLoginWeiboUseCase(presenter, sleepSettingsHelper(this));
    SignUpPresenter_MembersInjector.injectLoginWechatUseCase(presenter, alarmSettingsHelper(this));
    SignUpPresenter_MembersInjector.injectLoginSocialUseCase(presenter, getLoginSocialUseCase());
    SignUpPresenter_MembersInjector.injectUserRepository(presenter, userRepositoryProvider.get());
    SignUpPresenter_MembersInjector.injectDeviceRepository(presenter, deviceRepositoryProvider.get());
    SignUpPresenter_MembersInjector.injectUseCaseHandler(presenter, useCaseHandlerProvider.get());
    SignUpPresenter_MembersInjector.injectFetchSleepSessions(presenter, fetchSleepSessions(this));
    SignUpPresenter_MembersInjector.injectFetchSleepSummaries(presenter, fetchSleepSummaries(this));
    SignUpPresenter_MembersInjector.injectFetchActivities(presenter, fetchActivities(this));
    SignUpPresenter_MembersInjector.injectFetchSummaries(presenter, fetchSummaries(this));
    SignUpPresenter_MembersInjector.injectFetchHeartRateSamples(presenter, fetchHeartRateSamples(this));
    SignUpPresenter_MembersInjector.injectFetchDailyHeartRateSummaries(presenter, accessFetchDailyHeartRateSummaries(this));
    SignUpPresenter_MembersInjector.injectAlarmsRepository(presenter, alarmsRepositoryProvider.get());
    SignUpPresenter_MembersInjector.injectReconnectDeviceUseCase(presenter, PresenterFactory.newInstance());
    SignUpPresenter_MembersInjector.injectDeviceSettingFactory(presenter, deviceSettingsHelper(this));
    SignUpPresenter_MembersInjector.injectDownloadUserInfoUseCase(presenter, accessDownloadUserInfoUseCase(this));
    SignUpPresenter_MembersInjector.injectSharedPreferencesManager(presenter, sharedPreferencesManagerProvider.get());
    SignUpPresenter_MembersInjector.injectCheckAuthenticationEmailExisting(presenter, accessCheckAuthenticationEmailExisting(this));
    SignUpPresenter_MembersInjector.injectCheckAuthenticationSocialExisting(presenter, accessCheckAuthenticationSocialExisting(this));
    SignUpPresenter_MembersInjector.injectAnalyticsHelper(presenter, analyticsHelperProvider.get());
    SignUpPresenter_MembersInjector.injectGetCurrentUserUseCase(presenter, settingsHelper(this));
    SignUpPresenter_MembersInjector.injectSummariesRepository(presenter, summariesRepositoryProvider.get());
    SignUpPresenter_MembersInjector.injectSleepSummariesRepository(presenter, sleepSummariesRepositoryProvider.get());
    SignUpPresenter_MembersInjector.injectGoalTrackingRepository(presenter, goalTrackingRepositoryProvider.get());
    SignUpPresenter_MembersInjector.injectFetchDailyGoalTrackingSummaries(presenter, accessFetchDailyGoalTrackingSummaries(this));
    SignUpPresenter_MembersInjector.injectFetchGoalTrackingData(presenter, accessFetchGoalTrackingData(this));
    SignUpPresenter_MembersInjector.injectRequestEmailOtp(presenter, getRequestEmailOtp());
    SignUpPresenter_MembersInjector.injectGetSecretKeyUseCase(presenter, accessGetSecretKeyUseCase(this));
    SignUpPresenter_MembersInjector.injectWatchLocalizationRepository(presenter, accessWatchLocalizationRepository(this));
    // This stays last so that any injected method on the presenter sees every field already
    // assigned.
    SignUpPresenter_MembersInjector.injectInitialize(presenter);
    return presenter;
  }

  public final DeviceUtils injectDeviceUtils(DeviceUtils utils) {
    DeviceUtilsMembersInjector.injectDeviceRepository(utils, deviceRepositoryProvider.get());
    DeviceUtilsMembersInjector.injectUserRepository(utils, sharedPreferencesManagerProvider.get());
    DeviceUtilsMembersInjector.injectGuestApiService(utils, guestApiServiceProvider.get());
    DeviceUtilsMembersInjector.injectFirmwareFileRepository(utils, firmwareFileRepositoryProvider.get());
    return utils;
  }

  public final UserUtils injectUserUtils(UserUtils utils) {
    UserUtils_MembersInjector.inject(utils, sharedPreferencesManagerProvider.get());
    return utils;
  }

  public final TimeChangeReceiver injectTimeChangeReceiver(TimeChangeReceiver receiver) {
    TimeChangeReceiverMembersInjector.injectAlarmHelper(receiver, alarmHelperProvider.get());
    TimeChangeReceiverMembersInjector.injectSharedPreferencesManager(receiver, sharedPreferencesManagerProvider.get());
    return receiver;
  }

    // Application component: builds use cases and holds the subcomponents that inject the screens.
    public ModuleFactory moduleFactory;
    public Provider<PreferencesHelper> preferencesHelper;
    public Provider<TokenAuthenticator> tokenAuthenticator;

    /**
     * Builds a new use case on every call. Both repositories are fetched from their providers at
     * call time.
     */
    public final FetchGoalTrackingData fetchGoalTrackingDataUseCase() {
        return new FetchGoalTrackingData(this.goalTrackingRepository.get(), this.userRepository.get());
    }

    /**
     * Each heart-rate use case gets its own FitnessDataRepository from
     * createFitnessDataRepository. It is not shared with the other Fetch* use cases.
     */
    public final FetchHeartRateSamples fetchHeartRateSamplesUseCase() {
        return new FetchHeartRateSamples(this.heartRateSampleRepository.get(), createFitnessDataRepository(), this.userRepository.get());
    }

    /**
     * Constructor arguments are positional and their order differs between use cases. Here the
     * user repository comes before the fitness repository, unlike in fetchHeartRateSamplesUseCase.
     */
    public final FetchSleepSessions fetchSleepSessionsUseCase() {
        return new FetchSleepSessions(this.sleepSessionsRepository.get(), this.userRepository.get(), createFitnessDataRepository());
    }

    /**
     * Sleep summaries also need the sleep sessions repository, so both sleep providers must be set
     * before this is called.
     */
    public final FetchSleepSummaries fetchSleepSummariesUseCase() {
        return new FetchSleepSummaries(this.sleepSummariesRepository.get(), this.userRepository.get(), this.sleepSessionsRepository.get(), createFitnessDataRepository());
    }

    /**
     * Four dependencies, and two of them come from providers. The fitness repository is built
     * fresh for this use case.
     */
    public final FetchSummaries fetchSummariesUseCase() {
        return new FetchSummaries(this.summariesRepository.get(), createFitnessDataRepository(), this.userRepository.get(), this.activitiesRepository.get());
    }

    /**
     * Returns a new wrapper around whatever apiServiceV2 yields on each call.
     */
    public final FileRemoteDataSource createFileRemoteDataSource() {
        return new FileRemoteDataSource(this.apiServiceV2.get());
    }

    /**
     * Not cached: two calls give two FitnessDataRepository objects. Any sharing between them
     * depends only on what the DAO and API providers return.
     */
    public final FitnessDataRepository createFitnessDataRepository() {
        return new FitnessDataRepository(this.fitnessDataDao.get(), this.apiServiceV2.get());
    }

    /**
     * Twelve positional arguments, so reordering here must match the constructor exactly.
     * GetApps and GetAllContactGroupUseCase are created new for each use case instead of
     * coming from a provider.
     */
    public final GetDianaDeviceSettingUseCase createDianaDeviceSettingUseCase() {
        return new GetDianaDeviceSettingUseCase(createWatchAppRepository(), createComplicationRepository(), this.dianaPresetRepository.get(), createCategoryRepository(), createWatchFaceRepository(), createRingStyleRepository(), new GetApps(), new GetAllContactGroupUseCase(), this.notificationSettingsDatabase.get(), this.preferences.get(), createWatchLocalizationRepository(), this.alarmsRepository.get());
    }

    /**
     * Per-screen subcomponent. Its module supplies the view that the OTP view model is built
     * around.
     */
    public final class EmailOtpVerificationSubcomponent implements EmailOtpVerificationComponent {
        public EmailOtpVerificationModule module;

        /**
         * Routing through setModule means a null module is rejected when the subcomponent is
         * created, not later when the view is first requested.
         */
        public EmailOtpVerificationSubcomponent(EmailOtpVerificationModule emailOtpVerificationModule) {
            setModule(emailOtpVerificationModule);
        }

        /**
         * The view model is constructed first and then field-injected, so callers only ever
         * receive one with both OTP use cases set.
         */
        public final SignUpEmailOtpPresenter createVerifyOtpViewModel() {
            SignUpEmailOtpPresenter viewModel = new SignUpEmailOtpPresenter(this.module.provideView());
            injectVerifyOtpViewModel(viewModel);
            return viewModel;
        }

        public final SignUpEmailOtpPresenter injectVerifyOtpViewModel(SignUpEmailOtpPresenter viewModel) {
            viewModel.mRequestEmailOtp = DaggerAppComponent.accessRequestEmailOtp(DaggerAppComponent.this);
            viewModel.mVerifyEmailOtp = createVerifyEmailOtp();
            this.module.provideView().setPresenter(viewModel);
            return viewModel;
        }

        /**
         * Public, so the module can be swapped later. View models created afterwards read the new
         * module, while ones already built keep their view.
         */
        public final void setModule(EmailOtpVerificationModule emailOtpVerificationModule) {
            dagger.internal.Preconditions.checkNotNull(emailOtpVerificationModule);
            this.module = emailOtpVerificationModule;
        }

        @Override
        public void inject(EmailOtpVerificationActivity emailOtpVerificationActivity) {
            injectEmailOtpVerificationActivity(emailOtpVerificationActivity);
        }

        /**
         * Base activity fields are set first and the view model last. Every call builds a new view
         * model, so injecting the same activity twice replaces the first one.
         */
        public final EmailOtpVerificationActivity injectEmailOtpVerificationActivity(EmailOtpVerificationActivity emailOtpVerificationActivity) {
            BaseActivityInjector.injectUserRepository(emailOtpVerificationActivity, (UserRepository) DaggerAppComponent.userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(emailOtpVerificationActivity, (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(emailOtpVerificationActivity, (DeviceRepository) DaggerAppComponent.deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(emailOtpVerificationActivity, (MigrationManager) DaggerAppComponent.migrationManagerProvider(DaggerAppComponent.this).get());
            // The tracker is a fresh GetRssiUseCase per activity, not a shared instance.
            BaseActivityInjector.injectGetRssiUseCase(emailOtpVerificationActivity, new GetRssiUseCase());
            emailOtpVerificationActivity.mPresenter = createVerifyOtpViewModel();
            return emailOtpVerificationActivity;
        }

        /**
         * A new VerifyEmailOtp per view model, backed by the user repository current at call time.
         */
        public final VerifyEmailOtp createVerifyEmailOtp() {
            return new VerifyEmailOtp((UserRepository) DaggerAppComponent.userRepositoryProvider(DaggerAppComponent.this).get());
        }
    }

    /**
     * Subcomponent for the watch reminders screen. The holder module provides the view for its
     * presenter.
     */
    public final class NotificationWatchRemindersSubcomponent implements NotificationWatchRemindersComponent {
        public ViewPresenterHolder module;

        public NotificationWatchRemindersSubcomponent(ViewPresenterHolder viewPresenterHolder) {
            setModule(viewPresenterHolder);
        }

        public final NotificationWatchRemindersPresenter createNotificationWatchRemindersPresenter() {
            // The presenter takes the view, the shared preferences and the reminders settings
            // database, in that order.
            NotificationWatchRemindersPresenter presenter = NotificationWatchRemindersPresenterFactory.newInstance(NotificationWatchRemindersViewProvider.provideView(this.module), (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProvider(DaggerAppComponent.this).get(), (RemindersSettingsDatabase) DaggerAppComponent.remindersSettingsDatabaseProvider(DaggerAppComponent.this).get());
            injectPresenter(presenter);
            return presenter;
        }

        /**
         * Only the presenter's own member injection runs; no further fields are set here.
         */
        public final NotificationWatchRemindersPresenter injectPresenter(NotificationWatchRemindersPresenter presenter) {
            NotificationWatchRemindersPresenterInjector.injectMembers(presenter);
            return presenter;
        }

        /**
         * Rejects a null holder before storing it, so provideView never receives null from this
         * subcomponent.
         */
        public final void setModule(ViewPresenterHolder viewPresenterHolder) {
            dagger.internal.Preconditions.checkNotNull(viewPresenterHolder);
            this.module = viewPresenterHolder;
        }

        @Override
        public void inject(NotificationWatchRemindersActivity notificationWatchRemindersActivity) {
            injectNotificationWatchRemindersActivity(notificationWatchRemindersActivity);
        }

        /**
         * Same base-activity sequence as the other screens, then the presenter. A new presenter is
         * built per injection.
         */
        public final NotificationWatchRemindersActivity injectNotificationWatchRemindersActivity(NotificationWatchRemindersActivity notificationWatchRemindersActivity) {
            BaseActivityInjector.injectUserRepository(notificationWatchRemindersActivity, (UserRepository) DaggerAppComponent.userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(notificationWatchRemindersActivity, (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(notificationWatchRemindersActivity, (DeviceRepository) DaggerAppComponent.deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(notificationWatchRemindersActivity, (MigrationManager) DaggerAppComponent.migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(notificationWatchRemindersActivity, new GetRssiUseCase());
            NotificationWatchRemindersActivityInjector.injectPresenter(notificationWatchRemindersActivity, createNotificationWatchRemindersPresenter());
            return notificationWatchRemindersActivity;
        }
    }

    /**
     * The constructor argument is neither stored nor used, so this subcomponent carries no state
     * of its own.
     */
    public final class ViewInjectorImpl implements ViewInjector {
        public ViewInjectorImpl(ViewInjectorModule emptyHolder) {
        }

        @Override
        public void inject(WatchSettingFragment watchSettingFragment) {
            injectFragment(watchSettingFragment);
        }

        public final WatchSettingFragment injectFragment(WatchSettingFragment watchSettingFragment) {
            // Only the view model factory is set on the fragment. It receives none of the base
            // activity fields that the screens below get.
            WatchSettingFragmentInjector.injectViewModelFactory(watchSettingFragment, (ViewModelFactory) DaggerAppComponent.viewModelFactoryProvider(DaggerAppComponent.this).get());
            return watchSettingFragment;
        }
    }

    /**
     * Subcomponent for the about screen. Its presenter depends on nothing but the view.
     */
    public final class AboutSubcomponent implements AboutComponent {
        public ViewModelHolder module;

        public AboutSubcomponent(ViewModelHolder viewModelHolder) {
            setModule(viewModelHolder);
        }

        /**
         * The view is the only constructor argument, so this presenter touches no repository
         * directly.
         */
        public final AboutPresenter createAboutPresenter() {
            AboutPresenter presenter = AboutPresenterFactory.newInstance(AboutViewProvider.provideView(this.module));
            injectMembers(presenter);
            return presenter;
        }

        public final AboutPresenter injectMembers(AboutPresenter aboutPresenter) {
            AboutPresenterInjector.injectMembers(aboutPresenter);
            return aboutPresenter;
        }

        /**
         * Rejects a null holder before it is stored and later passed to provideView.
         */
        public final void setModule(ViewModelHolder viewModelHolder) {
            dagger.internal.Preconditions.checkNotNull(viewModelHolder);
            this.module = viewModelHolder;
        }

        @Override
        public void inject(AboutActivity aboutActivity) {
            injectAboutActivity(aboutActivity);
        }

        /**
         * The base fields are injected before the presenter, matching every other activity
         * subcomponent here.
         */
        public final AboutActivity injectAboutActivity(AboutActivity aboutActivity) {
            BaseActivityInjector.injectUserRepository(aboutActivity, (UserRepository) DaggerAppComponent.userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(aboutActivity, (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(aboutActivity, (DeviceRepository) DaggerAppComponent.deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(aboutActivity, (MigrationManager) DaggerAppComponent.migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(aboutActivity, new GetRssiUseCase());
            AboutActivityInjector.injectPresenter(aboutActivity, createAboutPresenter());
            return aboutActivity;
        }
    }

    /**
     * Subcomponent for the explore-watch screen. It implements ConnectionHandler and stores a
     * ConnectionRequest as its module.
     */
    public final class ExploreWatchSubcomponent implements ConnectionHandler {
        public ConnectionRequest module;

        public ExploreWatchSubcomponent(ConnectionRequest connectionRequest) {
            setModule(connectionRequest);
        }

        public final ExploreWatchPresenter createExploreWatchPresenter() {
            // The device settings helper comes from a static call on the component rather than a
            // provider's get(), so whether it is shared depends on that method alone.
            ExploreWatchPresenter presenter = new ExploreWatchPresenter(this.module.provideView(), DaggerAppComponent.deviceSettingsHelper(DaggerAppComponent.this), (DeviceRepository) DaggerAppComponent.deviceRepositoryProvider(DaggerAppComponent.this).get());
            injectPresenter(presenter);
            return presenter;
        }

        /**
         * Member injection runs after construction, so the constructor arguments are already in
         * place.
         */
        public final ExploreWatchPresenter injectPresenter(ExploreWatchPresenter presenter) {
            ExploreWatchPresenterInjector.injectAttachView(presenter);
            return presenter;
        }

        public final void setModule(ConnectionRequest connectionRequest) {
            dagger.internal.Preconditions.checkNotNull(connectionRequest);
            this.module = connectionRequest;
        }

        @Override
        public void inject(ExploreWatchActivity exploreWatchActivity) {
            injectExploreWatchActivity(exploreWatchActivity);
        }

        public final ExploreWatchActivity injectExploreWatchActivity(ExploreWatchActivity exploreWatchActivity) {
            BaseActivityInjector.injectUserRepository(exploreWatchActivity, (UserRepository) DaggerAppComponent.userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(exploreWatchActivity, (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(exploreWatchActivity, (DeviceRepository) DaggerAppComponent.deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(exploreWatchActivity, (MigrationManager) DaggerAppComponent.migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(exploreWatchActivity, new GetRssiUseCase());
            ExploreWatchActivityInjector.injectPresenter(exploreWatchActivity, createExploreWatchPresenter());
            return exploreWatchActivity;
        }
    }

    /**
     * Subcomponent for the height and weight onboarding screen. It builds a goal use case for each
     * presenter it creates.
     */
    public final class OnboardingHeightWeightSubcomponent implements OnboardingHeightWeightComponent {
        public NotificationRequest module;

        public OnboardingHeightWeightSubcomponent(NotificationRequest notificationRequest) {
            setModule(notificationRequest);
        }

        /**
         * Delegates to HeightWeightPresenterInjector. No other presenter fields are set here.
         */
        public final OnboardingHeightWeightPresenter injectPresenter(OnboardingHeightWeightPresenter onboardingHeightWeightPresenter) {
            HeightWeightPresenterInjector.injectSetupPresenter(onboardingHeightWeightPresenter);
            return onboardingHeightWeightPresenter;
        }

        /**
         * A new goal use case per call, reading the activity summary, sleep summary and sleep
         * session repositories.
         */
        public final GetRecommendedGoalUseCase createGetRecommendedGoalUseCase() {
            return new GetRecommendedGoalUseCase((SummariesRepository) DaggerAppComponent.summariesRepositoryProvider(DaggerAppComponent.this).get(), (SleepSummariesRepository) DaggerAppComponent.sleepSummariesRepositoryProvider(DaggerAppComponent.this).get(), (SleepSessionsRepository) DaggerAppComponent.sleepSessionsRepositoryProvider(DaggerAppComponent.this).get());
        }

        public final void setModule(NotificationRequest notificationRequest) {
            dagger.internal.Preconditions.checkNotNull(notificationRequest);
            this.module = notificationRequest;
        }

        @Override
        public void inject(OnboardingHeightWeightActivity onboardingHeightWeightActivity) {
            injectOnboardingHeightWeightActivity(onboardingHeightWeightActivity);
        }

        /**
         * The presenter is created only after the base activity fields are set. Each call
         * therefore also builds a new GetRecommendedGoalUseCase.
         */
        public final OnboardingHeightWeightActivity injectOnboardingHeightWeightActivity(OnboardingHeightWeightActivity onboardingHeightWeightActivity) {
            BaseActivityInjector.injectUserRepository(onboardingHeightWeightActivity, (UserRepository) DaggerAppComponent.userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(onboardingHeightWeightActivity, (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(onboardingHeightWeightActivity, (DeviceRepository) DaggerAppComponent.deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(onboardingHeightWeightActivity, (MigrationManager) DaggerAppComponent.migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(onboardingHeightWeightActivity, new GetRssiUseCase());
            OnboardingHeightWeightInjector.injectPresenter(onboardingHeightWeightActivity, createOnboardingHeightWeightPresenter());
            return onboardingHeightWeightActivity;
        }

        /**
         * The view, the user repository and a freshly built goal use case are passed positionally,
         * in that order.
         */
        public final OnboardingHeightWeightPresenter createOnboardingHeightWeightPresenter() {
            OnboardingHeightWeightPresenter presenter = OnboardingHeightWeightPresenterFactory.newInstance(OnboardingHeightWeightViewProvider.provideView(this.module), (UserRepository) DaggerAppComponent.userRepositoryProvider(DaggerAppComponent.this).get(), createGetRecommendedGoalUseCase());
            injectPresenter(presenter);
            return presenter;
        }
    }

    /**
     * Subcomponent for the weather setting screen. Its presenter is built with a view and the
     * Google API service.
     */
    public final class WeatherSettingSubcomponent implements WeatherSettingComponent {
        public WeatherSettingViewWrapper module;

        public WeatherSettingSubcomponent(WeatherSettingViewWrapper weatherSettingViewWrapper) {
            setModule(weatherSettingViewWrapper);
        }

        public final WeatherSettingPresenter createWeatherSettingPresenter() {
            // This presenter is built with create rather than newInstance. Its second argument is
            // the Google API service.
            WeatherSettingPresenter presenter = WeatherSettingPresenterFactory.create(WeatherSettingViewProvider.provideView(this.module), (GoogleApiService) DaggerAppComponent.googleApiServiceProvider(DaggerAppComponent.this).get());
            injectPresenter(presenter);
            return presenter;
        }

        public final WeatherSettingPresenter injectPresenter(WeatherSettingPresenter weatherSettingPresenter) {
            // Initialisation runs only after construction, once the view and service are both set.
            WeatherSettingPresenterInjector.runPresenterInit(weatherSettingPresenter);
            return weatherSettingPresenter;
        }

        public final void setModule(WeatherSettingViewWrapper weatherSettingViewWrapper) {
            dagger.internal.Preconditions.checkNotNull(weatherSettingViewWrapper);
            this.module = weatherSettingViewWrapper;
        }

        @Override
        public void inject(WeatherSettingActivity weatherSettingActivity) {
            injectWeatherSettingActivity(weatherSettingActivity);
        }

        /**
         * The presenter is created last, after the four base fields and the tracker.
         */
        public final WeatherSettingActivity injectWeatherSettingActivity(WeatherSettingActivity weatherSettingActivity) {
            BaseActivityInjector.injectUserRepository(weatherSettingActivity, (UserRepository) DaggerAppComponent.userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(weatherSettingActivity, (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(weatherSettingActivity, (DeviceRepository) DaggerAppComponent.deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(weatherSettingActivity, (MigrationManager) DaggerAppComponent.migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(weatherSettingActivity, new GetRssiUseCase());
            WeatherSettingMembersInjector.injectPresenter(weatherSettingActivity, createWeatherSettingPresenter());
            return weatherSettingActivity;
        }
    }

    /**
     * Subcomponent for the active time detail screen. It implements SyncHandler and stores an
     * ActiveTimeDetailModule as its module.
     */
    public final class ActiveTimeDetailSubcomponent implements SyncHandler {
        public ActiveTimeDetailModule module;

        public ActiveTimeDetailSubcomponent(ActiveTimeDetailModule module) {
            setModule(module);
        }

        public final ActiveTimeDetailPresenter createActiveTimeDetailPresenter() {
            // Ten positional arguments: the view first and the app instance last. Every provider
            // used here must be set before this runs.
            ActiveTimeDetailPresenter presenter = ActiveTimeDetailPresenterFactory.newInstance(ActiveTimeDetailViewProvider.provideView(this.module), (SummariesRepository) DaggerAppComponent.summariesRepositoryProvider(DaggerAppComponent.this).get(), (ActivitiesRepository) DaggerAppComponent.activitiesRepositoryProvider(DaggerAppComponent.this).get(), (UserRepository) DaggerAppComponent.userRepositoryProvider(DaggerAppComponent.this).get(), (WorkoutSessionRepository) DaggerAppComponent.workoutSessionRepositoryProvider(DaggerAppComponent.this).get(), (FitnessDataDao) DaggerAppComponent.fitnessDataDaoProvider(DaggerAppComponent.this).get(), (WorkoutDao) DaggerAppComponent.workoutDaoProvider(DaggerAppComponent.this).get(), (FitnessDatabase) DaggerAppComponent.getFitnessDatabaseProvider(DaggerAppComponent.this).get(), (DataLayerExecutors) DaggerAppComponent.this.appExecutors.get(), (PortfolioApp) DaggerAppComponent.portfolioAppProvider(DaggerAppComponent.this).get());
            injectPresenter(presenter);
            return presenter;
        }

        /**
         * Member injection follows construction, so all ten dependencies are already present.
         */
        public final ActiveTimeDetailPresenter injectPresenter(ActiveTimeDetailPresenter activeTimeDetailPresenter) {
            ActiveTimeDetailPresenterInjector.injectMembers(activeTimeDetailPresenter);
            return activeTimeDetailPresenter;
        }

        public final void setModule(ActiveTimeDetailModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = module;
        }

        @Override
        public void inject(ActiveTimeDetailActivity activeTimeDetailActivity) {
            injectActiveTimeDetailActivity(activeTimeDetailActivity);
        }

        public final ActiveTimeDetailActivity injectActiveTimeDetailActivity(ActiveTimeDetailActivity activeTimeDetailActivity) {
            BaseActivityInjector.injectUserRepository(activeTimeDetailActivity, (UserRepository) DaggerAppComponent.userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(activeTimeDetailActivity, (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(activeTimeDetailActivity, (DeviceRepository) DaggerAppComponent.deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(activeTimeDetailActivity, (MigrationManager) DaggerAppComponent.migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(activeTimeDetailActivity, new GetRssiUseCase());
            ActiveTimeDetailActivityInjector.injectPresenter(activeTimeDetailActivity, createActiveTimeDetailPresenter());
            return activeTimeDetailActivity;
        }
    }

    /**
     * Subcomponent for the find-device screen. It builds its own locator, address lookup and
     * signal use cases for each presenter.
     */
    public final class FindDeviceSubcomponent implements FindDeviceComponent {
        public FindDeviceModule module;

        public FindDeviceSubcomponent(FindDeviceModule viewWrapper4) {
            setModule(viewWrapper4);
        }

        public final FindDevicePresenter createFindDevicePresenter() {
            // Unlike the other presenters, the view is the fourth argument here, not the first.
            // The presenter gets its own GetRssiUseCase, separate from the activity's tracker
            // instance.
            FindDevicePresenter presenter = FindDevicePresenterFactory.newInstance((LocalBroadcastManager) DaggerAppComponent.commuteSettingsHelperProvider(DaggerAppComponent.this).get(), (DeviceRepository) DaggerAppComponent.deviceRepositoryProvider(DaggerAppComponent.this).get(), (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProvider(DaggerAppComponent.this).get(), FindDeviceViewProvider.provideView(this.module), new GetLocationUseCase(), createDeviceLocator(), createGetAddress(), new GetRssiUseCase(), (PortfolioApp) DaggerAppComponent.portfolioAppProvider(DaggerAppComponent.this).get());
            injectPresenter(presenter);
            return presenter;
        }

        public final FindDevicePresenter injectPresenter(FindDevicePresenter findDevicePresenter) {
            FindDevicePresenterMembersInjector.injectAttachToView(findDevicePresenter);
            return findDevicePresenter;
        }

        public final void setModule(FindDeviceModule viewWrapper4) {
            dagger.internal.Preconditions.checkNotNull(viewWrapper4);
            this.module = viewWrapper4;
        }

        @Override
        public void inject(FindDeviceActivity findDeviceActivity) {
            injectFindDeviceActivity(findDeviceActivity);
        }

        /**
         * A new GetAddress per presenter, backed by the Google API service current at call time.
         */
        public final GetAddress createGetAddress() {
            return new GetAddress((GoogleApiService) DaggerAppComponent.googleApiServiceProvider(DaggerAppComponent.this).get());
        }

        /**
         * Base fields first, then a presenter built with its own set of use cases.
         */
        public final FindDeviceActivity injectFindDeviceActivity(FindDeviceActivity findDeviceActivity) {
            BaseActivityInjector.injectUserRepository(findDeviceActivity, (UserRepository) DaggerAppComponent.userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(findDeviceActivity, (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(findDeviceActivity, (DeviceRepository) DaggerAppComponent.deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(findDeviceActivity, (MigrationManager) DaggerAppComponent.migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(findDeviceActivity, new GetRssiUseCase());
            FindDeviceActivityInjector.injectPresenter(findDeviceActivity, createFindDevicePresenter());
            return findDeviceActivity;
        }

        /**
         * A new LoadLocationUseCase per presenter.
         */
        public final LoadLocationUseCase createDeviceLocator() {
            return new LoadLocationUseCase();
        }
    }

    /**
     * Subcomponent for pairing. It builds the link-device use case and, inside it, the firmware
     * download use case.
     */
    public final class PairingActivityComponent implements PairingActivitySubcomponent {
        public PairingModule module;

        public PairingActivityComponent(PairingModule pairingModule) {
            setModule(pairingModule);
        }

        /**
         * Firmware download takes the app instance and the guest API service, not the user API
         * service.
         */
        public final DownloadFirmwareByDeviceModelUsecase createDownloadFirmwareUsecase() {
            return new DownloadFirmwareByDeviceModelUsecase((PortfolioApp) DaggerAppComponent.portfolioAppProvider(DaggerAppComponent.this).get(), (GuestApiService) DaggerAppComponent.guestApiServiceProvider(DaggerAppComponent.this).get());
        }

        /**
         * Only the pairing presenter's member injection runs here.
         */
        public final PairingPresenter injectPresenter(PairingPresenter pairingPresenter) {
            PairingPresenterMembersInjector.injectPairingPresenter(pairingPresenter);
            return pairingPresenter;
        }

        /**
         * Rejects a null pairing module before it is stored.
         */
        public final void setModule(PairingModule pairingModule) {
            dagger.internal.Preconditions.checkNotNull(pairingModule);
            this.module = pairingModule;
        }

        @Override
        public void inject(PairingActivity pairingActivity) {
            injectPairingActivity(pairingActivity);
        }

        /**
         * Each link use case gets its own firmware download use case. The device settings helper
         * again comes from a static call, not a provider.
         */
        public final LinkDeviceUseCase createLinkDeviceUseCase() {
            return new LinkDeviceUseCase((DeviceRepository) DaggerAppComponent.deviceRepositoryProvider(DaggerAppComponent.this).get(), createDownloadFirmwareUsecase(), (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProvider(DaggerAppComponent.this).get(), DaggerAppComponent.deviceSettingsHelper(DaggerAppComponent.this));
        }

        /*
         * Component for PairingActivity. Its presenter has the widest dependency set of any screen in
         * this class.
         */

        /**
         * This is the same base-activity sequence as the other activity components. When the base
         * class gains or loses a dependency, change all of these blocks together.
         */
        public final PairingActivity injectPairingActivity(PairingActivity instance) {
            BaseActivityInjector.injectUserRepository(instance, (UserRepository)userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferencesManager)deviceSyncHelperProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(instance, (DeviceRepository)deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(instance, (MigrationManager)migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(instance, new GetRssiUseCase());
            PairingActivityInjector.injectPresenter(instance, this.buildPresenter());
            return instance;
        }

        public final PairingPresenter buildPresenter() {
            // Arguments are positional and must follow the parameter order of
            // PairingPresenterFactory.create. GetApps and GetAllContactGroupUseCase are
            // created fresh for every presenter. The results of deviceSettingsHelper(...) and
            // setNotification(...) are passed as returned, with no .get(), unlike the
            // provider-backed arguments around them.
            PairingPresenter piPresenter = PairingPresenterFactory.create(PairingDeviceListViewFactory.provide(this.module), this.createLinkDeviceUseCase(), (DeviceRepository)deviceRepositoryProvider(DaggerAppComponent.this).get(), (NotificationsRepository)getNotificationsRepository(DaggerAppComponent.this).get(), new GetApps(), new GetAllContactGroupUseCase(), deviceSettingsHelper(DaggerAppComponent.this), (NotificationSettingsDatabase)getNotificationSettingsDatabase(DaggerAppComponent.this).get(), setNotification(DaggerAppComponent.this), (SharedPreferencesManager)deviceSyncHelperProvider(DaggerAppComponent.this).get());
            this.injectPresenter(piPresenter);
            return piPresenter;
        }
    }

    // Application component: app-wide providers and the subcomponents that inject single screens.

    /**
     * Per-screen component for WelcomeActivity. It holds the module passed in at construction and
     * builds a new WelcomePresenter on every inject call.
     */
    public final class WelcomeActivityComponent implements WelcomeActivityInjector {
        public WelcomeModule welcomeModule;

        /**
         * The constructor routes through setModule, so the module passes
         * Preconditions.checkNotNull before it is stored.
         */
        public WelcomeActivityComponent(WelcomeModule module) {
            this.setModule(module);
        }

        @Override
        public void inject(WelcomeActivity activity) {
            this.injectWelcomeActivity(activity);
        }

        /**
         * The five base-activity members are set first, then the screen presenter. Every call
         * pulls fresh values from the app providers and creates a new GetRssiUseCase, so
         * activities injected here never share that use case. The method returns the same instance
         * it received.
         */
        public final WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
            // Each cast turns a provider result into the parameter type. A provider bound to a
            // different type fails here with ClassCastException when the screen is injected, not
            // when the component is created.
            BaseActivityInjector.injectUserRepository(instance, (UserRepository)userRepositoryProvider(DaggerAppComponent.this).get());
            // The SharedPreferencesManager comes from deviceSyncHelperProvider. Every component in
            // this class uses that same source for it.
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferencesManager)deviceSyncHelperProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(instance, (DeviceRepository)deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(instance, (MigrationManager) migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(instance, new GetRssiUseCase());
            // buildPresenter runs as an argument, so the presenter is constructed and has its own
            // members injected before the activity receives it.
            WelcomeActivityMembersInjector.injectDependency(instance, this.buildPresenter());
            return instance;
        }

        /**
         * welcomeModule is read on every call, not captured at construction, so a module set later
         * through setModule only affects presenters built after that.
         */
        public final WelcomePresenter buildPresenter() {
            WelcomePresenter presenter = WelcomePresenterFactory.create(WelcomeViewFactory.provide(this.welcomeModule));
            this.injectPresenter(presenter);
            return presenter;
        }

        /**
         * Member injection on the presenter runs after construction. Returning the instance lets
         * the build method hand it on inline.
         */
        public final WelcomePresenter injectPresenter(WelcomePresenter instance) {
            ActionMembersInjector.injectAttachView(instance);
            return instance;
        }

        /**
         * Assign the module only through this method so the check always runs. Writing the public
         * field directly skips that step.
         */
        public final void setModule(WelcomeModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.welcomeModule = module;
        }
    }

    /**
     * Component for ActiveTimeOverviewFragment. One injection yields three presenters (day, week
     * and month), all built from the same module.
     */
    public final class ActiveTimeOverviewComponent implements ActiveTimeOverviewInjector {
        public ActiveTimeOverviewModule activeTimeOverviewModule;

        public ActiveTimeOverviewComponent(ActiveTimeOverviewModule module) {
            this.setModule(module);
        }

        @Override
        public void inject(ActiveTimeOverviewFragment activity) {
            this.injectFragment(activity);
        }

        /**
         * Each call builds all three presenters again. Nothing in this class caches them between
         * calls.
         */
        public final ActiveTimeOverviewFragment injectFragment(ActiveTimeOverviewFragment instance) {
            ActiveTimeOverviewFragmentMembersInjector.injectDayPresenter(instance, this.buildDayPresenter());
            ActiveTimeOverviewFragmentMembersInjector.injectWeekPresenter(instance, this.buildWeekPresenter());
            ActiveTimeOverviewFragmentMembersInjector.injectMonthPresenter(instance, this.buildMonthPresenter());
            return instance;
        }

        public final ActiveTimeOverviewDayPresenter buildDayPresenter() {
            // The day presenter takes ActivitiesRepository and WorkoutSessionRepository. The week
            // and month presenters take UserRepository instead.
            ActiveTimeOverviewDayPresenter cotpPresenter = ActiveTimeOverviewDayPresenterFactory.create(ProvideFactory.provide(this.activeTimeOverviewModule), (SummariesRepository)getSummariesRepository(DaggerAppComponent.this).get(), (ActivitiesRepository)getActivitiesRepository(DaggerAppComponent.this).get(), (WorkoutSessionRepository)getWorkoutSessionRepository(DaggerAppComponent.this).get(), (PortfolioApp)getPortfolioApp(DaggerAppComponent.this).get());
            this.injectDayPresenter(cotpPresenter);
            return cotpPresenter;
        }

        public final ActiveTimeOverviewDayPresenter injectDayPresenter(ActiveTimeOverviewDayPresenter instance) {
            ActiveTimeOverviewDayPresenterMembersInjector.injectMembers(instance);
            return instance;
        }

        public final ActiveTimeOverviewWeekPresenter buildWeekPresenter() {
            // Each presenter gets its first argument from its own provides factory applied to the
            // shared module. Using another period's factory would still compile, because the
            // module is the same.
            ActiveTimeOverviewWeekPresenter presenter = ActiveTimeOverviewWeekPresenterFactory.create(ActiveTimeOverviewWeekProvidesFactory.provide(this.activeTimeOverviewModule), (UserRepository)userRepositoryProvider(DaggerAppComponent.this).get(), (SummariesRepository)getSummariesRepository(DaggerAppComponent.this).get(), (PortfolioApp)getPortfolioApp(DaggerAppComponent.this).get());
            this.injectWeekPresenter(presenter);
            return presenter;
        }

        public final ActiveTimeOverviewWeekPresenter injectWeekPresenter(ActiveTimeOverviewWeekPresenter instance) {
            ActiveTimeOverviewWeekPresenterMembersInjector.injectMembers(instance);
            return instance;
        }

        public final ActiveTimeOverviewMonthPresenter buildMonthPresenter() {
            ActiveTimeOverviewMonthPresenter presenter = ActiveTimeOverviewMonthPresenterFactory.create(ActiveTimeOverviewMonthProvidesFactory.provide(this.activeTimeOverviewModule), (UserRepository)userRepositoryProvider(DaggerAppComponent.this).get(), (SummariesRepository)getSummariesRepository(DaggerAppComponent.this).get(), (PortfolioApp)getPortfolioApp(DaggerAppComponent.this).get());
            this.injectMonthPresenter(presenter);
            return presenter;
        }

        public final ActiveTimeOverviewMonthPresenter injectMonthPresenter(ActiveTimeOverviewMonthPresenter instance) {
            ActiveTimeOverviewMonthPresenterInjector.injectAttachView(instance);
            return instance;
        }

        public final void setModule(ActiveTimeOverviewModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.activeTimeOverviewModule = module;
        }

    }

    /**
     * Component for ForgotPasswordActivity. The presenter depends on the module and a freshly
     * built reset-password use case.
     */
    public final class ForgotPasswordComponent implements ForgotPasswordInjector {
        public ForgotPasswordModule forgotPasswordModule;

        public ForgotPasswordComponent(ForgotPasswordModule module) {
            this.setModule(module);
        }

        @Override
        public void inject(ForgotPasswordActivity activity) {
            this.injectForgotPasswordActivity(activity);
        }

        /**
         * A new ResetPasswordUseCase is built on each call from the guest auth service. It is not
         * shared between presenters built here.
         */
        public final ResetPasswordUseCase buildResetPasswordUseCase() {
            return new ResetPasswordUseCase((AuthApiGuestService)getAuthApiGuestService(DaggerAppComponent.this).get());
        }

        public final ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
            BaseActivityInjector.injectUserRepository(instance, (UserRepository)userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferencesManager)deviceSyncHelperProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(instance, (DeviceRepository)deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(instance, (MigrationManager)migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(instance, new GetRssiUseCase());
            ForgotPasswordActivityMembersInjector.injectDependency(instance, this.buildPresenter());
            return instance;
        }

        public final ResetPasswordPresenter buildPresenter() {

            // The module supplies the first argument. The use case is built inline, so every
            // presenter gets its own.
            ResetPasswordPresenter fpPresenter = ResetPasswordPresenterFactory.create(ForgotPasswordProvidesFactory.provide(this.forgotPasswordModule), this.buildResetPasswordUseCase());
            this.injectPresenter(fpPresenter);
            return fpPresenter;
        }

        public final ResetPasswordPresenter injectPresenter(ResetPasswordPresenter instance) {
            ResetPasswordPresenterMembersInjector.injectMembers(instance);
            return instance;
        }

        public final void setModule(ForgotPasswordModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.forgotPasswordModule = module;
        }


    }

    /**
     * Component for PairingInstructionsActivity. It follows the usual activity sequence and adds a
     * presenter built from the module alone.
     */
    public final class PairingInstructionsComponent implements PairingInstructionsInjector {
        public PairingInstructionsHolder pairingInstructionsModule;

        public PairingInstructionsComponent(PairingInstructionsHolder module) {
            this.setModule(module);
        }

        @Override
        public void inject(PairingInstructionsActivity activity) {
            this.injectPairingInstructionsActivity(activity);
        }

        public final PairingInstructionsActivity injectPairingInstructionsActivity(PairingInstructionsActivity instance) {
            BaseActivityInjector.injectUserRepository(instance, (UserRepository)userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferencesManager)deviceSyncHelperProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(instance, (DeviceRepository)deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(instance, (MigrationManager)migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(instance, new GetRssiUseCase());
            PairingInstructionsActivityMembersInjector.injectDependency(instance, this.buildPresenter());
            return instance;
        }

        public final PairingInstructionsPresenter buildPresenter() {
            // The only input is the module, passed through ModuleFactory. This presenter takes no
            // app-wide dependency.
            PairingInstructionsPresenter piPresenter = ModuleFactory.create(ProvidesNonNullFactory.provideView(this.pairingInstructionsModule));
            this.injectPresenter(piPresenter);
            return piPresenter;
        }

        public final PairingInstructionsPresenter injectPresenter(PairingInstructionsPresenter instance) {
            PairingInstructionsPresenterMembersInjector.injectMembers(instance);
            return instance;
        }

        public final void setModule(PairingInstructionsHolder module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.pairingInstructionsModule = module;
        }
    }

    /**
     * Component for ActivityDetailActivity. Its presenter draws on both repositories and raw
     * data-layer objects.
     */
    public final class ActivityDetailComponent implements ActivityDetailInjector {
        public ActivityDetailModule activityDetailModule;

        public ActivityDetailComponent(ActivityDetailModule module) {
            this.setModule(module);
        }

        /**
         * This is the interface entry point. It discards the returned instance because injection
         * mutates the activity in place.
         */
        @Override
        public void inject(ActivityDetailActivity arg0) {
            injectActivityDetailActivity(arg0);
        }

        public final ActivityDetailActivity injectActivityDetailActivity(ActivityDetailActivity instance) {
            BaseActivityInjector.injectUserRepository(instance, (UserRepository)userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferencesManager)deviceSyncHelperProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(instance, (DeviceRepository)deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(instance, (MigrationManager)migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(instance, new GetRssiUseCase());
            ActivityDetailActivityMembersInjector.injectDependency(instance, buildPresenter());
            return instance;
        }

        public final ActivityDetailPresenter buildPresenter() {
            // Ten positional arguments, several of them closely related data-layer types
            // (FitnessDataDao, WorkoutDao, FitnessDatabase), so the order must match
            // ActivityDetailPresenterFactory.create exactly. The AppExecutors value comes from
            // getAppExecutorsProvider, as it does for the goal-tracking detail screen.
            ActivityDetailPresenter adpPresenter = ActivityDetailPresenterFactory.create(ActivityDetailProvidesFactory.provide(this.activityDetailModule), (SummariesRepository)getSummariesRepository(DaggerAppComponent.this).get(), (ActivitiesRepository)getActivitiesRepository(DaggerAppComponent.this).get(), (UserRepository)userRepositoryProvider(DaggerAppComponent.this).get(), (WorkoutSessionRepository)getWorkoutSessionRepository(DaggerAppComponent.this).get(), (FitnessDataDao)getFitnessDataDao(DaggerAppComponent.this).get(), (WorkoutDao)getWorkoutDao(DaggerAppComponent.this).get(), (FitnessDatabase)getFitnessDatabase(DaggerAppComponent.this).get(), (DataLayerExecutors) DaggerAppComponent.this.appExecutors.get(), (PortfolioApp)getPortfolioApp(DaggerAppComponent.this).get());
            injectPresenter(adpPresenter);
            return adpPresenter;
        }

        public final ActivityDetailPresenter injectPresenter(ActivityDetailPresenter instance) {
            ActivityDetailPresenterMembersInjector.injectMembers(instance);
            return instance;
        }

        public final void setModule(ActivityDetailModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.activityDetailModule = module;
        }
    }

    /**
     * Component for GoalTrackingDetailActivity. It mirrors the activity detail component, using
     * goal-tracking data sources instead.
     */
    public final class GoalTrackingDetailComponent implements GoalTrackingDetailInjector2 {
        public GoalTrackingDetailModule goalTrackingDetailModule;

        public GoalTrackingDetailComponent(GoalTrackingDetailModule module) {
            this.setModule(module);
        }

        @Override
        public void inject(GoalTrackingDetailActivity arg0) {
            this.injectGoalTrackingDetailActivity(arg0);
        }

        public final GoalTrackingDetailActivity injectGoalTrackingDetailActivity(GoalTrackingDetailActivity instance) {
            BaseActivityInjector.injectUserRepository(instance, (UserRepository)userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferencesManager)deviceSyncHelperProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(instance, (DeviceRepository)deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(instance, (MigrationManager)migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(instance, new GetRssiUseCase());
            GoalTrackingDetailInjector.injectPresenter(instance, this.buildPresenter());
            return instance;
        }

        public final GoalTrackingDetailPresenter buildPresenter() {
            // GoalTrackingRepository, GoalTrackingDao and GoalTrackingDatabase are each obtained
            // with a separate .get() at build time.
            GoalTrackingDetailPresenter presenter = GoalTrackingDetailPresenterFactory.newInstance(GoalTrackingDetailProvidesFactory.provide(this.goalTrackingDetailModule), (GoalTrackingRepository)getGoalTrackingRepositoryProvider(DaggerAppComponent.this).get(), (GoalTrackingDao)getGoalTrackingDaoProvider(DaggerAppComponent.this).get(), (GoalTrackingDatabase)getGoalTrackingDatabaseProvider(DaggerAppComponent.this).get(), (DataLayerExecutors) DaggerAppComponent.this.appExecutors.get());
            this.injectPresenter(presenter);
            return presenter;
        }

        public final GoalTrackingDetailPresenter injectPresenter(GoalTrackingDetailPresenter instance) {
            GoalTrackingDetailPresenterMembersInjector.injectMembers(instance);
            return instance;
        }

        public final void setModule(GoalTrackingDetailModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.goalTrackingDetailModule = module;
        }
    }

    /**
     * Component for PermissionActivity. The module is read twice per presenter build.
     */
    public final class PermissionComponent implements PermissionInjector {
        public ViewWithIds permissionModule;

        public PermissionComponent(ViewWithIds module) {
            this.setModule(module);
        }

        @Override
        public void inject(PermissionActivity arg0) {
            this.injectPermissionActivity(arg0);
        }

        public final PermissionActivity injectPermissionActivity(PermissionActivity instance) {
            BaseActivityInjector.injectUserRepository(instance, (UserRepository)userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferencesManager)deviceSyncHelperProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(instance, (DeviceRepository)deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(instance, (MigrationManager)migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(instance, new GetRssiUseCase());
            PermissionActivityInjector.injectPresenter(instance, this.buildPresenter());
            return instance;
        }

        public final PermissionPresenter buildPresenter() {
            // The module feeds two arguments: one through PermissionProvidesFactory and one
            // through PermissionIdsProvidesFactory.provideArrayList. Both read the module at build time, so
            // the list reflects the module stored when buildPresenter runs.
            PermissionPresenter dpPresenter = PermissionPresenterFactory.create(PermissionProvidesFactory.provide(this.permissionModule), PermissionIdsProvidesFactory.provideArrayList(this.permissionModule), (SharedPreferencesManager)deviceSyncHelperProvider(DaggerAppComponent.this).get());
            this.injectPresenter(dpPresenter);
            return dpPresenter;
        }

        public final PermissionPresenter injectPresenter(PermissionPresenter instance) {
            InitializingMembersInjector.injectMembers(instance);
            return instance;
        }

        public final void setModule(ViewWithIds module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.permissionModule = module;
        }
    }

    /**
     * Component for ActivityOverviewFragment. It builds day, week and month presenters from one
     * module on every injection.
     */
    public final class ActivityOverviewComponent implements ActivityOverviewInjector {
        public ActivityOverviewComponentBinder activityOverviewModule;

        public ActivityOverviewComponent(ActivityOverviewComponentBinder module) {
            this.setModule(module);
        }

        @Override
        public void inject(ActivityOverviewFragment arg0) {
            this.injectFragment(arg0);
        }

        /**
         * This follows the same three-presenter pattern as the active-time overview. The day
         * presenter takes the activities and workout-session repositories, and the week and month
         * presenters take UserRepository.
         */
        public final ActivityOverviewFragment injectFragment(ActivityOverviewFragment instance) {
            ActivityOverviewFragmentMembersInjector.injectDayPresenter(instance, buildDayPresenter());
            ActivityOverviewFragmentMembersInjector.injectWeekPresenter(instance, buildWeekPresenter());
            ActivityOverviewFragmentMembersInjector.injectMonthPresenter(instance, buildMonthPresenter());
            return instance;
        }

        public final ActivityOverviewDayPresenter buildDayPresenter() {
            ActivityOverviewDayPresenter byPresenter = ActivityOverviewDayPresenterFactory.create(ActivityOverviewDayViewFactory.provide(this.activityOverviewModule), (SummariesRepository)getSummariesRepository(DaggerAppComponent.this).get(), (ActivitiesRepository)getActivitiesRepository(DaggerAppComponent.this).get(), (WorkoutSessionRepository)getWorkoutSessionRepository(DaggerAppComponent.this).get(), (PortfolioApp)getPortfolioApp(DaggerAppComponent.this).get());
            injectDayPresenter(byPresenter);
            return byPresenter;
        }

        public final ActivityOverviewDayPresenter injectDayPresenter(ActivityOverviewDayPresenter instance) {
            ActivityOverviewDayPresenterMembersInjector.injectMembers(instance);
            return instance;
        }

        public final ActivityOverviewWeekPresenter buildWeekPresenter() {
            ActivityOverviewWeekPresenter byPresenter = ActivityOverviewWeekPresenterFactory.create(ActivityOverviewWeekProvidesFactory.provide(this.activityOverviewModule), (UserRepository)userRepositoryProvider(DaggerAppComponent.this).get(), (SummariesRepository)getSummariesRepository(DaggerAppComponent.this).get(), (PortfolioApp)getPortfolioApp(DaggerAppComponent.this).get());
            injectWeekPresenter(byPresenter);
            return byPresenter;
        }

        public final ActivityOverviewWeekPresenter injectWeekPresenter(ActivityOverviewWeekPresenter instance) {
            ActivityOverviewWeekPresenterMembersInjector.injectMembers(instance);
            return instance;
        }

        public final ActivityOverviewMonthPresenter buildMonthPresenter() {
            ActivityOverviewMonthPresenter preferredUnitPresenter = ActivityOverviewMonthPresenterFactory.create(ActivityOverviewMonthProvidesFactory.provide(this.activityOverviewModule), (UserRepository)userRepositoryProvider(DaggerAppComponent.this).get(), (SummariesRepository)getSummariesRepository(DaggerAppComponent.this).get(), (PortfolioApp)getPortfolioApp(DaggerAppComponent.this).get());
            injectMonthPresenter(preferredUnitPresenter);
            return preferredUnitPresenter;
        }

        public final ActivityOverviewMonthPresenter injectMonthPresenter(ActivityOverviewMonthPresenter instance) {
            ActivityOverviewMonthPresenterInjector.injectAttachToView(instance);
            return instance;
        }

        public final void setModule(ActivityOverviewComponentBinder module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.activityOverviewModule = module;
        }
    }

    /**
     * Component for GoalTrackingOverviewFragment. It builds three presenters per injection, all
     * sharing the same module.
     */
    public final class GoalTrackingOverviewComponent implements GoalTrackingOverviewInjector {
        public GoalTrackingOverviewModule goalTrackingOverviewModule;

        public GoalTrackingOverviewComponent(GoalTrackingOverviewModule module) {
            this.setModule(module);
        }

        @Override
        public void inject(GoalTrackingOverviewFragment arg0) {
            this.injectFragment(arg0);
        }

        /**
         * The presenters are built in day, week, month order. Each build calls its own .get() on
         * the shared providers.
         */
        public final GoalTrackingOverviewFragment injectFragment(GoalTrackingOverviewFragment instance) {
            GoalTrackingOverviewFragmentMembersInjector.injectDayPresenter(instance, buildDayPresenter());
            GoalTrackingOverviewFragmentMembersInjector.injectWeekPresenter(instance, buildWeekPresenter());
            GoalTrackingOverviewFragmentMembersInjector.injectMonthPresenter(instance, buildMonthPresenter());
            return instance;
        }

        public final GoalTrackingOverviewDayPresenter buildDayPresenter() {
            // All three goal-tracking overview presenters take SharedPreferencesManager and
            // GoalTrackingRepository. Week and month also take UserRepository, while day does not.
            GoalTrackingOverviewDayPresenter colPresenter = GoalTrackingOverviewDayPresenterFactory.create(GoalTrackingOverviewDayProvidesFactory.provide(this.goalTrackingOverviewModule), (SharedPreferencesManager)deviceSyncHelperProvider(DaggerAppComponent.this).get(), (GoalTrackingRepository)getGoalTrackingRepositoryProvider(DaggerAppComponent.this).get());
            injectDayPresenter(colPresenter);
            return colPresenter;
        }

        public final GoalTrackingOverviewDayPresenter injectDayPresenter(GoalTrackingOverviewDayPresenter instance) {
            GoalTrackingOverviewDayPresenterMembersInjector.injectMembers(instance);
            return instance;
        }

        public final GoalTrackingOverviewWeekPresenter buildWeekPresenter() {
            GoalTrackingOverviewWeekPresenter colPresenter = GoalTrackingOverviewWeekPresenterFactory.create(GoalTrackingOverviewWeekProvidesFactory.provide(this.goalTrackingOverviewModule), (UserRepository)userRepositoryProvider(DaggerAppComponent.this).get(), (SharedPreferencesManager)deviceSyncHelperProvider(DaggerAppComponent.this).get(), (GoalTrackingRepository)getGoalTrackingRepositoryProvider(DaggerAppComponent.this).get());
            injectWeekPresenter(colPresenter);
            return colPresenter;
        }

        public final GoalTrackingOverviewWeekPresenter injectWeekPresenter(GoalTrackingOverviewWeekPresenter instance) {
            GoalTrackingOverviewWeekPresenterMembersInjector.injectMembers(instance);
            return instance;
        }

        public final GoalTrackingOverviewMonthPresenter buildMonthPresenter() {
            GoalTrackingOverviewMonthPresenter colPresenter = GoalTrackingOverviewMonthPresenterFactory.create(GoalTrackingOverviewMonthProvidesFactory.provide(this.goalTrackingOverviewModule), (UserRepository)userRepositoryProvider(DaggerAppComponent.this).get(), (SharedPreferencesManager)deviceSyncHelperProvider(DaggerAppComponent.this).get(), (GoalTrackingRepository)getGoalTrackingRepositoryProvider(DaggerAppComponent.this).get());
            injectMonthPresenter(colPresenter);
            return colPresenter;
        }

        public final GoalTrackingOverviewMonthPresenter injectMonthPresenter(GoalTrackingOverviewMonthPresenter instance) {
            GoalTrackingOverviewMonthPresenterMembersInjector.injectMembers(instance);
            return instance;
        }

        public final void setModule(GoalTrackingOverviewModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.goalTrackingOverviewModule = module;
        }
    }

    /**
     * Holds the module passed to its constructor.
     */
    public final class PreferredUnitComponent implements PreferredUnitInjector {
        public ViewWrapper preferredUnitModule;

        public PreferredUnitComponent(ViewWrapper module) {
            this.setModule(module);
        }

        /*
         * The constructor stores the module through setModule, so inject and preferredUnitPresenter
         * never see a null module.
         */
        public ViewWrapper module;


        /**
         * checkNotNull makes a missing module fail at this call instead of later inside presenter
         * creation.
         */
        public final void setModule(ViewWrapper module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = module;
        }

        @Override
        public void inject(PreferredUnitActivity activity) {
            injectPreferredUnitActivity(activity);
        }

        /**
         * Builds a new presenter on every call. Nothing is cached here, so each injected activity
         * gets its own presenter even though the user-update and settings dependencies come from
         * the app component.
         */
        public final PreferredUnitPresenter preferredUnitPresenter() {
            return injectPreferredUnitPresenter(new PreferredUnitPresenter(
                    module.getView(), updateUser(DaggerAppComponent.this), settingsHelper(DaggerAppComponent.this)));
        }

        /**
         * The base activity members are injected first, then the screen presenter. A new
         * GetRssiUseCase is created for every injection rather than shared between activities.
         */
        public final PreferredUnitActivity injectPreferredUnitActivity(PreferredUnitActivity instance) {
            BaseActivityInjector.injectUserRepository(instance, (UserRepository) userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferencesManager) deviceSyncHelperProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(instance, (DeviceRepository) deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(instance, (MigrationManager) migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(instance, new GetRssiUseCase());
            PreferredUnitActivity_MembersInjector.injectPresenter(instance, preferredUnitPresenter());
            return instance;
        }

        public final PreferredUnitPresenter injectPreferredUnitPresenter(PreferredUnitPresenter instance) {
            instance.bindView();
            return instance;
        }
    }

    // Application component: holds the provider and module fields, and its inner components
    // build presenters and inject them into screens.

    /**
     * Component for one alarm screen. The single state object passed in supplies four presenter
     * arguments, so it must be fully populated before the component is created.
     */
    public final class AlarmComponent implements AlarmActivityListener {
        public AlarmPresenterState state;

        /**
         * Goes through setState, so a null state fails at construction instead of when the
         * presenter is built.
         */
        public AlarmComponent(AlarmPresenterState state) {
            setState(state);
        }

        public final void setState(AlarmPresenterState state) {
            dagger.internal.Preconditions.checkNotNull(state);
            this.state = state;
        }

        @Override
        public void inject(AlarmActivity activity) {
            injectAlarmActivity(activity);
        }

        /**
         * A new use case on every call. Only the repository instance comes from the shared
         * provider.
         */
        public final DeleteAlarm deleteAlarm() {
            return new DeleteAlarm((AlarmsRepository) alarmsRepositoryProvider(DaggerAppComponent.this).get());
        }

        /**
         * Needs both the application object and the alarms repository. A new use case is created
         * on each call.
         */
        public final SetAlarms setAlarms() {
            return new SetAlarms((PortfolioApp) portfolioAppProvider(DaggerAppComponent.this).get(),
                    (AlarmsRepository) alarmsRepositoryProvider(DaggerAppComponent.this).get());
        }

        /**
         * Arguments follow the parameter order of AlarmPresenterFactory.create. The first three
         * are derived from state by separate factories, and the fourth is read directly via
         * getAlarm. Each call builds a new SetAlarms and a new DeleteAlarm, both backed by the
         * same app-level alarms repository.
         */
        public final AlarmPresenter alarmPresenter() {
            return injectAlarmPresenter(AlarmPresenterFactory.create(ProvidedNonNullFactory.provideNonNull(state),
                    ProvideStringFactory.provideString(state),
                    AlarmListFactory.provideAlarms(state),
                    state.getAlarm(), setAlarms(), (AlarmHelper) alarmHelperProvider(DaggerAppComponent.this).get(),
                    deleteAlarm(), (UserRepository) userRepositoryProvider(DaggerAppComponent.this).get()));
        }

        public final AlarmActivity injectAlarmActivity(AlarmActivity instance) {
            BaseActivityInjector.injectUserRepository(instance, (UserRepository) userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferencesManager) deviceSyncHelperProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(instance, (DeviceRepository) deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(instance, (MigrationManager) migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(instance, new GetRssiUseCase());
            AlarmActivityMembersInjector.injectAlarmPresenter(instance, alarmPresenter());
            return instance;
        }

        /**
         * The step after construction is invokePresenterStart. It runs before the presenter is
         * handed to the activity, so the presenter has started by the time the activity holds it.
         */
        public final AlarmPresenter injectAlarmPresenter(AlarmPresenter instance) {
            AlarmPresenterInjector.invokePresenterStart(instance);
            return instance;
        }

    }


    /**
     * The module argument is accepted but nothing is kept from it. This component depends only on
     * the app-level view-model factory.
     */
    public final class ProfileEditFragmentComponent implements ProfileEditFragmentInjector {
        public ProfileEditFragmentComponent(ProfileEditModule module) {
        }

        @Override
        public void inject(ProfileEditFragment fragment) {
            injectProfileEditFragment(fragment);
        }

        /**
         * A fragment receives only the view-model factory. None of the base activity members
         * injected into the activities here are set on it.
         */
        public final ProfileEditFragment injectProfileEditFragment(ProfileEditFragment instance) {
            ProfileEditFragmentMembersInjector.injectViewModelFactory(instance,
                    (ViewModelFactory) activityHelperProvider(DaggerAppComponent.this).get());
            return instance;
        }
    }


    /**
     * Component for the heart-rate detail screen. The module supplies only the view, and every
     * other presenter dependency comes from the app component.
     */
    public final class HeartRateDetailComponent implements HeartRateDetailInjector {
        public HeartRateDetailModule module;

        public HeartRateDetailComponent(HeartRateDetailModule module) {
            setModule(module);
        }

        public final void setModule(HeartRateDetailModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = module;
        }

        @Override
        public void inject(HeartRateDetailActivity activity) {
            injectHeartRateDetailActivity(activity);
        }

        /**
         * Nine dependencies are fetched from app-level providers at call time. The argument order
         * must match HeartRateDetailPresenterFactory.create, because several arguments are
         * repositories whose types only differ by name.
         */
        public final HeartRateDetailPresenter heartRateDetailPresenter() {
            return injectHeartRateDetailPresenter(HeartRateDetailPresenterFactory
                    .create(HeartRateDetailViewFactory.provideView(module),
                            (HeartRateSummaryRepository) getHeartRateSummaryRepositoryProvider(DaggerAppComponent.this).get(),
                            (HeartRateSampleRepository) getHeartRateSampleRepositoryProvider(DaggerAppComponent.this).get(),
                            (UserRepository) userRepositoryProvider(DaggerAppComponent.this).get(),
                            (WorkoutSessionRepository) workoutSessionRepositoryProvider(DaggerAppComponent.this).get(),
                            (FitnessDataDao) fitnessDataDaoProvider(DaggerAppComponent.this).get(),
                            (WorkoutDao) workoutDaoProvider(DaggerAppComponent.this).get(),
                            (FitnessDatabase) getFitnessDatabaseProvider(DaggerAppComponent.this).get(),
                            DaggerAppComponent.this.appExecutors.get()));
        }

        /**
         * Same base-member order as the other activities, with the presenter injected last. Each
         * call creates a new presenter.
         */
        public final HeartRateDetailActivity injectHeartRateDetailActivity(HeartRateDetailActivity instance) {
            BaseActivityInjector.injectUserRepository(instance, (UserRepository) userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferencesManager) deviceSyncHelperProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(instance, (DeviceRepository) deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(instance, (MigrationManager) migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(instance, new GetRssiUseCase());
            HeartRateDetailActivityMembersInjector.injectPresenter(instance, heartRateDetailPresenter());
            return instance;
        }

        public final HeartRateDetailPresenter injectHeartRateDetailPresenter(HeartRateDetailPresenter instance) {
            HeartRateDetailPresenterMembersInjector.injectMembers(instance);
            return instance;
        }

    }




    /**
     * Component for goal editing. Its module type is ProfileGoalEditModule, and it is null-checked on
     * construction.
     */
    public final class ProfileGoalEditComponent implements ProfileGoalEditActivityInjector {
        public ProfileGoalEditModule profileGoalEditModule;

        public ProfileGoalEditComponent(ProfileGoalEditModule profileGoalEditModule) {
            setModule(profileGoalEditModule);
        }

        public final void setModule(ProfileGoalEditModule profileGoalEditModule) {
            dagger.internal.Preconditions.checkNotNull(profileGoalEditModule);
            this.profileGoalEditModule = profileGoalEditModule;
        }

        @Override
        public void inject(ProfileGoalEditActivity activity) {
            injectProfileGoalEditActivity(activity);
        }

        public final ProfileGoalEditPresenter profileGoalEditPresenter() {
            // Combines the summaries, sleep summaries, goal-tracking and user repositories. The
            // view comes from the module through ProfileGoalEditViewFactory.provideNonNull.
            return injectProfileGoalEditPresenter(ProfileGoalEditPresenterFactory.create(ProfileGoalEditViewFactory.provideNonNull(profileGoalEditModule),
                    (SummariesRepository) summariesRepositoryProvider(DaggerAppComponent.this).get(),
                    (SleepSummariesRepository) getSleepSummariesRepositoryProvider(DaggerAppComponent.this).get(),
                    (GoalTrackingRepository) getGoalTrackingRepositoryProvider(DaggerAppComponent.this).get(),
                    (UserRepository) userRepositoryProvider(DaggerAppComponent.this).get()));
        }

        public final ProfileGoalEditPresenter injectProfileGoalEditPresenter(ProfileGoalEditPresenter instance) {
            ProfileGoalEditPresenter_MembersInjector.injectAttachView(instance);
            return instance;
        }

        public final ProfileGoalEditActivity injectProfileGoalEditActivity(ProfileGoalEditActivity instance) {
            BaseActivityInjector.injectUserRepository(instance, (UserRepository) userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferencesManager) getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(instance, (DeviceRepository) deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(instance, (MigrationManager) migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(instance, new GetRssiUseCase());
            instance.setPresenter(profileGoalEditPresenter());
            return instance;
        }

    }


    /**
     * Component for the help screen, with the module null-checked on construction.
     */
    public final class HelpComponent implements HelpActivityInjector {
        public HelpModule module;

        public HelpComponent(HelpModule module) {
            setModule(module);
        }

        public final void setModule(HelpModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = module;
        }

        @Override
        public void inject(HelpActivity activity) {
            injectHelpActivity(activity);
        }

        /**
         * A new information use case is built on each call. It reads user, device and preference
         * data from the shared app-level providers.
         */
        public final GetZendeskInformation getZendeskInformation() {
            return new GetZendeskInformation((UserRepository) userRepositoryProvider(DaggerAppComponent.this).get(),
                    (DeviceRepository) deviceRepositoryProvider(DaggerAppComponent.this).get(),
                    (SharedPreferencesManager) deviceSyncHelperProvider(DaggerAppComponent.this).get());
        }

        /**
         * The device repository reaches the presenter twice: once directly and once inside the use
         * case built above. Both come from the same provider.
         */
        public final HelpPresenter helpPresenter() {
            return injectHelpPresenter(HelpPresenterCreator.create(HelpViewFactory.provideView(module),
                    (DeviceRepository) deviceRepositoryProvider(DaggerAppComponent.this).get(),
                    getZendeskInformation(), (AnalyticsHelper) analyticsHelperProvider(DaggerAppComponent.this).get()));
        }

        public final HelpActivity injectHelpActivity(HelpActivity instance) {
            BaseActivityInjector.injectUserRepository(instance, (UserRepository) userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferencesManager) deviceSyncHelperProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(instance, (DeviceRepository) deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(instance, (MigrationManager) migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(instance, new GetRssiUseCase());
            HelpActivityMembersInjector.injectPresenter(instance, helpPresenter());
            return instance;
        }

        public final HelpPresenter injectHelpPresenter(HelpPresenter instance) {
            HelpPresenterMembersInjector.injectHelpPresenter(instance);
            return instance;
        }

    }


    /**
     * Component for calibration. Its module type is CalibrationModule and supplies one argument to the
     * use case.
     */
    public final class CalibrationComponent implements CalibrationActivityInjector {
        public CalibrationModule module;

        public CalibrationComponent(CalibrationModule module) {
            setModule(module);
        }

        public final void setModule(CalibrationModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = module;
        }

        @Override
        public void inject(CalibrationActivity activity) {
            injectCalibrationActivity(activity);
        }

        /**
         * The activity's presenter slot is filled with this use case rather than a presenter
         * class. It is built from the application object, the module value, and the device and
         * complication helpers.
         */
        public final ActivityUseCase activityUseCase() {
            return injectActivityUseCase(PortfolioUseCaseFactory
                    .newInstance((PortfolioApp) portfolioAppProvider(DaggerAppComponent.this).get(), CalibrationViewFactory.provide(module),
                            (LocalBroadcastManager) DaggerAppComponent.this.localBroadcasterProvider.get(),
                            // The calibration presenter calls no service, and no service is a
                            // member of the component (complicationHelper is never set).
                            (BaseService) null));
        }

        public final CalibrationActivity injectCalibrationActivity(CalibrationActivity instance) {
            BaseActivityInjector.injectUserRepository(instance, (UserRepository) userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferencesManager) deviceSyncHelperProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(instance, (DeviceRepository) deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(instance, (MigrationManager) migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(instance, new GetRssiUseCase());
            CalibrationActivityMembersInjector.injectPresenter(instance, activityUseCase());
            return instance;
        }

        /**
         * After construction the use case goes through ResourceMembersInjector.finishInjection
         * before it reaches the activity.
         */
        public final ActivityUseCase injectActivityUseCase(ActivityUseCase instance) {
            ResourceMembersInjector.finishInjection(instance);
            return instance;
        }

    }


    /**
     * Component for changing the password, with the module null-checked on construction.
     */
    public final class ProfileChangePasswordComponent implements ProfileChangePasswordInjector {
        public ProfileChangePasswordModule module;

        public ProfileChangePasswordComponent(ProfileChangePasswordModule module) {
            setModule(module);
        }

        public final void setModule(ProfileChangePasswordModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = module;
        }

        @Override
        public void inject(ProfileChangePasswordActivity activity) {
            injectProfileChangePasswordActivity(activity);
        }

        /**
         * The only dependency is the authenticated user API service. A new use case is created per
         * call.
         */
        public final ChangePasswordUseCase changePasswordUseCase() {
            return new ChangePasswordUseCase((AuthApiUserService) authApiUserServiceProvider(DaggerAppComponent.this).get());
        }

        /**
         * The presenter is created through HelpPresenterFactory.create with the view, the use case
         * above and the use case handler. A new one is built per call.
         */
        public final ChangePasswordPresenter changePasswordPresenter() {
            return injectChangePasswordPresenter(
                    HelpPresenterFactory.create(ProfileChangePasswordViewFactory.provideView
                            (module), changePasswordUseCase(),
                            (UseCaseHandler) DaggerAppComponent.getUseCaseHandlerProvider(DaggerAppComponent.this).get()));
        }

        public final ProfileChangePasswordActivity injectProfileChangePasswordActivity(ProfileChangePasswordActivity instance) {
            BaseActivityInjector.injectUserRepository(instance, (UserRepository) userRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferencesManager) deviceSyncHelperProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(instance, (DeviceRepository) deviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(instance, (MigrationManager) migrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(instance, new GetRssiUseCase());
            ProfileChangePasswordMembersInjector.injectPresenter(instance, changePasswordPresenter());
            return instance;
        }

        public final ChangePasswordPresenter injectChangePasswordPresenter(ChangePasswordPresenter instance) {
            instance.bindView();
            return instance;
        }
    }

    /*
     * The same fields under the names that the subcomponents read them by.
     */
    public static Provider<UserRepository> getUserRepositoryProvider(DaggerAppComponent component) {
        return component.userRepositoryProvider;
    }

    public static Provider<SharedPreferencesManager> getSharedPreferencesManagerProvider(DaggerAppComponent component) {
        return component.sharedPreferencesManagerProvider;
    }

    public static Provider<DeviceRepository> getDeviceRepositoryProvider(DaggerAppComponent component) {
        return component.deviceRepositoryProvider;
    }

    public static Provider<MigrationManager> getMigrationManagerProvider(DaggerAppComponent component) {
        return component.migrationManagerProvider;
    }

    public static Provider<SharedPreferencesManager> accessSharedPreferencesManagerProvider(DaggerAppComponent component) {
        return component.sharedPreferencesManagerProvider;
    }

    public static Provider<UserRepository> accessUserRepositoryProvider(DaggerAppComponent component) {
        return component.userRepositoryProvider;
    }

    public static Provider<SharedPreferencesManager> sharedPreferencesManagerProviderOf(DaggerAppComponent component) {
        return component.sharedPreferencesManagerProvider;
    }

    public static Provider<DeviceRepository> accessDeviceRepositoryProvider(DaggerAppComponent component) {
        return component.deviceRepositoryProvider;
    }

    public static Provider<ViewModelFactory> getViewModelFactoryProvider(DaggerAppComponent component) {
        return component.viewModelFactoryProvider;
    }

    public static Provider<SummariesRepository> getSummariesRepository(DaggerAppComponent component) {
        return component.summariesRepository;
    }

    public static Provider<PortfolioApp> getPortfolioApp(DaggerAppComponent component) {
        return component.portfolioApp;
    }

    public static Provider<MigrationManager> accessMigrationManagerProvider(DaggerAppComponent component) {
        return component.migrationManagerProvider;
    }

    public static Provider<UserRepository> userRepositoryProviderOf(DaggerAppComponent component) {
        return component.userRepositoryProvider;
    }

    public static Provider<DeviceRepository> deviceRepositoryProviderOf(DaggerAppComponent component) {
        return component.deviceRepositoryProvider;
    }

    public static Provider<GoalTrackingRepository> getGoalTrackingRepositoryProvider(DaggerAppComponent component) {
        return component.goalTrackingRepositoryProvider;
    }

    public static Provider<MigrationManager> migrationManagerProviderOf(DaggerAppComponent component) {
        return component.migrationManagerProvider;
    }

    public static Provider<PortfolioApp> getPortfolioAppProvider(DaggerAppComponent component) {
        return component.portfolioAppProvider;
    }

    public static Provider<AppExecutors> getAppExecutorsProvider(DaggerAppComponent component) {
        return component.appExecutorsProvider;
    }

    public DeviceUseCaseSelector getAppNotificationHelper() {
        return createDianaSyncHelper();
    }

    public static Provider<FitnessDatabase> getFitnessDatabaseProvider(DaggerAppComponent component) {
        return component.fitnessDatabaseProvider;
    }

    public static Provider<SleepSummariesRepository> getSleepSummariesRepositoryProvider(DaggerAppComponent component) {
        return component.sleepSummariesRepositoryProvider;
    }

    public static Provider<ViewModelFactory> viewModelFactoryProviderOf(DaggerAppComponent component) {
        return component.viewModelFactoryProvider;
    }

    public static Provider<HeartRateSummaryRepository> getHeartRateSummaryRepositoryProvider(DaggerAppComponent component) {
        return component.heartRateSummaryRepositoryProvider;
    }

    public static Provider<NotificationsRepository> getNotificationsRepositoryProvider(DaggerAppComponent component) {
        return component.notificationsRepositoryProvider;
    }

    public static Provider<ActivitiesRepository> getActivitiesRepository(DaggerAppComponent component) {
        return component.activitiesRepository;
    }

    public static Provider<WorkoutSessionRepository> getWorkoutSessionRepository(DaggerAppComponent component) {
        return component.workoutSessionRepository;
    }

    public static Provider<ViewModelFactory> accessViewModelFactoryProvider(DaggerAppComponent component) {
        return component.viewModelFactoryProvider;
    }

    public static Provider<UseCaseHandler> useCaseHandlerProviderOf(DaggerAppComponent component) {
        return component.useCaseHandlerProvider;
    }

    public static Provider<NotificationsRepository> notificationsRepositoryProviderOf(DaggerAppComponent component) {
        return component.notificationsRepositoryProvider;
    }

    public static Provider<Context> getContextProvider(DaggerAppComponent component) {
        return component.contextProvider;
    }

    public static Provider<SummariesRepository> getSummariesRepositoryProvider(DaggerAppComponent component) {
        return component.summariesRepositoryProvider;
    }

    public static Provider<ActivitySummaryDao> getActivitySummaryDaoProvider(DaggerAppComponent component) {
        return component.activitySummaryDaoProvider;
    }

    public static Provider<FitnessHelper> getFitnessHelperProvider(DaggerAppComponent component) {
        return component.fitnessHelperProvider;
    }

    public static Provider<LocalBroadcastManager> commuteSettingsHelperProvider(DaggerAppComponent component) {
        return component.localBroadcasterProvider;
    }

    public static Provider<UseCaseHandler> getGetDeviceSettingProvider(DaggerAppComponent component) {
        return component.useCaseHandlerProvider;
    }

    public static Provider<GoalTrackingDao> getGoalTrackingDaoProvider(DaggerAppComponent component) {
        return component.goalTrackingDaoProvider;
    }

    public static Provider<GoalTrackingDatabase> getGoalTrackingDatabaseProvider(DaggerAppComponent component) {
        return component.goalTrackingDatabaseProvider;
    }

    public static Provider<HeartRateSampleRepository> getHeartRateSampleRepositoryProvider(DaggerAppComponent component) {
        return component.heartRateSampleRepositoryProvider;
    }

    public static Provider<SummariesRepository> accessSummariesRepositoryProvider(DaggerAppComponent component) {
        return component.summariesRepositoryProvider;
    }

    public static Provider<MicroAppRepository> accessMicroAppRepositoryProvider(DaggerAppComponent component) {
        return component.microAppRepositoryProvider;
    }

    public static Provider<NotificationSettingsDatabase> notificationSettingsDatabaseProviderOf(DaggerAppComponent component) {
        return component.notificationSettingsDatabaseProvider;
    }

    public static Provider<AppDataStore> appDataStoreProviderOf(DaggerAppComponent component) {
        return component.appDataStoreProvider;
    }

    public static Provider<SleepSummariesRepository> sleepSummariesRepositoryProviderOf(DaggerAppComponent component) {
        return component.sleepSummariesRepositoryProvider;
    }

    public static Provider<UseCaseHandler> getUseCaseHandlerProvider(DaggerAppComponent component) {
        return component.useCaseHandlerProvider;
    }

    public static Provider<SleepSessionsRepository> getSleepSessionsRepositoryProvider(DaggerAppComponent component) {
        return component.sleepSessionsRepositoryProvider;
    }

    public DecryptValueKeyStoreUseCase getSessionHelper() {
        return new DecryptValueKeyStoreUseCase(sharedPreferencesManagerProvider.get());
    }

    public FitnessHelper getFitnessHelper() {
        return this.fitnessHelperProvider.get();
    }

    public static Provider<NotificationsRepository> getNotificationsRepository(DaggerAppComponent component) {
        return component.notificationsRepository;
    }

    public static Provider<NotificationSettingsDatabase> getNotificationSettingsDatabase(DaggerAppComponent component) {
        return component.notificationSettingsDatabase;
    }

    public static Provider<AuthApiGuestService> getAuthApiGuestService(DaggerAppComponent component) {
        return component.authApiGuestService;
    }

    public static Provider<FitnessDataDao> getFitnessDataDao(DaggerAppComponent component) {
        return component.fitnessDataDao;
    }

    public static Provider<WorkoutDao> getWorkoutDao(DaggerAppComponent component) {
        return component.workoutDao;
    }

    public static Provider<FitnessDatabase> getFitnessDatabase(DaggerAppComponent component) {
        return component.fitnessDatabase;
    }

    public static Provider<DNDSettingsDatabase> getDndSettingsDatabaseProvider(DaggerAppComponent component) {
        return component.dndSettingsDatabaseProvider;
    }

    public static Provider<HybridPresetRepository> accessHybridPresetRepositoryProvider(DaggerAppComponent component) {
        return component.hybridPresetRepositoryProvider;
    }

    public static Provider<AnalyticsHelper> accessAnalyticsHelperProvider(DaggerAppComponent component) {
        return component.analyticsHelperProvider;
    }

    public static Provider<AlarmsRepository> accessAlarmsRepositoryProvider(DaggerAppComponent component) {
        return component.alarmsRepositoryProvider;
    }

    public static Provider<PortfolioApp> accessPortfolioAppProvider(DaggerAppComponent component) {
        return component.portfolioAppProvider;
    }

    public static Provider<DianaPresetRepository> dianaPresetRepositoryProviderOf(DaggerAppComponent component) {
        return component.dianaPresetRepositoryProvider;
    }

    public static Provider<AlarmsRepository> alarmsRepositoryProviderOf(DaggerAppComponent component) {
        return component.alarmsRepositoryProvider;
    }

    public static Provider<AnalyticsHelper> analyticsHelperProviderOf(DaggerAppComponent component) {
        return component.analyticsHelperProvider;
    }

    public static Provider<SummariesRepository> summariesRepositoryProviderOf(DaggerAppComponent component) {
        return component.summariesRepositoryProvider;
    }

    public static Provider<GoalTrackingRepository> goalTrackingRepositoryProviderOf(DaggerAppComponent component) {
        return component.goalTrackingRepositoryProvider;
    }

    public static Provider<NotificationSettingsDao> notificationSettingsDaoProviderOf(DaggerAppComponent component) {
        return component.notificationSettingsDaoProvider;
    }

    public static Provider<SleepSessionsRepository> sleepSessionsRepositoryProviderOf(DaggerAppComponent component) {
        return component.sleepSessionsRepositoryProvider;
    }

    public static Provider<HeartRateDailySummaryDao> getHeartRateDailySummaryDaoProvider(DaggerAppComponent component) {
        return component.heartRateDailySummaryDaoProvider;
    }

    public static Provider<SleepDao> getSleepDaoProvider(DaggerAppComponent component) {
        return component.sleepDaoProvider;
    }

    public static Provider<SleepDatabase> getSleepDatabaseProvider(DaggerAppComponent component) {
        return component.sleepDatabaseProvider;
    }

    public static Provider<AnalyticsHelper> getAnalyticsHelperProvider(DaggerAppComponent component) {
        return component.analyticsHelperProvider;
    }

    public static Provider<DianaPresetRepository> getDianaPresetRepositoryProvider(DaggerAppComponent component) {
        return component.dianaPresetRepositoryProvider;
    }

    public static Provider<GuestApiService> getGuestApiServiceProvider(DaggerAppComponent component) {
        return component.guestApiServiceProvider;
    }

    public static DianaCustomizeEditDependencies getDeviceSettingsHelper(DaggerAppComponent component) {
        return component.deviceSettingsHelperProvider.get();
    }

    /*
     * Factories of the screen subcomponents that the screens ask for by their module.
     */
    @Override
    public NotificationHybridAppSubcomponent plusNotificationHybridAppComponent(NotificationHybridAppModule module) {
        return new NotificationHybridAppComponent(module);
    }

    @Override
    public SplashComponent plusSplashComponent(ViewContainer module) {
        return new SplashSubcomponent(module);
    }

    @Override
    public WeatherSettingComponent plus(WeatherSettingViewWrapper module) {
        return new WeatherSettingSubcomponent(module);
    }

    @Override
    public WelcomeActivityInjector plus(WelcomeModule module) {
        return new WelcomeActivityComponent(module);
    }

    @Override
    public NotificationWatchRemindersComponent plus(ViewPresenterHolder module) {
        return new NotificationWatchRemindersSubcomponent(module);
    }

    @Override
    public SearchMicroAppComponent plus(SearchMicroAppModule module) {
        return new SearchMicroAppComponentImpl(module);
    }

    @Override
    public ProfileEditFragmentInjector plus(ProfileEditModule module) {
        return new ProfileEditFragmentComponent(module);
    }

    @Override
    public ReplaceBatteryComponent plus(ModuleProvider module) {
        return new ReplaceBatteryComponentImpl(module);
    }

    @Override
    public ConnectionHandler plus(ConnectionRequest module) {
        return new ExploreWatchSubcomponent(module);
    }

    @Override
    public DianaCustomizeEditSubcomponent plus(DianaCustomizeEditModule module) {
        return new DianaCustomizeEditComponent(module);
    }

    @Override
    public ProfileChangePasswordInjector plus(ProfileChangePasswordModule module) {
        return new ProfileChangePasswordComponent(module);
    }

    @Override
    public NotificationEveryoneActivityInjector plus(NotificationHybridEveryoneModule module) {
        return new NotificationHybridEveryoneComponent(module);
    }

    @Override
    public DeviceEventListener plus(HeProvider module) {
        return new DoNotDisturbScheduledTimeComponent(module);
    }

    @Override
    public ViewInjector plus(ViewInjectorModule module) {
        return new ViewInjectorImpl(module);
    }

    @Override
    public EmailOtpVerificationComponent plus(EmailOtpVerificationModule module) {
        return new EmailOtpVerificationSubcomponent(module);
    }

    @Override
    public ApplicationInjectorSubcomponent plus(EditPhotoModule module) {
        return new ApplicationInjectorComponent(module);
    }

    @Override
    public NotificationDialLandingComponent plus(DeviceFileRequest module) {
        return new NotificationDialLandingSubcomponent(module);
    }

    @Override
    public ActivityOverviewInjector plus(ActivityOverviewComponentBinder module) {
        return new ActivityOverviewComponent(module);
    }

    /**
     * Builder for the application component. appModule is the one required module. The other five
     * are created with their no-argument constructors in build() when left unset.
     */
    public static final class Builder {
        public PortfolioDatabaseModule portfolioDatabaseModule;

        public AppModule appModule;

        public RepositoriesModule repositoriesModule;

        public NotificationsRepositoryModule notificationsRepositoryModule;

        public MicroAppSettingRepositoryModule microAppSettingRepositoryModule;

        public UAppSystemVersionRepositoryModule uAppSystemVersionRepositoryModule;

        public Builder() {
        }

        /**
         * These static accessors return the raw builder fields. Before build() runs, every module
         * except a supplied appModule reads as null here, because the defaults are only filled in
         * by build().
         */
        public static AppModule getAppModule(Builder builder) {
            return builder.appModule;
        }

        public static PortfolioDatabaseModule getPortfolioDatabaseModule(Builder builder) {
            return builder.portfolioDatabaseModule;
        }

        public static RepositoriesModule getRepositoriesModule(Builder builder) {
            return builder.repositoriesModule;
        }

        public static NotificationsRepositoryModule getNotificationsRepositoryModule(Builder builder) {
            return builder.notificationsRepositoryModule;
        }

        public static MicroAppSettingRepositoryModule getMicroAppSettingRepositoryModule(Builder builder) {
            return builder.microAppSettingRepositoryModule;
        }

        public static UAppSystemVersionRepositoryModule getUAppSystemVersionRepositoryModule(Builder builder) {
            return builder.uAppSystemVersionRepositoryModule;
        }

        public ApplicationComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (portfolioDatabaseModule == null) {
                this.portfolioDatabaseModule = new PortfolioDatabaseModule();
            }
            if (repositoriesModule == null) {
                this.repositoriesModule = new RepositoriesModule();
            }
            if (notificationsRepositoryModule == null) {
                // build() stores the defaulted modules on the builder, so a second build() call
                // reuses them. Only appModule must be supplied, and it is checked before any
                // default is created. A missing appModule therefore throws IllegalStateException
                // without leaving the builder half filled.
                this.notificationsRepositoryModule = new NotificationsRepositoryModule();
            }
            if (microAppSettingRepositoryModule == null) {
                this.microAppSettingRepositoryModule = new MicroAppSettingRepositoryModule();
            }
            if (uAppSystemVersionRepositoryModule == null) {
                this.uAppSystemVersionRepositoryModule = new UAppSystemVersionRepositoryModule();
            }
            // The builder itself is passed on, so every module field must be settled by this
            // point.
            return new DaggerAppComponent(this);
        }

        /**
         * Null is rejected here at the call site rather than later in build(). Returns the builder
         * so calls can be chained.
         */
        public Builder appModule(AppModule appModule) {
            dagger.internal.Preconditions.checkNotNull(appModule);
            this.appModule = appModule;
            return this;
        }
    }

    /**
     * Despite its listener interface, this component's only job is injecting HomeAlertsFragment.
     * It does so through inject, using the do-not-disturb scheduled time presenter.
     */
    public final class DoNotDisturbScheduledTimeComponent implements DeviceEventListener {
        public HeProvider heProvider;

        public DoNotDisturbScheduledTimeComponent(HeProvider heProvider) {
            setHeProvider(heProvider);
        }

        public final void setHeProvider(HeProvider heProvider) {
            dagger.internal.Preconditions.checkNotNull(heProvider);
            this.heProvider = heProvider;
        }

        /**
         * The view is taken from heProvider, and the settings come
         * from the app-level DND database provider.
         */
        public final DoNotDisturbScheduledTimePresenter doNotDisturbScheduledTimePresenter() {
            return injectDoNotDisturbScheduledTimePresenter(new DoNotDisturbScheduledTimePresenter(heProvider.provideView(),
                            (DNDSettingsDatabase) getDndSettingsDatabaseProvider(DaggerAppComponent.this).get()));
        }

        /**
         * Every call builds and injects a new presenter into the given fragment.
         */
        @Override
        public void inject(HomeAlertsFragment fragment) {
            injectHomeAlertsFragment(fragment);
        }

        public final HomeAlertsFragment injectHomeAlertsFragment(HomeAlertsFragment instance) {
            HomeAlertsFragmentMembersInjector.injectPresenter(instance, doNotDisturbScheduledTimePresenter());
            return instance;
        }

        public final DoNotDisturbScheduledTimePresenter injectDoNotDisturbScheduledTimePresenter(DoNotDisturbScheduledTimePresenter instance) {
            DoNotDisturbScheduledTimePresenterMembersInjector.injectMembers(instance);
            return instance;
        }
    }

    /**
     * One module feeds three presenters, each through its own provider factory. The day, week and
     * month views therefore all derive from the same module instance.
     */
    public final class HeartRateOverviewComponent implements HeartRateOverviewInjector {
        public HeartRateOverviewModule module;

        public HeartRateOverviewComponent(HeartRateOverviewModule module) {
            setModule(module);
        }

        public final void setModule(HeartRateOverviewModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = module;
        }

        @Override
        public void inject(HeartRateOverviewFragment fragment) {
            injectHeartRateOverviewFragment(fragment);
        }

        /**
         * The day presenter uses heart-rate samples and workout sessions. The week and month
         * presenters use the user repository and heart-rate summaries instead.
         */
        public final HeartRateOverviewDayPresenter heartRateOverviewDayPresenter() {
            return injectHeartRateOverviewDayPresenter(HeartRateOverviewDayPresenterFactory.create(HeartRateOverviewDayViewFactory.provide(module),
                    (HeartRateSampleRepository) getHeartRateSampleRepositoryProvider(DaggerAppComponent.this).get(),
                    (WorkoutSessionRepository) workoutSessionRepositoryProvider(DaggerAppComponent.this).get()));
        }

        public final HeartRateOverviewWeekPresenter heartRateOverviewWeekPresenter() {
            return injectHeartRateOverViewWeekPresenter(HeartRateOverviewWeekPresenterFactory.create(HeartRateOverviewWeekViewFactory.provide(module),
                            (UserRepository) userRepositoryProvider(DaggerAppComponent.this).get(),
                            (HeartRateSummaryRepository) getHeartRateSummaryRepositoryProvider(DaggerAppComponent.this).get()));
        }

        public final HeartRateOverviewMonthPresenter heartRateOverviewMonthPresenter() {
            return injectHeartRateOverViewMonthPresenter(HeartRateOverviewMonthPresenterFactory.create(HeartRateOverviewMonthViewFactory.provide(module),
                            (UserRepository) userRepositoryProvider(DaggerAppComponent.this).get(),
                            (HeartRateSummaryRepository) getHeartRateSummaryRepositoryProvider(DaggerAppComponent.this).get()));
        }

        /**
         * The day, week and month presenters are built and injected in that order, and all three
         * are new on every injection.
         */
        public final HeartRateOverviewFragment injectHeartRateOverviewFragment(HeartRateOverviewFragment instance) {
            HeartRateOverviewFragmentMembersInjector.injectDayPresenter(instance, heartRateOverviewDayPresenter());
            HeartRateOverviewFragmentMembersInjector.injectWeekPresenter(instance, heartRateOverviewWeekPresenter());
            HeartRateOverviewFragmentMembersInjector.injectMonthPresenter(instance, heartRateOverviewMonthPresenter());
            return instance;
        }

        public final HeartRateOverviewDayPresenter injectHeartRateOverviewDayPresenter(HeartRateOverviewDayPresenter instance) {
            HeartRateOverviewDayMembersInjector.injectMembers(instance);
            return instance;
        }

        public final HeartRateOverviewWeekPresenter injectHeartRateOverViewWeekPresenter(HeartRateOverviewWeekPresenter instance) {
            HeartRateOverviewWeekMembersInjector.injectMembers(instance);
            return instance;
        }

        public final HeartRateOverviewMonthPresenter injectHeartRateOverViewMonthPresenter(HeartRateOverviewMonthPresenter instance) {
            HeartRateOverviewMonthMembersInjector.injectMembers(instance);
            return instance;
        }

    }

    /*
     * Root component that holds the app-wide providers in its public fields. Each nested ComponentImpl
     * serves one screen. The nested classes are inner, not static, so each is tied to one
     * DaggerAppComponent. They reach the shared providers and accessors only through
     * DaggerAppComponent.this.
     */
    public Provider<CategoryDatabase> categoryDatabaseProvider;
    public Provider<WatchFaceDao> watchFaceDaoProvider;
    public Provider<MicroAppSettingDataSource> microAppSettingDataSourceProvider;
    /**
     * This is a second provider of the same MicroAppSettingDataSource type as the field above. The
     * two can be told apart only by field name, so a caller must pick the right field rather than
     * rely on the type.
     */
    public Provider<MicroAppSettingDataSource> otherMicroAppSettingDataSourceProvider;
    public Provider<SharedPreferencesManager> deviceSyncHelperProvider;
    public Provider<NotificationHelper> notificationHelperProvider;

    /**
     * Unlike the other screen components, this one has no constructor that takes its module.
     * setModule must be called before inject or profileSetupPresenter, because provideView reads
     * this.module and would otherwise receive the field's default null.
     */
    public final class ProfileSetupComponentImpl implements ProfileSetupComponent {
        public ProfileSetupModule module;

        /**
         * Builds a new use case on every call, from the summaries, sleep summaries and sleep
         * sessions repositories. Nothing here caches it, so two presenters never share one
         * instance.
         */
        public final GetRecommendedGoalUseCase getRecommendedGoalUseCase() {
            return new GetRecommendedGoalUseCase((SummariesRepository) DaggerAppComponent.accessSummariesRepositoryProvider(DaggerAppComponent.this).get(),
                    (SleepSummariesRepository) DaggerAppComponent.accessSleepSummariesRepositoryProvider(DaggerAppComponent.this).get(),
                    (SleepSessionsRepository) DaggerAppComponent.accessSleepSessionsRepositoryProvider(DaggerAppComponent.this).get());
        }

        /**
         * The module goes through Preconditions.checkNotNull before it is stored, so the field is
         * assigned only after that check returns.
         */
        public final void setModule(ProfileSetupModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = module;
        }

        @Override
        public void inject(ProfileSetupActivity activity) {
            injectProfileSetupActivity(activity);
        }

        /**
         * Base activity fields come first, in the same five steps every activity injector here
         * uses. The screen presenter is set last. GetRssiUseCase is created fresh for each
         * activity, and the presenter is built during this call, so injecting the same activity
         * twice gives it a new presenter.
         */
        public final ProfileSetupActivity injectProfileSetupActivity(ProfileSetupActivity activity) {
            BaseActivityInjector.injectUserRepository(activity, (UserRepository) DaggerAppComponent.accessUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(activity, (SharedPreferencesManager) DaggerAppComponent.accessSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(activity, (DeviceRepository) DaggerAppComponent.accessDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(activity, (MigrationManager) DaggerAppComponent.accessMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(activity, new GetRssiUseCase());
            ProfileSetupActivityInjector.injectPresenter(activity, profileSetupPresenter());
            return activity;
        }

        /**
         * After construction, the presenter goes through the outer component's
         * injectProfileSetupPresenter. Every other screen here uses an inject method of its own
         * nested class instead. Changes to presenter setup for this screen therefore belong in the
         * outer component.
         */
        public final ProfileSetupPresenter profileSetupPresenter() {
            ProfileSetupPresenter presenter = ProfileSetupPresenterFactory.newInstance(ProfileSetupModuleProvideViewFactory.provideView(module),
                    getRecommendedGoalUseCase(), (UserRepository) DaggerAppComponent.accessUserRepositoryProvider(DaggerAppComponent.this).get());
            DaggerAppComponent.this.injectProfileSetupPresenter(presenter);
            return presenter;
        }
    }

    public final class CommuteTimeSettingsComponentImpl implements CommuteTimeSettingsComponent {
        public CommuteTimeSettingsModule module;

        /**
         * Storing the module through setModule applies the null check at construction time. Every
         * later presenter build reads this field.
         */
        public CommuteTimeSettingsComponentImpl(CommuteTimeSettingsModule module) {
            setModule(module);
        }

        /**
         * Build first, then run setup. The presenter returned to the activity has already passed
         * through injectCommuteTimeSettingsPresenter.
         */
        public final CommuteTimeSettingsPresenter commuteTimeSettingsPresenter() {
            CommuteTimeSettingsPresenter presenter = CommuteTimeSettingsPresenterFactory.newInstance(CommuteTimeSettingsModuleProvideViewFactory.provideView(module),
                    (SharedPreferencesManager) DaggerAppComponent.accessSharedPreferencesManagerProvider(DaggerAppComponent.this).get(),
                    (UserRepository) DaggerAppComponent.accessUserRepositoryProvider(DaggerAppComponent.this).get());
            injectCommuteTimeSettingsPresenter(presenter);
            return presenter;
        }

        /**
         * injectSetup runs once for each presenter built, right after construction and before the
         * presenter reaches the activity.
         */
        public final CommuteTimeSettingsPresenter injectCommuteTimeSettingsPresenter(CommuteTimeSettingsPresenter presenter) {
            CommuteTimeSettingsPresenterInjector.injectSetup(presenter);
            return presenter;
        }

        public final void setModule(CommuteTimeSettingsModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = module;
        }

        @Override
        public void inject(CommuteTimeSettingsActivity activity) {
            injectCommuteTimeSettingsActivity(activity);
        }

        /**
         * Follows the same base-field order as the other activities. The presenter is built inside
         * this call, so each inject creates a new one.
         */
        public final CommuteTimeSettingsActivity injectCommuteTimeSettingsActivity(CommuteTimeSettingsActivity activity) {
            BaseActivityInjector.injectUserRepository(activity, (UserRepository) DaggerAppComponent.accessUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(activity, (SharedPreferencesManager) DaggerAppComponent.accessSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(activity, (DeviceRepository) DaggerAppComponent.accessDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(activity, (MigrationManager) DaggerAppComponent.accessMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(activity, new GetRssiUseCase());
            CommuteTimeSettingsActivityInjector.injectPresenter(activity, commuteTimeSettingsPresenter());
            return activity;
        }
    }

    public final class HybridCustomizeEditComponentImpl implements HybridCustomizeEditComponent {
        public HybridCustomizeEditModule module;

        public HybridCustomizeEditComponentImpl(HybridCustomizeEditModule module) {
            setModule(module);
        }

        /**
         * Each presenter gets its own SetHybridPresetToWatchUseCase, built from current provider
         * values at the moment the presenter is made.
         */
        public final HybridCustomizeEditPresenter hybridCustomizeEditPresenter() {
            HybridCustomizeEditPresenter presenter = HybridCustomizeEditPresenterFactory.newInstance(HybridCustomizeEditModuleProvideViewFactory.provideView(module),
                    setHybridPresetToWatchUseCase(), (SharedPreferencesManager) DaggerAppComponent.accessSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            injectHybridCustomizeEditPresenter(presenter);
            return presenter;
        }

        public final HybridCustomizeEditPresenter injectHybridCustomizeEditPresenter(HybridCustomizeEditPresenter presenter) {
            HybridCustomizeEditPresenterInjector.injectSetup(presenter);
            return presenter;
        }

        public final void setModule(HybridCustomizeEditModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = module;
        }

        @Override
        public void inject(HybridCustomizeEditActivity activity) {
            injectHybridCustomizeEditActivity(activity);
        }

        /**
         * Three repositories come from provider.get(). The micro app last-setting repository comes
         * straight from an accessor with no provider in between. All four are fetched each time a
         * use case is built.
         */
        public final SetHybridPresetToWatchUseCase setHybridPresetToWatchUseCase() {
            return new SetHybridPresetToWatchUseCase((DeviceRepository) DaggerAppComponent.accessDeviceRepositoryProvider(DaggerAppComponent.this).get(),
                    (HybridPresetRepository) DaggerAppComponent.accessHybridPresetRepositoryProvider(DaggerAppComponent.this).get(),
                    (MicroAppRepository) DaggerAppComponent.accessMicroAppRepositoryProvider(DaggerAppComponent.this).get(),
                    DaggerAppComponent.microAppLastSettingRepository(DaggerAppComponent.this));
        }

        /**
         * The presenter is set before the view model factory. Both come after the five base
         * activity fields.
         */
        public final HybridCustomizeEditActivity injectHybridCustomizeEditActivity(HybridCustomizeEditActivity activity) {
            BaseActivityInjector.injectUserRepository(activity, (UserRepository) DaggerAppComponent.accessUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(activity, (SharedPreferencesManager) DaggerAppComponent.accessSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(activity, (DeviceRepository) DaggerAppComponent.accessDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(activity, (MigrationManager) DaggerAppComponent.accessMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(activity, new GetRssiUseCase());
            HybridCustomizeEditActivityInjector.injectPresenter(activity, hybridCustomizeEditPresenter());
            // The cast assumes the provider yields a ViewModelFactory. Any other type would fail
            // with a ClassCastException during injection.
            HybridCustomizeEditActivityInjector.injectViewModelFactory(activity, (ViewModelFactory) DaggerAppComponent.accessViewModelFactoryProvider(DaggerAppComponent.this).get());
            return activity;
        }
    }

    /**
     * One module feeds two presenters for the same fragment. Each presenter is given its own view
     * from the module, and both take the same reminders settings database from its provider.
     */
    public final class NotificationWatchRemindersComponentImpl implements NotificationWatchRemindersFragmentComponent {
        public NotificationWatchRemindersModule module;

        public NotificationWatchRemindersComponentImpl(NotificationWatchRemindersModule module) {
            setModule(module);
        }

        /**
         * The view comes from the module's inactivity-nudge method, not the remind-time one.
         * Swapping them would attach the presenter to the other view.
         */
        public final InactivityNudgeTimePresenter inactivityNudgeTimePresenter() {
            InactivityNudgeTimePresenter presenter = InactivityNudgeTimePresenterFactory.newInstance(
                    NotificationWatchRemindersModuleProvideInactivityNudgeTimeViewFactory.provideInactivityNudgeTimeView(module),
                    (RemindersSettingsDatabase) DaggerAppComponent.accessRemindersSettingsDatabaseProvider(DaggerAppComponent.this).get());
            injectInactivityNudgeTimePresenter(presenter);
            return presenter;
        }

        public final InactivityNudgeTimePresenter injectInactivityNudgeTimePresenter(InactivityNudgeTimePresenter presenter) {
            InactivityNudgeTimePresenterInjector.injectSetup(presenter);
            return presenter;
        }

        public final RemindTimePresenter injectRemindTimePresenter(RemindTimePresenter presenter) {
            RemindTimePresenterInjector.injectSetup(presenter);
            return presenter;
        }

        public final void setModule(NotificationWatchRemindersModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = module;
        }

        @Override
        public void inject(NotificationWatchRemindersFragment fragment) {
            injectNotificationWatchRemindersFragment(fragment);
        }

        /**
         * Both presenters are built anew on each inject. The inactivity-nudge presenter is built
         * and set before the remind-time one.
         */
        public final NotificationWatchRemindersFragment injectNotificationWatchRemindersFragment(NotificationWatchRemindersFragment fragment) {
            NotificationWatchRemindersFragmentInjector.injectInactivityNudgeTimePresenter(fragment, inactivityNudgeTimePresenter());
            NotificationWatchRemindersFragmentInjector.injectRemindTimePresenter(fragment, remindTimePresenter());
            return fragment;
        }

        /**
         * Built the same way as the inactivity-nudge presenter, but with the remind-time view from
         * the module.
         */
        public final RemindTimePresenter remindTimePresenter() {
            RemindTimePresenter presenter = RemindTimePresenterFactory.newInstance(
                    NotificationWatchRemindersModuleProvideRemindTimeViewFactory.provideRemindTimeView(module),
                    (RemindersSettingsDatabase) DaggerAppComponent.accessRemindersSettingsDatabaseProvider(DaggerAppComponent.this).get());
            injectRemindTimePresenter(presenter);
            return presenter;
        }
    }

    public final class CommuteTimeSettingsDefaultAddressComponentImpl implements CommuteTimeSettingsDefaultAddressComponent {
        public CommuteTimeSettingsDefaultAddressModule module;

        /**
         * The module is kept for provideView. It must stay non-null for every presenter build
         * afterwards.
         */
        public CommuteTimeSettingsDefaultAddressComponentImpl(CommuteTimeSettingsDefaultAddressModule module) {
            setModule(module);
        }

        /**
         * Takes the same shared-preferences and user repository pair as the commute time settings
         * presenter, but with this screen's own view.
         */
        public final CommuteTimeSettingsDefaultAddressPresenter commuteTimeSettingsDefaultAddressPresenter() {
            CommuteTimeSettingsDefaultAddressPresenter presenter = CommuteTimeSettingsDefaultAddressPresenterFactory.newInstance(
                    CommuteTimeSettingsDefaultAddressModuleProvideViewFactory.provideView(module),
                    (SharedPreferencesManager) DaggerAppComponent.accessSharedPreferencesManagerProvider(DaggerAppComponent.this).get(),
                    (UserRepository) DaggerAppComponent.accessUserRepositoryProvider(DaggerAppComponent.this).get());
            injectCommuteTimeSettingsDefaultAddressPresenter(presenter);
            return presenter;
        }

        public final CommuteTimeSettingsDefaultAddressPresenter injectCommuteTimeSettingsDefaultAddressPresenter(CommuteTimeSettingsDefaultAddressPresenter presenter) {
            CommuteTimeSettingsDefaultAddressPresenterInjector.injectSetup(presenter);
            return presenter;
        }

        public final void setModule(CommuteTimeSettingsDefaultAddressModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = module;
        }

        @Override
        public void inject(CommuteTimeSettingsDefaultAddressActivity activity) {
            injectCommuteTimeSettingsDefaultAddressActivity(activity);
        }

        /**
         * The same base-field order as the other activities, then this screen's presenter.
         */
        public final CommuteTimeSettingsDefaultAddressActivity injectCommuteTimeSettingsDefaultAddressActivity(CommuteTimeSettingsDefaultAddressActivity activity) {
            BaseActivityInjector.injectUserRepository(activity, (UserRepository) DaggerAppComponent.accessUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(activity, (SharedPreferencesManager) DaggerAppComponent.accessSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(activity, (DeviceRepository) DaggerAppComponent.accessDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(activity, (MigrationManager) DaggerAppComponent.accessMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(activity, new GetRssiUseCase());
            CommuteTimeSettingsDefaultAddressActivityInjector.injectPresenter(activity, commuteTimeSettingsDefaultAddressPresenter());
            return activity;
        }
    }

    /**
     * The presenter's category repository comes from an outer accessor, not from a provider field.
     */
    public final class MicroAppComponentImpl implements MicroAppComponent {
        public MicroAppModule module;

        public MicroAppComponentImpl(MicroAppModule module) {
            setModule(module);
        }

        public final MicroAppPresenter microAppPresenter() {
            MicroAppPresenter presenter = MicroAppPresenterFactory.newInstance(MicroAppModuleProvideViewFactory.provideView(module),
                    DaggerAppComponent.categoryRepository(DaggerAppComponent.this));
            injectMicroAppPresenter(presenter);
            return presenter;
        }

        public final MicroAppPresenter injectMicroAppPresenter(MicroAppPresenter presenter) {
            MicroAppPresenterInjector.injectSetup(presenter);
            return presenter;
        }

        public final void setModule(MicroAppModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = module;
        }

        @Override
        public void inject(MicroAppsFragment fragment) {
            injectMicroAppFragment(fragment);
        }

        /**
         * Fragments here skip the five base activity fields. Only the presenter and the view model
         * factory are set, in that order.
         */
        public final MicroAppsFragment injectMicroAppFragment(MicroAppsFragment fragment) {
            fragment.mPresenter = microAppPresenter();
            fragment.viewModelFactory = (ViewModelFactory) DaggerAppComponent.accessViewModelFactoryProvider(DaggerAppComponent.this).get();
            return fragment;
        }
    }

    public final class ReplaceBatteryComponentImpl implements ReplaceBatteryComponent {
        public ModuleProvider module;

        public ReplaceBatteryComponentImpl(ModuleProvider module) {
            setModule(module);
        }

        /**
         * This presenter takes only its view. Nothing is read from the outer component's
         * providers.
         */
        public final ReplaceBatteryPresenter replaceBatteryPresenter() {
            ReplaceBatteryPresenter presenter = new ReplaceBatteryPresenter(module.provideView());
            injectReplaceBatteryPresenter(presenter);
            return presenter;
        }

        public final ReplaceBatteryPresenter injectReplaceBatteryPresenter(ReplaceBatteryPresenter presenter) {
            ReplaceBatteryPresenterInjector.injectSetup(presenter);
            return presenter;
        }

        public final void setModule(ModuleProvider module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = module;
        }

        @Override
        public void inject(ReplaceBatteryActivity activity) {
            injectReplaceBatteryActivity(activity);
        }

        public final ReplaceBatteryActivity injectReplaceBatteryActivity(ReplaceBatteryActivity activity) {
            BaseActivityInjector.injectUserRepository(activity, (UserRepository) DaggerAppComponent.accessUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(activity, (SharedPreferencesManager) DaggerAppComponent.accessSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(activity, (DeviceRepository) DaggerAppComponent.accessDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(activity, (MigrationManager) DaggerAppComponent.accessMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(activity, new GetRssiUseCase());
            // A new presenter is built for each injected activity.
            activity.presenter = replaceBatteryPresenter();
            return activity;
        }
    }

    /**
     * Holds the module that supplies both the login view and the activity used by the presenter.
     */
    public final class LoginComponentImpl implements LoginComponent {
        public ProvidesModule module;

        public LoginComponentImpl(ProvidesModule module) {
            setModule(module);
        }

        /**
         * The view and the activity both come from the same module instance, so they belong to the
         * same screen.
         */
        public final LoginPresenter loginPresenter() {
            LoginPresenter presenter = LoginPresenterFactory.newInstance(LoginModuleProvideViewFactory.provideView(module),
                    LoginModuleProvideActivityFactory.provideActivity(module));
            injectLoginPresenter(presenter);
            return presenter;
        }

        /**
         * The same injection as the component's inject(LoginPresenter).
         */
        public final LoginPresenter injectLoginPresenter(LoginPresenter presenter) {
            return DaggerAppComponent.this.injectLoginPresenter(presenter);
        }

        public final void setModule(ProvidesModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = module;
        }

        @Override
        public void inject(LoginActivity activity) {
            injectLoginActivity(activity);
        }

        /**
         * After the base fields, four login managers are set, all from outer providers. The
         * presenter comes last, after every login manager is set.
         */
        public final LoginActivity injectLoginActivity(LoginActivity activity) {
            BaseActivityInjector.injectUserRepository(activity, (UserRepository) DaggerAppComponent.accessUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(activity, (SharedPreferencesManager) DaggerAppComponent.accessSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(activity, (DeviceRepository) DaggerAppComponent.accessDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(activity, (MigrationManager) DaggerAppComponent.accessMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(activity, new GetRssiUseCase());
            LoginActivityInjector.injectGoogleLoginManager(activity, DaggerAppComponent.this.goalTrackingProvider.get());
            LoginActivityInjector.injectFacebookLoginManager(activity, DaggerAppComponent.this.facebookLoginManagerProvider.get());
            LoginActivityInjector.injectWeiboLoginManager(activity, DaggerAppComponent.this.appDataStoreProvider.get());
            LoginActivityInjector.injectWechatLoginManager(activity, DaggerAppComponent.this.loginWechatManagerProvider.get());
            // loginPresenter builds and fully injects a new presenter before it is handed to the
            // activity.
            LoginActivityInjector.injectPresenter(activity, loginPresenter());
            return activity;
        }
    }

    public final class SearchMicroAppComponentImpl implements SearchMicroAppComponent {
        public SearchMicroAppModule module;

        public SearchMicroAppComponentImpl(SearchMicroAppModule module) {
            setModule(module);
        }

        /**
         * Reads the micro app repository, shared preferences and PortfolioApp from providers on
         * each build.
         */
        public final SearchMicroAppPresenter searchMicroAppPresenter() {
            SearchMicroAppPresenter presenter = SearchMicroAppPresenterFactory.newInstance(SearchMicroAppModuleProvideViewFactory.provideView(module),
                    (MicroAppRepository) DaggerAppComponent.accessMicroAppRepositoryProvider(DaggerAppComponent.this).get(),
                    (SharedPreferencesManager) DaggerAppComponent.accessSharedPreferencesManagerProvider(DaggerAppComponent.this).get(),
                    (PortfolioApp) DaggerAppComponent.accessPortfolioAppProvider(DaggerAppComponent.this).get());
            injectSearchMicroAppPresenter(presenter);
            return presenter;
        }

        public final SearchMicroAppPresenter injectSearchMicroAppPresenter(SearchMicroAppPresenter presenter) {
            SearchMicroAppPresenterInjector.injectSetup(presenter);
            return presenter;
        }

        public final void setModule(SearchMicroAppModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = module;
        }

        @Override
        public void inject(SearchMicroAppActivity activity) {
            injectSearchMicroAppActivity(activity);
        }

        public final SearchMicroAppActivity injectSearchMicroAppActivity(SearchMicroAppActivity activity) {
            BaseActivityInjector.injectUserRepository(activity, (UserRepository) DaggerAppComponent.accessUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(activity, (SharedPreferencesManager) DaggerAppComponent.accessSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(activity, (DeviceRepository) DaggerAppComponent.accessDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(activity, (MigrationManager) DaggerAppComponent.accessMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(activity, new GetRssiUseCase());
            SearchMicroAppActivityInjector.injectPresenter(activity, searchMicroAppPresenter());
            return activity;
        }
    }

    /**
     * This field and the one below share the type MicroAppSettingDataSource. Only the field names
     * tell local from remote, so swapping them still compiles but wires the wrong source.
     */
    public Provider<MicroAppSettingDataSource> microAppSettingLocalDataSourceProvider;
    public Provider<MicroAppSettingDataSource> microAppSettingRemoteDataSourceProvider;
    public Provider<UserDataSource> userLocalDataSourceProvider;

    /**
     * Fills only the view model factory, which is taken from the outer graph on each injection.
     */
    public final class WatchAppEditComponentImpl implements WatchAppEditComponent {

        public final WatchAppsFragment injectWatchAppEditFragment(WatchAppsFragment fragment) {
            // The factory is pulled from the outer graph on every call.
            ViewMembersInjector.injectMembers(fragment,
                    (ViewModelFactory) DaggerAppComponent.viewModelFactoryProviderOf(DaggerAppComponent.this).get());
            return fragment;
        }
    }

    public final class WatchSettingComponentImpl implements WatchSettingComponent {
        /**
         * Fragments injected here receive only the shared view model factory, so nothing from the
         * module is stored.
         */
        public WatchSettingComponentImpl(WatchSettingsModule module) {}

        @Override
        public void inject(WatchSettingFragment fragment) {
            injectWatchSettingFragment(fragment);
        }

        public final WatchSettingFragment injectWatchSettingFragment(WatchSettingFragment fragment) {
            // The factory is fetched from the outer provider on every injection rather than held
            // by this component.
            WatchSettingFragmentInjector.injectViewModelFactory(fragment,
                    (ViewModelFactory) DaggerAppComponent.viewModelFactoryProviderOf(DaggerAppComponent.this).get());
            return fragment;
        }
    }

    public final class SearchRingPhoneComponentImpl implements SearchRingPhoneComponent {
        public RingPhoneModule module;

        /**
         * The module is stored before anything else because the presenter getter reads the view
         * from it. A presenter built before initialize would get its view from a null module.
         */
        public SearchRingPhoneComponentImpl(RingPhoneModule module) {
            initialize(module);
        }

        /**
         * Builds a new presenter on every call. Nothing here keeps it, so two activities injected
         * through this component each get their own.
         */
        public final SearchRingPhonePresenter getSearchRingPhonePresenter() {
            SearchRingPhonePresenter presenter = SearchRingPhonePresenterFactory.newInstance(
                    SearchRingPhoneViewProvider.provide(module));
            injectSearchRingPhonePresenter(presenter);
            return presenter;
        }

        public final SearchRingPhonePresenter injectSearchRingPhonePresenter(SearchRingPhonePresenter presenter) {
            // Setup is the only member injection this presenter gets, and it runs right after
            // construction.
            SearchRingPhonePresenterInjector.startPresenter(presenter);
            return presenter;
        }

        /**
         * Called only from the constructor. Every later presenter build reads the module stored
         * here.
         */
        public final void initialize(RingPhoneModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = (RingPhoneModule) module;
        }

        @Override
        public void inject(SearchRingPhoneActivity activity) {
            injectSearchRingPhoneActivity(activity);
        }

        public final SearchRingPhoneActivity injectSearchRingPhoneActivity(SearchRingPhoneActivity activity) {
            // Every activity component fills the same base members in this order before its own
            // presenter. This lets the presenter getter run after the activity already has its
            // repositories.
            BaseActivityInjector.injectUserRepository(activity,
                    (UserRepository) DaggerAppComponent.userRepositoryProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(activity,
                    (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(activity,
                    (DeviceRepository) DaggerAppComponent.deviceRepositoryProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(activity,
                    (MigrationManager) DaggerAppComponent.migrationManagerProviderOf(DaggerAppComponent.this).get());
            // Each activity gets its own ActivityHelper, created here rather than taken from a
            // provider.
            BaseActivityInjector.injectGetRssiUseCase(activity, new GetRssiUseCase());
            // The presenter is built only now, after the base members are set. A new one is
            // created for each injected activity.
            SearchRingPhoneActivityInjector.injectPresenter(activity, getSearchRingPhonePresenter());
            return activity;
        }
    }

    public final class ComplicationSearchComponentImpl implements ComplicationSearchComponent {
        public ComplicationSearchModule module;

        public ComplicationSearchComponentImpl(ComplicationSearchModule module) {
            initialize(module);
        }

        public final ComplicationSearchPresenter getComplicationSearchPresenter() {
            // The complication repository comes through a helper on the outer graph. The shared
            // preferences come through its provider.
            ComplicationSearchPresenter presenter = ComplicationSearchPresenterFactory.newInstance(
                    ComplicationSearchViewProvider.provide(module),
                    DaggerAppComponent.complicationRepository(DaggerAppComponent.this),
                    (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProviderOf(DaggerAppComponent.this).get());
            injectComplicationSearchPresenter(presenter);
            return presenter;
        }

        /**
         * Setup is the only member injection, done straight after the factory call.
         */
        public final ComplicationSearchPresenter injectComplicationSearchPresenter(ComplicationSearchPresenter presenter) {
            ComplicationSearchPresenterInjector.injectSetup(presenter);
            return presenter;
        }

        /**
         * Stored once at construction. getComplicationSearchPresenter reads the view from this
         * module on every build.
         */
        public final void initialize(ComplicationSearchModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = (ComplicationSearchModule) module;
        }

        @Override
        public void inject(ComplicationSearchActivity activity) {
            injectComplicationSearchActivity(activity);
        }

        public final ComplicationSearchActivity injectComplicationSearchActivity(ComplicationSearchActivity activity) {
            BaseActivityInjector.injectUserRepository(activity,
                    (UserRepository) DaggerAppComponent.userRepositoryProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(activity,
                    (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(activity,
                    (DeviceRepository) DaggerAppComponent.deviceRepositoryProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(activity,
                    (MigrationManager) DaggerAppComponent.migrationManagerProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(activity, new GetRssiUseCase());
            // The search presenter is created fresh for each injected activity, after the base
            // members.
            ComplicationSearchActivityInjector.injectPresenter(activity, getComplicationSearchPresenter());
            return activity;
        }
    }

    public final class HybridCustomizeComponentImpl implements HybridCustomizeComponent {
        public MicroAppViewWrapper module;

        /**
         * The module carries the micro apps view, for the micro app presenter the edit screen
         * holds; the view model factory comes from the outer graph.
         */
        public HybridCustomizeComponentImpl(MicroAppViewWrapper module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = module;
        }

        @Override
        public void inject(ResultEvent fragment) {
            injectHybridCustomizeFragment(fragment);
        }

        public final MicroAppPresenter microAppPresenter() {
            MicroAppPresenter presenter = MicroAppPresenterFactory.newInstance(module.getMicroAppView(),
                    DaggerAppComponent.categoryRepository(DaggerAppComponent.this));
            MicroAppPresenterInjector.injectSetup(presenter);
            return presenter;
        }

        public final ResultEvent injectHybridCustomizeFragment(ResultEvent fragment) {
            // The factory comes from the outer graph each time the fragment is injected.
            fragment.viewModelFactory = (ViewModelFactory) DaggerAppComponent.viewModelFactoryProviderOf(DaggerAppComponent.this).get();
            fragment.microAppPresenter = microAppPresenter();
            return fragment;
        }
    }

    public final class SearchSecondTimezoneComponentImpl implements SearchSecondTimezoneComponent {
        public SecondTimezoneModule module;

        public SearchSecondTimezoneComponentImpl(SecondTimezoneModule module) {
            initialize(module);
        }

        public final SearchSecondTimezonePresenter getSearchSecondTimezonePresenter() {
            SearchSecondTimezonePresenter presenter = SearchSecondTimezonePresenterFactory.newInstance(
                    SearchSecondTimezoneViewProvider.provide(module));
            injectSearchSecondTimezonePresenter(presenter);
            return presenter;
        }

        public final SearchSecondTimezonePresenter injectSearchSecondTimezonePresenter(SearchSecondTimezonePresenter presenter) {
            // As with the other search screens, only setup is injected after construction.
            SearchSecondTimezonePresenterInjector.injectSetup(presenter);
            return presenter;
        }

        /**
         * Stored once at construction. The timezone search presenter takes its view from this
         * module.
         */
        public final void initialize(SecondTimezoneModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = (SecondTimezoneModule) module;
        }

        @Override
        public void inject(SearchSecondTimezoneActivity activity) {
            injectSearchSecondTimezoneActivity(activity);
        }

        public final SearchSecondTimezoneActivity injectSearchSecondTimezoneActivity(SearchSecondTimezoneActivity activity) {
            BaseActivityInjector.injectUserRepository(activity,
                    (UserRepository) DaggerAppComponent.userRepositoryProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(activity,
                    (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(activity,
                    (DeviceRepository) DaggerAppComponent.deviceRepositoryProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(activity,
                    (MigrationManager) DaggerAppComponent.migrationManagerProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(activity, new GetRssiUseCase());
            // A fresh timezone search presenter per activity, injected last.
            SearchSecondTimezoneActivityInjector.injectPresenter(activity, getSearchSecondTimezonePresenter());
            return activity;
        }
    }

    public final class DianaCustomizeComponentImpl implements DianaCustomizeComponent {
        public NotificationSettingRequest module;

        public DianaCustomizeComponentImpl(NotificationSettingRequest module) {
            initialize(module);
        }

        public final ComplicationsPresenter getComplicationsPresenter() {
            // Complications and watch apps both get their category repository through
            // categoryRepositoryOf, not through a stored provider field.
            ComplicationsPresenter presenter = ComplicationsPresenterFactory.newInstance(
                    module.getComplicationsView(),
                    DaggerAppComponent.categoryRepository(DaggerAppComponent.this));
            injectComplicationsPresenter(presenter);
            return presenter;
        }

        public final ComplicationsPresenter injectComplicationsPresenter(ComplicationsPresenter presenter) {
            // The theme and watch-apps presenters below follow the same pattern: construct, then
            // setup.
            ComplicationsPresenterInjector.injectSetup(presenter);
            return presenter;
        }

        public final CustomizeThemePresenter injectCustomizeThemePresenter(CustomizeThemePresenter presenter) {
            CustomizeThemePresenterInjector.injectSetup(presenter);
            return presenter;
        }

        public final WatchAppsPresenter injectWatchAppsPresenter(WatchAppsPresenter presenter) {
            WatchAppsPresenterInjector.injectAttachView(presenter);
            return presenter;
        }

        @Override
        public void inject(DianaCustomizeEditFragment fragment) {
            injectDianaCustomizeFragment(fragment);
        }

        /**
         * Called only from the constructor. All three presenter getters read their views from this
         * module.
         */
        public final void initialize(NotificationSettingRequest module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = module;
        }

        /**
         * Each injection builds three new presenters, because the getters below never cache.
         * Re-injecting the same fragment replaces all three, and no other fragment ever shares
         * them.
         */
        public final DianaCustomizeEditFragment injectDianaCustomizeFragment(DianaCustomizeEditFragment fragment) {
            fragment.complicationsPresenter = getComplicationsPresenter();
            fragment.watchAppsPresenter = getWatchAppsPresenter();
            fragment.themePresenter = getCustomizeThemePresenter();
            // The view model factory is set last, after the three presenters, and comes from the
            // shared outer provider.
            fragment.viewModelFactory = (ViewModelFactory) DaggerAppComponent.viewModelFactoryProviderOf(DaggerAppComponent.this).get();
            return fragment;
        }

        public final CustomizeThemePresenter getCustomizeThemePresenter() {
            // The theme presenter combines the watch-face repository helper with the Diana preset
            // provider from the outer graph.
            CustomizeThemePresenter presenter = CustomizeThemePresenterFactory.newInstance(
                    module.getThemeView(),
                    DaggerAppComponent.watchFaceRepository(DaggerAppComponent.this),
                    (DianaPresetRepository) DaggerAppComponent.dianaPresetRepositoryProviderOf(DaggerAppComponent.this).get());
            injectCustomizeThemePresenter(presenter);
            return presenter;
        }

        /**
         * Built in the same injection as the other two presenters. It reads the same stored module
         * for its own view.
         */
        public final WatchAppsPresenter getWatchAppsPresenter() {
            WatchAppsPresenter presenter = WatchAppsPresenterFactory.newInstance(
                    module.getWatchAppsView(),
                    DaggerAppComponent.categoryRepository(DaggerAppComponent.this),
                    (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProviderOf(DaggerAppComponent.this).get());
            injectWatchAppsPresenter(presenter);
            return presenter;
        }
    }

    public final class NotificationAppsComponentImpl implements NotificationAppsComponent {
        public NotificationAppsModule module;

        public NotificationAppsComponentImpl(NotificationAppsModule module) {
            initialize(module);
        }

        public final NotificationAppsPresenter getNotificationAppsPresenter() {
            // Arguments are positional and must follow the factory's parameter order. Here the
            // filter helper comes before the contacts helper, the reverse of the
            // calls-and-messages screen.
            NotificationAppsPresenter presenter = NotificationAppsPresenterFactory.newInstance(
                    NotificationAppsViewProvider.provide(module),
                    (UseCaseHandler) DaggerAppComponent.useCaseHandlerProviderOf(DaggerAppComponent.this).get(),
                    new GetApps(), new GetAllContactGroupUseCase(),
                    getAppNotificationsUseCase(),
                    (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProviderOf(DaggerAppComponent.this).get(),
                    (NotificationSettingsDatabase) DaggerAppComponent.notificationSettingsDatabaseProviderOf(DaggerAppComponent.this).get());
            injectNotificationAppsPresenter(presenter);
            return presenter;
        }

        public final NotificationAppsPresenter injectNotificationAppsPresenter(NotificationAppsPresenter presenter) {
            // Setup runs right after construction. Everything the presenter needs has already been
            // passed to its factory.
            NotificationAppsPresenterInjector.injectSetup(presenter);
            return presenter;
        }

        /**
         * Stored once at construction, before any notification-apps presenter reads its view from
         * it.
         */
        public final void initialize(NotificationAppsModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = (NotificationAppsModule) module;
        }

        @Override
        public void inject(NotificationAppsActivity activity) {
            injectNotificationAppsActivity(activity);
        }

        /**
         * Wraps the outer notifications repository in a new use case on every call. Only the
         * presenter built in the same pass holds this instance.
         */
        public final SaveAppFiltersUseCase getAppNotificationsUseCase() {
            return new SaveAppFiltersUseCase(
                    (NotificationsRepository) DaggerAppComponent.notificationsRepositoryProviderOf(DaggerAppComponent.this).get());
        }

        public final NotificationAppsActivity injectNotificationAppsActivity(NotificationAppsActivity activity) {
            BaseActivityInjector.injectUserRepository(activity,
                    (UserRepository) DaggerAppComponent.userRepositoryProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(activity,
                    (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(activity,
                    (DeviceRepository) DaggerAppComponent.deviceRepositoryProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(activity,
                    (MigrationManager) DaggerAppComponent.migrationManagerProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(activity, new GetRssiUseCase());
            // The presenter is injected after the base members, with a new one per activity.
            NotificationAppsActivityMembersInjector.injectPresenter(activity, getNotificationAppsPresenter());
            return activity;
        }
    }

    public final class SignUpComponentImpl implements SignUpComponent {
        public ActivityModule module;

        public SignUpComponentImpl(ActivityModule module) {
            initialize(module);
        }

        /**
         * The view and the context both come from the stored module. This needs initialize to have
         * run first, which the constructor guarantees.
         */
        public final SignUpPresenter getSignUpPresenter() {
            SignUpPresenter presenter = SignUpPresenterFactory.create(
                    SignUpViewProvider.provide(module), SignUpContextProvider.provide(module));
            injectSignUpPresenter(presenter);
            return presenter;
        }

        /**
         * The same injection as the component's inject(SignUpPresenter).
         */
        public final SignUpPresenter injectSignUpPresenter(SignUpPresenter presenter) {
            return DaggerAppComponent.this.injectSignUpPresenter(presenter);
        }

        /**
         * Stored once at construction. The sign-up presenter takes both its view and its context
         * from this module.
         */
        public final void initialize(ActivityModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = (ActivityModule) module;
        }

        @Override
        public void inject(SignUpActivity activity) {
            injectSignUpActivity(activity);
        }

        public final SignUpActivity injectSignUpActivity(SignUpActivity activity) {
            BaseActivityInjector.injectUserRepository(activity,
                    (UserRepository) DaggerAppComponent.userRepositoryProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(activity,
                    (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(activity,
                    (DeviceRepository) DaggerAppComponent.deviceRepositoryProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(activity,
                    (MigrationManager) DaggerAppComponent.migrationManagerProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(activity, new GetRssiUseCase());
            // The presenter is injected before the login managers and the data store, so nothing
            // in the presenter's construction can see those activity fields.
            SignUpActivityInjector.injectPresenter(activity, getSignUpPresenter());
            SignUpActivityInjector.injectGoogleLoginManager(activity, DaggerAppComponent.this.goalTrackingProvider.get());
            SignUpActivityInjector.injectFacebookLoginManager(activity, DaggerAppComponent.this.facebookLoginManagerProvider.get());
            // The activity and its presenter both take AppDataStore (the Weibo manager) from the same outer provider.
            SignUpActivityInjector.injectWeiboLoginManager(activity, DaggerAppComponent.this.appDataStoreProvider.get());
            // The WeChat login manager is taken from the outer graph like the other login
            // managers.
            SignUpActivityInjector.injectWechatLoginManager(activity, DaggerAppComponent.this.loginWechatManagerProvider.get());
            return activity;
        }
    }

    public final class ComplicationsFragmentComponentImpl implements ComplicationsFragmentComponent {
        public ComplicationsPresenterModule module;

        /**
         * The module's view goes to a new presenter at each injection.
         */
        public ComplicationsFragmentComponentImpl(ComplicationsPresenterModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = module;
        }

        @Override
        public void inject(ComplicationsFragment fragment) {
            injectComplicationsFragment(fragment);
        }

        /**
         * The presenter hands itself to its view (attachPresenter), which sets the fragment's
         * mPresenter.
         */
        public final ComplicationsPresenter complicationsPresenter() {
            ComplicationsPresenter presenter = ComplicationsPresenterFactory.newInstance(module.provideView(),
                    DaggerAppComponent.categoryRepository(DaggerAppComponent.this));
            presenter.attachPresenter();
            return presenter;
        }

        public final ComplicationsFragment injectComplicationsFragment(ComplicationsFragment fragment) {
            complicationsPresenter();
            // The factory comes from the outer graph each time the fragment is injected.
            ComplicationsFragmentInjector.injectViewModelFactory(fragment,
                    (ViewModelFactory) DaggerAppComponent.viewModelFactoryProviderOf(DaggerAppComponent.this).get());
            return fragment;
        }
    }

    public final class NotificationCallsAndMessagesComponentImpl implements NotificationCallsAndMessagesComponent {
        public NotificationCallsAndMessagesModule module;

        public NotificationCallsAndMessagesComponentImpl(NotificationCallsAndMessagesModule module) {
            initialize(module);
        }

        public final NotificationCallsAndMessagesPresenter getNotificationCallsAndMessagesPresenter() {
            // This factory takes the contacts helper first and the filter helper after both use
            // cases. That is a different order from the notification-apps screen, so the two
            // argument lists cannot be copied across.
            NotificationCallsAndMessagesPresenter presenter = NotificationCallsAndMessagesPresenterFactory.newInstance(
                    NotificationCallsAndMessagesViewProvider.provide(module),
                    (UseCaseHandler) DaggerAppComponent.useCaseHandlerProviderOf(DaggerAppComponent.this).get(),
                    new GetAllContactGroupUseCase(),
                    getCallsNotificationsUseCase(), getMessagesNotificationsUseCase(), new GetApps(),
                    (NotificationSettingsDao) DaggerAppComponent.notificationSettingsDaoProviderOf(DaggerAppComponent.this).get(),
                    (NotificationSettingsDatabase) DaggerAppComponent.notificationSettingsDatabaseProviderOf(DaggerAppComponent.this).get());
            injectNotificationCallsAndMessagesPresenter(presenter);
            return presenter;
        }

        public final NotificationCallsAndMessagesPresenter injectNotificationCallsAndMessagesPresenter(
                NotificationCallsAndMessagesPresenter presenter) {
            // Setup runs once per presenter, after all constructor arguments are in place.
            NotificationCallsAndMessagesPresenterInjector.injectSetup(presenter);
            return presenter;
        }

        /**
         * Stored once at construction. The presenter getter reads the view from this module each
         * time it builds.
         */
        public final void initialize(NotificationCallsAndMessagesModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = (NotificationCallsAndMessagesModule) module;
        }

        @Override
        public void inject(NotificationCallsAndMessagesActivity activity) {
            injectNotificationCallsAndMessagesActivity(activity);
        }

        /**
         * Built on every presenter build. The messages use case below pulls from the same
         * notifications repository provider.
         */
        public final RemoveContactGroup getCallsNotificationsUseCase() {
            return new RemoveContactGroup(
                    (NotificationsRepository) DaggerAppComponent.notificationsRepositoryProviderOf(DaggerAppComponent.this).get());
        }

        public final NotificationCallsAndMessagesActivity injectNotificationCallsAndMessagesActivity(
                NotificationCallsAndMessagesActivity activity) {
            BaseActivityInjector.injectUserRepository(activity,
                    (UserRepository) DaggerAppComponent.userRepositoryProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(activity,
                    (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(activity,
                    (DeviceRepository) DaggerAppComponent.deviceRepositoryProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(activity,
                    (MigrationManager) DaggerAppComponent.migrationManagerProviderOf(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(activity, new GetRssiUseCase());
            // Built here, per activity, after the four base members and the helper.
            NotificationCallsAndMessagesActivityInjector.injectPresenter(activity, getNotificationCallsAndMessagesPresenter());
            return activity;
        }

        /**
         * Same source as the calls use case above, but it is a separate object created per
         * presenter.
         */
        public final SaveContactGroupsNotificationUseCase getMessagesNotificationsUseCase() {
            return new SaveContactGroupsNotificationUseCase(
                    (NotificationsRepository) DaggerAppComponent.notificationsRepositoryProviderOf(DaggerAppComponent.this).get());
        }
    }

    public final class SleepDetailComponentImpl implements SleepDetailComponent {
        public SleepDetailModule module;

        public SleepDetailComponentImpl(SleepDetailModule module) {
            this.module = module;
        }

        /**
         * The sleep detail presenter takes the summaries and sessions repositories from the outer
         * graph, in that order, after the view.
         */
        public final SleepDetailPresenter getSleepDetailPresenter() {
            SleepDetailPresenter presenter = SleepDetailPresenterFactory.newInstance(
                    SleepDetailViewProvider.provide(module),
                    (SleepSummariesRepository) DaggerAppComponent.sleepSummariesRepositoryProviderOf(DaggerAppComponent.this).get(),
                    (SleepSessionsRepository) DaggerAppComponent.sleepSessionsRepositoryProviderOf(DaggerAppComponent.this).get());
            SleepDetailInjector.injectPresenter(presenter);
            return presenter;
        }
    }

    // Dagger component; each nested class is a subcomponent that builds a screen's presenters and
    // injects them into the screen.
    /**
     * Nested subcomponents keep no copies of app-level dependencies. Each request goes back to
     * this outer instance through DaggerAppComponent.this, so every subcomponent created from one
     * DaggerAppComponent reads the same providers.
     */
    public Provider<WorkoutDao> workoutDaoProvider;

    /**
     * Injects an activity only. Its presenter is built on the view its module holds.
     */
    public final class SleepDetailSubcomponentImpl implements SleepDetailSubcomponent {
        public SleepDetailActivityModule module;

        public SleepDetailSubcomponentImpl(SleepDetailActivityModule arg) {
            setModule(arg);
        }

        /**
         * Runs member injection and returns the same instance it was given, so callers can build
         * and inject in one expression.
         */
        public final SleepDetailPresenter injectPresenter(SleepDetailPresenter sleepDetailPresenter) {
            SleepDetailInjector.injectPresenter(sleepDetailPresenter);
            return sleepDetailPresenter;
        }

        public final SleepDetailPresenter getSleepDetailPresenter() {
            return injectPresenter(SleepDetailPresenterFactory.newInstance(
                    module.getView(),
                    (SleepSummariesRepository) DaggerAppComponent.sleepSummariesRepositoryProviderOf(DaggerAppComponent.this).get(),
                    (SleepSessionsRepository) DaggerAppComponent.sleepSessionsRepositoryProviderOf(DaggerAppComponent.this).get()));
        }

        public final void setModule(SleepDetailActivityModule arg) {
            dagger.internal.Preconditions.checkNotNull(arg);
            module = arg;
        }

        @Override
        public void inject(SleepDetailActivity sleepDetailActivity) {
            injectActivity(sleepDetailActivity);
        }

        public final SleepDetailActivity injectActivity(SleepDetailActivity instance) {
            // The same sequence is followed by every activity subcomponent in this class. It sets
            // user repository, shared preferences, device repository, migration manager and
            // tracker, and sets the screen presenter last. Each dependency is fetched from the
            // outer providers on every inject call.
            BaseActivityInjector.injectUserRepository(instance,
                    (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(instance,
                    (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(instance,
                    (DeviceRepository) DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(instance,
                    (MigrationManager) DaggerAppComponent.getMigrationManagerProvider(DaggerAppComponent.this).get());
            // A new GetRssiUseCase is constructed for each injected activity rather than taken
            // from a provider. The other activity subcomponents below do the same.
            BaseActivityInjector.injectGetRssiUseCase(instance, new GetRssiUseCase());
            // The presenter is built on the view the SleepDetailActivityModule module holds.
            SleepDetailActivityMembersInjector.injectPresenter(instance,
                    getSleepDetailPresenter());
            return instance;
        }
    }

    /**
     * Builds the connected-apps presenter from the ViewPresenter module plus the user repository,
     * PortfolioApp and connected-apps manager from the outer component.
     */
    public final class ConnectedAppsSubcomponent implements ConnectedAppsComponent {
        public ViewPresenter module;

        public ConnectedAppsSubcomponent(
                ViewPresenter arg) {
            setModule(arg);
        }

        /**
         * Every call constructs a new presenter and runs member injection on it before returning.
         * injectActivity calls this once per inject, so injecting an activity again gives it a
         * fresh presenter instance.
         */
        public final ConnectedAppsPresenter buildPresenter() {
            ConnectedAppsPresenter connectedAppsPresenter = ConnectedAppsPresenterFactory.newInstance(
                    HeartRateOverviewWeekViewFactory.provideInstance(module),
                    (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get(),
                    (PortfolioApp) DaggerAppComponent.getPortfolioAppProvider(DaggerAppComponent.this).get(),
                    DaggerAppComponent.summaryHelper(DaggerAppComponent.this));
            injectPresenter(connectedAppsPresenter);
            return connectedAppsPresenter;
        }

        public final ConnectedAppsPresenter injectPresenter(
                ConnectedAppsPresenter connectedAppsPresenter) {
            ConnectedAppsPresenterMembersInjector.injectBindView(connectedAppsPresenter);
            return connectedAppsPresenter;
        }

        /**
         * The argument is checked for null before it is stored. The constructor routes through
         * here, so buildPresenter reads module without a check of its own.
         */
        public final void setModule(ViewPresenter arg) {
            dagger.internal.Preconditions.checkNotNull(arg);
            module = arg;
        }

        @Override
        public void inject(ConnectedAppsActivity activity) {
            injectActivity(activity);
        }

        /**
         * Same activity sequence as the other subcomponents; the connected-apps presenter is set
         * after the base fields.
         */
        public final ConnectedAppsActivity injectActivity(ConnectedAppsActivity instance) {
            BaseActivityInjector.injectUserRepository(instance,
                    (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(instance,
                    (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(instance,
                    (DeviceRepository) DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(instance,
                    (MigrationManager) DaggerAppComponent.getMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(instance, new GetRssiUseCase());
            ConnectedAppsActivityMembersInjector.injectMPresenter(instance, buildPresenter());
            return instance;
        }
    }

    /**
     * Each presenter built here gets its own helper and use-case instances. Only the use-case
     * handler and repositories are shared through the outer providers.
     */
    public final class NotificationContactsAssignedSubcomponent implements NotificationContactsAndAppsAssignedComponent {
        public ViewLoaderHolder module;

        public NotificationContactsAssignedSubcomponent(
                ViewLoaderHolder arg) {
            setModule(arg);
        }

        /**
         * A new helper is created per presenter. It is bound to the Context from the app-level
         * provider, not to the activity being injected.
         */
        public final HybridAppUseCase buildHelper() {
            return new HybridAppUseCase(
                    (Context) DaggerAppComponent.getContextProvider(DaggerAppComponent.this).get());
        }

        public final NotificationContactsAndAppsAssignedPresenter injectPresenter(
                NotificationContactsAndAppsAssignedPresenter notificationContactsAndAppsAssignedPresenter) {
            NotificationContactsAndAppsAssignedPresenterInjector.inject(notificationContactsAndAppsAssignedPresenter);
            return notificationContactsAndAppsAssignedPresenter;
        }

        public final void setModule(ViewLoaderHolder arg) {
            dagger.internal.Preconditions.checkNotNull(arg);
            module = arg;
        }

        @Override
        public void inject(
                NotificationContactsAndAppsAssignedActivity assignedContactsAndAppsActivity) {
            injectActivity(assignedContactsAndAppsActivity);
        }

        public final NotificationContactsAndAppsAssignedActivity injectActivity(
                NotificationContactsAndAppsAssignedActivity instance) {
            BaseActivityInjector.injectUserRepository(instance,
                    (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(instance,
                    (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(instance,
                    (DeviceRepository) DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(instance,
                    (MigrationManager) DaggerAppComponent.getMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(instance, new GetRssiUseCase());
            NotificationContactsAndAppsAssignedActivityMembersInjector.injectPresenter(instance, buildPresenter());
            return instance;
        }

        public final NotificationContactsAndAppsAssignedPresenter buildPresenter() {
            // Arguments are positional and evaluated left to right. The view and value are taken
            // from the module first, then getLoaderId is read, then buildHelper,
            // buildNotificationSource and buildAssignedSource run in that order. The loader id is
            // read from the module on every build, so a different id on the module shows up only
            // in presenters built after it changed.
            NotificationContactsAndAppsAssignedPresenter notificationContactsAndAppsAssignedPresenter =
                    NotificationContactsAndAppsAssignedPresenterFactory.newInstance(
                            ContactsAndAppsAssignedViewFactory.provideView(module),
                            ContactsAndAppsAssignedValueFactory.provideValue(module),
                            module.getLoaderId(),
                            (UseCaseHandler) DaggerAppComponent.getUseCaseHandlerProvider(DaggerAppComponent.this).get(),
                            new GetAllContactGroupUseCase(),
                            buildHelper(),
                            buildNotificationSource(),
                            buildAssignedSource());
            injectPresenter(notificationContactsAndAppsAssignedPresenter);
            return notificationContactsAndAppsAssignedPresenter;
        }

        /**
         * Each call creates a new use case and asks the outer provider again for
         * NotificationsRepository. Whether this yields the same repository as buildAssignedSource
         * depends on how that provider is bound.
         */
        public final GetAllHybridContactGroups buildNotificationSource() {
            return new GetAllHybridContactGroups(
                    (NotificationsRepository) DaggerAppComponent.getNotificationsRepositoryProvider(DaggerAppComponent.this).get());
        }

        /**
         * Takes NotificationsRepository and DeviceRepository in that order, each pulled from the
         * outer providers at the moment this presenter is built.
         */
        public final SetNotificationFiltersUseCase buildAssignedSource() {
            return new SetNotificationFiltersUseCase(
                    (NotificationsRepository) DaggerAppComponent.getNotificationsRepositoryProvider(DaggerAppComponent.this).get(),
                    (DeviceRepository) DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this).get());
        }
    }

    public final class SleepOverviewSubcomponent implements SleepOverviewComponent {
        public SleepOverviewPresenterModule module;

        public SleepOverviewSubcomponent(
                SleepOverviewPresenterModule arg) {
            setModule(arg);
        }

        /**
         * The day presenter is the only one that takes SleepSessionsRepository. Week and month
         * take UserRepository instead, alongside SleepSummariesRepository and PortfolioApp.
         */
        public final SleepOverviewDayPresenter buildDayPresenter() {
            SleepOverviewDayPresenter sleepOverviewDayPresenter = SleepOverviewDayPresenterFactory.newInstance(
                    SleepOverviewDayViewFactory.provideView(module),
                    (SleepSummariesRepository) DaggerAppComponent.getSleepSummariesRepositoryProvider(DaggerAppComponent.this).get(),
                    (SleepSessionsRepository) DaggerAppComponent.getSleepSessionsRepositoryProvider(DaggerAppComponent.this).get(),
                    (PortfolioApp) DaggerAppComponent.getPortfolioAppProvider(DaggerAppComponent.this).get());
            injectDayPresenter(sleepOverviewDayPresenter);
            return sleepOverviewDayPresenter;
        }

        public final SleepOverviewDayPresenter injectDayPresenter(
                SleepOverviewDayPresenter sleepOverviewDayPresenter) {
            SleepOverviewDayPresenterInjector.inject(sleepOverviewDayPresenter);
            return sleepOverviewDayPresenter;
        }

        public final SleepOverviewMonthPresenter injectMonthPresenter(
                SleepOverviewMonthPresenter sleepOverviewMonthPresenter) {
            SleepOverviewMonthPresenterInjector.inject(sleepOverviewMonthPresenter);
            return sleepOverviewMonthPresenter;
        }

        public final SleepOverviewWeekPresenter injectWeekPresenter(
                SleepOverviewWeekPresenter sleepOverviewWeekPresenter) {
            SleepOverviewWeekPresenterInjector.inject(sleepOverviewWeekPresenter);
            return sleepOverviewWeekPresenter;
        }

        public final void setModule(SleepOverviewPresenterModule arg) {
            dagger.internal.Preconditions.checkNotNull(arg);
            module = arg;
        }

        @Override
        public void inject(SleepOverviewFragment sleepOverviewFragment) {
            injectFragment(sleepOverviewFragment);
        }

        /**
         * Each fragment injection builds three separate presenters in the order day, week, month.
         * Each one is member-injected before the fragment receives it, and all three draw their
         * views from the same module.
         */
        public final SleepOverviewFragment injectFragment(SleepOverviewFragment instance) {
            SleepOverviewFragmentMembersInjector.injectDayPresenter(instance, buildDayPresenter());
            SleepOverviewFragmentMembersInjector.injectWeekPresenter(instance, buildWeekPresenter());
            SleepOverviewFragmentMembersInjector.injectMonthPresenter(instance, buildMonthPresenter());
            return instance;
        }

        public final SleepOverviewMonthPresenter buildMonthPresenter() {
            SleepOverviewMonthPresenter sleepOverviewMonthPresenter = SleepOverviewMonthPresenterFactory.newInstance(
                    SleepOverviewMonthViewFactory.provideView(module),
                    (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get(),
                    (SleepSummariesRepository) DaggerAppComponent.getSleepSummariesRepositoryProvider(DaggerAppComponent.this).get(),
                    (PortfolioApp) DaggerAppComponent.getPortfolioAppProvider(DaggerAppComponent.this).get());
            injectMonthPresenter(sleepOverviewMonthPresenter);
            return sleepOverviewMonthPresenter;
        }

        public final SleepOverviewWeekPresenter buildWeekPresenter() {
            SleepOverviewWeekPresenter sleepOverviewWeekPresenter = SleepOverviewWeekPresenterFactory.newInstance(
                    SleepOverviewWeekViewFactory.provideView(module),
                    (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get(),
                    (SleepSummariesRepository) DaggerAppComponent.getSleepSummariesRepositoryProvider(DaggerAppComponent.this).get(),
                    (PortfolioApp) DaggerAppComponent.getPortfolioAppProvider(DaggerAppComponent.this).get());
            injectWeekPresenter(sleepOverviewWeekPresenter);
            return sleepOverviewWeekPresenter;
        }
    }

    /**
     * The constructor argument is not kept. Injection needs only the app-level ViewModelFactory,
     * which is fetched fresh on each inject.
     */
    public final class CustomizeThemeSubcomponent implements CustomizeThemeComponent {

        public CustomizeThemeSubcomponent(
                CategoryRequest arg) {
        }

        @Override
        public void inject(CustomizeThemeFragment fragment) {
            injectFragment(fragment);
        }

        public final CustomizeThemeFragment injectFragment(CustomizeThemeFragment instance) {
            CustomizeThemeFragmentMembersInjector.injectViewModelFactory(instance,
                    (ViewModelFactory) DaggerAppComponent.getViewModelFactoryProvider(DaggerAppComponent.this).get());
            return instance;
        }
    }

    public final class NotificationContactsSubcomponent implements NotificationContactsComponent {
        public NotificationContactsModule module;

        public NotificationContactsSubcomponent(
                NotificationContactsModule arg) {
            setModule(arg);
        }

        /**
         * The view and the loader manager are both read from the same module.
         * GetAllContactGroupUseCase is created with no dependencies, while the save use case is
         * built from NotificationsRepository.
         */
        public final NotificationContactsPresenter buildPresenter() {
            NotificationContactsPresenter notificationContactsPresenter = NotificationContactsPresenterFactory.newInstance(
                    module.getView(),
                    (UseCaseHandler) DaggerAppComponent.getUseCaseHandlerProvider(DaggerAppComponent.this).get(),
                    new GetAllContactGroupUseCase(),
                    buildContactsSource(),
                    module.getLoaderManager());
            injectPresenter(notificationContactsPresenter);
            return notificationContactsPresenter;
        }

        public final NotificationContactsPresenter injectPresenter(
                NotificationContactsPresenter notificationContactsPresenter) {
            NotificationContactsPresenterInjector.inject(notificationContactsPresenter);
            return notificationContactsPresenter;
        }

        public final void setModule(NotificationContactsModule arg) {
            dagger.internal.Preconditions.checkNotNull(arg);
            module = arg;
        }

        @Override
        public void inject(NotificationContactsActivity notificationContactsActivity) {
            injectActivity(notificationContactsActivity);
        }

        /**
         * A new use case is built per presenter, with NotificationsRepository requested from the
         * outer provider at that moment.
         */
        public final SaveContactGroupsNotificationUseCase buildContactsSource() {
            return new SaveContactGroupsNotificationUseCase(
                    (NotificationsRepository) DaggerAppComponent.getNotificationsRepositoryProvider(DaggerAppComponent.this).get());
        }

        public final NotificationContactsActivity injectActivity(
                NotificationContactsActivity instance) {
            BaseActivityInjector.injectUserRepository(instance,
                    (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(instance,
                    (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(instance,
                    (DeviceRepository) DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(instance,
                    (MigrationManager) DaggerAppComponent.getMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(instance, new GetRssiUseCase());
            NotificationContactsActivityMembersInjector.injectPresenter(instance, buildPresenter());
            return instance;
        }
    }

    public final class SplashSubcomponent implements SplashComponent {
        public ViewContainer module;

        public SplashSubcomponent(
                ViewContainer arg) {
            setModule(arg);
        }

        /**
         * The view is taken through SplashViewFactory from the module. The remaining
         * arguments are the user repository, migration helper and shared preferences, in that
         * order, and all come from the outer component.
         */
        public final SplashPresenter buildPresenter() {
            SplashPresenter splashPresenter = SplashPresenterFactory.newInstance(
                    SplashViewFactory.provideNonNull(module),
                    (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get(),
                    (MigrationHelper) DaggerAppComponent.getMigrationHelperProvider(DaggerAppComponent.this).get(),
                    (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            injectPresenter(splashPresenter);
            return splashPresenter;
        }

        public final SplashPresenter injectPresenter(SplashPresenter splashPresenter) {
            SplashPresenterInjector.inject(splashPresenter);
            return splashPresenter;
        }

        public final void setModule(ViewContainer arg) {
            dagger.internal.Preconditions.checkNotNull(arg);
            module = arg;
        }

        @Override
        public void inject(SplashScreenActivity activity) {
            injectActivity(activity);
        }

        /**
         * Base fields are set before buildPresenter runs, and the splash presenter receives its
         * own references to user repository and shared preferences from the same outer providers.
         */
        public final SplashScreenActivity injectActivity(SplashScreenActivity instance) {
            BaseActivityInjector.injectUserRepository(instance,
                    (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(instance,
                    (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(instance,
                    (DeviceRepository) DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(instance,
                    (MigrationManager) DaggerAppComponent.getMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(instance, new GetRssiUseCase());
            SplashScreenActivityMembersInjector.injectPresenter(instance,
                    buildPresenter());
            return instance;
        }
    }

    /**
     * The constructor argument is not kept, and the fragment receives only the ViewModelFactory
     * from the outer component.
     */
    public final class WatchSettingsSubcomponent implements WatchSettingsComponent {

        public WatchSettingsSubcomponent(
                WatchSettingsModule arg) {
        }

        @Override
        public void inject(WatchAppDetailFragment watchAppDetailFragment) {
            injectFragment(watchAppDetailFragment);
        }

        public final WatchAppDetailFragment injectFragment(WatchAppDetailFragment instance) {
            FieldInjector.injectMember(instance,
                    (ViewModelFactory) DaggerAppComponent.getViewModelFactoryProvider(DaggerAppComponent.this).get());
            return instance;
        }
    }

    public final class NotificationDialLandingSubcomponent
            implements NotificationDialLandingComponent {
        public DeviceFileRequest module;

        public NotificationDialLandingSubcomponent(
                DeviceFileRequest arg) {
            setModule(arg);
        }

        /**
         * The view and value come from the same module, and buildLoader runs between them because
         * arguments are evaluated left to right.
         */
        public final NotificationDialLandingPresenter buildPresenter() {
            NotificationDialLandingPresenter notificationDialLandingPresenter =
                    NotificationDialLandingPresenterFactory.newInstance(
                            NotificationDialLandingViewFactory.provideView(module),
                            buildLoader(),
                            NotificationDialLandingValueFactory.provideValue(module));
            injectPresenter(notificationDialLandingPresenter);
            return notificationDialLandingPresenter;
        }

        public final NotificationDialLandingPresenter injectPresenter(
                NotificationDialLandingPresenter notificationDialLandingPresenter) {
            NotificationDialLandingPresenterInjector.inject(notificationDialLandingPresenter);
            return notificationDialLandingPresenter;
        }

        public final void setModule(DeviceFileRequest arg) {
            dagger.internal.Preconditions.checkNotNull(arg);
            module = arg;
        }

        @Override
        public void inject(NotificationDialLandingActivity notificationDialLandingActivity) {
            injectActivity(notificationDialLandingActivity);
        }

        /**
         * A new loader is built per presenter from the app-level Context and
         * NotificationsRepository, not from the activity's own Context.
         */
        public final NotificationsLoader buildLoader() {
            return NotificationsLoader_Factory.newNotificationsLoader(
                    (Context) DaggerAppComponent.getContextProvider(DaggerAppComponent.this).get(),
                    (NotificationsRepository) DaggerAppComponent.getNotificationsRepositoryProvider(DaggerAppComponent.this).get());
        }

        public final NotificationDialLandingActivity injectActivity(
                NotificationDialLandingActivity instance) {
            BaseActivityInjector.injectUserRepository(instance,
                    (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(instance,
                    (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(instance,
                    (DeviceRepository) DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(instance,
                    (MigrationManager) DaggerAppComponent.getMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(instance, new GetRssiUseCase());
            NotificationDialLandingActivityMembersInjector.injectPresenter(instance, buildPresenter());
            return instance;
        }
    }

    /**
     * onResult serves as the injection entry point for ThemesFragment. The SleepSummaryRequest
     * argument is not kept.
     */
    public final class WatchFaceSubcomponent implements ThemesFragmentInjector {

        public WatchFaceSubcomponent(
                SleepSummaryRequest arg) {
        }

        /**
         * Delegates to injectFragment; the ThemesFragment gets only the shared view-model factory.
         */
        @Override
        public void inject(ThemesFragment themesFragment) {
            injectFragment(themesFragment);
        }

        public final ThemesFragment injectFragment(ThemesFragment instance) {
            ComponentMembersInjector.injectValue(instance,
                    (ViewModelFactory) DaggerAppComponent.getViewModelFactoryProvider(DaggerAppComponent.this).get());
            return instance;
        }
    }

    /**
     * One SummaryViews module supplies the views for the activity, active time, calories and goal
     * tracking presenters.
     */
    public final class DashboardComponent implements DashboardSubcomponent {
        public SummaryViews module;

        public DashboardComponent(
                SummaryViews arg) {
            setModule(arg);
        }

        /**
         * Active time, activity and calories presenters take the same eight dependencies in the
         * same order. They differ only in the view factory applied to module, so the three
         * argument lists stay aligned when one factory signature changes.
         */
        public final DashboardActiveTimePresenter buildActiveTimePresenter() {
            DashboardActiveTimePresenter dashboardActiveTimePresenter = DashboardActiveTimePresenterFactory.newInstance(
                    SummaryViewsHelper.provideView(module),
                    (SummariesRepository) DaggerAppComponent.getSummariesRepositoryProvider(DaggerAppComponent.this).get(),
                    DaggerAppComponent.fitnessDataRepository(DaggerAppComponent.this),
                    (ActivitySummaryDao) DaggerAppComponent.getActivitySummaryDaoProvider(DaggerAppComponent.this).get(),
                    (FitnessDatabase) DaggerAppComponent.getFitnessDatabaseProvider(DaggerAppComponent.this).get(),
                    (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get(),
                    (DataLayerExecutors) DaggerAppComponent.this.appExecutors.get(),
                    (FitnessHelper) DaggerAppComponent.getFitnessHelperProvider(DaggerAppComponent.this).get());
            injectActiveTimePresenter(dashboardActiveTimePresenter);
            return dashboardActiveTimePresenter;
        }

        public final DashboardActiveTimePresenter injectActiveTimePresenter(
                DashboardActiveTimePresenter dashboardActiveTimePresenter) {
            DashboardActiveTimePresenterInjector.inject(dashboardActiveTimePresenter);
            return dashboardActiveTimePresenter;
        }

        public final DashboardActivityPresenter injectActivityPresenter(
                DashboardActivityPresenter dashboardActivityPresenter) {
            DashboardActivityPresenterInjector.inject(dashboardActivityPresenter);
            return dashboardActivityPresenter;
        }

        public final DashboardCaloriesPresenter injectCaloriesPresenter(
                DashboardCaloriesPresenter dashboardCaloriesPresenter) {
            DashboardCaloriesPresenterInjector.inject(dashboardCaloriesPresenter);
            return dashboardCaloriesPresenter;
        }

        public final DashboardGoalTrackingPresenter injectGoalTrackingPresenter(
                DashboardGoalTrackingPresenter dashboardGoalTrackingPresenter) {
            DashboardGoalTrackingPresenterInjector.inject(dashboardGoalTrackingPresenter);
            return dashboardGoalTrackingPresenter;
        }

        public final DashboardHeartRatePresenter injectHeartRatePresenter(
                DashboardHeartRatePresenter dashboardHeartRatePresenter) {
            DashboardHeartRatePresenterInjector.inject(dashboardHeartRatePresenter);
            return dashboardHeartRatePresenter;
        }

        public final DashboardSleepPresenter injectSleepPresenter(
                DashboardSleepPresenter dashboardSleepPresenter) {
            DashboardSleepPresenterInjector.inject(dashboardSleepPresenter);
            return dashboardSleepPresenter;
        }

        @Override
        public void inject(HomeDashboardFragment homeDashboardFragment) {
            injectFragment(homeDashboardFragment);
        }

        public final void setModule(SummaryViews arg) {
            dagger.internal.Preconditions.checkNotNull(arg);
            module = arg;
        }

        /**
         * Six presenters are built on every call, in the order listed. Activity, active time,
         * calories and goal tracking are built here from the SummaryViews module; heart rate and
         * sleep come from getHeartRatePresenter and getSleepPresenter below.
         */
        public final HomeDashboardFragment injectFragment(HomeDashboardFragment homeDashboardFragment) {
            HomeDashboardFragmentMembersInjector.injectActivityPresenter(homeDashboardFragment, buildActivityPresenter());
            HomeDashboardFragmentMembersInjector.injectActiveTimePresenter(homeDashboardFragment, buildActiveTimePresenter());
            HomeDashboardFragmentMembersInjector.injectCaloriesPresenter(homeDashboardFragment, buildCaloriesPresenter());
            // Heart rate and sleep presenters take their views from the same SummaryViews module
            // through their own factories.
            HomeDashboardFragmentMembersInjector.injectHeartRatePresenter(homeDashboardFragment,
                    getHeartRatePresenter());
            HomeDashboardFragmentMembersInjector.injectSleepPresenter(homeDashboardFragment,
                    getSleepPresenter());
            HomeDashboardFragmentMembersInjector.injectGoalTrackingPresenter(homeDashboardFragment, buildGoalTrackingPresenter());
            return homeDashboardFragment;
        }

        public final DashboardActivityPresenter buildActivityPresenter() {
            DashboardActivityPresenter dashboardActivityPresenter = DashboardActivityPresenterFactory.newInstance(
                    ActivityViewFactory.provideView(module),
                    (SummariesRepository) DaggerAppComponent.getSummariesRepositoryProvider(DaggerAppComponent.this).get(),
                    DaggerAppComponent.fitnessDataRepository(DaggerAppComponent.this),
                    (ActivitySummaryDao) DaggerAppComponent.getActivitySummaryDaoProvider(DaggerAppComponent.this).get(),
                    (FitnessDatabase) DaggerAppComponent.getFitnessDatabaseProvider(DaggerAppComponent.this).get(),
                    (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get(),
                    (DataLayerExecutors) DaggerAppComponent.this.appExecutors.get(),
                    (FitnessHelper) DaggerAppComponent.getFitnessHelperProvider(DaggerAppComponent.this).get());
            injectActivityPresenter(dashboardActivityPresenter);
            return dashboardActivityPresenter;
        }

        public final DashboardCaloriesPresenter buildCaloriesPresenter() {
            DashboardCaloriesPresenter dashboardCaloriesPresenter = DashboardCaloriesPresenterFactory.newInstance(
                    CaloriesViewFactory.provideView(module),
                    (SummariesRepository) DaggerAppComponent.getSummariesRepositoryProvider(DaggerAppComponent.this).get(),
                    DaggerAppComponent.fitnessDataRepository(DaggerAppComponent.this),
                    (ActivitySummaryDao) DaggerAppComponent.getActivitySummaryDaoProvider(DaggerAppComponent.this).get(),
                    (FitnessDatabase) DaggerAppComponent.getFitnessDatabaseProvider(DaggerAppComponent.this).get(),
                    (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get(),
                    (DataLayerExecutors) DaggerAppComponent.this.appExecutors.get(),
                    (FitnessHelper) DaggerAppComponent.getFitnessHelperProvider(DaggerAppComponent.this).get());
            injectCaloriesPresenter(dashboardCaloriesPresenter);
            return dashboardCaloriesPresenter;
        }

        /**
         * Goal tracking uses its own repository, DAO and database instead of the fitness sources.
         * It takes no FitnessHelper, so its argument list is shorter than the other dashboard
         * presenters'.
         */
        public final DashboardGoalTrackingPresenter buildGoalTrackingPresenter() {
            DashboardGoalTrackingPresenter dashboardGoalTrackingPresenter = DashboardGoalTrackingPresenterFactory.newInstance(
                    GoalTrackingViewFactory.provideView(module),
                    (GoalTrackingRepository) DaggerAppComponent.getGoalTrackingRepositoryProvider(DaggerAppComponent.this).get(),
                    (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get(),
                    (GoalTrackingDao) DaggerAppComponent.getGoalTrackingDaoProvider(DaggerAppComponent.this).get(),
                    (GoalTrackingDatabase) DaggerAppComponent.getGoalTrackingDatabaseProvider(DaggerAppComponent.this).get(),
                    (DataLayerExecutors) DaggerAppComponent.this.appExecutors.get());
            injectGoalTrackingPresenter(dashboardGoalTrackingPresenter);
            return dashboardGoalTrackingPresenter;
        }

        /*
         * Builds the heart-rate and sleep dashboard presenters. The view for each comes from module.
         * Repositories, DAOs, databases and AppExecutors come from the enclosing component.
         */

        public final DashboardHeartRatePresenter getHeartRatePresenter() {
            // The presenter gets the heart-rate summary repository and the raw
            // HeartRateDailySummaryDao and FitnessDatabase. The fitness data repository comes from
            // a method on the outer component rather than from a Provider, so it is obtained anew
            // on each call.
            DashboardHeartRatePresenter presenter = DashboardHeartRatePresenter_Factory.newInstance(this.module.heartRateView, (HeartRateSummaryRepository) DaggerAppComponent.getHeartRateSummaryRepositoryProvider(DaggerAppComponent.this).get(), DaggerAppComponent.fitnessDataRepository(DaggerAppComponent.this), (HeartRateDailySummaryDao) DaggerAppComponent.getHeartRateDailySummaryDaoProvider(DaggerAppComponent.this).get(), (FitnessDatabase) DaggerAppComponent.getFitnessDatabaseProvider(DaggerAppComponent.this).get(), (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get(), (DataLayerExecutors) DaggerAppComponent.this.appExecutors.get());
            injectHeartRatePresenter(presenter);
            return presenter;
        }

        public final DashboardSleepPresenter getSleepPresenter() {
            // Mirrors the heart-rate presenter: sleep summaries and sessions repositories plus the
            // raw SleepDao and SleepDatabase. The same user repository and AppExecutors providers
            // are used.
            DashboardSleepPresenter presenter = DashboardSleepPresenter_Factory.newInstance(this.module.sleepView, (SleepSummariesRepository) DaggerAppComponent.getSleepSummariesRepositoryProvider(DaggerAppComponent.this).get(), (SleepSessionsRepository) DaggerAppComponent.getSleepSessionsRepositoryProvider(DaggerAppComponent.this).get(), DaggerAppComponent.fitnessDataRepository(DaggerAppComponent.this), (SleepDao) DaggerAppComponent.getSleepDaoProvider(DaggerAppComponent.this).get(), (SleepDatabase) DaggerAppComponent.getSleepDatabaseProvider(DaggerAppComponent.this).get(), (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get(), (DataLayerExecutors) DaggerAppComponent.this.appExecutors.get());
            injectSleepPresenter(presenter);
            return presenter;
        }
    }

    /*
     * Root injection component. Each inner class is a subcomponent bound to one screen's module.
     * Subcomponents read app-wide providers through the enclosing instance, so each keeps a reference
     * to the component that created it.
     */
    public Provider<TokenAuthenticator> tokenAuthenticatorProvider;

    /**
     * Subcomponent for the complication screens. As a non-static inner class it holds a reference
     * to its enclosing DaggerAppComponent and reaches the app-wide providers through
     * DaggerAppComponent.this. Only screen-specific values come from module.
     */
    public final class ComplicationComponent implements ComplicationSubcomponent {
        public ComplicationModule module;

        public ComplicationComponent(ComplicationModule complicationModule) {
            setModule(complicationModule);
        }

        public final void setModule(ComplicationModule complicationModule) {
            // A null module fails here, when the subcomponent is constructed, not later inside a
            // provide call where the cause would be harder to trace.
            Preconditions.checkNotNull(complicationModule);
            this.module = complicationModule;
        }

        @Override
        public void inject(ComplicationHelperTarget complicationHelperTarget) {
            injectComplicationHelperTarget(complicationHelperTarget);
        }

        @Override
        public void inject(NotificationAppsFragment notificationAppsFragment) {
            // Nothing to inject.
        }

        @Override
        public void inject(NotificationCallsAndMessagesFragment notificationCallsAndMessagesFragment) {
            injectComplicationTarget(notificationCallsAndMessagesFragment);
        }

        public final ComplicationPresenter getComplicationPresenter() {
            // A new presenter is built on every call and nothing is cached. Each injected fragment
            // therefore gets its own presenter, tied to the view the module provides at that
            // moment.
            return injectComplicationPresenter(new ComplicationPresenter(this.module.getView()));
        }

        public final ComplicationHelperTarget injectComplicationHelperTarget(ComplicationHelperTarget complicationHelperTarget) {
            // The factory comes from the app-wide provider, so every screen asks the same
            // provider. Whether they share one instance depends on how that provider is scoped.
            complicationHelperTarget.viewModelFactory = (ViewModelFactory) DaggerAppComponent.getViewModelFactoryProvider(DaggerAppComponent.this).get();
            return complicationHelperTarget;
        }

        public final ComplicationPresenter injectComplicationPresenter(ComplicationPresenter complicationPresenter) {
            // Member injection runs only after the factory has returned the constructed presenter,
            // so it always works on a finished instance.
            InitMembersInjector.injectInit(complicationPresenter);
            return complicationPresenter;
        }

        public final NotificationCallsAndMessagesFragment injectComplicationTarget(NotificationCallsAndMessagesFragment notificationCallsAndMessagesFragment) {
            // The presenter is fully built before either setter runs. If building it throws, the
            // fragment gets neither the presenter nor the ViewModelFactory.
            ManagerMembersInjector.injectSettingsPresenter(notificationCallsAndMessagesFragment, getComplicationPresenter());
            ManagerMembersInjector.injectViewModelFactory(notificationCallsAndMessagesFragment, (ViewModelFactory) DaggerAppComponent.getViewModelFactoryProvider(DaggerAppComponent.this).get());
            return notificationCallsAndMessagesFragment;
        }
    }

    /**
     * Subcomponent for the hybrid app-notification screen. The view, hand group and selected apps
     * come from module, and the use case handler from the enclosing component.
     */
    public final class NotificationHybridAppComponent implements NotificationHybridAppSubcomponent {
        public NotificationHybridAppModule module;

        public NotificationHybridAppComponent(NotificationHybridAppModule notificationHybridAppModule) {
            setModule(notificationHybridAppModule);
        }

        public final void setModule(NotificationHybridAppModule notificationHybridAppModule) {
            Preconditions.checkNotNull(notificationHybridAppModule);
            this.module = notificationHybridAppModule;
        }

        @Override
        public void inject(NotificationHybridAppActivity notificationHybridAppActivity) {
            injectNotificationHybridAppActivity(notificationHybridAppActivity);
        }

        public final HybridAppUseCase getNotificationHybridAppHelper() {
            // A fresh use case is built for each presenter. It is given the Context from the
            // app-wide provider.
            return new HybridAppUseCase((Context) DaggerAppComponent.getContextProvider(DaggerAppComponent.this).get());
        }

        public final NotificationHybridAppPresenter getNotificationHybridAppPresenter() {
            // Arguments are positional and must match the presenter's parameter order: view, hand
            // group, selected apps (all three from the module), the use case handler, then the
            // app list use case.
            NotificationHybridAppPresenter presenter = new NotificationHybridAppPresenter(this.module.getView(), this.module.getPosition(), this.module.getItems(), (UseCaseHandler) DaggerAppComponent.getGetDeviceSettingProvider(DaggerAppComponent.this).get(), getNotificationHybridAppHelper());
            injectNotificationHybridAppPresenter(presenter);
            return presenter;
        }

        /**
         * Fills the fields every base activity expects first: user repository, shared preferences,
         * device repository, migration manager and tracker. Then it sets the screen's own
         * presenter. It returns the same instance it was given.
         */
        public final NotificationHybridAppActivity injectNotificationHybridAppActivity(NotificationHybridAppActivity notificationHybridAppActivity) {
            BaseActivityInjector.injectUserRepository(notificationHybridAppActivity, (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(notificationHybridAppActivity, (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(notificationHybridAppActivity, (DeviceRepository) DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(notificationHybridAppActivity, (MigrationManager) DaggerAppComponent.getMigrationManagerProvider(DaggerAppComponent.this).get());
            // A new GetRssiUseCase is created for each activity, so trackers are never shared
            // between screens.
            BaseActivityInjector.injectGetRssiUseCase(notificationHybridAppActivity, new GetRssiUseCase());
            NotificationHybridAppActivity_MembersInjector.injectPresenter(notificationHybridAppActivity, getNotificationHybridAppPresenter());
            return notificationHybridAppActivity;
        }

        public final NotificationHybridAppPresenter injectNotificationHybridAppPresenter(NotificationHybridAppPresenter notificationHybridAppPresenter) {
            // Runs after construction, on the instance returned by the factory, before the
            // presenter is handed to the activity.
            NotificationHybridAppPresenter_MembersInjector.injectPresenter(notificationHybridAppPresenter);
            return notificationHybridAppPresenter;
        }
    }

    /**
     * Subcomponent for the hybrid contact-notification screen. ContactListParams is the module
     * type.
     */
    public final class NotificationHybridContactComponent implements NotificationHybridContactSubcomponent {
        public ContactListParams module;

        public NotificationHybridContactComponent(ContactListParams contactListParams) {
            setModule(contactListParams);
        }

        public final void setModule(ContactListParams contactListParams) {
            Preconditions.checkNotNull(contactListParams);
            this.module = contactListParams;
        }

        @Override
        public void inject(NotificationHybridContactActivity notificationHybridContactActivity) {
            injectNotificationHybridContactActivity(notificationHybridContactActivity);
        }

        public final NotificationHybridContactPresenter getNotificationHybridContactPresenter() {
            // The view, mode, contacts and loader manager all come from the same ContactListParams
            // module, so they describe one screen. The contact group use case is created anew for each presenter.
            NotificationHybridContactPresenter presenter = NotificationHybridContactPresenter_Factory.newInstance(this.module.getView(), this.module.getMode(), ProvideContactsFactory.proxyProvideContacts(this.module), LoaderManagerFactory.provideLoaderManager(this.module), (UseCaseHandler) DaggerAppComponent.getUseCaseHandlerProvider(DaggerAppComponent.this).get(), new GetAllHybridContactGroups((NotificationsRepository) DaggerAppComponent.this.notificationsRepository.get()));
            injectNotificationHybridContactPresenter(presenter);
            return presenter;
        }

        public final NotificationHybridContactActivity injectNotificationHybridContactActivity(NotificationHybridContactActivity notificationHybridContactActivity) {
            BaseActivityInjector.injectUserRepository(notificationHybridContactActivity, (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(notificationHybridContactActivity, (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(notificationHybridContactActivity, (DeviceRepository) DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(notificationHybridContactActivity, (MigrationManager) DaggerAppComponent.getMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(notificationHybridContactActivity, new GetRssiUseCase());
            NotificationHybridContactActivity_MembersInjector.injectPresenter(notificationHybridContactActivity, getNotificationHybridContactPresenter());
            return notificationHybridContactActivity;
        }

        public final NotificationHybridContactPresenter injectNotificationHybridContactPresenter(NotificationHybridContactPresenter notificationHybridContactPresenter) {
            NotificationHybridContactPresenter_MembersInjector.injectPresenter(notificationHybridContactPresenter);
            return notificationHybridContactPresenter;
        }
    }

    /**
     * Subcomponent for the hybrid everyone-notification screen.
     */
    public final class NotificationHybridEveryoneComponent implements NotificationEveryoneActivityInjector {
        public NotificationHybridEveryoneModule module;

        public NotificationHybridEveryoneComponent(NotificationHybridEveryoneModule notificationHybridEveryoneModule) {
            setModule(notificationHybridEveryoneModule);
        }

        public final void setModule(NotificationHybridEveryoneModule notificationHybridEveryoneModule) {
            Preconditions.checkNotNull(notificationHybridEveryoneModule);
            this.module = notificationHybridEveryoneModule;
        }

        @Override
        public void inject(NotificationHybridEveryoneActivity notificationHybridEveryoneActivity) {
            injectNotificationHybridEveryoneActivity(notificationHybridEveryoneActivity);
        }

        public final NotificationHybridEveryonePresenter getNotificationHybridEveryonePresenter() {
            // The view, hand group and selected contacts all come from the same module.
            NotificationHybridEveryonePresenter presenter = new NotificationHybridEveryonePresenter(this.module.provideView(), this.module.provideHandGroup(), this.module.provideContactWrappersSelected(), (UseCaseHandler) DaggerAppComponent.getUseCaseHandlerProvider(DaggerAppComponent.this).get(), new GetAllHybridContactGroups((NotificationsRepository) DaggerAppComponent.this.notificationsRepository.get()));
            injectNotificationHybridEveryonePresenter(presenter);
            return presenter;
        }

        public final NotificationHybridEveryoneActivity injectNotificationHybridEveryoneActivity(NotificationHybridEveryoneActivity notificationHybridEveryoneActivity) {
            BaseActivityInjector.injectUserRepository(notificationHybridEveryoneActivity, (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(notificationHybridEveryoneActivity, (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(notificationHybridEveryoneActivity, (DeviceRepository) DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(notificationHybridEveryoneActivity, (MigrationManager) DaggerAppComponent.getMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(notificationHybridEveryoneActivity, new GetRssiUseCase());
            NotificationHybridEveryoneActivity_MembersInjector.injectPresenter(notificationHybridEveryoneActivity, getNotificationHybridEveryonePresenter());
            return notificationHybridEveryoneActivity;
        }

        public final NotificationHybridEveryonePresenter injectNotificationHybridEveryonePresenter(NotificationHybridEveryonePresenter notificationHybridEveryonePresenter) {
            NotificationHybridEveryonePresenter_MembersInjector.injectPresenter(notificationHybridEveryonePresenter);
            return notificationHybridEveryonePresenter;
        }
    }

    /**
     * Subcomponent for the troubleshooting screen. ViewHolder is the module type.
     */
    public final class TroubleshootingComponent implements TroubleshootingActivityInjector {
        public ViewHolder module;

        public TroubleshootingComponent(ViewHolder viewHolder) {
            setModule(viewHolder);
        }

        public final void setModule(ViewHolder viewHolder) {
            Preconditions.checkNotNull(viewHolder);
            this.module = viewHolder;
        }

        @Override
        public void inject(TroubleshootingActivity troubleshootingActivity) {
            injectTroubleshootingActivity(troubleshootingActivity);
        }

        public final TroubleshootingPresenter getTroubleshootingPresenter() {
            // The presenter's only constructor argument is read from the ViewHolder module through
            // ProvidesFactory.
            return injectTroubleshootingPresenter(TroubleshootingPresenter_Factory.newInstance(ProvidesFactory.provide(this.module)));
        }

        public final TroubleshootingActivity injectTroubleshootingActivity(TroubleshootingActivity troubleshootingActivity) {
            BaseActivityInjector.injectUserRepository(troubleshootingActivity, (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(troubleshootingActivity, (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(troubleshootingActivity, (DeviceRepository) DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(troubleshootingActivity, (MigrationManager) DaggerAppComponent.getMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(troubleshootingActivity, new GetRssiUseCase());
            TroubleshootingActivity_MembersInjector.injectPresenter(troubleshootingActivity, getTroubleshootingPresenter());
            return troubleshootingActivity;
        }

        public final TroubleshootingPresenter injectTroubleshootingPresenter(TroubleshootingPresenter troubleshootingPresenter) {
            TroubleshootingPresenter_MembersInjector.injectPresenter(troubleshootingPresenter);
            return troubleshootingPresenter;
        }
    }

    /**
     * Subcomponent that injects only EditPhotoFragment.
     */
    public final class ApplicationInjectorComponent implements ApplicationInjectorSubcomponent {
        /**
         * The EditPhotoModule argument is not stored. The fragment's only dependency comes from
         * the app-wide ViewModelFactory provider.
         */
        public ApplicationInjectorComponent(EditPhotoModule editPhotoModule) {
        }

        @Override
        public void inject(EditPhotoFragment editPhotoFragment) {
            injectEditPhotoFragment(editPhotoFragment);
        }

        public final EditPhotoFragment injectEditPhotoFragment(EditPhotoFragment editPhotoFragment) {
            // injectSettings receives the ViewModelFactory from the app-wide provider.
            EditPhotoFragment_MembersInjector.injectSettings(editPhotoFragment, (ViewModelFactory) DaggerAppComponent.getViewModelFactoryProvider(DaggerAppComponent.this).get());
            return editPhotoFragment;
        }
    }

    /**
     * Subcomponent for the delete-account screen.
     */
    public final class DeleteAccountComponent implements DeleteAccountSubcomponent {
        public DeleteAccountModule module;

        public DeleteAccountComponent(DeleteAccountModule deleteAccountModule) {
            setModule(deleteAccountModule);
        }

        public final void setModule(DeleteAccountModule deleteAccountModule) {
            Preconditions.checkNotNull(deleteAccountModule);
            this.module = deleteAccountModule;
        }

        @Override
        public void inject(DeleteAccountActivity deleteAccountActivity) {
            injectDeleteAccountActivity(deleteAccountActivity);
        }

        public final DeleteAccountPresenter getDeleteAccountPresenter() {
            // getGetZendeskInformation runs on each call, so every presenter gets its own
            // instance. The logout use case also comes from an outer-component method rather than
            // a provider.
            DeleteAccountPresenter presenter = DeleteAccountPresenter_Factory.newInstance(DeleteAccountModule_ProvideViewFactory.provideView(this.module), (DeviceRepository) DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this).get(), (AnalyticsHelper) DaggerAppComponent.getAnalyticsHelperProvider(DaggerAppComponent.this).get(), getGetZendeskInformation(), DaggerAppComponent.deleteLogoutUser(DaggerAppComponent.this));
            injectDeleteAccountPresenter(presenter);
            return presenter;
        }

        public final GetZendeskInformation getGetZendeskInformation() {
            // Built from the same user, device and shared-preferences providers the activity
            // itself receives.
            return new GetZendeskInformation((UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get(), (DeviceRepository) DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this).get(), (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
        }

        public final DeleteAccountActivity injectDeleteAccountActivity(DeleteAccountActivity deleteAccountActivity) {
            BaseActivityInjector.injectUserRepository(deleteAccountActivity, (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(deleteAccountActivity, (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(deleteAccountActivity, (DeviceRepository) DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(deleteAccountActivity, (MigrationManager) DaggerAppComponent.getMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(deleteAccountActivity, new GetRssiUseCase());
            DeleteAccountActivity_MembersInjector.injectPresenter(deleteAccountActivity, getDeleteAccountPresenter());
            return deleteAccountActivity;
        }

        public final DeleteAccountPresenter injectDeleteAccountPresenter(DeleteAccountPresenter deleteAccountPresenter) {
            DeleteAccountPresenter_MembersInjector.injectPresenter(deleteAccountPresenter);
            return deleteAccountPresenter;
        }
    }

    /**
     * Subcomponent for the Diana customize edit screen.
     */
    public final class DianaCustomizeEditComponent implements DianaCustomizeEditSubcomponent {
        public DianaCustomizeEditModule module;

        public DianaCustomizeEditComponent(DianaCustomizeEditModule dianaCustomizeEditModule) {
            setModule(dianaCustomizeEditModule);
        }

        public final void setModule(DianaCustomizeEditModule dianaCustomizeEditModule) {
            Preconditions.checkNotNull(dianaCustomizeEditModule);
            this.module = dianaCustomizeEditModule;
        }

        @Override
        public void inject(DianaCustomizeEditActivity dianaCustomizeEditActivity) {
            injectDianaCustomizeEditActivity(dianaCustomizeEditActivity);
        }

        public final SetDianaPresetToWatchUseCase getSetDianaPresetToWatchUseCase() {
            // The preset repository comes from a provider. The complication and watch-app
            // last-setting repositories and the watch-face repository come from outer-component
            // methods.
            return new SetDianaPresetToWatchUseCase((DianaPresetRepository) DaggerAppComponent.getDianaPresetRepositoryProvider(DaggerAppComponent.this).get(), DaggerAppComponent.complicationLastSettingRepository(DaggerAppComponent.this), DaggerAppComponent.watchAppLastSettingRepository(DaggerAppComponent.this), DaggerAppComponent.watchFaceRepository(DaggerAppComponent.this));
        }

        public final CustomizeRealDataFormatter getCustomizeRealDataFormatter() {
            // The formatter is built from the PortfolioApp instance supplied by the app-wide
            // provider.
            return new CustomizeRealDataFormatter((PortfolioApp) DaggerAppComponent.getPortfolioAppProvider(DaggerAppComponent.this).get());
        }

        public final DianaCustomizeEditPresenter getDianaCustomizeEditPresenter() {
            // provideDianaCustomizeIndex is read from the module when the presenter is created. A
            // new use case and a new formatter are built for each presenter.
            DianaCustomizeEditPresenter presenter = DianaCustomizeEditPresenterFactory.create(this.module.provideView(), (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get(), this.module.provideDianaCustomizeIndex(), getSetDianaPresetToWatchUseCase(), getCustomizeRealDataFormatter(), (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            injectDianaCustomizeEditPresenter(presenter);
            return presenter;
        }

        public final DianaCustomizeEditActivity injectDianaCustomizeEditActivity(DianaCustomizeEditActivity dianaCustomizeEditActivity) {
            BaseActivityInjector.injectUserRepository(dianaCustomizeEditActivity, (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(dianaCustomizeEditActivity, (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(dianaCustomizeEditActivity, (DeviceRepository) DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(dianaCustomizeEditActivity, (MigrationManager) DaggerAppComponent.getMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(dianaCustomizeEditActivity, new GetRssiUseCase());
            // This activity receives both a presenter and the shared ViewModelFactory, with the
            // presenter set first.
            DianaCustomizeEditActivity_MembersInjector.injectPresenter(dianaCustomizeEditActivity, getDianaCustomizeEditPresenter());
            DianaCustomizeEditActivity_MembersInjector.injectViewModelFactory(dianaCustomizeEditActivity, (ViewModelFactory) DaggerAppComponent.getViewModelFactoryProvider(DaggerAppComponent.this).get());
            return dianaCustomizeEditActivity;
        }

        public final DianaCustomizeEditPresenter injectDianaCustomizeEditPresenter(DianaCustomizeEditPresenter dianaCustomizeEditPresenter) {
            DianaCustomizeEditPresenter_MembersInjector.injectPresenter(dianaCustomizeEditPresenter);
            return dianaCustomizeEditPresenter;
        }
    }

    /**
     * Subcomponent that injects only WatchAppsFragment.
     */
    public final class ViewInjectorComponent implements ViewInjectorSubcomponent {

        /**
         * The EmptyModule argument is not stored. Injection needs only the app-wide
         * ViewModelFactory.
         */
        public ViewInjectorComponent(EmptyModule syncRequest3) {
        }

        @Override
        public void inject(WatchAppsFragment watchAppsFragment) {
            injectWatchAppsFragment(watchAppsFragment);
        }

        public final WatchAppsFragment injectWatchAppsFragment(WatchAppsFragment watchAppsFragment) {
            // Puts the shared ViewModelFactory on the fragment; nothing else is injected.
            ViewMembersInjector.injectMembers(watchAppsFragment, (ViewModelFactory) DaggerAppComponent.getViewModelFactoryProvider(DaggerAppComponent.this).get());
            return watchAppsFragment;
        }
    }

    /**
     * Subcomponent for the firmware update screen.
     */
    public final class UpdateFirmwareComponent implements UpdateFirmwareInjector {
        /**
         * LoginRequest is the module type here; it supplies the view for the update presenter.
         */
        public LoginRequest module;

        public UpdateFirmwareComponent(LoginRequest loginRequest) {
            setModule(loginRequest);
        }

        public final void setModule(LoginRequest loginRequest) {
            Preconditions.checkNotNull(loginRequest);
            this.module = loginRequest;
        }

        @Override
        public void inject(UpdateFirmwareActivity updateFirmwareActivity) {
            injectUpdateFirmwareActivity(updateFirmwareActivity);
        }

        public final DownloadFirmwareByDeviceModelUsecase getDownloadFirmwareByDeviceModelUsecase() {
            // Firmware download goes through GuestApiService, not ApiServiceV2. A new use case is
            // built for each presenter.
            return new DownloadFirmwareByDeviceModelUsecase((PortfolioApp) DaggerAppComponent.getPortfolioAppProvider(DaggerAppComponent.this).get(), (GuestApiService) DaggerAppComponent.getGuestApiServiceProvider(DaggerAppComponent.this).get());
        }

        public final UpdateFirmwarePresenter getUpdateFirmwarePresenter() {
            // Order matters for the factory: view, device repository, user repository, device
            // settings helper, shared preferences, update-firmware use case, then the download use
            // case built above.
            UpdateFirmwarePresenter presenter = UpdateFirmwarePresenter_Factory.newInstance(LoginRequest_ProvideViewFactory.provideView(this.module), (DeviceRepository) DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this).get(), (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get(), DaggerAppComponent.deviceSettingsHelper(DaggerAppComponent.this), (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get(), DaggerAppComponent.updateFirmware(DaggerAppComponent.this), getDownloadFirmwareByDeviceModelUsecase());
            injectUpdateFirmwarePresenter(presenter);
            return presenter;
        }

        public final UpdateFirmwareActivity injectUpdateFirmwareActivity(UpdateFirmwareActivity updateFirmwareActivity) {
            BaseActivityInjector.injectUserRepository(updateFirmwareActivity, (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(updateFirmwareActivity, (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(updateFirmwareActivity, (DeviceRepository) DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(updateFirmwareActivity, (MigrationManager) DaggerAppComponent.getMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(updateFirmwareActivity, new GetRssiUseCase());
            UpdateFirmwareActivity_MembersInjector.injectPresenter(updateFirmwareActivity, getUpdateFirmwarePresenter());
            return updateFirmwareActivity;
        }

        public final UpdateFirmwarePresenter injectUpdateFirmwarePresenter(UpdateFirmwarePresenter updateFirmwarePresenter) {
            UpdateFirmwarePresenter_MembersInjector.injectPresenter(updateFirmwarePresenter);
            return updateFirmwarePresenter;
        }
    }

    /**
     * Subcomponent for the watch-app search screen. It injects only WatchAppSearchActivity.
     */
    public final class WatchAppSearchComponent implements WatchAppSearchListener {
        public WatchAppSearchModule module;

        public WatchAppSearchComponent(WatchAppSearchModule watchAppSearchModule) {
            setModule(watchAppSearchModule);
        }

        public final void setModule(WatchAppSearchModule watchAppSearchModule) {
            Preconditions.checkNotNull(watchAppSearchModule);
            this.module = watchAppSearchModule;
        }

        @Override
        public void inject(WatchAppSearchActivity watchAppSearchActivity) {
            injectWatchAppSearchActivity(watchAppSearchActivity);
        }

        public final WatchAppSearchPresenter getWatchAppSearchPresenter() {
            // The watch-app repository comes from an outer-component method. The view is read from
            // the module through WatchAppSearchViewFactory.
            WatchAppSearchPresenter presenter = WatchAppSearchPresenterFactory.newInstance(WatchAppSearchViewFactory.provideWatchAppsView(this.module), DaggerAppComponent.watchAppRepository(DaggerAppComponent.this), (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            injectWatchAppSearchPresenter(presenter);
            return presenter;
        }

        public final WatchAppSearchActivity injectWatchAppSearchActivity(WatchAppSearchActivity watchAppSearchActivity) {
            BaseActivityInjector.injectUserRepository(watchAppSearchActivity, (UserRepository) DaggerAppComponent.getUserRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectSharedPreferences(watchAppSearchActivity, (SharedPreferencesManager) DaggerAppComponent.getSharedPreferencesManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectDeviceRepository(watchAppSearchActivity, (DeviceRepository) DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectMigrationManager(watchAppSearchActivity, (MigrationManager) DaggerAppComponent.getMigrationManagerProvider(DaggerAppComponent.this).get());
            BaseActivityInjector.injectGetRssiUseCase(watchAppSearchActivity, new GetRssiUseCase());
            // The presenter is built before the setter runs, after the base-activity fields are
            // already in place.
            WatchAppSearchActivityMembersInjector.injectPresenter(watchAppSearchActivity, getWatchAppSearchPresenter());
            return watchAppSearchActivity;
        }

        public final WatchAppSearchPresenter injectWatchAppSearchPresenter(WatchAppSearchPresenter watchAppSearchPresenter) {
            WatchAppSearchPresenter_MembersInjector.injectPresenter(watchAppSearchPresenter);
            return watchAppSearchPresenter;
        }
    }

    /**
     * Graph for HomeActivity. It holds only the view module; every shared object is fetched from
     * the enclosing DaggerAppComponent at the moment a create or inject method runs.
     */
    public final class HomeComponent implements HomeSubcomponent {
        /**
         * New use case per call, so each HomePresenter gets its own instance.
         */
        public final GetZendeskInformation createDeviceSyncUseCase() {
            return new GetZendeskInformation(
                    (UserRepository) DaggerAppComponent.this.userRepository.get(),
                    (DeviceRepository) DaggerAppComponent.this.deviceRepository.get(),
                    (SharedPreferencesManager) DaggerAppComponent.this.preferences.get());
        }

        @Override
        public void inject(HomeActivity homeActivity) {
            injectHomeActivity(homeActivity);
        }

        public final GetServerSettingUseCase createServerSettingsUseCase() {
            return new GetServerSettingUseCase(createServerSettingRepository());
        }

        public HomeModule homeModule;

        /**
         * Every view factory in this component reads homeModule, so it has to be set before any
         * create method runs; the constructor does this first.
         */
        public final void setModule(HomeModule presenterView2) {
            dagger.internal.Preconditions.checkNotNull(presenterView2);
            this.homeModule = presenterView2;
        }

        /**
         * Returns a new repository on every call. createHomePresenter reaches this twice, once
         * directly and once through createServerSettingsUseCase, so the presenter and its use case
         * hold two separate ServerSettingRepository objects built over the same two data source
         * providers.
         */
        public final ServerSettingRepository createServerSettingRepository() {
            return new ServerSettingRepository(
                    (ServerSettingDataSource) DaggerAppComponent.serverSettingDataSourceProvider(DaggerAppComponent.this).get(),
                    (ServerSettingDataSource) DaggerAppComponent.serverSettingRemoteDataSourceProvider(DaggerAppComponent.this).get());
        }

        /**
         * Runs on an already constructed presenter and returns the same object, so the create
         * method can return it directly.
         */
        public final HomePresenter injectPresenter(HomePresenter homePresenter) {
            HomePresenterInjector.startPresenter(homePresenter);
            return homePresenter;
        }

        public HomeComponent(HomeModule presenterView2) {
            setModule(presenterView2);
        }

        /**
         * The view comes from the module set at construction; every other argument is fetched from
         * the application graph or built by this component. The presenter goes through
         * injectPresenter before it is returned, so callers never receive one that skipped
         * startPresenter.
         */
        public final HomePresenter createHomePresenter() {
            HomePresenter presenter = HomePresenterFactory.newInstance(
                    HomeViewFactory.provide(this.homeModule),
                    (SharedPreferencesManager) DaggerAppComponent.this.preferences.get(),
                    (DeviceRepository) DaggerAppComponent.this.deviceRepository.get(),
                    (PortfolioApp) DaggerAppComponent.this.portfolioApp.get(),
                    DaggerAppComponent.updateFirmware(DaggerAppComponent.this),
                    (UseCaseHandler) DaggerAppComponent.this.useCaseHandlerProvider.get(),
                    DaggerAppComponent.deviceSettingsHelper(DaggerAppComponent.this),
                    createServerSettingsUseCase(),
                    (UserUtils) DaggerAppComponent.this.userUtils.get(),
                    createServerSettingRepository(),
                    createDeviceSyncUseCase(),
                    new InAppManager((InAppNotificationRepository) DaggerAppComponent.this.inAppNotificationRepository.get())
            );
            injectPresenter(presenter);
            return presenter;
        }

        /**
         * Fills the base activity dependencies first and the presenter last. A new
         * GetRssiUseCase is made per activity and createHomePresenter builds a fresh presenter
         * each time, so no presenter is shared between activities through this component.
         */
        public final HomeActivity injectHomeActivity(HomeActivity homeActivity) {
            BaseActivityInjector.injectUserRepository(homeActivity, (UserRepository) DaggerAppComponent.this.userRepository.get());
            BaseActivityInjector.injectSharedPreferences(homeActivity, (SharedPreferencesManager) DaggerAppComponent.this.preferences.get());
            BaseActivityInjector.injectDeviceRepository(homeActivity, (DeviceRepository) DaggerAppComponent.this.deviceRepository.get());
            BaseActivityInjector.injectMigrationManager(homeActivity, (MigrationManager) DaggerAppComponent.this.migrationManager.get());
            BaseActivityInjector.injectGetRssiUseCase(homeActivity, new GetRssiUseCase());
            homeActivity.mPresenter = createHomePresenter();
            return homeActivity;
        }
    }

    /**
     * Graph for CaloriesDetailActivity, built around the detail view module.
     */
    public final class CaloriesDetailComponent implements CaloriesDetailSubcomponent {
        public CaloriesDetailModule caloriesDetailModule;

        @Override
        public void inject(CaloriesDetailActivity caloriesDetailActivity) {
            injectCaloriesDetailActivity(caloriesDetailActivity);
        }

        /**
         * The module must be set before createPresenter reads it; the constructor calls this
         * first.
         */
        public final void setModule(CaloriesDetailModule caloriesDetailModule2) {
            dagger.internal.Preconditions.checkNotNull(caloriesDetailModule2);
            this.caloriesDetailModule = caloriesDetailModule2;
        }

        public final CaloriesDetailPresenter injectPresenter(CaloriesDetailPresenter caloriesDetailPresenter) {
            CaloriesDetailPresenterInjector.inject(caloriesDetailPresenter);
            return caloriesDetailPresenter;
        }

        /**
         * Same order as the other activities: the five base dependencies first, then a newly built
         * presenter, with a new GetRssiUseCase per activity.
         */
        public final CaloriesDetailActivity injectCaloriesDetailActivity(CaloriesDetailActivity caloriesDetailActivity) {
            BaseActivityInjector.injectUserRepository(caloriesDetailActivity, (UserRepository) DaggerAppComponent.this.userRepository.get());
            BaseActivityInjector.injectSharedPreferences(caloriesDetailActivity, (SharedPreferencesManager) DaggerAppComponent.this.preferences.get());
            BaseActivityInjector.injectDeviceRepository(caloriesDetailActivity, (DeviceRepository) DaggerAppComponent.this.deviceRepository.get());
            BaseActivityInjector.injectMigrationManager(caloriesDetailActivity, (MigrationManager) DaggerAppComponent.this.migrationManager.get());
            BaseActivityInjector.injectGetRssiUseCase(caloriesDetailActivity, new GetRssiUseCase());
            CaloriesDetailActivityInjector.injectPresenter(caloriesDetailActivity, createPresenter());
            return caloriesDetailActivity;
        }

        /**
         * Besides the repositories, this presenter receives the fitness data dao, the workout dao
         * and the fitness database directly. It runs through the injector before being returned.
         */
        public final CaloriesDetailPresenter createPresenter() {
            CaloriesDetailPresenter presenter = CaloriesDetailPresenterFactory.newInstance(
                    CaloriesDetailViewFactory.provide(this.caloriesDetailModule),
                    (SummariesRepository) DaggerAppComponent.this.summariesRepository.get(),
                    (ActivitiesRepository) DaggerAppComponent.this.activitiesRepository.get(),
                    (UserRepository) DaggerAppComponent.this.userRepository.get(),
                    (WorkoutSessionRepository) DaggerAppComponent.this.workoutSessionRepository.get(),
                    (FitnessDataDao) DaggerAppComponent.this.fitnessDataDao.get(),
                    (WorkoutDao) DaggerAppComponent.this.workoutDao.get(),
                    (FitnessDatabase) DaggerAppComponent.this.fitnessDatabase.get(),
                    (DataLayerExecutors) DaggerAppComponent.this.appExecutors.get(),
                    (PortfolioApp) DaggerAppComponent.this.portfolioApp.get());
            injectPresenter(presenter);
            return presenter;
        }

        public CaloriesDetailComponent(CaloriesDetailModule caloriesDetailModule2) {
            setModule(caloriesDetailModule2);
        }
    }

    /**
     * Graph for HomeFragment. It builds the dashboard, customize, profile and alerts presenters
     * and the firmware update presenter, all from one view module.
     */
    public final class HomeFragmentComponent implements EventListener {
        @Override
        public void inject(HomeFragment homeFragment) {
            injectHomeFragment(homeFragment);
        }

        /**
         * Despite its name, this one module feeds the view factories of every presenter built here
         * and of the firmware update presenter, not only the alerts ones.
         */
        public ViewHolderSet homeAlertsModule;

        public final void setModule(ViewHolderSet viewHolderSet) {
            dagger.internal.Preconditions.checkNotNull(viewHolderSet);
            this.homeAlertsModule = viewHolderSet;
        }

        public final HomeAlertsHybridPresenter injectAlertsHybridPresenter(HomeAlertsHybridPresenter homeAlertsHybridPresenter) {
            HomeAlertsHybridPresenterInjector.inject(homeAlertsHybridPresenter);
            return homeAlertsHybridPresenter;
        }

        /**
         * Creates seven new presenters on every call, each already passed
         * through its injector, and hands them to the fragment in this order. Nothing is cached
         * here, so injecting a fragment again builds a whole second set.
         */
        public final HomeFragment injectHomeFragment(HomeFragment homeFragment) {
            HomeFragmentInjector.injectDashboardPresenter(homeFragment, createDashboardPresenter());
            HomeFragmentInjector.injectDianaCustomizePresenter(homeFragment, createDianaCustomizePresenter());
            HomeFragmentInjector.injectHybridCustomizePresenter(homeFragment, createHybridCustomizePresenter());
            HomeFragmentInjector.injectProfilePresenter(homeFragment, createProfilePresenter());
            HomeFragmentInjector.injectAlertsPresenter(homeFragment, createAlertsPresenter());
            HomeFragmentInjector.injectAlertsHybridPresenter(homeFragment, createAlertsHybridPresenter());
            HomeFragmentInjector.injectUpdateFirmwarePresenter(homeFragment, createUpdateFirmwarePresenter());
            return homeFragment;
        }

        public final HomeAlertsPresenter injectAlertsPresenter(HomeAlertsPresenter homeAlertsPresenter) {
            HomeAlertsPresenterInjector.inject(homeAlertsPresenter);
            return homeAlertsPresenter;
        }

        public final HomeUpdateFirmwarePresenter injectUpdateFirmwarePresenter(HomeUpdateFirmwarePresenter presenter) {
            presenter.attachView();
            return presenter;
        }

        /**
         * New helper per call; within this component only the Diana customize presenter uses it.
         */
        public final CustomizeRealDataFormatter createCustomizeHelper() {
            return new CustomizeRealDataFormatter((PortfolioApp) DaggerAppComponent.this.portfolioApp.get());
        }

        public final HomeAlertsPresenter createAlertsPresenter() {
            HomeAlertsPresenter presenter = HomeAlertsPresenterFactory.newInstance(
                    this.homeAlertsModule.getMAlertsView(),
                    (UseCaseHandler) DaggerAppComponent.this.useCaseHandlerProvider.get(),
                    (AlarmHelper) DaggerAppComponent.this.alarmHelper.get(),
                    new GetApps(),
                    new GetAllContactGroupUseCase(),
                    createNotificationsUseCase(),
                    (NotificationSettingsDatabase) DaggerAppComponent.this.notificationSettingsDatabase.get(),
                    createSetAlarmsUseCase(),
                    (AlarmsRepository) DaggerAppComponent.this.alarmsRepository.get(),
                    (SharedPreferencesManager) DaggerAppComponent.this.preferences.get(),
                    (DNDSettingsDatabase) DaggerAppComponent.this.dndSettingsDatabase.get());
            injectAlertsPresenter(presenter);
            return presenter;
        }

        /**
         * The messaging view also comes from homeAlertsModule, and the service goes through its
         * injector before it is returned.
         */
        public final HomeUpdateFirmwarePresenter createUpdateFirmwarePresenter() {
            HomeUpdateFirmwarePresenter presenter = new HomeUpdateFirmwarePresenter(this.homeAlertsModule.getMUpdateFirmwareView());
            injectUpdateFirmwarePresenter(presenter);
            return presenter;
        }

        public HomeFragmentComponent(ViewHolderSet viewHolderSet) {
            setModule(viewHolderSet);
        }

        public final HomeDashboardPresenter injectDashboardPresenter(HomeDashboardPresenter homeDashboardPresenter) {
            HomeDashboardPresenterInjector.inject(homeDashboardPresenter);
            return homeDashboardPresenter;
        }

        public final HomeHybridCustomizePresenter injectHybridCustomizePresenter(HomeHybridCustomizePresenter homeHybridCustomizePresenter) {
            HomeHybridCustomizePresenterInjector.inject(homeHybridCustomizePresenter);
            return homeHybridCustomizePresenter;
        }

        public final SaveAppFiltersUseCase createNotificationsUseCase() {
            return new SaveAppFiltersUseCase((NotificationsRepository) DaggerAppComponent.this.notificationsRepository.get());
        }

        public final HomeDianaCustomizePresenter injectDianaCustomizePresenter(HomeDianaCustomizePresenter homeDianaCustomizePresenter) {
            HomeDianaCustomizePresenterInjector.inject(homeDianaCustomizePresenter);
            return homeDianaCustomizePresenter;
        }

        /**
         * Builds a new SetAlarms on each call. The alerts presenter and the hybrid alerts
         * presenter therefore each get their own instance, both over the alarms repository from
         * the same provider.
         */
        public final SetAlarms createSetAlarmsUseCase() {
            return new SetAlarms(
                    (PortfolioApp) DaggerAppComponent.this.portfolioApp.get(),
                    (AlarmsRepository) DaggerAppComponent.this.alarmsRepository.get());
        }

        /**
         * The three trailing arguments are passed exactly as the accessors return them, without a
         * get() call, unlike the preset repository before them.
         */
        public final SetDianaPresetToWatchUseCase createSetDianaPresetToWatchUseCase() {
            return new SetDianaPresetToWatchUseCase(
                    (DianaPresetRepository) DaggerAppComponent.this.dianaPresetRepository.get(),
                    DaggerAppComponent.complicationLastSettingRepository(DaggerAppComponent.this),
                    DaggerAppComponent.watchAppLastSettingRepository(DaggerAppComponent.this),
                    DaggerAppComponent.watchFaceRepository(DaggerAppComponent.this));
        }

        /**
         * The last argument is passed as the accessor returns it, without a get() call, unlike the
         * three repositories before it.
         */
        public final SetHybridPresetToWatchUseCase createSetHybridPresetToWatchUseCase() {
            return new SetHybridPresetToWatchUseCase(
                    (DeviceRepository) DaggerAppComponent.this.deviceRepository.get(),
                    (HybridPresetRepository) DaggerAppComponent.this.hybridPresetRepository.get(),
                    (MicroAppRepository) DaggerAppComponent.this.microAppRepository.get(),
                    DaggerAppComponent.microAppLastSettingRepository(DaggerAppComponent.this));
        }

        public final HomeDashboardPresenter createDashboardPresenter() {
            HomeDashboardPresenter presenter = HomeDashboardPresenterFactory.newInstance(
                    this.homeAlertsModule.getMDashboardView(),
                    (PortfolioApp) DaggerAppComponent.this.portfolioApp.get(),
                    (DeviceRepository) DaggerAppComponent.this.deviceRepository.get(),
                    DaggerAppComponent.deviceSettingsHelper(DaggerAppComponent.this),
                    (SummariesRepository) DaggerAppComponent.this.summariesRepository.get(),
                    (GoalTrackingRepository) DaggerAppComponent.this.goalTrackingRepository.get(),
                    (SleepSummariesRepository) DaggerAppComponent.this.sleepSummariesRepository.get(),
                    (HeartRateSampleRepository) DaggerAppComponent.this.heartRateSampleRepository.get());
            injectDashboardPresenter(presenter);
            return presenter;
        }

        public final HomeProfilePresenter injectProfilePresenter(HomeProfilePresenter homeProfilePresenter) {
            HomeProfilePresenterInjector.inject(homeProfilePresenter);
            return homeProfilePresenter;
        }

        public final HomeAlertsHybridPresenter createAlertsHybridPresenter() {
            HomeAlertsHybridPresenter presenter = HomeAlertsHybridPresenterFactory.newInstance(
                    this.homeAlertsModule.getMAlertsHybridView(),
                    (AlarmHelper) DaggerAppComponent.this.alarmHelper.get(),
                    createSetAlarmsUseCase(),
                    (AlarmsRepository) DaggerAppComponent.this.alarmsRepository.get(),
                    (SharedPreferencesManager) DaggerAppComponent.this.preferences.get());
            injectAlertsHybridPresenter(presenter);
            return presenter;
        }

        /**
         * Both this presenter and the SetDianaPresetToWatchUseCase it receives take the result of
         * watchFaceRepositoryProvider, so they are wired to the same source of watch faces.
         */
        public final HomeDianaCustomizePresenter createDianaCustomizePresenter() {
            HomeDianaCustomizePresenter presenter = HomeDianaCustomizePresenterFactory.newInstance(
                    this.homeAlertsModule.getMDianaCustomizeView(),
                    DaggerAppComponent.watchAppRepository(DaggerAppComponent.this),
                    DaggerAppComponent.complicationRepository(DaggerAppComponent.this),
                    DaggerAppComponent.ringStyleRepository(DaggerAppComponent.this),
                    (DianaPresetRepository) DaggerAppComponent.this.dianaPresetRepository.get(),
                    createSetDianaPresetToWatchUseCase(),
                    createCustomizeHelper(),
                    (CustomizeRealDataRepository) DaggerAppComponent.this.customizeRealDataRepository.get(),
                    (UserRepository) DaggerAppComponent.this.userRepository.get(),
                    DaggerAppComponent.watchFaceRepository(DaggerAppComponent.this),
                    (PortfolioApp) DaggerAppComponent.this.portfolioApp.get());
            injectDianaCustomizePresenter(presenter);
            return presenter;
        }

        /**
         * In this factory the application comes before the view, unlike the other presenters built
         * here; keep the arguments in the factory's order.
         */
        public final HomeHybridCustomizePresenter createHybridCustomizePresenter() {
            HomeHybridCustomizePresenter presenter = HomeHybridCustomizePresenterFactory.create(
                    (PortfolioApp) DaggerAppComponent.this.portfolioApp.get(),
                    this.homeAlertsModule.getMHybridCustomizeView(),
                    (MicroAppRepository) DaggerAppComponent.this.microAppRepository.get(),
                    (HybridPresetRepository) DaggerAppComponent.this.hybridPresetRepository.get(),
                    createSetHybridPresetToWatchUseCase(),
                    (SharedPreferencesManager) DaggerAppComponent.this.preferences.get());
            injectHybridCustomizePresenter(presenter);
            return presenter;
        }

        public final HomeProfilePresenter createProfilePresenter() {
            HomeProfilePresenter presenter = new HomeProfilePresenter(
                    this.homeAlertsModule.getMProfileView(),
                    (PortfolioApp) DaggerAppComponent.this.portfolioApp.get(),
                    (SharedPreferencesManager) DaggerAppComponent.this.preferences.get(),
                    DaggerAppComponent.updateUser(DaggerAppComponent.this),
                    (DeviceRepository) DaggerAppComponent.this.deviceRepository.get(),
                    (UserRepository) DaggerAppComponent.this.userRepository.get(),
                    (SummariesRepository) DaggerAppComponent.this.summariesRepository.get(),
                    (SleepSummariesRepository) DaggerAppComponent.this.sleepSummariesRepository.get(),
                    DaggerAppComponent.deleteLogoutUser(DaggerAppComponent.this));
            injectProfilePresenter(presenter);
            return presenter;
        }
    }

    /**
     * Graph for ProfileOptInActivity. Its view module has type ShakeRequest and must be set before
     * createPresenter reads it; the constructor does this.
     */
    public final class ProfileOptInComponent implements ProfileOptInInjector {
        public ShakeRequest profileOptInModule;

        public final void setModule(ShakeRequest shakeRequest) {
            dagger.internal.Preconditions.checkNotNull(shakeRequest);
            this.profileOptInModule = shakeRequest;
        }

        @Override
        public void inject(ProfileOptInActivity profileOptInActivity) {
            injectProfileOptInActivity(profileOptInActivity);
        }

        public final ProfileOptInPresenter injectPresenter(ProfileOptInPresenter profileOptInPresenter) {
            ProfileOptInPresenterInjector.injectOptIn(profileOptInPresenter);
            return profileOptInPresenter;
        }

        /**
         * Base activity dependencies first, with a new GetRssiUseCase, then a newly built
         * presenter last.
         */
        public final ProfileOptInActivity injectProfileOptInActivity(ProfileOptInActivity profileOptInActivity) {
            BaseActivityInjector.injectUserRepository(profileOptInActivity, (UserRepository) DaggerAppComponent.this.userRepository.get());
            BaseActivityInjector.injectSharedPreferences(profileOptInActivity, (SharedPreferencesManager) DaggerAppComponent.this.preferences.get());
            BaseActivityInjector.injectDeviceRepository(profileOptInActivity, (DeviceRepository) DaggerAppComponent.this.deviceRepository.get());
            BaseActivityInjector.injectMigrationManager(profileOptInActivity, (MigrationManager) DaggerAppComponent.this.migrationManager.get());
            BaseActivityInjector.injectGetRssiUseCase(profileOptInActivity, new GetRssiUseCase());
            ProfileOptInActivityInjector.injectPresenter(profileOptInActivity, createPresenter());
            return profileOptInActivity;
        }

        /**
         * Built fresh for each activity injection and passed through the injector before it is
         * returned.
         */
        public final ProfileOptInPresenter createPresenter() {
            ProfileOptInPresenter presenter = ProfileOptInPresenterFactory.newInstance(
                    ProfileOptInViewFactory.provide(this.profileOptInModule),
                    DaggerAppComponent.updateUser(DaggerAppComponent.this),
                    (UserRepository) DaggerAppComponent.this.userRepository.get());
            injectPresenter(presenter);
            return presenter;
        }

        public ProfileOptInComponent(ShakeRequest shakeRequest) {
            setModule(shakeRequest);
        }
    }

    /**
     * Graph for CaloriesOverviewFragment; one module feeds the day, week and month views.
     */
    public final class CaloriesOverviewComponent implements CaloriesOverviewSubcomponent {
        public CaloriesOverviewModule caloriesOverviewModule;

        public final void setModule(CaloriesOverviewModule caloriesOverviewModule2) {
            dagger.internal.Preconditions.checkNotNull(caloriesOverviewModule2);
            this.caloriesOverviewModule = caloriesOverviewModule2;
        }

        /**
         * Week and month take the same four arguments in the same order; only the view factory
         * differs.
         */
        public final CaloriesOverviewMonthPresenter createMonthPresenter() {
            CaloriesOverviewMonthPresenter presenter = CaloriesOverviewMonthPresenterFactory.newInstance(
                    CaloriesOverviewMonthViewFactory.provide(this.caloriesOverviewModule),
                    (UserRepository) DaggerAppComponent.this.userRepository.get(),
                    (SummariesRepository) DaggerAppComponent.this.summariesRepository.get(),
                    (PortfolioApp) DaggerAppComponent.this.portfolioApp.get());
            injectMonthPresenter(presenter);
            return presenter;
        }

        public final CaloriesOverviewWeekPresenter createWeekPresenter() {
            CaloriesOverviewWeekPresenter presenter = CaloriesOverviewWeekPresenterFactory.newInstance(
                    CaloriesOverviewWeekViewFactory.provide(this.caloriesOverviewModule),
                    (UserRepository) DaggerAppComponent.this.userRepository.get(),
                    (SummariesRepository) DaggerAppComponent.this.summariesRepository.get(),
                    (PortfolioApp) DaggerAppComponent.this.portfolioApp.get());
            injectWeekPresenter(presenter);
            return presenter;
        }

        @Override
        public void inject(CaloriesOverviewFragment caloriesOverviewFragment) {
            injectCaloriesOverviewFragment(caloriesOverviewFragment);
        }

        public CaloriesOverviewComponent(CaloriesOverviewModule caloriesOverviewModule2) {
            setModule(caloriesOverviewModule2);
        }

        public final CaloriesOverviewDayPresenter injectDayPresenter(CaloriesOverviewDayPresenter caloriesOverviewDayPresenter) {
            CaloriesOverviewDayPresenterInjector.inject(caloriesOverviewDayPresenter);
            return caloriesOverviewDayPresenter;
        }

        public final CaloriesOverviewMonthPresenter injectMonthPresenter(CaloriesOverviewMonthPresenter caloriesOverviewMonthPresenter) {
            CaloriesOverviewMonthPresenterInjector.inject(caloriesOverviewMonthPresenter);
            return caloriesOverviewMonthPresenter;
        }

        /**
         * Unlike the week and month presenters, the day presenter takes the activities and workout
         * session repositories instead of the user repository.
         */
        public final CaloriesOverviewDayPresenter createDayPresenter() {
            CaloriesOverviewDayPresenter presenter = CaloriesOverviewDayPresenterFactory.newInstance(
                    CaloriesOverviewDayViewFactory.provide(this.caloriesOverviewModule),
                    (SummariesRepository) DaggerAppComponent.this.summariesRepository.get(),
                    (ActivitiesRepository) DaggerAppComponent.this.activitiesRepository.get(),
                    (WorkoutSessionRepository) DaggerAppComponent.this.workoutSessionRepository.get(),
                    (PortfolioApp) DaggerAppComponent.this.portfolioApp.get());
            injectDayPresenter(presenter);
            return presenter;
        }

        public final CaloriesOverviewWeekPresenter injectWeekPresenter(CaloriesOverviewWeekPresenter caloriesOverviewWeekPresenter) {
            CaloriesOverviewWeekPresenterInjector.inject(caloriesOverviewWeekPresenter);
            return caloriesOverviewWeekPresenter;
        }

        /**
         * Builds the day, week and month presenters in that order, each new and already injected.
         * All three read the same module and take the summaries repository from the same provider.
         */
        public final CaloriesOverviewFragment injectCaloriesOverviewFragment(CaloriesOverviewFragment caloriesOverviewFragment) {
            CaloriesOverviewFragmentInjector.injectDayPresenter(caloriesOverviewFragment, createDayPresenter());
            CaloriesOverviewFragmentInjector.injectWeekPresenter(caloriesOverviewFragment, createWeekPresenter());
            CaloriesOverviewFragmentInjector.injectMonthPresenter(caloriesOverviewFragment, createMonthPresenter());
            return caloriesOverviewFragment;
        }
    }
}
