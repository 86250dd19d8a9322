/*
 * Exposes fetchResult, which returns an Observable of Kotlin Unit values.
 */
package com.solrerio;

public interface ResultSource {
    Observable<kotlin.Unit> fetchResult();
}
