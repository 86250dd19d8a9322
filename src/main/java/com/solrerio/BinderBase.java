package com.solrerio;

/**
 * Binder stub base under another of the copies' names: BaseBinderStub.
 */
public class BinderBase extends BaseBinderStub {
    public BinderBase(String interfaceName) {
        super(interfaceName);
    }
}
