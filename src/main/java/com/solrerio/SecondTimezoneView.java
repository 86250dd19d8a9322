/*
 * View contract that shows a timezone label and a list of SecondTimezoneSetting entries.
 */
package com.solrerio;

import com.portfolio.platform.data.model.setting.SecondTimezoneSetting;

import java.util.List;

public interface SecondTimezoneView extends ActiveSink<AbstractBaseViewModel> {
    void setTimezoneLabel(String str);

    void showSecondTimezones(List<SecondTimezoneSetting> list);
}
