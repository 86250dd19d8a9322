/*
 * Drives the profile screens against a test server that lives for the whole class, and reads the
 * results back both from the server and from the screens. Each test first signs in a fresh account
 * through signIn, then opens a screen with Robolectric, finds its views by resource name through
 * view, acts on them, and calls idle after every step before checking. Server data is read back
 * through the app's own suspend API calls, run blocking on the IO dispatcher by run. touch and
 * profileTab reach the home screen's profile tab, which several tests share.
 */
package com.portfolio.platform.uirenew.home.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.TestServer;
import com.portfolio.platform.data.SignUpEmailAuth;
import com.portfolio.platform.data.User;
import com.portfolio.platform.data.model.MFUser;
import com.portfolio.platform.server.StandInServer;
import com.portfolio.platform.uirenew.home.HomeActivity;
import com.portfolio.platform.uirenew.connectedapps.ConnectedAppsActivity;
import com.portfolio.platform.uirenew.home.profile.about.AboutActivity;
import com.portfolio.platform.uirenew.home.profile.edit.ProfileEditActivity;
import com.portfolio.platform.uirenew.home.profile.help.HelpActivity;
import com.portfolio.platform.uirenew.home.profile.opt.ProfileOptInActivity;
import com.portfolio.platform.uirenew.home.profile.password.ProfileChangePasswordActivity;
import com.portfolio.platform.uirenew.home.profile.theme.ThemesActivity;
import com.portfolio.platform.uirenew.home.profile.unit.PreferredUnitActivity;
import com.portfolio.platform.uirenew.home.profile.goal.ProfileGoalEditActivity;
import com.portfolio.platform.uirenew.home.profile.help.deleteaccount.DeleteAccountActivity;
import com.portfolio.platform.data.model.room.fitness.ActivitySettings;
import com.portfolio.platform.data.source.SleepSessionsRepository;
import com.portfolio.platform.enums.Gender;
import com.portfolio.platform.usecase.GetRecommendedGoalUseCase;
import com.portfolio.platform.view.CustomEditGoalView;
import com.solrerio.DaggerAppComponent;
import androidx.fragment.app.DialogFragment;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import com.portfolio.platform.uirenew.welcome.WelcomeActivity;
import com.solrerio.HomeDashboardBinding;
import com.solrerio.HomeProfileFragment;
import com.portfolio.platform.view.ruler.RulerValuePicker;


import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

