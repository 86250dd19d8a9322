/*
 * Signs up through the app's user repository, clears the user and logs in again with the same
 * email and password, then loads the profile. After changing the first name and height, it saves
 * through updateUser. It then reads the user straight from the API service, so the assertions see
 * what the server returned. Its run blocks with an empty context on the test's own thread.
 */
package com.portfolio.platform.data.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.TestServer;
import com.portfolio.platform.data.SignUpEmailAuth;
import com.portfolio.platform.data.User;
import com.portfolio.platform.data.model.MFUser;
import com.portfolio.platform.server.StandInServer;
import com.solrerio.SuccessResource;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

/**
 * The profile edit's save: the app's user repository and API service as its component builds them,
 * against the server stand-in; what is saved comes back from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class UserRepositoryTest {
    private static StandInServer server;

    /** The component builds its services when the app starts, so the address is set before that. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop(server);
    }

    @After
    public void signOut() {
        TestServer.signOut();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void savedProfileIsReadBackFromTheServer() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        UserRepository users = app.userRepository;
        SignUpEmailAuth signUp = new SignUpEmailAuth("bo@example.com", "s3cret-pass", "Bo", "Kim", "1985-05-06", "M", "client", false);
        assertTrue(run((scope, c) -> users.signUpEmail(signUp, c)) instanceof SuccessResource);
        // The user from the sign-up is cleared before the login, so the login has to succeed with
        // the stored credentials on its own.
        users.clearAllUser();
        assertTrue(run((scope, c) -> users.loginEmail("bo@example.com", "s3cret-pass", c)) instanceof SuccessResource);
        // The unchecked cast, which the method's annotation allows, throws if loading gave a
        // Resource other than SuccessResource.
        MFUser user = ((SuccessResource<MFUser>) run((scope, c) -> users.loadUserInfo(c))).getData();
        assertEquals("Bo", user.getFirstName());

        user.setFirstName("Bob");
        user.setHeightInCentimeters(181);
        assertTrue(run((scope, c) -> users.updateUser(user, true, c)) instanceof SuccessResource);

        // Goes to the API service directly rather than through the repository, so the name and
        // height checked below are the ones the server sends back.
        Response<User> saved = run((scope, c) -> app.getApiServiceV2().getUser(c));
        MFUser back = saved.body().toMFUser(null);
        assertEquals("Bob", back.getFirstName());
        assertEquals(181, back.getHeightInCentimeters());
    }

    private static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> call) throws InterruptedException {
        // Unlike the other repository tests, which block on Dispatchers.IO, this runs the block on
        // the calling test thread.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }
}
