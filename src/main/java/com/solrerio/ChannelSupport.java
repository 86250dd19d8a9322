package com.solrerio;

/** Base of the channel helper classes; holds nothing itself. */
public abstract class ChannelSupport {
}
