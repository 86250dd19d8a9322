/*
 * Declares storage operations for complication ring styles: reading all of them or one by serial,
 * inserting one or many, and deleting every stored row.
 */
package com.portfolio.platform.data.source.local;

import com.portfolio.platform.data.model.diana.preset.DianaComplicationRingStyle;

import java.util.List;

public interface RingStyleDao {
    void clearAllData();

    List<DianaComplicationRingStyle> getRingStyles();

    DianaComplicationRingStyle getRingStylesBySerial(String str);

    void insertRingStyle(DianaComplicationRingStyle dianaComplicationRingStyle);

    void insertRingStyles(List<DianaComplicationRingStyle> list);
}
