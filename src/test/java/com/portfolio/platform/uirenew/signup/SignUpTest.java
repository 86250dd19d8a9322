/*
 * Walks the sign-up flow screen by screen, as the app links them. Each screen's button records a
 * next activity, which start builds from the same intent before the test goes on. The class-wide
 * test server records the emailed codes and holds what the flow saves, and the test reads them
 * back through the app's API. Other tests check the birthday picker's month change, a known
 * address, a social log-in, the login screen's setup, and that a new intent to the sign-up and
 * login screens is handed on.
 */
package com.portfolio.platform.uirenew.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.R;
import com.portfolio.platform.TestServer;
import com.portfolio.platform.data.SignUpEmailAuth;
import com.portfolio.platform.data.User;
import com.portfolio.platform.data.model.MFUser;
import com.portfolio.platform.server.StandInServer;
import com.portfolio.platform.uirenew.login.LoginActivity;
import com.portfolio.platform.uirenew.onboarding.heightweight.OnboardingHeightWeightActivity;
import com.portfolio.platform.uirenew.onboarding.profilesetup.ProfileSetupActivity;
import com.portfolio.platform.uirenew.pairing.instructions.PairingInstructionsActivity;
import com.portfolio.platform.uirenew.signup.verification.EmailOtpVerificationActivity;
import com.solrerio.BirthdayFragment;
import com.solrerio.EditTextBindingBase;
import com.solrerio.EmailOtpVerificationFragment;
import com.solrerio.FragmentSignUpBinding;
import com.solrerio.NumberPickerBindingBase;
import com.solrerio.OnboardingHeightWeightBinding;
import com.solrerio.OnboardingHeightWeightFragment;
import com.solrerio.ProfileSetupBinding;
import com.solrerio.ProfileSetupFragment;
import com.solrerio.SignUpFragment;

