package com.solrerio;

// Defines the configuration flags; with no flag service in this build each flag keeps its default.
public final class ConfigProvider {
    private static final ConfigProvider instance = new ConfigProvider();

    private ConfigProvider() {
    }

    public static ConfigProvider getInstance() {
        return instance;
    }

    public ConfigValue<Boolean> define(String name, boolean defaultValue) {
        return new ConstantProvider<>(Boolean.valueOf(defaultValue), null);
    }

    public ConfigValue<Boolean> registerFlag(String name, boolean defaultValue) {
        return define(name, defaultValue);
    }
}
