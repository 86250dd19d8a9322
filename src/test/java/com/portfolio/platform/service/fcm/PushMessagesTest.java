package com.portfolio.platform.service.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonParser;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.TestServer;
import com.portfolio.platform.data.SignUpEmailAuth;
import com.portfolio.platform.server.StandInServer;
import com.portfolio.platform.uirenew.home.HomeActivity;
import com.portfolio.platform.uirenew.login.LoginActivity;
import com.solrerio.FragmentLoginBinding;
import com.solrerio.LoginFragment;
import com.solrerio.SuccessResource;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import okhttp3.ResponseBody;
import retrofit2.Response;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Push messages as the messaging stand-in delivers them, by the actions the manifest gives the
 * app's two messaging services: a new token is registered at the server for the signed-in user,
 * as is one that came before sign-in once the user logs in, and a message's notification block
 * shows on the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {
    /**
     * Started once for the class and shared by all its tests.
     */
    private static StandInServer server;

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
        // Signs out after each test, so no user carries over into the next.
        TestServer.signOut();
    }

    @Test
    public void newTokenReachesTheServer() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        SignUpEmailAuth signUp = new SignUpEmailAuth("pat@example.com", "s3cret-pass", "Pat", "Lee", "1985-05-06", "M", "client", false);
        // Sign-up must succeed before the token arrives, since it is registered for the signed-in
        // user.
        assertTrue(BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> app.userRepository.signUpEmail(signUp, c)) instanceof SuccessResource);

        // setClass aims the intent at the token service itself; the token travels in the "token"
        // extra.
        Intent token = new Intent("com.google.firebase.messaging.NEW_TOKEN").setClass(app, FossilFirebaseInstanceIDService.class).putExtra("token", "tok-123");
        // Robolectric does not run started services, so the intent is delivered by one start
        // command.
        Robolectric.buildService(FossilFirebaseInstanceIDService.class, token).create().startCommand(0, 1);

        // The server's installation id comes back once the token is registered.
        for (int i = 0; i < 100 && TextUtils.isEmpty(app.sharedPreferencesManager.devicePrefs.getString("installation_id_android", null)); i++) {
            // Only sleeps, up to 100 × 50 ms, without idling the looper, while the registration
            // finishes off the main thread.
            Thread.sleep(50);
        }
        assertEquals("tok-123", app.sharedPreferencesManager.getFirebaseToken());
        assertTrue(!TextUtils.isEmpty(app.sharedPreferencesManager.devicePrefs.getString("installation_id_android", null)));
    }

    @Test
    public void tokenFromBeforeSignInReachesTheServerAtLogin() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        server.seed("assets/diana-watch-localizations", JsonParser.parseString("{\"id\":\"l1\",\"name\":\"en_US\",\"data\":{\"url\":\""
                + server.getUrl() + "/localizations/en_US.zip\"},\"metadata\":{\"locale\":\"en_US\",\"version\":{\"major\":1,\"minor\":0}}}").getAsJsonObject());
        // The token came at the first start, while nobody was signed in.
        app.sharedPreferencesManager.setFirebaseToken("tok-456");
        TestServer.signUp(app, "sam@example.com");
        TestServer.signOut();

        // The login screen's first fragment is the login fragment, whose binding holds the form's
        // fields.
        FragmentLoginBinding login = ((LoginFragment) Robolectric.buildActivity(LoginActivity.class).setup().get()
                .getSupportFragmentManager().getFragments().get(0)).binding.get();
        login.etEmail.setText("sam@example.com");
        login.etPassword.setText("s3cret-pass");
        login.btnLogin.performClick();
        // Up to 100 steps of the server's idle helper, until the installation id is stored.
        for (int i = 0; i < 100 && TextUtils.isEmpty(app.sharedPreferencesManager.devicePrefs.getString("installation_id_android", null)); i++) {
            TestServer.idle(1);
        }
        // The raw body of the user's installations, read through the app's own API service.
        Response<ResponseBody> installations = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> app.getApiServiceV2().downloadFile("users/me/installations", c));
        // A substring match on the JSON, so only the token field is checked.
        assertTrue(installations.body().string().contains("\"deviceToken\":\"tok-456\""));
    }

    @Test
    public void messageShowsOnTheHomeScreen() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        ShadowLooper.idleMainLooper();
        app.setActiveDevice("D0F0123456", "AA:BB:CC:DD:EE:FF");
        // The home screen is up before the message arrives, so the message's toast has a screen to
        // show on.
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The gcm.notification extras form the message's notification block.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").setClass(app, FossilFirebaseMessagingService.class)
                .putExtra("from", "sender-1").putExtra("gcm.notification.title", "New goal").putExtra("gcm.notification.body", "Walk 8000 steps today");
        Robolectric.buildService(FossilFirebaseMessagingService.class, message).create().startCommand(0, 1);

        // Polls up to 100 times, idling the main looper and sleeping 50 ms, until a toast has been
        // shown.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // The toast joins title and body in this exact form.
        assertEquals("Title: New goal - Message Body: Walk 8000 steps today", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void messageWithATitleButNoBodyIsSkipped() {
        Bundle message = new Bundle();
        message.putString("from", "sender-1");
        message.putString("gcm.notification.title", "New goal");
        // Created but not started, so onMessageReceived is called directly rather than through an
        // intent.
        FossilFirebaseMessagingService service = Robolectric.buildService(FossilFirebaseMessagingService.class).create().get();
        // The message has a sender and a title but no body.
        service.onMessageReceived(new RemoteMessage(message));
        ShadowLooper.idleMainLooper();
        // Null means no toast was shown in this test.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
