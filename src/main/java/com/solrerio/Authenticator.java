package com.solrerio;

import java.io.IOException;

import okhttp3.Response;

/**
 * Authenticates HTTP requests.
 */
public interface Authenticator {
	/** An authenticator that makes no attempt to authenticate. */
	Authenticator NONE = new Authenticator() {
		@Override
		public AuthRequest authenticate(e05 route, Response response) {
			return null;
		}
	};

	/**
	 * A null result means no authentication attempt is made, as NONE returns.
	 */
	AuthRequest authenticate(e05 route, Response response) throws IOException;
}
