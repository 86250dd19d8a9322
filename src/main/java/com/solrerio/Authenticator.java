package com.solrerio;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Authenticates HTTP requests.
 */
public interface Authenticator {
	/** An authenticator that makes no attempt to authenticate. */
	Authenticator NONE = new Authenticator() {
		@Override
		public Request authenticate(Route route, Response response) {
			return null;
		}
	};

	/**
	 * A null result means no authentication attempt is made, as NONE returns.
	 */
	Request authenticate(Route route, Response response) throws IOException;
}
