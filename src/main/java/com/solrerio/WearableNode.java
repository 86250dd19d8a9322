package com.solrerio;

/**
 * Node of the wearable network as NearbyNode implements it; declares no member the copies call.
 */
public interface WearableNode {
}
