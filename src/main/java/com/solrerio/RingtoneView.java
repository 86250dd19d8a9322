/*
 * Display contract that receives the list of Ringtone items to show.
 */
package com.solrerio;

import com.portfolio.platform.data.model.Ringtone;

import java.util.List;

public interface RingtoneView extends ActiveSink<RingtonePresenter> {
    void showRingtones(List<Ringtone> list);
}
