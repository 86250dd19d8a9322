package com.solrerio;

/**
 * load emits KotlinUnit, which carries no data.
 */
public interface AsyncSource {
    Observable<KotlinUnit> load();
}
