package com.solrerio;

/**
 * The status a result callback receives; its users call no member of it.
 */
public class ResultStatus {
}
