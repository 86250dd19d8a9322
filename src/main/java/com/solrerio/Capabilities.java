package com.solrerio;

/** The capabilities a status callback receives with its status. */
public class Capabilities {
}
