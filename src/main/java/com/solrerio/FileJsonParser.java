/*
 * Contract for turning a File into a JSONObject; implementations define the format and error
 * handling.
 */
package com.solrerio;

import java.io.File;

import org.json.JSONObject;

public interface FileJsonParser {
    JSONObject parseFile(File file);
}
