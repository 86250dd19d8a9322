package com.solrerio;

/**
 * Option type for an API client that takes no options; it holds no state.
 */
public final class EmptyApiOptions implements ApiClient.Options.NoOptions {
}
