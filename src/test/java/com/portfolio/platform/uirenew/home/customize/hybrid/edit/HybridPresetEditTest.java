/*
 * Robolectric tests of the hybrid preset screens run against a test server started once for the
 * class. Each test sets up the device services itself and binds ButtonService so the app's bind
 * call receives its binder. It then signs up a user, marks SERIAL as the active device and stores
 * presets through the injected repository before any activity is built. Activities opened for a
 * result are not launched by Robolectric, so the tests read the recorded intent, build the target
 * from it and, where needed, feed the result back with receiveResult. RecyclerViews are measured
 * and laid out by hand so their rows exist as children before they are tapped.
 */
package com.portfolio.platform.uirenew.home.customize.hybrid.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaria.frameworks.buttonservice.ButtonService;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.R;
import com.portfolio.platform.TestServer;
import com.portfolio.platform.data.SignUpEmailAuth;
import com.portfolio.platform.data.model.room.microapp.HybridPreset;
import com.portfolio.platform.data.model.room.microapp.HybridPresetAppSetting;
import com.portfolio.platform.data.source.HybridPresetRepository;
import com.portfolio.platform.server.StandInServer;
import com.portfolio.platform.service.MFDeviceService;
import com.portfolio.platform.uirenew.home.HomeActivity;
import com.solrerio.DaggerAppComponent;
import com.solrerio.HomeHybridCustomizeFragment;
import com.solrerio.MicroAppsFragment;
import com.solrerio.ResultEvent;
import com.solrerio.SuccessResource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A hybrid watch's preset edited on its screen: the middle button's micro app picked on the micro
 * app search screen and set to the watch. Once the device service has sent the mapping, the preset
 * is kept locally and at the server stand-in, the second time zone's setting with it, and the screen closes.
 * On the customize tab, a tap on each button's slot of a preset opens the edit screen on that slot.
 */
