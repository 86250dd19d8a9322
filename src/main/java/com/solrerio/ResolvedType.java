package com.solrerio;

/** What a TypeResolver gives for a class it supports. */
public class ResolvedType {
}
