/*
 * Lists outcome states: success, error, and loading from either the database or the network.
 */
package com.portfolio.platform.enums;

public enum Status {
    SUCCESS,
    ERROR,
    DATABASE_LOADING,
    NETWORK_LOADING
}
