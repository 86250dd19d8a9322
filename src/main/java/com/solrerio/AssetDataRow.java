/*
 * Reads row i of a DataHolder, exposing the asset_key column and, through AssetItem's getId, the
 * asset_id column.
 */
package com.solrerio;

import com.google.android.gms.common.data.DataHolder;

public final class AssetDataRow extends DataHolderRow implements AssetItem {
    public AssetDataRow(DataHolder dataHolder, int i) {
        super(dataHolder, i);
    }

    public final String getAssetKey() {
        return getString("asset_key");
    }

    @Override
    public final String getId() {
        return getString("asset_id");
    }
}
