package com.solrerio;

/** An event handed to ResultHandler2.handleEvent. */
public interface EventParam {
}
