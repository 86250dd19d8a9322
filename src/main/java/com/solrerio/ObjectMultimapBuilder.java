/*
 * Fixes Guava's key-stage multimap builder to Object keys and adds no members.
 */
package com.solrerio;

import com.google.common.collect.MultimapBuilder;

public final class ObjectMultimapBuilder extends MultimapBuilder.MultimapBuilderWithKeys<Object> {
}
