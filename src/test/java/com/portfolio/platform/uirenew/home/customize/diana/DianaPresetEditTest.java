/*
 * Robolectric tests drive the watch preset screens end to end against a test server started once
 * for the class. Each test builds its own state: it signs up a user, binds a real ButtonService
 * into the app, sets an active device serial, and writes presets straight into
 * DianaPresetRepository. Each then clicks or taps real views, calling idle() after each step so
 * queued work can run before the next step looks at the result. The helpers page, child,
 * openEditor and pickOnSearchScreen find the pager pages, nested fragments and activities the
 * screens create. Outcomes are read from the local repository, the remote data source,
 * ButtonService's broadcasts, or the result a finished activity returns.
 */
package com.portfolio.platform.uirenew.home.customize.diana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.evlaria.frameworks.buttonservice.ButtonService;
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.R;
import com.portfolio.platform.TestServer;
import com.portfolio.platform.data.SignUpEmailAuth;
import com.portfolio.platform.data.model.Ringtone;
import com.portfolio.platform.data.model.diana.preset.DianaPreset;
import com.portfolio.platform.data.model.diana.preset.DianaPresetComplicationSetting;
import com.portfolio.platform.data.model.diana.preset.DianaPresetWatchAppSetting;
import com.portfolio.platform.data.source.DianaPresetRepository;
import com.portfolio.platform.server.StandInServer;
import com.portfolio.platform.uirenew.home.HomeActivity;
import com.portfolio.platform.uirenew.home.customize.diana.complications.details.ringphone.SearchRingPhoneActivity;
import com.portfolio.platform.uirenew.home.customize.diana.theme.CustomizeThemeFragment;
import com.portfolio.platform.uirenew.home.customize.diana.theme.EditPhotoActivity;
import com.solrerio.ComplicationItem;
import com.solrerio.ComplicationsFragment;
import com.solrerio.DaggerAppComponent;
import com.solrerio.DianaCustomizeEditFragment;
import com.solrerio.HomeDianaCustomizeFragment;
import com.solrerio.SuccessResource;
import com.solrerio.WatchAppsFragment;

import java.io.File;
import java.io.FileOutputStream;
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
 * A touch-screen watch's preset edited on its screen: a complication and a watch app picked on
 * their search screens, then set to the watch. The preset is kept locally and at the server
 * stand-in, and the device service is asked to write it to the watch (which is not connected here).
 * On the customize tab, presets are added, renamed, applied and deleted, and a tap on each slot of a
 * preset (an empty one says Add) opens the edit screen on that slot (the theme button on the theme tab,
 * whose photos tab offers Add photo to a user with no watch faces). A photo picked for
 * the theme is filtered and saved as a theme; a ringtone of the phone is picked for the ring phone by a touch on its name.
 */
