/*
 * Int constants for the weather temperature scale, 0 for Celsius and 1 for Fahrenheit; SOURCE
 * retention drops the annotation after compilation.
 */
package com.evlaria.frameworks.buttonservice.model.complicationapp.mapping;

@java.lang.annotation.Retention(value = java.lang.annotation.RetentionPolicy.SOURCE)
public abstract @interface WeatherTemperatureScale {
    public static final int CELSIUS = 0;
    public static final int FAHRENHEIT = 1;
}
