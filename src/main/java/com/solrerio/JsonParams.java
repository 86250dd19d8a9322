/*
 * Pairs a name with a JSON payload chosen once in the constructor. properties wins over items, and
 * with neither an empty JSONObject is used. equals and hashCode both go through toString, so two
 * instances are equal exactly when their rendered text matches.
 */
package com.solrerio;

import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParams {
    public JSONArray jsonArray;
    public JSONObject jsonObject = null;
    public String name;

    /**
     * Leaves name, jsonArray and jsonObject null, so toString renders only "null,".
     */
    public JsonParams() {
    }

    public JsonParams(String name, String[] items, Properties properties) {
        this.name = name;
        if (properties != null) {
            this.jsonObject = new JSONObject(properties);
        } else if (items != null) {
            this.jsonArray = new JSONArray();
            // Items are put in order; a null item array never reaches here because it selects the
            // empty-object branch.
            for (String item : items) {
                this.jsonArray.put(item);
            }
        } else {
            this.jsonObject = new JSONObject();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        // The null test comes first, and identity then skips building both strings.
        if (this == other) {
            return true;
        }
        if (!(other instanceof JsonParams)) {
            return false;
        }
        // Comparison is by rendered text, so equality depends on the name and on how the JSON
        // serializes.
        return toString().equals(((JsonParams) other).toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        // The output is the name, a comma, then the array text and then the object text when
        // present. For example, name "a" with items {"x"} renders as a,["x"].
        StringBuilder sb = new StringBuilder(32);
        sb.append(this.name);
        sb.append(",");
        JSONArray array = this.jsonArray;
        if (array != null) {
            sb.append(array.toString());
        }
        JSONObject object = this.jsonObject;
        if (object != null) {
            sb.append(object.toString());
        }
        return sb.toString();
    }
}