@RunWith(RobolectricTestRunner.class)
public class DianaPresetEditTest {
    /**
     * One serial is used throughout: as the active device, the presets' serial, the download
     * argument, and the ring style's serialNumber, so all these lookups match.
     */
    private static final String SERIAL = "D0F0000001";
    /**
     * Static so that the class-level setup and teardown and every test share one instance; tests
     * use it through seed and getUrl.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test, so the server outlives each test's application.
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        // Runs once after the last test has finished.
        TestServer.stop(server);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void presetEditedSavedAndSentToTheWatch() throws Exception {
        // The cast holds only while Robolectric's application is a PortfolioApp; otherwise the
        // test fails here with a ClassCastException.
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        // The watch service, bound as on a phone; Bluetooth is on.
        ButtonService service = Robolectric.setupService(ButtonService.class);
        // Registered before startAppServices so that a bind to ButtonService's component from the
        // app is given this instance's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ButtonService.class), service.onBind(null));
        app.startAppServices();
        // Enabled on the shadow of the default adapter, the adapter the app gets from
        // BluetoothAdapter.getDefaultAdapter.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Each complication is seeded with categoryIds ["c1"], so all three fall in one category.
        for (String id : new String[] {"date", "battery", "heart-rate"}) {
            server.seed("diana-complication-apps", catalogItem(id, "c1"));
        }
        // The watch apps go into their own collection with category w1, in the same way as the
        // complications.
        for (String id : new String[] {"stopwatch", "timer", "diagnostics"}) {
            server.seed("diana-pusher-apps", catalogItem(id, "w1"));
        }
        for (String id : new String[] {"search", "c1", "w1"}) {
            // Called with no categories, so each category item gets an empty categoryIds array and
            // then a priority of 1.
            JsonObject category = catalogItem(id);
            category.addProperty("priority", 1);
            server.seed("app-categories", category);
        }
        SignUpEmailAuth signUp = new SignUpEmailAuth("preset@example.com", "s3cret-pass", "Al", "Ray", "1990-01-02", "M", "client", false);
        // runBlocking on the IO dispatcher calls the suspend function, with c as its continuation,
        // and waits for it to finish. The assertion stops the test here if sign-up did not return
        // a SuccessResource.
        assertTrue(BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> app.userRepository.signUpEmail(signUp, c)) instanceof SuccessResource);
        app.setActiveDeviceSerial(SERIAL, "00:11:22:33:44:55");
        // The cast exposes the generated component's repositories, so the catalogs can be
        // downloaded and presets written directly.
        DaggerAppComponent component = (DaggerAppComponent) app.getAppComponent();
        // The complication, watch app and category catalogs are downloaded from the seeded server
        // before any edit screen opens.
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> component.createComplicationRepository().downloadAllComplication(SERIAL, c));
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> component.getWatchAppRepository().downloadWatchApp(SERIAL, c));
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> component.createCategoryRepository().downloadCategories(c));
        // The user's preset on record, as the app keeps it after downloading.
        DianaPresetRepository presets = component.dianaPresetRepository.get();
        ArrayList<DianaPresetComplicationSetting> complications = new ArrayList<>();
        ArrayList<DianaPresetWatchAppSetting> watchApps = new ArrayList<>();
        // The list order is top, bottom, left, right, so index 1 is the bottom slot, which holds
        // battery here.
        for (String[] c : new String[][] {{"top", "date"}, {"bottom", "battery"}, {"left", "empty"}, {"right", "empty"}}) {
            complications.add(new DianaPresetComplicationSetting(c[0], c[1], "2020-01-01T00:00:00.000Z"));
        }
        // In the same way, index 1 of the watch apps is middle, which holds timer.
        for (String[] w : new String[][] {{"top", "stopwatch"}, {"middle", "timer"}, {"bottom", "empty"}}) {
            watchApps.add(new DianaPresetWatchAppSetting(w[0], w[1], "2020-01-01T00:00:00.000Z"));
        }
        // The fourth argument is true, which marks this preset as active.
        DianaPreset preset = new DianaPreset("preset-1", SERIAL, "Mine", true, complications, watchApps, "");
        // Stored as a one-element list, so the device has exactly one preset.
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> presets.upsertPresetList(Collections.singletonList(preset), c));

        // Opened as the customize tab opens it for a complication, then for a watch app.
        DianaCustomizeEditFragment editor = openEditor(app, 1, "bottom", "top");
        editor.getView().findViewById(R.id.wc_bottom).performClick();
        idle();
        // heart-rate replaces battery in the bottom slot.
        pickOnSearchScreen(editor, child(editor, ComplicationsFragment.class), "heart-rate");
        // Setting to the watch saves the preset and hands it to ButtonService. The second editor
        // below starts from this saved state.
        editor.getView().findViewById(R.id.ftv_set_to_watch).performClick();
        idle();
        // A new activity opens on tab 2 with middle selected, so the watch app edit starts fresh
        // but uses the same stored preset.
        editor = openEditor(app, 2, "top", "middle");
        editor.getView().findViewById(R.id.wa_middle).performClick();
        idle();
        pickOnSearchScreen(editor, child(editor, WatchAppsFragment.class), "diagnostics");
        editor.getView().findViewById(R.id.ftv_set_to_watch).performClick();
        idle();

        DianaPreset local = presets.getPresetById("preset-1");
        // Index 1 is checked because the saved lists keep the top, bottom, left, right and top,
        // middle, bottom order used at creation.
        assertEquals("heart-rate", local.getComplications().get(1).getId());
        assertEquals("diagnostics", local.getWatchapps().get(1).getId());
        // The server's copy is downloaded from the remote data source. Exactly one preset must
        // come back, carrying both edits.
        List<DianaPreset> remote = ((SuccessResource<ArrayList<DianaPreset>>) BuildersKt.runBlocking(Dispatchers.getIO(),
            (scope, c) -> component.dianaPresetRemoteDataSource.get().downloadDianaPresetList(SERIAL, c))).getData();
        assertEquals(1, remote.size());
        assertEquals("heart-rate", remote.get(0).getComplications().get(1).getId());
        assertEquals("diagnostics", remote.get(0).getWatchapps().get(1).getId());
        // Both times the device service took the preset for the watch (which is not connected here).
        int sent = 0;
        // Only broadcasts with the ButtonService response action suffix are counted, and only
        // those whose phase extra equals SET_PRESET_APPS_DATA's ordinal. The -1 default can never
        // equal an ordinal.
        for (Intent broadcast : shadowOf(app).getBroadcastIntents()) {
            if (broadcast.getAction().endsWith(".buttonservice.ble_response")
                && broadcast.getIntExtra("service_ble_phase", -1) == CommunicateMode.SET_PRESET_APPS_DATA.ordinal()) {
                sent++;
            }
        }
        // Two broadcasts, one for each set to the watch. A count of one would mean one of the
        // edits never reached the service.
        assertEquals(2, sent);
    }

    @Test
    public void presetsAddedRenamedAppliedAndDeletedOnTheCustomizeTab() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        ButtonService service = Robolectric.setupService(ButtonService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ButtonService.class), service.onBind(null));
        app.startAppServices();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SignUpEmailAuth signUp = new SignUpEmailAuth("tab@example.com", "s3cret-pass", "Al", "Ray", "1990-01-02", "M", "client", false);
        assertTrue(BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> app.userRepository.signUpEmail(signUp, c)) instanceof SuccessResource);
        app.setActiveDeviceSerial(SERIAL, "00:11:22:33:44:55");
        DianaPresetRepository presets = ((DaggerAppComponent) app.getAppComponent()).dianaPresetRepository.get();
        ArrayList<DianaPresetComplicationSetting> complications = new ArrayList<>();
        // One empty slot of each kind is enough here, since this test never edits slots.
        complications.add(new DianaPresetComplicationSetting("top", "empty", "2020-01-01T00:00:00.000Z"));
        ArrayList<DianaPresetWatchAppSetting> watchApps = new ArrayList<>();
        watchApps.add(new DianaPresetWatchAppSetting("top", "empty", "2020-01-01T00:00:00.000Z"));
        DianaPreset preset = new DianaPreset("preset-1", SERIAL, "Mine", true, complications, watchApps, "");
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> presets.upsertPresetList(Collections.singletonList(preset), c));

        // setup() runs create, start and resume, and makes the activity visible, so the bottom
        // navigation can be used.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.customize_menu_item);
        idle();
        HomeDianaCustomizeFragment tab = customizeTab(home);
        RecyclerView pager = tab.getView().findViewById(R.id.rv_preset);
        // With one stored preset, page 1 is the page after it, and that page holds the add button.
        // The count then goes from 1 to 2.
        page(pager, 1).findViewById(R.id.btn_add_preset).performClick();
        idle();
        assertEquals(2, presets.getPresetList(SERIAL).size());
        // A click on the name of page 0's preset opens the rename dialog, which is then found by
        // tag in the tab's child fragment manager.
        page(pager, 0).findViewById(R.id.tv_preset_name).performClick();
        idle();
        androidx.fragment.app.DialogFragment rename = (androidx.fragment.app.DialogFragment) tab.getChildFragmentManager().findFragmentByTag("RenamePresetDialogFragment");
        ((TextView) rename.getDialog().findViewById(R.id.fet_rename)).setText("Work");
        rename.getDialog().findViewById(R.id.ftv_rename).performClick();
        idle();
        assertEquals("Work", presets.getPresetById("preset-1").getName());
        // The new preset, second page, is applied; the device service takes it for the watch.
        page(pager, 1).findViewById(R.id.btn_right).performClick();
        idle();
        boolean sent = false;
        // |= keeps sent true once any matching broadcast has been seen, so one matching broadcast
        // is enough, wherever it falls in the list.
        for (Intent broadcast : shadowOf(app).getBroadcastIntents()) {
            sent |= broadcast.getAction().endsWith(".buttonservice.ble_response")
                && broadcast.getIntExtra("service_ble_phase", -1) == CommunicateMode.SET_PRESET_APPS_DATA.ordinal();
        }
        assertTrue(sent);
        // The preset on the second page is deleted through its confirmation dialog.
        String second = presets.getPresetList(SERIAL).get(0).isActive() ? presets.getPresetList(SERIAL).get(1).getId() : presets.getPresetList(SERIAL).get(0).getId();
        page(pager, 1).findViewById(R.id.tv_left).performClick();
        idle();
        // The delete confirmation is found under this tag in the tab's child fragment manager, and
        // its OK button is pressed.
        androidx.fragment.app.DialogFragment delete = (androidx.fragment.app.DialogFragment) tab.getChildFragmentManager().findFragmentByTag("DIALOG_DELETE_PRESET");
        delete.getDialog().findViewById(R.id.tv_ok).performClick();
        idle();
        assertEquals(1, presets.getPresetList(SERIAL).size());
        // Both the count and the id lookup are checked, so the check fails if the wrong preset was
        // removed.
        assertTrue(presets.getPresetById(second) == null);
    }

    @Test
    public void eachSlotTappedOnTheCustomizeTabOpensTheEditScreenOnIt() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        ButtonService service = Robolectric.setupService(ButtonService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ButtonService.class), service.onBind(null));
        app.startAppServices();
        SignUpEmailAuth signUp = new SignUpEmailAuth("slots@example.com", "s3cret-pass", "Al", "Ray", "1990-01-02", "M", "client", false);
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> app.userRepository.signUpEmail(signUp, c));
        app.setActiveDeviceSerial(SERIAL, "00:11:22:33:44:55");
        ArrayList<DianaPresetComplicationSetting> complications = new ArrayList<>();
        // Every complication and watch app slot is empty, so each slot shows the empty-slot text
        // checked below.
        for (String position : new String[] {"top", "bottom", "left", "right"}) {
            complications.add(new DianaPresetComplicationSetting(position, "empty", "2020-01-01T00:00:00.000Z"));
        }
        ArrayList<DianaPresetWatchAppSetting> watchApps = new ArrayList<>();
        for (String position : new String[] {"top", "middle", "bottom"}) {
            watchApps.add(new DianaPresetWatchAppSetting(position, "empty", "2020-01-01T00:00:00.000Z"));
        }
        DianaPreset preset = new DianaPreset("preset-1", SERIAL, "Mine", true, complications, watchApps, "");
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> ((DaggerAppComponent) app.getAppComponent()).dianaPresetRepository.get().upsertPresetList(Collections.singletonList(preset), c));

        // Slot, the tab the edit screen opens on, and the complication and watch app it selects.
        Object[][] slots = {{R.id.wc_top, 1, "top", "top"}, {R.id.wc_bottom, 1, "bottom", "top"}, {R.id.wc_start, 1, "left", "top"},
            {R.id.wc_end, 1, "right", "top"}, {R.id.wa_top, 2, "top", "top"}, {R.id.wa_middle, 2, "top", "middle"},
            {R.id.wa_bottom, 2, "top", "bottom"}, {R.id.ib_edit_themes, 0, "top", "top"}};
        for (Object[] slot : slots) {
            // A home of its own for each tap: the tapped preset's views go with the edit screen.
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            idle();
            ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.customize_menu_item);
            idle();
            RecyclerView pager = customizeTab(home).getView().findViewById(R.id.rv_preset);
            // The theme button has no empty-slot label, so the check is skipped for it.
            if (!slot[0].equals(R.id.ib_edit_themes)) {
                // An empty slot says what a tap on it does.
                TextView word = page(pager, 0).findViewById((Integer) slot[0]).findViewById(R.id.tv_top);
                // isShown needs the view and all its ancestors to be visible and attached. The
                // text must equal the customize_empty_slot string.
                assertTrue(word.isShown() && word.getText().toString().equals(app.getString(R.string.customize_empty_slot)));
            }
            // The slot is tapped through the pager it lives in, not with performClick, so that the
            // pager passes on the touch itself.
            TestServer.tap(pager, page(pager, 0).findViewById((Integer) slot[0]));
            idle();
            // Takes the intent the tap started for a result. If no activity was started this is
            // null, and the .intent access fails.
            Intent opened = shadowOf(home).getNextStartedActivityForResult().intent;
            // slot[1] is a boxed Integer, so it is compared with the boxed int read from the
            // extra.
            assertEquals(slot[1], opened.getIntExtra("KEY_CUSTOMIZE_TAB", -1));
            // The edit screen is built from the very intent the tap produced, so the checks below
            // see the extras the home screen chose.
            DianaCustomizeEditActivity edit = Robolectric.buildActivity(DianaCustomizeEditActivity.class, opened).setup().get();
            idle();
            // The positions are read from the view model's LiveData, which shows how the activity
            // read the intent extras.
            assertEquals(slot[2], edit.mDianaCustomizeViewModel.getSelectedComplicationPosLiveData().getValue());
            assertEquals(slot[3], edit.mDianaCustomizeViewModel.getSelectedWatchAppPosLiveData().getValue());
            if (slot[0].equals(R.id.ib_edit_themes)) {
                // The theme fragment is a child of the fragment in R.id.content; child throws an
                // AssertionError if it is not there.
                Fragment theme = child((Fragment) edit.getSupportFragmentManager().findFragmentById(R.id.content), CustomizeThemeFragment.class);
                assertTrue(theme.getView().findViewById(R.id.customize_theme_rv3).isShown());
                // With no watch face on record, the photos tab still offers Add photo, whose touch opens the photo menu.
                TestServer.tap(theme.getView().findViewById(R.id.customize_theme_ftv2));
                // The first row of the photos list is the Add photo entry, which this user has
                // because they have no watch faces.
                RecyclerView photos = theme.getView().findViewById(R.id.customize_theme_rv4);
                TestServer.tap(photos.getChildAt(0).findViewById(R.id.root_2));
                idle();
                // The menu counts as opened once a fragment with this tag is registered in the
                // theme fragment's child fragment manager.
                assertTrue(theme.getChildFragmentManager().findFragmentByTag("AddPhotoMenuFragment") != null);
            }
        }
    }

    /** Scrolls the customize tab's pager to a page, which makes it the presenter's current one. */
    @Test
    public void photoPickedFilteredAndSetAsTheme() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        ButtonService service = Robolectric.setupService(ButtonService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ButtonService.class), service.onBind(null));
        app.startAppServices();
        SignUpEmailAuth signUp = new SignUpEmailAuth("photo@example.com", "s3cret-pass", "Al", "Ray", "1990-01-02", "M", "client", false);
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> app.userRepository.signUpEmail(signUp, c));
        app.setActiveDeviceSerial(SERIAL, "00:11:22:33:44:55");
        // The watch's complication ring style, whose files the server stand-in serves.
        JsonObject ring = catalogItem("r1");
        ring.addProperty("category", "ring");
        JsonObject data = new JsonObject();
        // Both URLs point at paths on the running test server, so the download below fetches them
        // from it.
        data.addProperty("previewUrl", server.getUrl() + "/localizations/en_US.zip");
        data.addProperty("url", server.getUrl() + "/firmware-files");
        ring.add("data", data);
        JsonObject metadata = new JsonObject();
        metadata.addProperty("isDefault", true);
        metadata.addProperty("serialNumber", SERIAL);
        // Tied to SERIAL and marked default, so the download for this serial picks it up.
        metadata.addProperty("unselectedForegroundColor", "#888888");
        ring.add("metadata", metadata);
        server.seed("assets/diana-complication-ringstyles", ring);
        // The ring style list for SERIAL is downloaded before the photo screen opens.
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> DaggerAppComponent.ringStyleRepository((DaggerAppComponent) app.getAppComponent()).downloadRingStyleList(SERIAL, true, c));
        // The photo picked on the theme tab, handed on as CustomizeThemeFragment.openEditPhoto does.
        File photo = new File(app.getFilesDir(), "picked.png");
        // A 480 by 480 bitmap filled with one colour, written as a PNG; the quality value 100 has
        // no effect on PNG output.
        Bitmap bitmap = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The extras give the picked file's Uri and an empty complication list.
        Intent intent = new Intent(app, EditPhotoActivity.class).putExtra("IMAGE_URI_EXTRA", Uri.fromFile(photo))
            .putParcelableArrayListExtra("COMPLICATION_EXTRA", new ArrayList<ComplicationItem>());
        FragmentActivity edit = Robolectric.buildActivity(EditPhotoActivity.class, intent).setup().get();
        RecyclerView filters = edit.findViewById(R.id.rv_filters);
        // Calls idle until the filter list has items, at most ten times; the loop stops as soon as
        // the adapter reports any.
        for (int i = 0; i < 10 && filters.getAdapter().getItemCount() == 0; i++) {
            idle();
        }
        assertTrue("the photo's filter previews are listed", filters.getAdapter().getItemCount() > 0);
        edit.findViewById(R.id.tv_preview).performClick();
        idle();
        // PreviewFragment is found under this tag in the child fragment manager of the activity's
        // first fragment.
        Fragment preview = edit.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("PreviewFragment");
        preview.getView().findViewById(R.id.tv_done).performClick();
        // Calls idle until the activity is finishing, at most five times; the result is read only
        // after that.
        for (int i = 0; i < 5 && !edit.isFinishing(); i++) {
            idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        String theme = shadowOf(edit).getResultIntent().getStringExtra("WATCH_FACE_ID");
        // The returned id must be the name of a file in the app's files directory. The id is also
        // the message shown if the check fails.
        assertTrue(theme, new File(app.getFilesDir(), theme).exists());
    }

    /** The phone's ringtones, as the media provider answers the ringtone manager's query of internal audio. */
    public static class PhoneRingtones extends ContentProvider {
        /**
         * Returning true reports the provider as loaded.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor has the caller's columns. Each row below has four values, so the query
            // must ask for four columns, or addRow throws IllegalArgumentException.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only the internal audio URI gets rows; any other URI gets an empty cursor with the
            // same columns.
            if (uri.equals(MediaStore.Audio.Media.INTERNAL_CONTENT_URI)) {
                // Two rows, Bell then Chime, so Chime is the row at index 1.
                cursor.addRow(new Object[] {1, "Bell", "Bell", "bell"});
                cursor.addRow(new Object[] {2, "Chime", "Chime", "chime"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is given for any URI.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Insert stores nothing and returns no new URI.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Delete and update change nothing and report zero rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void ringtonePickedOnTheRingPhoneSearch() throws Exception {
        // Registered under the media store's authority, so queries to the media provider reach
        // PhoneRingtones.
        Robolectric.setupContentProvider(PhoneRingtones.class, MediaStore.AUTHORITY);
        // The selected ringtone extra is an empty string, so the screen opens with nothing
        // selected.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchRingPhoneActivity.class).putExtra("KEY_SELECTED_RINGPHONE", "");
        Activity search = Robolectric.buildActivity(SearchRingPhoneActivity.class, intent).setup().get();
        idle();
        RecyclerView ringtones = search.findViewById(R.id.rv_ring_phones);
        // Measured and laid out at an exact 1000 by 2000, so the RecyclerView creates its row
        // views. Before layout, getChildAt returns null.
        ringtones.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        ringtones.layout(0, 0, 1000, 2000);
        // A touch on the ringtone's name picks it.
        TestServer.tap(ringtones, ringtones.getChildAt(1).findViewById(R.id.tv_ring_phone_2));
        idle();
        // Pressing back sets the result and finishes the screen, carrying the chosen Ringtone
        // under the same key.
        search.findViewById(R.id.iv_back).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Ringtone picked = shadowOf(search).getResultIntent().getParcelableExtra("KEY_SELECTED_RINGPHONE");
        assertEquals("Chime", picked.getRingtoneName());
    }

    @Test
    public void ringPhoneSearchLeftBeforeItsRingtonesLoadSavesItsState() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchRingPhoneActivity.class).putExtra("KEY_SELECTED_RINGPHONE", "");
        Bundle state = new Bundle();
        // The screen goes to the background as it opens, before any ringtone is picked.
        Robolectric.buildActivity(SearchRingPhoneActivity.class, intent).create().start().saveInstanceState(state);
        // The key holds no Parcelable, so getParcelable gives null.
        assertNull(state.getParcelable("KEY_SELECTED_RINGPHONE"));
    }

    private static HomeDianaCustomizeFragment customizeTab(HomeActivity home) {
        // The customize fragment is a child of the home activity's first fragment. child throws an
        // AssertionError if no HomeDianaCustomizeFragment is there.
        return child(home.getSupportFragmentManager().getFragments().get(0), HomeDianaCustomizeFragment.class);
    }

    private static View page(RecyclerView pager, int position) {
        // Scrolling alone does not bind views: the measure and layout that follow create the
        // holder. Without them, findViewHolderForAdapterPosition returns null and .itemView
        // throws.
        pager.scrollToPosition(position);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1000, 2000);
        return pager.findViewHolderForAdapterPosition(position).itemView;
    }

    private static DianaCustomizeEditFragment openEditor(PortfolioApp app, int tab, String complicationPos, String watchAppPos) throws Exception {
        // The four extras are the ones the customize tab sends when opening the edit screen. Tab
        // and positions come from the caller.
        Intent intent = new Intent(app, DianaCustomizeEditActivity.class);
        intent.putExtra("KEY_PRESET_ID", "preset-1");
        intent.putExtra("KEY_CUSTOMIZE_TAB", tab);
        intent.putExtra("KEY_PRESET_COMPLICATION_POS_SELECTED", complicationPos);
        intent.putExtra("KEY_PRESET_WATCH_APP_POS_SELECTED", watchAppPos);
        DianaCustomizeEditActivity edit = Robolectric.buildActivity(DianaCustomizeEditActivity.class, intent).setup().get();
        idle();
        // Returns the fragment in R.id.content, cast to DianaCustomizeEditFragment; another
        // fragment type there would throw ClassCastException.
        return (DianaCustomizeEditFragment) edit.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** Opens the search screen from the slot list's search entry, picks the item named so. */
    private static void pickOnSearchScreen(DianaCustomizeEditFragment editor, Fragment slots, String name) throws Exception {
        // The search entry is the button in the first child of the category list.
        RecyclerView categories = slots.getView().findViewById(R.id.rv_categories);
        TestServer.tap(categories.getChildAt(0).findViewById(R.id.button_2));
        idle();
        // Takes the intent the tap started for a result, so its request code can be used below to
        // return the pick.
        Intent search = shadowOf(editor.getActivity()).getNextStartedActivityForResult().intent;
        // The search activity's class is read from the intent's component, so one helper works for
        // both the complication and watch app search screens.
        Activity picked = Robolectric.buildActivity(Class.forName(search.getComponent().getClassName()).asSubclass(Activity.class), search).setup().get();
        idle();
        RecyclerView results = picked.findViewById(R.id.rv_results);
        // A spec of 0 is UNSPECIFIED with size 0. The layout that follows gives the list a 1000 by
        // 2000 area so its rows exist.
        results.measure(0, 0);
        results.layout(0, 0, 1000, 2000);
        // Every row whose name matches is clicked, not only the first one.
        for (int i = 0; i < results.getChildCount(); i++) {
            View name1 = results.getChildAt(i).findViewById(R.id.tv_name);
            if (name1 != null && name.equals(((android.widget.TextView) name1).getText().toString())) {
                results.getChildAt(i).performClick();
            }
        }
        idle();
        // Picking a row must finish the search screen; otherwise there is no result to pass back.
        assertTrue(picked.isFinishing());
        // The search screen's result code and intent go back to the editor's activity as the
        // result for the search intent, as the platform would after the screen closes.
        shadowOf(editor.getActivity()).receiveResult(search, shadowOf(picked).getResultCode(), shadowOf(picked).getResultIntent());
        idle();
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        // Only the direct children are searched, and the first fragment of the given type in
        // manager order is returned.
        for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // The type's simple name in the error shows which fragment was missing.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static JsonObject catalogItem(String id, String... categories) {
        // The id is reused as both names and both descriptions, so search text and displayed names
        // equal the id, as pickOnSearchScreen relies on.
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("englishName", id);
        item.addProperty("name", id);
        item.addProperty("englishDescription", id);
        item.addProperty("description", id);
        JsonArray categoryIds = new JsonArray();
        // With no categories passed, categoryIds is an empty array rather than absent.
        for (String category : categories) {
            categoryIds.add(category);
        }
        item.add("categoryIds", categoryIds);
        // Fixed created and updated timestamps, matching the ones used in the preset settings.
        item.addProperty("createdAt", "2020-01-01T00:00:00.000Z");
        item.addProperty("updatedAt", "2020-01-01T00:00:00.000Z");
        return item;
    }

    private static void idle() throws InterruptedException {
        // Every wait in these tests goes through this one call, which passes 10 to
        // TestServer.idle.
        TestServer.idle(10);
    }
}
