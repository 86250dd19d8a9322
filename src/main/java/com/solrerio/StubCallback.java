/*
 * Implements the Marker6 interface with only an empty public constructor and no other members.
 */
package com.solrerio;

public class StubCallback implements Marker6 {

  public StubCallback() {
  }

}
