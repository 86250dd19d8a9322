/*
 * Gson model of one page of server settings, with the items under "_items" plus offset, size and
 * total counters. toString prints one line per setting using ServerSetting.toString, or a fixed
 * marker text when the list is absent.
 */
package com.portfolio.platform.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ServerSettingList {
    @SerializedName("offset")
    public int offset;
    @SerializedName("_items")
    public List<ServerSetting> serverSettings;
    @SerializedName("size")
    public int size;
    @SerializedName("total")
    public int total;

    public final int getOffset() {
        return this.offset;
    }

    public final List<ServerSetting> getServerSettings() {
        return this.serverSettings;
    }

    public final int getSize() {
        return this.size;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setOffset(int offset) {
        this.offset = offset;
    }

    public final void setServerSettings(List<ServerSetting> serverSettings) {
        this.serverSettings = serverSettings;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    public final void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        // A missing list is reported with a marker text, while an empty list gives an empty
        // string, so the two cases print differently.
        if (this.serverSettings == null) {
            return "serverSettings is null";
        }
        StringBuffer stringBuffer = new StringBuffer();
        List<ServerSetting> list = this.serverSettings;
        if (list != null) {
            for (ServerSetting serverSetting : list) {
                // Each entry ends with a newline: settings a=1 and b=2 give "key: a - value:
                // 1\nkey: b - value: 2\n".
                stringBuffer.append(serverSetting + "\n");
            }
        }
        String result = stringBuffer.toString();
        Intrinsics.checkExpressionValueIsNotNull(result, "s.toString()");
        return result;
    }
}
