/*
 * Device subtype whose OTA reset time is fixed at 30 seconds, in milliseconds.
 */
package com.evlaria.frameworks.buttonservice.model;

public class DianaDevice extends Device {
  public static final int DIANA_OTA_RESET_TIME = 30*1000;

  @Override
  public int getOTAResetTime() {
    return DIANA_OTA_RESET_TIME;
  }

}
