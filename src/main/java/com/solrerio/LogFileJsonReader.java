/*
 * Reads a log file whose non-blank lines are each decoded with Base64Codec and parsed as a JSON
 * object. The resulting JSONArray is returned under the key "data" of a new JSONObject.
 */
package com.solrerio;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LogFileJsonReader implements FileJsonParser {
    @Override // com.solrerio.FileJsonParser
    public JSONObject parseFile(File file) {
        Intrinsics.checkParameterIsNotNull(file, "logFile");
        JSONObject jSONObject = new JSONObject();
        JSONArray readLogEntries = readLogEntries(file);
        // An empty file, a null text from FileTextReader, or a file where no line parses yields an
        // empty JSONObject with no data key.
        if (readLogEntries.length() > 0) {
            try {
                jSONObject.put("data", readLogEntries);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return jSONObject;
    }

    public final JSONArray readLogEntries(File file) {
        JSONArray jSONArray = new JSONArray();
        String readText = FileTextReader.instance.readText(file);
        if (readText != null) {
            // Splits the text on the separator from BleConstants. Blank pieces, such as the empty
            // one after a trailing separator, are dropped before decoding.
            Iterable<String> lines = StringsKt.split(readText, new String[]{BleConstants.INSTANCE.getLineSeparator()}, false, 0);
            ArrayList<String> arrayList = new ArrayList<>();
            Iterator<String> iterator = lines.iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                if (!StringsKt.isBlank(next)) {
                    arrayList.add(next);
                }
            }
            for (String str : arrayList) {
                try {
                    jSONArray.put(new JSONObject(Base64Codec.codec.decode(str)));
                } catch (Exception e) {
                    // A line that fails to decode or parse is logged and skipped, so one bad entry
                    // does not drop the rest. For example, three lines with a malformed second
                    // line give a two-element array.
                    SdkEventLogger.logger.log(e);
                }
            }
        }
        return jSONArray;
    }
}
