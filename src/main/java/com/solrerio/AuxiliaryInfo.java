package com.solrerio;

/** Auxiliary settings passed to the ExpiringRecord constructor, which keeps none of it. */
public class AuxiliaryInfo {
}
