/*
 * Chooses which of four injected use cases should serve a device, based on the device kind that
 * FossilDeviceSerialPatternUtil derives from its serial. The constructor rejects null use cases.
 * Both getters look the kind up in a DeviceSwitchMaps table: values 1 to 3 select the hybrid
 * variant and 4 the diana variant. When the lookup returns null or the table gives any other
 * value, each getter falls back to its own default, and the two defaults differ.
 */
package com.solrerio;

import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil;
import com.portfolio.platform.CoroutineUseCase;
import com.portfolio.platform.ui.device.domain.usecase.DianaSyncUseCase;
import com.portfolio.platform.ui.device.domain.usecase.HybridSyncUseCase;
import com.portfolio.platform.uirenew.pairing.usecase.GetDianaDeviceSettingUseCase;
import com.portfolio.platform.uirenew.pairing.usecase.GetHybridDeviceSettingUseCase;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceUseCaseSelector {

    public final GetDianaDeviceSettingUseCase dianaDeviceSettingUseCase;
    public final DianaSyncUseCase dianaSyncUseCase;
    public final GetHybridDeviceSettingUseCase hybridDeviceSettingUseCase;
    public final HybridSyncUseCase hybridSyncUseCase;

    public DeviceUseCaseSelector(GetDianaDeviceSettingUseCase getDianaDeviceSettingUseCase,
            GetHybridDeviceSettingUseCase getHybridDeviceSettingUseCase, HybridSyncUseCase hybridSyncUseCase,
            DianaSyncUseCase dianaSyncUseCase) {
        // checkParameterIsNotNull throws on a null argument; the quoted names only label the
        // exception message.
        Intrinsics.checkParameterIsNotNull(getDianaDeviceSettingUseCase, "mGetDianaDeviceSettingUseCase");
        Intrinsics.checkParameterIsNotNull(getHybridDeviceSettingUseCase, "mGetHybridDeviceSettingUseCase");
        Intrinsics.checkParameterIsNotNull(hybridSyncUseCase, "mHybridSyncUseCase");
        Intrinsics.checkParameterIsNotNull(dianaSyncUseCase, "mDianaSyncUseCase");
        this.dianaDeviceSettingUseCase = getDianaDeviceSettingUseCase;
        this.hybridDeviceSettingUseCase = getHybridDeviceSettingUseCase;
        this.hybridSyncUseCase = hybridSyncUseCase;
        this.dianaSyncUseCase = dianaSyncUseCase;
    }

    public final CoroutineUseCase<DeviceSettingRequest, DeviceSettingResponse, UseCaseError> getSettingUseCase(String str) {
        Intrinsics.checkParameterIsNotNull(str, "serial");
        FossilDeviceSerialPatternUtil.DEVICE deviceBySerial = FossilDeviceSerialPatternUtil.getDeviceBySerial(str);
        if (deviceBySerial != null) {
            // The switch-map table turns the enum ordinal into a branch number, so which device
            // kinds count as hybrid or diana is set in that table.
            int i = DeviceSwitchMaps.$SwitchMap$com$evlaria$frameworks$buttonservice$utils$FossilDeviceSerialPatternUtil$DEVICE[deviceBySerial.ordinal()];
            if (i == 1 || i == 2 || i == 3) {
                return this.hybridDeviceSettingUseCase;
            }
            if (i == 4) {
                return this.dianaDeviceSettingUseCase;
            }
        }
        // Unknown serials and unmatched kinds get the hybrid settings use case.
        return this.hybridDeviceSettingUseCase;
    }

    public final CoroutineUseCase<SyncRequest, SyncResponse, SyncError> getSyncUseCase(String str) {
        Intrinsics.checkParameterIsNotNull(str, "serial");
        FossilDeviceSerialPatternUtil.DEVICE deviceBySerial = FossilDeviceSerialPatternUtil.getDeviceBySerial(str);
        if (deviceBySerial != null) {
            int i = DeviceSwitchMaps.$SwitchMap$com$evlaria$frameworks$buttonservice$utils$FossilDeviceSerialPatternUtil$DEVICE[deviceBySerial.ordinal()];
            if (i == 1 || i == 2 || i == 3) {
                return this.hybridSyncUseCase;
            }
            if (i == 4) {
                return this.dianaSyncUseCase;
            }
        }
        // Unlike getSettingUseCase, the fallback here is diana, so an unrecognised serial gets
        // hybrid settings but diana sync.
        return this.dianaSyncUseCase;
    }
}
