package com.solrerio;

/** GeneratedMessageLite under its short name; its static members and nested classes are reached through it. */
public abstract class ec1<MessageType extends ec1<MessageType, BuilderType>, BuilderType extends GeneratedMessageLite.Builder<MessageType, BuilderType>> extends GeneratedMessageLite<MessageType, BuilderType> {
}
