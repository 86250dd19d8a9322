package com.solrerio;

// A configuration flag's value, read through get().
public interface ConfigValue<T> {
    T get();
}
