package com.solrerio;

/** The final result handed to ResultHandler2.onResult. */
public interface OperationResult {
}
