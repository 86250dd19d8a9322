/*
 * Dagger factory that builds GetDianaDeviceSettingUseCase from twelve providers. The constructor
 * and create() only store the providers. Each get() goes through newInstance, which calls get() on
 * every provider and passes the twelve results to the use case constructor. This class keeps no
 * instance of its own, so every get() yields a new use case and asks each provider again.
 */
package com.solrerio;

import com.portfolio.platform.data.RingStyleRepository;
import com.portfolio.platform.data.source.AlarmsRepository;
import com.portfolio.platform.data.source.CategoryRepository;
import com.portfolio.platform.data.source.ComplicationRepository;
import com.portfolio.platform.data.source.DianaPresetRepository;
import com.portfolio.platform.data.source.WatchAppRepository;
import com.portfolio.platform.data.source.WatchFaceRepository;
import com.portfolio.platform.data.source.WatchLocalizationRepository;
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDatabase;
import com.portfolio.platform.uirenew.pairing.usecase.GetDianaDeviceSettingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDianaDeviceSettingUseCaseFactory implements Factory<GetDianaDeviceSettingUseCase> {
    /**
     * The fields are declared in name order. The constructor, create() and newInstance() all take
     * them in the use case's argument order instead, starting with watchAppRepository and ending
     * with alarmsRepository.
     */
    public final Provider<AlarmsRepository> alarmsRepository;
    /**
     * Holds a Provider of GetApps and goes seventh in every argument list.
     */
    public final Provider<GetApps> appPreferences;
    public final Provider<CategoryRepository> categoryRepository;
    public final Provider<ComplicationRepository> complicationRepository;
    public final Provider<DianaPresetRepository> dianaPresetRepository;
    public final Provider<GetAllContactGroupUseCase> getAllContactGroupUseCase;
    public final Provider<NotificationSettingsDatabase> notificationSettingsDatabase;
    public final Provider<RingStyleRepository> ringStyleRepository;
    public final Provider<SharedPreferencesManager> sharedPreferencesManager;
    public final Provider<WatchAppRepository> watchAppRepository;
    public final Provider<WatchFaceRepository> watchFaceRepository;
    public final Provider<WatchLocalizationRepository> watchLocalizationRepository;

    /**
     * Only stores the providers; none of them is asked for a value until get() runs.
     */
    public GetDianaDeviceSettingUseCaseFactory(Provider<WatchAppRepository> watchAppRepository, Provider<ComplicationRepository> complicationRepository, Provider<DianaPresetRepository> dianaPresetRepository, Provider<CategoryRepository> categoryRepository, Provider<WatchFaceRepository> watchFaceRepository, Provider<RingStyleRepository> ringStyleRepository, Provider<GetApps> appPreferences, Provider<GetAllContactGroupUseCase> getAllContactGroupUseCase, Provider<NotificationSettingsDatabase> notificationSettingsDatabase, Provider<SharedPreferencesManager> sharedPreferencesManager, Provider<WatchLocalizationRepository> watchLocalizationRepository, Provider<AlarmsRepository> alarmsRepository) {
        this.watchAppRepository = watchAppRepository;
        this.complicationRepository = complicationRepository;
        this.dianaPresetRepository = dianaPresetRepository;
        this.categoryRepository = categoryRepository;
        this.watchFaceRepository = watchFaceRepository;
        this.ringStyleRepository = ringStyleRepository;
        this.appPreferences = appPreferences;
        this.getAllContactGroupUseCase = getAllContactGroupUseCase;
        this.notificationSettingsDatabase = notificationSettingsDatabase;
        this.sharedPreferencesManager = sharedPreferencesManager;
        this.watchLocalizationRepository = watchLocalizationRepository;
        this.alarmsRepository = alarmsRepository;
    }

    /**
     * Each call delegates to newInstance with the stored providers and so produces a new use case.
     */
    @Override // javax.inject.Provider
    public GetDianaDeviceSettingUseCase get() {
        return newInstance(this.watchAppRepository, this.complicationRepository, this.dianaPresetRepository, this.categoryRepository, this.watchFaceRepository, this.ringStyleRepository, this.appPreferences, this.getAllContactGroupUseCase, this.notificationSettingsDatabase, this.sharedPreferencesManager, this.watchLocalizationRepository, this.alarmsRepository);
    }

    /**
     * Static equivalent of the constructor, with the same argument order.
     */
    public static GetDianaDeviceSettingUseCaseFactory create(Provider<WatchAppRepository> watchAppRepository, Provider<ComplicationRepository> complicationRepository, Provider<DianaPresetRepository> dianaPresetRepository, Provider<CategoryRepository> categoryRepository, Provider<WatchFaceRepository> watchFaceRepository, Provider<RingStyleRepository> ringStyleRepository, Provider<GetApps> appPreferences, Provider<GetAllContactGroupUseCase> getAllContactGroupUseCase, Provider<NotificationSettingsDatabase> notificationSettingsDatabase, Provider<SharedPreferencesManager> sharedPreferencesManager, Provider<WatchLocalizationRepository> watchLocalizationRepository, Provider<AlarmsRepository> alarmsRepository) {
        return new GetDianaDeviceSettingUseCaseFactory(watchAppRepository, complicationRepository, dianaPresetRepository, categoryRepository, watchFaceRepository, ringStyleRepository, appPreferences, getAllContactGroupUseCase, notificationSettingsDatabase, sharedPreferencesManager, watchLocalizationRepository, alarmsRepository);
    }

    /**
     * Calls get() on each provider in argument order and passes the results positionally to the
     * GetDianaDeviceSettingUseCase constructor. A provider that throws stops construction with
     * that exception.
     */
    public static GetDianaDeviceSettingUseCase newInstance(Provider<WatchAppRepository> watchAppRepository, Provider<ComplicationRepository> complicationRepository, Provider<DianaPresetRepository> dianaPresetRepository, Provider<CategoryRepository> categoryRepository, Provider<WatchFaceRepository> watchFaceRepository, Provider<RingStyleRepository> ringStyleRepository, Provider<GetApps> appPreferences, Provider<GetAllContactGroupUseCase> getAllContactGroupUseCase, Provider<NotificationSettingsDatabase> notificationSettingsDatabase, Provider<SharedPreferencesManager> sharedPreferencesManager, Provider<WatchLocalizationRepository> watchLocalizationRepository, Provider<AlarmsRepository> alarmsRepository) {
        return new GetDianaDeviceSettingUseCase(watchAppRepository.get(), complicationRepository.get(), dianaPresetRepository.get(), categoryRepository.get(), watchFaceRepository.get(), ringStyleRepository.get(), appPreferences.get(), getAllContactGroupUseCase.get(), notificationSettingsDatabase.get(), sharedPreferencesManager.get(), watchLocalizationRepository.get(), alarmsRepository.get());
    }
}
