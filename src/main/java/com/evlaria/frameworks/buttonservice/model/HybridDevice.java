/*
 * Device subtype that declares no members of its own, so it keeps Device's behaviour.
 */
package com.evlaria.frameworks.buttonservice.model;

public class HybridDevice extends Device {

}