/**
 * The profile tab: its edit screen saves a changed name, height and weight to the server stand-in
 * and closes, and the tab shows the height and weight; the goals screen shows the goals set at sign-up and saves a changed one; deleting the
 * account removes it at the server and returns to the welcome screen, as logging out from the tab does;
 * a touch at each of the tab's rows opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeProfileTest {
    /**
     * Static so that one server serves every test in the class;
     * deleteAccountFailingLeavesNoLoadingOverTheScreen replaces it when it restarts the server.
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

    /**
     * Each call creates a new account, because the address carries System.nanoTime(), so tests
     * never collide on the shared server; it then loads that user's info so the app holds the
     * signed-in user before any screen opens.
     */
    private static PortfolioApp signIn() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        SignUpEmailAuth signUp = new SignUpEmailAuth("p" + System.nanoTime() + "@example.com", "s3cret-pass", "Al", "Ng", "1990-01-02", "F", "client", false);
        run((scope, c) -> app.userRepository.signUpEmail(signUp, c));
        run((scope, c) -> app.userRepository.loadUserInfo(c));
        return app;
    }

    @Test
    public void editSavesTheChangedProfile() throws Exception {
        PortfolioApp app = signIn();

        // setup() runs the activity through create, start and resume, so the screen's views and
        // presenter exist before the test reads them.
        ProfileEditActivity screen = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();
        idle();
        View root = screen.getWindow().getDecorView();
        ((TextView) view(screen, root, "et_first_name")).setText("Alex");
        ((RulerValuePicker) view(screen, root, "ruler_picker_height")).getValuePickerListener().onProgress(181);
        ((RulerValuePicker) view(screen, root, "ruler_picker_weight")).getValuePickerListener().onProgress(725);
        // The ruler listeners are told the values directly rather than dragged, so a settle step
        // is needed before save reads them.
        idle();
        view(screen, root, "save").performClick();
        idle();

        // A finishing screen shows that the save went through and the editor closed itself.
        assertTrue(screen.isFinishing());
        Response<User> saved = run((scope, c) -> app.getApiServiceV2().getUser(c));
        // The weight is read in grams while the picker was given 725, so the picker counts tenths
        // of a kilogram: 725 gives 72.5 kg, which is 72500 g.
        MFUser back = saved.body().toMFUser(null);
        assertEquals("Alex", back.getFirstName());
        assertEquals(181, back.getHeightInCentimeters());
        assertEquals(72500, back.getWeightInGrams());
        // The profile tab shows them.
        String figures = profileTab(Robolectric.buildActivity(HomeActivity.class).setup().get()).getMBinding().getValue().tvHeightWeight.getText().toString();
        // The assert message is the displayed text itself, so a failure shows what the tab
        // printed, for example whether it showed 72.5 and 181.
        assertTrue(figures, figures.contains("72.5") && figures.contains("181"));
    }

    @Test
    public void goalsShowAndSaveAChangedGoal() throws Exception {
        PortfolioApp app = signIn();
        // The app component is cast to its generated class to reach the sleep sessions repository
        // provider, which the use case needs next to the two summary repositories the app exposes.
        DaggerAppComponent component = (DaggerAppComponent) app.getAppComponent();
        GetRecommendedGoalUseCase goals = new GetRecommendedGoalUseCase(app.summariesRepository, app.sleepSummariesRepository,
                (SleepSessionsRepository) DaggerAppComponent.sleepSessionsRepositoryProvider(component).get());
        // Running the recommended-goal use case stores goals for a profile, so the goals screen
        // opened next has values to show.
        run((scope, c) -> goals.runUseCase(new GetRecommendedGoalUseCase.RequestValues(30, 170, 65000, Gender.FEMALE), c));

        ProfileGoalEditActivity screen = Robolectric.buildActivity(ProfileGoalEditActivity.class).setup().get();
        idle();
        View root = screen.getWindow().getDecorView();
        // The step goal is read rather than fixed and is only required to be positive; the change
        // below adds 500 to whatever it is.
        int steps = ((CustomEditGoalView) view(screen, root, "cegv_top_left")).getValue();
        assertTrue(steps > 0);
        assertEquals(480, ((CustomEditGoalView) view(screen, root, "cegv_bottom_left")).getValue());
        // Clicking the goal view opens its value field, which the next line types into.
        view(screen, root, "cegv_top_left").performClick();
        ((TextView) view(screen, root, "fet_goals_value")).setText(String.valueOf(steps + 500));
        // Going back with an unsaved change makes the screen ask first; confirming that dialog is
        // what saves and closes.
        screen.onBackPressed();
        idle();
        // The dialog lives in the child fragment manager of the screen's first fragment, not in
        // the activity's manager, so it is looked up there by its tag.
        DialogFragment unsaved = (DialogFragment) screen.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("UNSAVED_CHANGE");
        view(screen, unsaved.getDialog().getWindow().getDecorView(), "tv_ok").performClick();
        idle();

        assertTrue(screen.isFinishing());
        Response<ActivitySettings> saved = run((scope, c) -> app.getApiServiceV2().getActivitySetting(c));
        // The server, not the screen, must hold the new step goal, for example 10500 when the
        // screen showed 10000.
        assertEquals(steps + 500, saved.body().getCurrentStepGoal());
    }

    @Test
    public void deleteAccountRemovesItAndReturnsToWelcome() throws Exception {
        PortfolioApp app = signIn();
        // The email is taken before deletion, since the current user is gone afterwards and the
        // login check below needs it.
        MFUser user = run((scope, c) -> app.userRepository.getCurrentUser());
        String email = user.getEmail();
        DeleteAccountActivity screen = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        idle();
        // The first click only opens a confirmation; nothing is deleted until its OK is clicked.
        view(screen, screen.getWindow().getDecorView(), "delete_account_fb6").performClick();
        idle();
        DialogFragment confirm = (DialogFragment) screen.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("CONFIRM_DELETE_ACCOUNT");
        view(screen, confirm.getDialog().getWindow().getDecorView(), "tv_ok").performClick();
        idle();

        // getNextStartedActivity takes the next start recorded on the application, so this checks
        // that the app went to the welcome screen.
        assertEquals(WelcomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(run((scope, c) -> app.userRepository.getCurrentUser()));
        // A raw HTTP login with the deleted account's credentials must be refused with 401,
        // proving the server removed the account and not just the phone.
        HttpURLConnection login = (HttpURLConnection) new URL(server.getUrl() + "/v2/rpc/auth/login").openConnection();
        login.setRequestMethod("POST");
        login.setDoOutput(true);
        login.setRequestProperty("Content-Type", "application/json");
        login.getOutputStream().write(("{\"email\":\"" + email + "\",\"password\":\"s3cret-pass\",\"clientId\":\"client\"}").getBytes(StandardCharsets.UTF_8));
        assertEquals(401, login.getResponseCode());
    }

    @Test
    public void deleteAccountFailingLeavesNoLoadingOverTheScreen() throws Exception {
        signIn();
        DeleteAccountActivity screen = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        idle();
        view(screen, screen.getWindow().getDecorView(), "delete_account_fb6").performClick();
        idle();
        DialogFragment confirm = (DialogFragment) screen.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("CONFIRM_DELETE_ACCOUNT");
        // The server cannot be reached while the account is deleted.
        int port = server.getPort();
        server.stop();
        try {
            view(screen, confirm.getDialog().getWindow().getDecorView(), "tv_ok").performClick();
            idle();
        } finally {
            server = StandInServer.start(port);
        }

        // After the failed deletion, no loading dialog may be left in the activity's fragment
        // manager.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("LOADING_DIALOG"));
    }

    @Test
    public void touchingEachRowOpensItsScreen() throws Exception {
        signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeDashboardBinding tab = profileTab(home).getMBinding().getValue();
        // Each pair is a view of the tab's binding and the screen it must start; the order follows
        // the tab, not the list of screens.
        Object[][] rows = {{tab.closeIcon, ProfileEditActivity.class}, {tab.fifthRow, ProfileGoalEditActivity.class},
            {tab.btChangePassword, ProfileChangePasswordActivity.class}, {tab.seventhRow, PreferredUnitActivity.class},
            {tab.secondRow, ConnectedAppsActivity.class}, {tab.fourthRow, ProfileOptInActivity.class}, {tab.thirdRow, HelpActivity.class},
            {tab.topRow, AboutActivity.class}, {tab.sixthRow, ThemesActivity.class}};
        // getNextStartedActivity removes the start it returns, so each check sees only the start
        // caused by its own touch.
        for (Object[] row : rows) {
            touch(tab, (View) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void logOutReturnsToWelcome() throws Exception {
        PortfolioApp app = signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeProfileFragment profile = profileTab(home);
        HomeDashboardBinding tab = profile.getMBinding().getValue();
        // Touching this view asks for confirmation in a dialog held by the profile fragment's
        // child manager, found next by its tag.
        touch(tab, tab.statusText);
        androidx.fragment.app.DialogFragment confirm = (androidx.fragment.app.DialogFragment) profile.getChildFragmentManager().findFragmentByTag("CONFIRM_LOGOUT_ACCOUNT");
        view(home, confirm.getDialog().getWindow().getDecorView(), "tv_ok").performClick();
        idle();

        // Logging out must both start the welcome screen and leave no current user in the
        // repository.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertNull(run((scope, c) -> app.userRepository.getCurrentUser()));
    }

    /** Scrolls the tab to the view and touches the screen at the view's centre, as a user taps it. */
    private static void touch(HomeDashboardBinding tab, View view) throws InterruptedException {
        // Starts from the view's own bounds, then offsetDescendantRectToMyCoords moves them into
        // the scroll view's coordinates, so place.top is the view's depth in the scrolled content.
        Rect place = new Rect(0, 0, view.getWidth(), view.getHeight());
        tab.nestedScrollView.offsetDescendantRectToMyCoords(view, place);
        // Scrolls so the view's top sits about mid-screen: a top at 900 in a 600-high scroll view
        // scrolls to 600, and Math.max keeps views near the top from asking for a negative scroll.
        tab.nestedScrollView.scrollTo(0, Math.max(0, place.top - tab.nestedScrollView.getHeight() / 2));
        idle();
        // The tap comes after the scroll has settled, so it lands where the view now is on screen.
        TestServer.tap(view);
        idle();
    }

    /** Home's profile tab, picked on the bottom navigation. */
    private static HomeProfileFragment profileTab(HomeActivity home) throws InterruptedException {
        // Lets the home screen finish starting before its bottom navigation is used.
        idle();
        View root = home.getWindow().getDecorView();
        ((BottomNavigationView) view(home, root, "bottom_navigation")).setSelectedItemId(root.getResources().getIdentifier("profile_menu_item", "id", home.getPackageName()));
        idle();
        HomeProfileFragment profile = null;
        // The tabs are children of the activity's first fragment. The loop keeps the last
        // HomeProfileFragment it finds, and returns null if none is there.
        for (androidx.fragment.app.Fragment page : home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (page instanceof HomeProfileFragment) {
                profile = (HomeProfileFragment) page;
            }
        }
        return profile;
    }

    private static View view(Activity screen, View root, String id) {
        // getIdentifier turns the resource name into an id of the app's package, which
        // findViewById then looks for under the given root, such as a dialog's window.
        return root.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName()));
    }

    private static void idle() throws InterruptedException {
        // The tests call this after each action and before reading its result, always with the
        // same argument of 20.
        TestServer.idle(20);
    }

    /**
     * runBlocking on the IO dispatcher blocks the test thread until the suspend call finishes. The
     * lambda's continuation is the extra parameter that a Kotlin suspend function takes when
     * called from Java.
     */
    private static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> call) throws InterruptedException {
        return BuildersKt.runBlocking(Dispatchers.getIO(), call);
    }
}
