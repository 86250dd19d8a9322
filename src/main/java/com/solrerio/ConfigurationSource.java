package com.solrerio;

/**
 * A source of configuration values by key; null when it has none.
 */
public interface ConfigurationSource {
    Object getValue(String key);
}
