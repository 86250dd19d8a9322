package com.portfolio.platform.data.source.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.TestServer;
import com.portfolio.platform.data.Auth;
import com.portfolio.platform.data.SignUpEmailAuth;
import com.portfolio.platform.server.StandInServer;
import com.solrerio.AppModule;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

/** Sign-up and login: the app's guest auth service as its module builds it, at the address its setting gives, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AuthApiGuestServiceTest {
    private StandInServer server;

    @After
    public void stop() {
        TestServer.stop(server);
    }

    @Test
    public void registeredAccountLogsInWithItsPasswordOnly() throws Exception {
        // Started before AppModule builds the service, which takes its address from a setting when
        // it is built.
        server = TestServer.start();
        AuthApiGuestService api = new AppModule((PortfolioApp) RuntimeEnvironment.getApplication()).provideAuthApiGuestService();

        SignUpEmailAuth signUp = new SignUpEmailAuth("ann@example.com", "s3cret-pass", "Ann", "Lee", "1990-01-02", "F", "client", false);
        // The raw Retrofit Response is checked, not a Resource, so success here means a 2xx
        // status.
        Response<Auth> registered = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> api.registerEmail(signUp, continuation));
        assertTrue(registered.isSuccessful());

        Response<Auth> login = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> api.loginWithEmail(credentials("s3cret-pass"), continuation));
        assertTrue(login.isSuccessful());
        assertNotNull(login.body().getAccessToken());

        Response<Auth> refused = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> api.loginWithEmail(credentials("wrong"), continuation));
        assertFalse(refused.isSuccessful());
        // The refusal must come as exactly 401, not just any failing status.
        assertEquals(401, refused.code());
    }

    private static JsonObject credentials(String password) {
        JsonObject body = new JsonObject();
        // Always the registered email; only the password varies between logins.
        body.addProperty("email", "ann@example.com");
        body.addProperty("password", password);
        return body;
    }
}
