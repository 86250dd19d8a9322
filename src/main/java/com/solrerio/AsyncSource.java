package com.solrerio;

/**
 * load emits kotlin.Unit, which carries no data.
 */
public interface AsyncSource {
    Observable<kotlin.Unit> load();
}
