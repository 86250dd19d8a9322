/*
 * Immutable event pairing an error code with a label; the code comes from the constructor's fourth
 * argument.
 */
package com.solrerio;

public class ErrorInfo extends BaseEvent {
    public final int code;
    public final String label;

    public ErrorInfo(String label, int i, int j, int code) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return this.code;
    }

    public String getLabel() {
        return this.label;
    }
}
