package com.solrerio;

/** Tag a status callback may be built with. */
public class CallbackTag {
}
