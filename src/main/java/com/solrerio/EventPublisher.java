/*
 * Empty interface that declares no methods, so implementing it adds no behavior.
 */
package com.solrerio;

public interface EventPublisher {
}