@RunWith(RobolectricTestRunner.class)
public class HybridPresetEditTest {
    /**
     * The seeded apps carry this serial, downloadAllMicroApp is asked for it, the presets belong
     * to it, and it is made the active device.
     */
    private static final String SERIAL = "W0F0000001";
    /**
     * The server is started and stopped once for all tests, and it receives the seeded apps and
     * categories.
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

    @Test
    @SuppressWarnings("unchecked")
    public void microAppPickedOnItsSearchScreenIsSavedAndSet() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        Robolectric.setupService(MFDeviceService.class);
        ButtonService service = Robolectric.setupService(ButtonService.class);
        // After this, a bindService call to ButtonService's component connects to the binder that
        // the set-up service returns.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ButtonService.class), service.onBind(null));
        app.startAppServices();
        // The shadow Bluetooth adapter is switched to enabled before any screen is used.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Three apps are seeded, each in category c1, with its name and description keys equal to
        // its id, so the search screen can find "date" by its shown name.
        for (String id : new String[] {"activity", "goal-tracking", "date"}) {
            JsonObject item = named(id);
            item.addProperty("nameKey", id);
            item.addProperty("descriptionKey", id);
            item.addProperty("serialNumber", SERIAL);
            JsonArray categories = new JsonArray();
            categories.add("c1");
            item.add("categoryIds", categories);
            server.seed("hybrid-apps", item);
        }
        // Both categories are seeded with the same priority, 1.
        for (String id : new String[] {"search", "c1"}) {
            JsonObject category = named(id);
            category.addProperty("priority", 1);
            server.seed("app-categories", category);
        }
        SignUpEmailAuth signUp = new SignUpEmailAuth("hybrid@example.com", "s3cret-pass", "Al", "Ray", "1990-01-02", "M", "client", false);
        // The test asserts that the sign-up returned SuccessResource before going on, since
        // everything after it needs a signed-up user.
        assertTrue(BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> app.userRepository.signUpEmail(signUp, c)) instanceof SuccessResource);
        app.setActiveDeviceSerial(SERIAL, "00:11:22:33:44:55");
        DaggerAppComponent component = (DaggerAppComponent) app.getAppComponent();
        // The apps and categories are downloaded into local storage so that the editor and the
        // search screen can read them.
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> component.microAppRepository.get().downloadAllMicroApp(SERIAL, c));
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> component.createCategoryRepository().downloadCategories(c));
        HybridPresetRepository presets = component.hybridPresetRepository.get();
        ArrayList<HybridPresetAppSetting> buttons = new ArrayList<>();
        // Each row holds a position, an app id, a timestamp and a settings string. Only the bottom
        // row has settings, a time zone that a later assertion checks survived the save.
        for (String[] b : new String[][] {{"top", "activity", ""}, {"middle", "goal-tracking", ""}, {"bottom", "second-time-zone", "{\"timezoneId\":\"Asia/Tokyo\"}"}}) {
            buttons.add(new HybridPresetAppSetting(b[0], b[1], "2020-01-01T00:00:00.000Z", b[2]));
        }
        HybridPreset preset = new HybridPreset("preset-1", "Mine", SERIAL, buttons, true);
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> presets.upsertHybridPresetList(Collections.singletonList(preset), c));

        // Opened as the customize tab opens it; the middle button, then the search entry.
        Intent intent = new Intent(app, HybridCustomizeEditActivity.class);
        intent.putExtra("KEY_PRESET_ID", "preset-1");
        // The screen opens with the top slot selected; clicking wa_middle below moves the
        // selection to the middle slot.
        intent.putExtra("KEY_PRESET_WATCH_APP_POS_SELECTED", "top");
        HybridCustomizeEditActivity edit = Robolectric.buildActivity(HybridCustomizeEditActivity.class, intent).setup().get();
        idle();
        // The fragment hosted in R.id.content is the editor whose views and child fragments the
        // test drives.
        ResultEvent editor = (ResultEvent) edit.getSupportFragmentManager().findFragmentById(R.id.content);
        editor.getView().findViewById(R.id.wa_middle).performClick();
        idle();
        MicroAppsFragment slots = null;
        // The loop scans the editor's child fragments for the MicroAppsFragment; if there were
        // several, the last one would win.
        for (Fragment fragment : editor.getChildFragmentManager().getFragments()) {
            if (fragment instanceof MicroAppsFragment) {
                slots = (MicroAppsFragment) fragment;
            }
        }
        RecyclerView categories = slots.getView().findViewById(R.id.rv_categories);
        // measure(0, 0) passes UNSPECIFIED specs. The 1000 by 200 layout then creates at least the
        // first category row so it can be tapped.
        categories.measure(0, 0);
        categories.layout(0, 0, 1000, 200);
        TestServer.tap(categories.getChildAt(0).findViewById(R.id.button_2));
        idle();
        Intent search = shadowOf(edit).getNextStartedActivityForResult().intent;
        // The search activity's class is resolved from the recorded intent's component name, so
        // the test never refers to it directly.
        Activity picked = Robolectric.buildActivity(Class.forName(search.getComponent().getClassName()).asSubclass(Activity.class), search).setup().get();
        idle();
        RecyclerView results = picked.findViewById(R.id.rv_results);
        results.measure(0, 0);
        results.layout(0, 0, 1000, 2000);
        // The loop clicks the result row whose shown name is "date". If no row matched, the screen
        // would not finish and the next assertion would fail.
        for (int i = 0; i < results.getChildCount(); i++) {
            View name = results.getChildAt(i).findViewById(R.id.tv_name);
            if ("date".equals(((TextView) name).getText().toString())) {
                results.getChildAt(i).performClick();
            }
        }
        idle();
        assertTrue(picked.isFinishing());
        // The picker's own result code and intent are handed back to the edit screen under the
        // request intent that started it.
        shadowOf(edit).receiveResult(search, shadowOf(picked).getResultCode(), shadowOf(picked).getResultIntent());
        idle();
        editor.getView().findViewById(R.id.ftv_set_to_watch).performClick();
        idle();

        // Index 1 is the middle position, given the top, middle, bottom order in which the rows
        // were built.
        assertEquals("date", presets.getPresetById("preset-1").getButtons().get(1).getAppId());
        // The presets are downloaded from the server to check the remote copy. The cast is needed
        // because runBlocking returns a plain Object, hence the unchecked suppression.
        List<HybridPreset> remote = ((SuccessResource<List<HybridPreset>>) BuildersKt.runBlocking(Dispatchers.getIO(),
            (scope, c) -> presets.downloadPresetList(SERIAL, c))).getData();
        assertEquals("date", remote.get(0).getButtons().get(1).getAppId());
        assertTrue(remote.get(0).getButtons().get(2).getSettings().contains("Asia/Tokyo"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void eachButtonTappedOnTheCustomizeTabOpensTheEditScreenOnIt() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        Robolectric.setupService(MFDeviceService.class);
        ButtonService service = Robolectric.setupService(ButtonService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ButtonService.class), service.onBind(null));
        app.startAppServices();
        SignUpEmailAuth signUp = new SignUpEmailAuth("buttons@example.com", "s3cret-pass", "Al", "Ray", "1990-01-02", "M", "client", false);
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> app.userRepository.signUpEmail(signUp, c));
        app.setActiveDeviceSerial(SERIAL, "00:11:22:33:44:55");
        ArrayList<HybridPresetAppSetting> buttons = new ArrayList<>();
        // Every slot holds the "empty" app, so the test depends only on which slot is tapped.
        for (String position : new String[] {"top", "middle", "bottom"}) {
            buttons.add(new HybridPresetAppSetting(position, "empty", "2020-01-01T00:00:00.000Z", ""));
        }
        HybridPreset preset = new HybridPreset("preset-1", "Mine", SERIAL, buttons, true);
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> ((DaggerAppComponent) app.getAppComponent()).hybridPresetRepository.get()
            .upsertHybridPresetList(Collections.singletonList(preset), c));

        // Each pair is a view id name and the position string the edit screen is expected to
        // select for it.
        String[][] slots = {{"wa_top", "top"}, {"wa_middle", "middle"}, {"wa_bottom", "bottom"}};
        for (String[] slot : slots) {
            // A home of its own for each tap: the tapped preset's views go with the edit screen.
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            idle();
            ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.customize_menu_item);
            idle();
            Fragment tab = null;
            // The tab pages are child fragments of the activity's first fragment; the loop keeps
            // the HomeHybridCustomizeFragment among them.
            for (Fragment page : home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
                if (page instanceof HomeHybridCustomizeFragment) {
                    tab = page;
                }
            }
            RecyclerView pager = tab.getView().findViewById(R.id.rv_preset);
            // Exact 1000 by 2000 specs make the pager lay out its first preset page so that its
            // view holder exists.
            pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            pager.layout(0, 0, 1000, 2000);
            // The slot's id is looked up by name with getIdentifier, because the pairs above store
            // ids as strings.
            TestServer.tap(pager, pager.findViewHolderForAdapterPosition(0).itemView.findViewById(home.getResources().getIdentifier(slot[0], "id", home.getPackageName())));
            idle();
            Intent opened = shadowOf(home).getNextStartedActivityForResult().intent;
            HybridCustomizeEditActivity edit = Robolectric.buildActivity(HybridCustomizeEditActivity.class, opened).setup().get();
            idle();
            // The edit screen's selected-position LiveData must equal the tapped slot's position,
            // which is top, middle or bottom in turn.
            assertEquals(slot[1], edit.mHybridCustomizeViewModel.getSelectedMicroAppPosLiveData().getValue());
        }
    }

    @Test
    public void aPresetWithoutATopAppShowsItsTopSlotEmptyWhenPagedTo() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        Robolectric.setupService(MFDeviceService.class);
        ButtonService service = Robolectric.setupService(ButtonService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ButtonService.class), service.onBind(null));
        app.startAppServices();
        JsonObject activity = named("activity");
        activity.addProperty("nameKey", "activity");
        activity.addProperty("descriptionKey", "activity");
        activity.addProperty("serialNumber", SERIAL);
        // The app is given no categories; this test needs it only so that a preset can show it.
        activity.add("categoryIds", new JsonArray());
        server.seed("hybrid-apps", activity);
        SignUpEmailAuth signUp = new SignUpEmailAuth("pages@example.com", "s3cret-pass", "Al", "Ray", "1990-01-02", "M", "client", false);
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> app.userRepository.signUpEmail(signUp, c));
        app.setActiveDeviceSerial(SERIAL, "00:11:22:33:44:55");
        DaggerAppComponent component = (DaggerAppComponent) app.getAppComponent();
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> component.microAppRepository.get().downloadAllMicroApp(SERIAL, c));
        // The active preset, one with the activity app on top, then four with no apps.
        List<HybridPreset> list = new ArrayList<>();
        // Six presets are built; only preset-0 is passed true as its last argument, and only
        // preset-1 gets a button.
        for (int i = 0; i < 6; i++) {
            ArrayList<HybridPresetAppSetting> buttons = new ArrayList<>();
            if (i == 1) {
                buttons.add(new HybridPresetAppSetting("top", "activity", "2020-01-01T00:00:00.000Z", ""));
            }
            HybridPreset preset = new HybridPreset("preset-" + i, "P" + i, SERIAL, buttons, i == 0);
            // Each preset gets a distinct creation time whose day grows with i.
            preset.setCreatedAt("2020-01-0" + (i + 1) + "T00:00:00.000Z");
            list.add(preset);
        }
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> component.hybridPresetRepository.get().upsertHybridPresetList(list, c));

        // Paged one by one to the last preset, whose row reuses an earlier preset's views.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.customize_menu_item);
        idle();
        RecyclerView pager = home.findViewById(R.id.rv_preset);
        // The loop scrolls one position at a time and lays out each time, so later rows reuse view
        // holders as they would while paging.
        for (int i = 0; i < 6; i++) {
            pager.scrollToPosition(i);
            pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            pager.layout(0, 0, 1000, 2000);
        }
        // Position 5 is the last preset, which has no buttons; its top slot's tv_top must still be
        // visible.
        View top = pager.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.wa_top);
        assertEquals(View.VISIBLE, top.findViewById(R.id.tv_top).getVisibility());
    }

    /**
     * named() builds the base JSON shared by apps and categories: the id repeated into the id and
     * name fields, plus fixed created and updated timestamps.
     */
    private static JsonObject named(String id) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("englishName", id);
        item.addProperty("name", id);
        item.addProperty("description", id);
        item.addProperty("createdAt", "2020-01-01T00:00:00.000Z");
        item.addProperty("updatedAt", "2020-01-01T00:00:00.000Z");
        return item;
    }

    /**
     * This delegates to TestServer.idle(20) and passes on the InterruptedException it may throw.
     */
    private static void idle() throws InterruptedException {
        TestServer.idle(20);
    }
}