import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Sign-up by email through the screens and presenters as the app joins them, against the server
 * stand-in: the code sent to a new address, a wrong code refused, the right one on to profile setup,
 * the birthday from the picker, then height and weight; the server then holds the profile whole,
 * and the installation with the push token the phone had before.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    /**
     * Shared by the main flow and the birthday test; the main flow signs up this address only once
     * per class.
     */
    private static final String EMAIL = "new@example.com";
    /**
     * One server for the whole class, so accounts made by one test are still there for the next.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
        // Sign-up reads the server's watch localization, as a working server serves one.
        server.seed("assets/diana-watch-localizations", com.google.gson.JsonParser.parseString("{\"id\":\"l1\",\"name\":\"en_US\",\"data\":{\"url\":\""
                + server.getUrl() + "/localizations/en_US.zip\"},\"metadata\":{\"locale\":\"en_US\",\"version\":{\"major\":1,\"minor\":0}}}").getAsJsonObject());
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop(server);
    }

    @Test
    public void newAddressSignsUpThroughProfileSetupToPairing() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        // The push token came at the first start, before sign-up.
        app.sharedPreferencesManager.setFirebaseToken("tok-new");
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, new Intent(app, SignUpActivity.class)).setup().get();
        FragmentSignUpBinding form = ((SignUpFragment) first(signUp)).mBinding.getValue();
        form.etEmail.setText(EMAIL);
        form.etPassword.setText("Passw0rd!x");
        form.btContinue.performClick();
        // start asserts that the next recorded activity is the email code screen and builds it
        // from that intent, so the address the form passed on reaches it.
        FragmentActivity otpScreen = start(EmailOtpVerificationActivity.class);
        // The server records the code it sent to each address; null here would mean no code was
        // sent.
        String code = server.getEmailCode(EMAIL);
        assertNotNull("no code sent to the new address", code);

        EmailOtpVerificationFragment otp = (EmailOtpVerificationFragment) first(otpScreen);
        EditTextBindingBase boxes = otp.getBinding();
        // Continue stays disabled until all four boxes are filled.
        assertFalse(boxes.btContinue.isEnabled());
        // A surely wrong code: "2222" if the real one is "1111", otherwise "1111".
        type(otpScreen, boxes, code.equals("1111") ? "2222" : "1111");
        boxes.btContinue.performClick();
        TestServer.idle(10);
        // The wrong code must show the invalid-code text and not move on.
        assertEquals(View.VISIBLE, boxes.ftvInvalidCode.getVisibility());
        type(otpScreen, boxes, code);
        assertTrue(boxes.btContinue.isEnabled());
        boxes.btContinue.performClick();
        TestServer.idle(10);
        // A correct code shows a confirmation dialog in the code fragment's child manager;
        // clicking its button lets the flow start profile setup.
        DialogFragment verified = (DialogFragment) otp.getChildFragmentManager().findFragmentByTag("EMAIL_OTP_VERIFICATION");
        verified.getDialog().findViewById(2131361930).performClick();
        FragmentActivity profileScreen = start(ProfileSetupActivity.class);

        ProfileSetupFragment profileSetup = (ProfileSetupFragment) first(profileScreen);
        ProfileSetupBinding profile = profileSetup.binding.getValue();
        profile.etFirstName.setText("Ann");
        profile.etLastName.setText("Lee");
        profile.etBirthday.performClick();
        TestServer.idle(3);
        BirthdayFragment picker = (BirthdayFragment) profileSetup.getChildFragmentManager().findFragmentByTag(BirthdayFragment.TAG);
        assertTrue(picker.getDialog().isShowing());
        NumberPickerBindingBase date = picker.getBinding();
        // The birthday is read from the pickers before confirming, zero-padded, so year 1990,
        // month 1 and day 2 give "1990-01-02" to compare with the saved profile.
        String birthday = String.format(Locale.US, "%04d-%02d-%02d", date.npYear.getValue(), date.npMonth.getValue(), date.npDay.getValue());
        date.confirmButton.performClick();
        profile.fbFemale.performClick();
        profile.cbTermsService.setChecked(true);
        profile.cbPrivacyPolicy.setChecked(true);
        // Create account needs both names, the birthday, a gender and both boxes ticked.
        profile.fbCreateAccount.performClick();
        FragmentActivity heightWeightScreen = start(OnboardingHeightWeightActivity.class);

        OnboardingHeightWeightBinding heightWeight = ((OnboardingHeightWeightFragment) first(heightWeightScreen)).mBinding.getValue();
        // The rulers are driven through their listeners; 172 is saved as 172 cm, and 655 as 65500
        // g, since the weight ruler counts tenths of a kilogram.
        heightWeight.rulerPickerHeight.getValuePickerListener().onProgress(172);
        heightWeight.rulerPickerWeight.getValuePickerListener().onProgress(655);
        heightWeight.btnNext.performClick();
        // The height and weight step ends by starting pairing instructions; the idle after it lets
        // the saves reach the server before they are read.
        assertEquals(PairingInstructionsActivity.class.getName(), next().getComponent().getClassName());
        TestServer.idle(20);

        Response<User> response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> app.getApiServiceV2().getUser(c));
        MFUser saved = response.body().toMFUser(null);
        assertEquals("Ann", saved.getFirstName());
        assertEquals("Lee", saved.getLastName());
        assertEquals(birthday, saved.getBirthday());
        assertEquals("F", saved.getGender());
        assertEquals(172, saved.getHeightInCentimeters());
        assertEquals(65500, saved.getWeightInGrams());
        Response<ResponseBody> installations = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> app.getApiServiceV2().downloadFile("users/me/installations", c));
        // The installation list is read as raw text and must carry the token set before sign-up.
        assertTrue(installations.body().string().contains("\"deviceToken\":\"tok-new\""));
    }

    @Test
    public void birthdayPickedOnThe31stThenAShorterMonthKeepsThatMonth() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ProfileSetupActivity.class);
        intent.putExtra("EMAIL_AUTH", new SignUpEmailAuth(EMAIL, "Passw0rd!x", "", "", "", "", "", false));
        ProfileSetupFragment profileSetup = (ProfileSetupFragment) first(Robolectric.buildActivity(ProfileSetupActivity.class, intent).setup().get());
        profileSetup.binding.getValue().etBirthday.performClick();
        TestServer.idle(3);
        BirthdayFragment picker = (BirthdayFragment) profileSetup.getChildFragmentManager().findFragmentByTag(BirthdayFragment.TAG);
        NumberPickerBindingBase date = picker.getBinding();
        // January 31, then April, each turned as the pickers' listeners report it.
        date.npMonth.setValue(1);
        BirthdayFragment.getPresenter(picker).onError(1);
        date.npDay.setValue(31);
        BirthdayFragment.getPresenter(picker).onStateChanged(31);
        date.npMonth.setValue(4);
        BirthdayFragment.getPresenter(picker).onError(4);
        // Confirming hands the picked date to the profile setup presenter, which is read back
        // below.
        date.confirmButton.performClick();
        java.util.Calendar saved = ProfileSetupFragment.requirePresenter(profileSetup).getBirthdayCalendar();
        // January 31 followed by April must keep April and drop the day to 30, both in the pickers
        // and in the saved Calendar, whose MONTH counts from 0, hence the +1.
        assertEquals("4/30 shown, 4/30 saved", date.npMonth.getValue() + "/" + date.npDay.getValue() + " shown, "
                + (saved.get(java.util.Calendar.MONTH) + 1) + "/" + saved.get(java.util.Calendar.DAY_OF_MONTH) + " saved");
    }

    @Test
    public void knownAddressGetsTheEmailErrorAndNoCode() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        // The account is made directly through the repository. clearAllUser then signs the phone
        // out, so only the server knows the address.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> app.userRepository.signUpEmail(
                new SignUpEmailAuth("known@example.com", "Passw0rd!x", "Bo", "Kim", "1985-05-06", "M", "client", false), c));
        app.userRepository.clearAllUser();
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, new Intent(app, SignUpActivity.class)).setup().get();
        FragmentSignUpBinding form = ((SignUpFragment) first(signUp)).mBinding.getValue();
        form.etEmail.setText("known@example.com");
        form.etPassword.setText("Passw0rd!x");
        form.btContinue.performClick();
        TestServer.idle(10);
        // A known address must show an error on the email field, send no code and start no screen.
        assertNotNull(form.inputEmail.getError());
        assertNull(server.getEmailCode("known@example.com"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** A social log-in of a known account signs its user in on the phone. */
    @Test
    public void socialLoginSignsTheUserIn() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> app.userRepository.signUpEmail(
                new SignUpEmailAuth("social@example.com", "Passw0rd!x", "Cy", "Park", "1988-03-04", "M", "client", false), c));
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, new Intent(app, SignUpActivity.class)).setup().get();
        app.setCurrentUserId("");
        ((SignUpFragment) first(signUp)).mPresenter.onLoginSocialSuccess();
        TestServer.idle(20);
        MFUser user = app.getCurrentUser();
        assertNotNull(user);
        // The signed-in user must be the one whose id the app now holds as current.
        assertEquals(user.getUserId(), app.getCurrentUserId());
    }

    /**
     * Log in, touched on the sign-up screen, opens the login screen with the sign-in services of the
     * phone's locale (WeChat and Weibo only in China) and its Log in button off until both fields are filled.
     */
    @Test
    public void logInOpensTheLoginScreenSetForThePhone() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, new Intent(app, SignUpActivity.class)).setup().get();
        View logIn = signUp.findViewById(R.id.tv_login);
        // The user scrolls down to it.
        logIn.requestRectangleOnScreen(new Rect(0, 0, logIn.getWidth(), logIn.getHeight()), true);
        TestServer.tap(logIn);
        FragmentActivity login = start(LoginActivity.class);
        assertEquals(View.GONE, login.findViewById(R.id.iv_wechat).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.iv_weibo).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.iv_google).getVisibility());
        // Login stays disabled until both the email and the password fields hold text.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        ((EditText) login.findViewById(R.id.et_email)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.et_password)).setText("Passw0rd!x");
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
    }

    /** A sign-in answer that comes back to the running sign-up screen reaches the WeChat handler. */
    @Test
    public void signUpHandsTheNewIntentToWechat() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        // newIntent delivers the intent to the already running screen, which must pass it on.
        Robolectric.buildActivity(SignUpActivity.class, new Intent(app, SignUpActivity.class)).setup()
                .newIntent(new Intent("wechat.answer"));
        assertTrue(wechatSaw("wechat.answer"));
    }

    /** A sign-in answer that comes back to the running login screen reaches the WeChat handler. */
    @Test
    public void loginHandsTheNewIntentToWechat() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup()
                .newIntent(new Intent("wechat.answer"));
        assertTrue(wechatSaw("wechat.answer"));
    }

    private static boolean wechatSaw(String action) {
        // The handler's receipt is seen only in its log, so this scans that tag for a message
        // ending in a space and the action.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("App - MFLoginWechatManager")) {
            if (item.msg.endsWith(" " + action)) {
                return true;
            }
        }
        return false;
    }

    /** Types the code box by box, each focused as the user's tap focuses it. */
    private static void type(Activity screen, EditTextBindingBase boxes, String code) throws Exception {
        // The code must have at least four characters; each box takes one, in order.
        EditText[] fields = {boxes.etFirstCode, boxes.etSecondCode, boxes.etThirdCode, boxes.etFourthCode};
        for (int i = 0; i < fields.length; i++) {
            fields[i].requestFocus();
            // The shadow's current focus is set as well, since the screen reads the focused box to
            // decide where typed digits go.
            shadowOf(screen).setCurrentFocus(fields[i]);
            fields[i].setText(code.substring(i, i + 1));
        }
        // One settle step after the last box lets the screen react to the full code, such as
        // enabling Continue.
        TestServer.idle(1);
    }

    private static FragmentActivity start(Class<? extends FragmentActivity> screen) throws Exception {
        Intent intent = next();
        // The started screen must be the expected one before it is built; a wrong screen fails
        // here, not later.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        FragmentActivity activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestServer.idle(3);
        return activity;
    }

    private static Fragment first(FragmentActivity activity) {
        // Screens here hold their content in their first fragment; an activity with none makes
        // get(0) throw.
        return activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static Intent next() throws Exception {
        Intent next = null;
        // Polls up to 100 times, one idle step each, because screens start after background work
        // finishes.
        for (int i = 0; i < 100 && next == null; i++) {
            TestServer.idle(1);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no screen started", next);
        return next;
    }

}
