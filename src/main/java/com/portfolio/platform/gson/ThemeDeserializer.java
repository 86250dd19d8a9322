/*
 * Converts a Gson JSON object into a Theme with an id, a name and a list of Style entries taken
 * from the "styles" array. Every field is optional: a missing "id", "name", "key", "type" or
 * "value" becomes an empty string, and a null element yields a null Theme instead of an exception.
 * A style's "value" may be a primitive, used as its string, or an object whose "fileName" member
 * supplies the string. Styles are read only when Gson passes a non-null deserialization context.
 */
package com.portfolio.platform.gson;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import com.portfolio.platform.data.model.Style;
import com.portfolio.platform.data.model.Theme;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ThemeDeserializer implements JsonDeserializer<Theme> {
    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public Theme deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
        // getAsJsonObject throws for a primitive or array element, so only a null element reaches
        // the null return below.
        JsonObject asJsonObject = jsonElement != null ? jsonElement.getAsJsonObject() : null;
        if (asJsonObject == null) {
            return null;
        }
        String asString;
        if (asJsonObject.has("id")) {
            JsonElement idElement = asJsonObject.get("id");
            Intrinsics.checkExpressionValueIsNotNull(idElement, "jsonObject.get(Constants.JSON_KEY_ID)");
            asString = idElement.getAsString();
        } else {
            asString = "";
        }
        String str2;
        if (asJsonObject.has("name")) {
            JsonElement nameElement = asJsonObject.get("name");
            Intrinsics.checkExpressionValueIsNotNull(nameElement, "jsonObject.get(Constants.JSON_KEY_NAME)");
            str2 = nameElement.getAsString();
        } else {
            str2 = "";
        }
        // Holds the styles in array order. It stays empty when the context is null or "styles" is
        // absent.
        ArrayList arrayList = new ArrayList();
        if (context != null && asJsonObject.has("styles")) {
            // Iterating requires "styles" to be a JSON array, and each item must be an object
            // because getAsJsonObject is called on it.
            for (JsonElement next : asJsonObject.getAsJsonArray("styles")) {
                Intrinsics.checkExpressionValueIsNotNull(next, "item");
                JsonObject asJsonObject2 = next.getAsJsonObject();
                String asString2;
                if (asJsonObject2.has("key")) {
                    JsonElement keyElement = asJsonObject2.get("key");
                    Intrinsics.checkExpressionValueIsNotNull(keyElement, "itemJsonObject.get(Constants.JSON_KEY_KEY)");
                    asString2 = keyElement.getAsString();
                } else {
                    asString2 = "";
                }
                String str3;
                if (asJsonObject2.has("type")) {
                    JsonElement typeElement = asJsonObject2.get("type");
                    Intrinsics.checkExpressionValueIsNotNull(typeElement, "itemJsonObject.get(Constants.JSON_KEY_TYPE)");
                    str3 = typeElement.getAsString();
                } else {
                    str3 = "";
                }
                String str;
                if (asJsonObject2.has("value")) {
                    JsonElement valueElement = asJsonObject2.get("value");
                    // A non-object value, such as a string or number, goes through getAsString.
                    // For example, {"key":"bg","type":"color","value":"#000000"} yields
                    // Style("bg","color","#000000").
                    if (!(valueElement instanceof JsonObject)) {
                        Intrinsics.checkExpressionValueIsNotNull(valueElement, "valueJsonElement");
                        str = valueElement.getAsString();
                        Intrinsics.checkExpressionValueIsNotNull((Object) str, "valueJsonElement.asString");
                    } else {
                        // An object value carries the file name of the style resource
                        JsonObject asJsonObject3 = (JsonObject) valueElement;
                        // An object value without "fileName" gives "", so {"value":{}} still
                        // produces a Style with an empty value rather than being skipped.
                        if (asJsonObject3.has("fileName")) {
                            JsonElement fileNameElement = asJsonObject3.get("fileName");
                            Intrinsics.checkExpressionValueIsNotNull(fileNameElement, "valueJsonElement.get(Constants.JSON_KEY_FILE_NAME)");
                            str = fileNameElement.getAsString();
                            Intrinsics.checkExpressionValueIsNotNull((Object) str, "valueJsonElement.get(Con\u2026N_KEY_FILE_NAME).asString");
                        } else {
                            str = "";
                        }
                    }
                } else {
                    str = "";
                }
                Intrinsics.checkExpressionValueIsNotNull((Object) asString2, "key");
                Intrinsics.checkExpressionValueIsNotNull((Object) str3, "type");
                arrayList.add(new Style(asString2, str3, str));
            }
        }
        Intrinsics.checkExpressionValueIsNotNull((Object) asString, "id");
        Intrinsics.checkExpressionValueIsNotNull((Object) str2, "name");
        // Theme takes the id first and the name second, matching the order in which the keys are
        // read.
        return new Theme(asString, str2, arrayList);
    }
}
