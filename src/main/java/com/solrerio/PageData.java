package com.solrerio;

/** A request another app sends in, the counterpart of BaseResponse; getType tells which kind. */
public abstract class PageData {
    public abstract int getType();
}
