package com.solrerio;

/** What an ItemFilter decides about. */
public interface Item {
}
