/*
 * Abstract presenter contract for a customize screen, with every member left to subclasses. It
 * groups view binding, saving state into a Bundle, receiving the real-data list and view model,
 * selecting the preset, field and slot index, starting and stopping a session, and editing
 * elements by removal, swap or update.
 */
package com.solrerio;

import android.os.Bundle;
import com.portfolio.platform.data.model.CustomizeRealData;
import com.portfolio.platform.uirenew.home.customize.diana.DianaCustomizeViewModel;
import java.util.ArrayList;

public abstract class DianaCustomizeBase extends BasePresenter {
    public abstract void bindView();

    /**
     * Takes a Bundle and returns one; whether it is the same object is up to each subclass.
     */
    public abstract Bundle saveAllStates(Bundle toBundle);

    public abstract void setCustomizeRealDataList(ArrayList<CustomizeRealData> customizeRealDataList);

    public abstract void setPresetToWatch();

    public abstract void onStartSession();

    public abstract void onStopSession();

    public abstract void removeElement(String elementId);

    public abstract void removeElementFromField(String elementId, String field);

    public abstract void setPresetAndField(String presetId, String field);

    public abstract void setPresetId(String presetId);

    public abstract void setSlotIndex(int index);

    public abstract void setViewModel(DianaCustomizeViewModel viewModel);

    public abstract void swapElements(String fromId, String toId);

    public abstract void updateElement(String elementId, String value);
}
