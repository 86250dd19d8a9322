/*
 * Maps an Android layout resource id and the view inflated from it to a ViewDataBinding, as a
 * DataBinderMapper from the data binding library. A static block fills the public SparseIntArray
 * layoutIdLookup with layout keys paired to internal ids from 1 to 145, and id 126 is given two
 * keys. getDataBinder turns the layout id into an internal id, returns null when there is none,
 * requires the view to have a tag, and then sends the id to createGroup1Binding,
 * createGroup2Binding or createGroup3Binding according to (id - 1) / 50. Each of these compares
 * the tag with the exact string expected for that id, then either builds the binding on the given
 * view or throws IllegalArgumentException. collectDependencies supplies one more mapper, a
 * BaseAdaptersDataBinderMapper.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendesk.sdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a layout resource id plus its inflated view into the ViewDataBinding for that layout. It
 * does this in two steps: first a lookup into a dense internal id from 1 to 144, then a tag check
 * and constructor call in one of three group methods.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal binding ids used below.
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(144);

    static {
        // Keys are layout resource ids and must be distinct; putting the same key twice keeps only
        // the last value. The values run 1 to 144 in put order, with no gaps, even where the keys
        // skip numbers. A new layout needs a new value here and a matching branch, with the same
        // number, in the group method that covers it.
        layoutIdLookup.put(2131558434, 1);
        // SparseIntArray keeps its keys sorted and finds them by binary search. The order of these
        // puts therefore matters in one case only: when a key is put twice, the later value
        // survives.
        layoutIdLookup.put(2131558438, 2);
        layoutIdLookup.put(2131558483, 3);
        layoutIdLookup.put(2131558484, 4);
        layoutIdLookup.put(2131558485, 5);
        layoutIdLookup.put(2131558486, 6);
        layoutIdLookup.put(2131558487, 7);
        layoutIdLookup.put(2131558488, 8);
        layoutIdLookup.put(2131558489, 9);
        layoutIdLookup.put(2131558490, 10);
        layoutIdLookup.put(2131558491, 11);
        layoutIdLookup.put(2131558492, 12);
        layoutIdLookup.put(2131558493, 13);
        layoutIdLookup.put(2131558494, 14);
        layoutIdLookup.put(2131558495, 15);
        layoutIdLookup.put(2131558496, 16);
        layoutIdLookup.put(2131558497, 17);
        layoutIdLookup.put(2131558498, 18);
        layoutIdLookup.put(2131558499, 19);
        layoutIdLookup.put(2131558500, 20);
        layoutIdLookup.put(2131558501, 21);
        layoutIdLookup.put(2131558502, 22);
        layoutIdLookup.put(2131558503, 23);
        layoutIdLookup.put(2131558504, 24);
        layoutIdLookup.put(2131558505, 25);
        layoutIdLookup.put(2131558506, 26);
        layoutIdLookup.put(2131558507, 27);
        // Key 2131558508 falls between this put and the one before it and has no entry, so
        // getDataBinder returns null for it. The internal ids still step from 27 to 28 with no
        // gap, because only the put pairs an id with its key.
        layoutIdLookup.put(2131558509, 28);
        layoutIdLookup.put(2131558510, 29);
        layoutIdLookup.put(2131558511, 30);
        // The same kind of skip happens here. 2131558512 is absent, yet ids 30 and 31 stay
        // consecutive, because no id is ever worked out by arithmetic on its key.
        layoutIdLookup.put(2131558513, 31);
        layoutIdLookup.put(2131558514, 32);
        layoutIdLookup.put(2131558515, 33);
        layoutIdLookup.put(2131558516, 34);
        layoutIdLookup.put(2131558517, 35);
        layoutIdLookup.put(2131558518, 36);
        layoutIdLookup.put(2131558519, 37);
        layoutIdLookup.put(2131558520, 38);
        layoutIdLookup.put(2131558521, 39);
        layoutIdLookup.put(2131558522, 40);
        layoutIdLookup.put(2131558523, 41);
        layoutIdLookup.put(2131558524, 42);
        layoutIdLookup.put(2131558525, 43);
        layoutIdLookup.put(2131558526, 44);
        layoutIdLookup.put(2131558527, 45);
        layoutIdLookup.put(2131558528, 46);
        layoutIdLookup.put(2131558529, 47);
        layoutIdLookup.put(2131558530, 48);
        layoutIdLookup.put(2131558531, 49);
        layoutIdLookup.put(2131558532, 50);
        // Id 51 is the first of the second block of 50. Since (51 - 1) / 50 = 1, this key is built
        // in createGroup2Binding, while id 50 on the line above stays in createGroup1Binding.
        layoutIdLookup.put(2131558533, 51);
        layoutIdLookup.put(2131558534, 52);
        layoutIdLookup.put(2131558535, 53);
        layoutIdLookup.put(2131558536, 54);
        layoutIdLookup.put(2131558537, 55);
        layoutIdLookup.put(2131558538, 56);
        layoutIdLookup.put(2131558539, 57);
        // This key is read from the imported com.zendesk.sdk.R field instead of being written as a
        // literal. Whatever int that field holds becomes the key. If it equals another key here,
        // the put that runs last decides the internal id.
        layoutIdLookup.put(R.layout.fragment_help, 58);
        layoutIdLookup.put(2131558541, 59);
        layoutIdLookup.put(2131558542, 60);
        layoutIdLookup.put(2131558543, 61);
        layoutIdLookup.put(2131558544, 62);
        layoutIdLookup.put(2131558545, 63);
        layoutIdLookup.put(2131558546, 64);
        layoutIdLookup.put(2131558547, 65);
        layoutIdLookup.put(2131558548, 66);
        layoutIdLookup.put(2131558549, 67);
        // 2131558550 is absent between this key and the one before it. A call with that value
        // returns null before the view's tag is even read.
        layoutIdLookup.put(2131558551, 68);
        layoutIdLookup.put(2131558552, 69);
        layoutIdLookup.put(2131558553, 70);
        layoutIdLookup.put(2131558554, 71);
        layoutIdLookup.put(2131558555, 72);
        layoutIdLookup.put(2131558556, 73);
        layoutIdLookup.put(2131558557, 74);
        layoutIdLookup.put(2131558558, 75);
        layoutIdLookup.put(2131558559, 76);
        layoutIdLookup.put(2131558560, 77);
        layoutIdLookup.put(2131558561, 78);
        layoutIdLookup.put(2131558562, 79);
        layoutIdLookup.put(2131558563, 80);
        layoutIdLookup.put(2131558564, 81);
        layoutIdLookup.put(2131558565, 82);
        layoutIdLookup.put(2131558566, 83);
        layoutIdLookup.put(2131558568, 84);
        layoutIdLookup.put(2131558569, 85);
        layoutIdLookup.put(2131558570, 86);
        layoutIdLookup.put(2131558571, 87);
        layoutIdLookup.put(2131558572, 88);
        layoutIdLookup.put(2131558573, 89);
        layoutIdLookup.put(2131558574, 90);
        layoutIdLookup.put(2131558575, 91);
        layoutIdLookup.put(2131558576, 92);
        layoutIdLookup.put(2131558577, 93);
        layoutIdLookup.put(2131558578, 94);
        layoutIdLookup.put(2131558579, 95);
        layoutIdLookup.put(2131558581, 96);
        layoutIdLookup.put(2131558583, 97);
        layoutIdLookup.put(2131558584, 98);
        layoutIdLookup.put(2131558585, 99);
        // Id 100 is the last id of the middle block, since (100 - 1) / 50 = 1. The key on the next
        // line, id 101, gives (101 - 1) / 50 = 2 and moves on to createGroup3Binding.
        layoutIdLookup.put(2131558586, 100);
        layoutIdLookup.put(2131558587, 101);
        layoutIdLookup.put(2131558588, 102);
        layoutIdLookup.put(2131558589, 103);
        layoutIdLookup.put(2131558590, 104);
        layoutIdLookup.put(2131558592, 105);
        layoutIdLookup.put(2131558593, 106);
        layoutIdLookup.put(2131558595, 107);
        layoutIdLookup.put(2131558596, 108);
        layoutIdLookup.put(2131558598, 109);
        layoutIdLookup.put(2131558599, 110);
        layoutIdLookup.put(2131558600, 111);
        layoutIdLookup.put(2131558601, 112);
        // Keys jump from 2131558601 to 2131558605 here. The values skipped have no entry and get
        // null from getDataBinder.
        layoutIdLookup.put(2131558605, 113);
        layoutIdLookup.put(2131558606, 114);
        layoutIdLookup.put(2131558607, 115);
        layoutIdLookup.put(2131558608, 116);
        layoutIdLookup.put(2131558609, 117);
        layoutIdLookup.put(2131558610, 118);
        layoutIdLookup.put(2131558611, 119);
        layoutIdLookup.put(2131558613, 120);
        layoutIdLookup.put(2131558614, 121);
        layoutIdLookup.put(2131558615, 122);
        layoutIdLookup.put(2131558618, 123);
        layoutIdLookup.put(2131558619, 124);
        layoutIdLookup.put(2131558620, 125);
        // Internal id 126 is put a second time at the end of this block, under the checkbox key.
        // Two distinct layout keys therefore resolve to the same branch in createGroup3Binding,
        // and a view from either must carry the item_contact tag to succeed.
        layoutIdLookup.put(2131558625, 126);
        layoutIdLookup.put(2131558626, 127);
        layoutIdLookup.put(2131558633, 128);
        layoutIdLookup.put(2131558637, 129);
        layoutIdLookup.put(2131558639, 130);
        layoutIdLookup.put(2131558640, 131);
        layoutIdLookup.put(2131558641, 132);
        layoutIdLookup.put(2131558643, 133);
        layoutIdLookup.put(2131558645, 134);
        layoutIdLookup.put(2131558650, 135);
        layoutIdLookup.put(2131558652, 136);
        layoutIdLookup.put(2131558653, 137);
        layoutIdLookup.put(2131558658, 138);
        layoutIdLookup.put(2131558659, 139);
        layoutIdLookup.put(2131558660, 140);
        layoutIdLookup.put(2131558667, 141);
        // The key jumps from 2131558667 to 2131558741 here. SparseIntArray stores only the keys
        // that are present, so a wide gap costs nothing and does not affect lookups.
        layoutIdLookup.put(2131558741, 142);
        // The three group methods together cover 1 to 150, so raising this past 150 needs another
        // group method and another branch in the dispatch below.
        layoutIdLookup.put(2131558742, 143);
        // This key and the next come from com.portfolio.platform.R fields, not literals, and take
        // ids 144 and 145. Both (144 - 1) / 50 and (145 - 1) / 50 equal 2, so both are built in
        // createGroup3Binding.
        layoutIdLookup.put(com.portfolio.platform.R.layout.fragment_watch_setting_hybrid, 144);
        // The 144 passed to the SparseIntArray constructor only sets the starting size of its
        // entry storage. This put and the one after it still succeed, because the array grows when
        // it fills.
        layoutIdLookup.put(com.portfolio.platform.R.layout.do_not_disturb_scheduled_time, 145);
        // CheckBoxBinding inflates the contact row as checkbox, item_contact's views.
        layoutIdLookup.put(com.portfolio.platform.R.layout.checkbox, 126);
    }

    /**
     * The layout is resolved before the tag, which gives four outcomes. An unknown layout id
     * returns null whatever the view's tag. A known id with a null tag throws RuntimeException. A
     * known id with a tag goes to a group method, which builds the binding or throws
     * IllegalArgumentException on a tag mismatch.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int i) {
        // SparseIntArray.get returns 0 for a key that was never put, and that is how an unknown
        // layout id shows up here.
        int internalId = layoutIdLookup.get(i);
        // Every value put in the static block is 1 or more, so a result of 0 can only mean the
        // layout id is absent.
        if (internalId <= 0) {
            return null;
        }
        // The tag is read once and handed to the group method as obj, which compares it with a
        // String literal. A non-null tag of another type passes the null check below but fails
        // every comparison, so it ends in IllegalArgumentException.
        Object tag = view.getTag();
        // A null tag skips the whole dispatch and goes straight to the throw at the end of this
        // method.
        if (tag != null) {
            // Bindings are created by one method per block of 50 internal ids.
            int group = (internalId - 1) / 50;
            // Worked split: ids 1 to 50 give group 0, 51 to 100 give group 1, and 101 to 144 give
            // group 2. For example, 50 gives 49 / 50 = 0, 51 gives 50 / 50 = 1, and 143 gives 142
            // / 50 = 2. Subtracting 1 first is what keeps 50 and 100 in the lower block. Each
            // group method's branch range must match its block, or a valid id reaches a method
            // with no branch for it and gets null.
            if (group == 0) {
                // Example: key 2131558434 gives internal id 1, and (1 - 1) / 50 = 0, so it lands
                // here. With the tag "layout/activity_search_ringphone_0" the result is a new
                // ActivitySearchRingphoneBinding.
                return createGroup1Binding(bindingComponent, view, internalId, tag);
            }
            if (group == 1) {
                // Example: the fragment_help key from com.zendesk.sdk.R gives 58, and (58 - 1) /
                // 50 = 1, so this call builds FragmentHelpBinding when the tag is
                // "layout/fragment_help_0".
                return createGroup2Binding(bindingComponent, view, internalId, tag);
            }
            // Internal ids reaching this point are at least 1, so group is at least 0. Ids 151 and
            // above give a group of 3 or more and return null without reaching any builder.
            if (group != 2) {
                return null;
            }
            // Ids 101 to 150 arrive here. The highest value put, 145, gives 144 / 50 = 2, and it
            // is the last id with a branch in createGroup3Binding.
            return createGroup3Binding(bindingComponent, view, internalId, tag);
        }
        // Reached for a known layout whose root view carries no tag at all. A tag that is present
        // but wrong is reported by the group methods instead.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Serves ids 1 to 50, the block where (id - 1) / 50 is 0. Each branch pairs one id with one
     * expected tag and one binding class. The else-if chain tests ids in order, and a matching id
     * with the wrong tag throws instead of falling through.
     */
    public final ViewDataBinding createGroup1Binding(DataBindingComponent bindingComponent, View view, int i, Object obj) {
        // Id 1 maps from key 2131558434, the first put in the static block.
        if (i == 1) {
            // Calling equals on the literal means a null or non-String obj does not throw here.
            // Either one simply fails the test and reaches the throw two lines down.
            if ("layout/activity_search_ringphone_0".equals(obj)) {
                // Reached only when both the id and the tag match. The constructor receives the
                // component and view passed to getDataBinder, unchanged.
                return new ActivitySearchRingphoneBinding(bindingComponent, view);
            }
            // The received tag is joined into the message by string concatenation. A null obj
            // prints as "null", and any other object prints through its toString.
            throw new IllegalArgumentException("The tag for activity_search_ringphone is invalid. Received: " + obj);
        } else if (i == 2) {
            // Id 2 maps from key 2131558438. Keys 2131558435 to 2131558437 have no entry, so they
            // never reach this branch.
            if ("layout/activity_webview_0".equals(obj)) {
                return new ActivityWebviewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + obj);
        } else if (i == 3) {
            // Id 3 maps from key 2131558483, which is 45 above id 2's key, yet the internal ids
            // stay consecutive because only the put pairs them.
            if ("layout/fragment_about_0".equals(obj)) {
                // Which binding class a layout gets is set by this return line alone. The tag only
                // confirms that the view came from the expected layout, so editing one does not
                // change the other.
                return new ContentHomeBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + obj);
        } else if (i == 4) {
            // Ids 3 to 27 map from keys 2131558483 to 2131558507 in one unbroken run, so for these
            // ids the key is 2131558480 plus the id. For example, id 4 comes from 2131558484.
            if ("layout/fragment_active_time_detail_0".equals(obj)) {
                return new OverviewDayChartBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_active_time_detail is invalid. Received: " + obj);
        } else if (i == 5) {
            if ("layout/fragment_active_time_overview_0".equals(obj)) {
                // Each branch builds a new binding object on every call. Nothing in this class
                // caches or reuses a binding for the same view.
                return new SleepSummaryBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_active_time_overview is invalid. Received: " + obj);
        } else if (i == 6) {
            if ("layout/fragment_active_time_overview_day_0".equals(obj)) {
                return new FragmentActiveTimeOverviewDayBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_active_time_overview_day is invalid. Received: " + obj);
        } else if (i == 7) {
            if ("layout/fragment_active_time_overview_month_0".equals(obj)) {
                return new FragmentActiveTimeOverviewMonthBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_active_time_overview_month is invalid. Received: " + obj);
        } else if (i == 8) {
            if ("layout/fragment_active_time_overview_week_0".equals(obj)) {
                return new OverviewWeekChartBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_active_time_overview_week is invalid. Received: " + obj);
        } else if (i == 9) {
            if ("layout/fragment_activity_detail_0".equals(obj)) {
                return new OverviewDayBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_activity_detail is invalid. Received: " + obj);
        } else if (i == 10) {
            // Id 10 maps from key 2131558490. As in every branch, success needs the exact tag
            // string including its "_0" suffix, and nothing else about the view is checked.
            if ("layout/fragment_activity_overview_0".equals(obj)) {
                return new FragmentActivityOverviewBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_activity_overview is invalid. Received: " + obj);
        } else if (i == 11) {
            if ("layout/fragment_activity_overview_day_0".equals(obj)) {
                return new FragmentActivityOverviewDayBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_activity_overview_day is invalid. Received: " + obj);
        } else if (i == 12) {
            if ("layout/fragment_activity_overview_month_0".equals(obj)) {
                return new FragmentActivityOverviewMonthBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_activity_overview_month is invalid. Received: " + obj);
        } else if (i == 13) {
            if ("layout/fragment_activity_overview_week_0".equals(obj)) {
                return new FragmentActivityOverviewWeekBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_activity_overview_week is invalid. Received: " + obj);
        } else if (i == 14) {
            if ("layout/fragment_add_photo_menu_0".equals(obj)) {
                return new FragmentAddPhotoMenuBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_add_photo_menu is invalid. Received: " + obj);
        } else if (i == 15) {
            // Id 15 maps from key 2131558495. A wrong tag throws IllegalArgumentException, while a
            // missing tag throws a plain RuntimeException in getDataBinder, so the two cases can
            // be told apart by type.
            if ("layout/fragment_alarm_0".equals(obj)) {
                return new FragmentAlarmBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_alarm is invalid. Received: " + obj);
        } else if (i == 16) {
            if ("layout/fragment_allow_notification_service_0".equals(obj)) {
                return new NotificationAccessBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_allow_notification_service is invalid. Received: " + obj);
        } else if (i == 17) {
            if ("layout/fragment_birthday_0".equals(obj)) {
                return new NumberPickerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_birthday is invalid. Received: " + obj);
        } else if (i == 18) {
            if ("layout/fragment_calibration_0".equals(obj)) {
                return new HybridPresetBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_calibration is invalid. Received: " + obj);
        } else if (i == 19) {
            if ("layout/fragment_calories_detail_0".equals(obj)) {
                return new FragmentCaloriesDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_calories_detail is invalid. Received: " + obj);
        } else if (i == 20) {
            // Id 20 maps from key 2131558500. The chain reaches it only after 19 failed id tests,
            // and that count grows with the id inside each block.
            if ("layout/fragment_calories_overview_0".equals(obj)) {
                return new FragmentCaloriesOverviewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_calories_overview is invalid. Received: " + obj);
        } else if (i == 21) {
            if ("layout/fragment_calories_overview_day_0".equals(obj)) {
                return new FragmentCaloriesOverviewDayBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_calories_overview_day is invalid. Received: " + obj);
        } else if (i == 22) {
            if ("layout/fragment_calories_overview_month_0".equals(obj)) {
                return new FragmentCaloriesOverviewMonthBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_calories_overview_month is invalid. Received: " + obj);
        } else if (i == 23) {
            if ("layout/fragment_calories_overview_week_0".equals(obj)) {
                return new FragmentCaloriesOverviewWeekBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_calories_overview_week is invalid. Received: " + obj);
        } else if (i == 24) {
            if ("layout/fragment_commute_time_settings_0".equals(obj)) {
                return new FragmentCommuteTimeSettingsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_commute_time_settings is invalid. Received: " + obj);
        } else if (i == 25) {
            if ("layout/fragment_commute_time_settings_default_address_0".equals(obj)) {
                return new FragmentCommuteTimeSettingsDefaultAddressBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_commute_time_settings_default_address is invalid. Received: " + obj);
        } else if (i == 26) {
            if ("layout/fragment_commute_time_settings_detail_0".equals(obj)) {
                return new FlexibleFormBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_commute_time_settings_detail is invalid. Received: " + obj);
        } else if (i == 27) {
            // Id 27 maps from key 2131558507 and is the last id before the first skipped key. Id
            // 28 below comes from 2131558509.
            if ("layout/fragment_commute_time_watch_app_settings_0".equals(obj)) {
                return new FragmentCommuteTimeWatchAppSettingsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_commute_time_watch_app_settings is invalid. Received: " + obj);
        } else if (i == 28) {
            // Id 28 maps from key 2131558509, two above id 27's key, so a branch's key cannot be
            // found by adding a fixed offset across a skip.
            if ("layout/fragment_complication_search_0".equals(obj)) {
                return new FragmentComplicationSearchBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_complication_search is invalid. Received: " + obj);
        } else if (i == 29) {
            if ("layout/fragment_complications_0".equals(obj)) {
                return new FragmentComplicationsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_complications is invalid. Received: " + obj);
        } else if (i == 30) {
            if ("layout/fragment_connected_apps_0".equals(obj)) {
                return new SwitchListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_connected_apps is invalid. Received: " + obj);
        } else if (i == 31) {
            if ("layout/fragment_customize_theme_0".equals(obj)) {
                return new ProfileBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_customize_theme is invalid. Received: " + obj);
        } else if (i == 32) {
            if ("layout/fragment_customize_tutorial_0".equals(obj)) {
                return new FragmentCustomizeTutorialBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_customize_tutorial is invalid. Received: " + obj);
        } else if (i == 33) {
            // Ids 31 to 57 form another unbroken key run, where the key is 2131558482 plus the id.
            // Id 33 here comes from 2131558515.
            if ("layout/fragment_dashboard_active_time_0".equals(obj)) {
                return new FragmentDashboardActiveTimeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_dashboard_active_time is invalid. Received: " + obj);
        } else if (i == 34) {
            if ("layout/fragment_dashboard_activity_0".equals(obj)) {
                return new ChartListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_dashboard_activity is invalid. Received: " + obj);
        } else if (i == 35) {
            if ("layout/fragment_dashboard_calories_0".equals(obj)) {
                return new FragmentDashboardCaloriesBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_dashboard_calories is invalid. Received: " + obj);
        } else if (i == 36) {
            if ("layout/fragment_dashboard_goal_tracking_0".equals(obj)) {
                return new ConstraintRecyclerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_dashboard_goal_tracking is invalid. Received: " + obj);
        } else if (i == 37) {
            if ("layout/fragment_dashboard_heartrate_0".equals(obj)) {
                return new FragmentDashboardHeartrateBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_dashboard_heartrate is invalid. Received: " + obj);
        } else if (i == 38) {
            if ("layout/fragment_dashboard_sleep_0".equals(obj)) {
                return new FragmentDashboardSleepBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_dashboard_sleep is invalid. Received: " + obj);
        } else if (i == 39) {
            // Every failure branch throws before any binding is constructed, so a wrong tag leaves
            // this mapper having only read the view's tag.
            if ("layout/fragment_delete_account_0".equals(obj)) {
                return new FragmentDeleteAccountBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + obj);
        } else if (i == 40) {
            if ("layout/fragment_diana_customize_edit_0".equals(obj)) {
                return new FragmentDianaCustomizeEditBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_diana_customize_edit is invalid. Received: " + obj);
        } else if (i == 41) {
            // Id 41 expects "layout/fragment_do_not_disturb_scheduled_time_0", while id 145 in
            // createGroup3Binding expects "layout/do_not_disturb_scheduled_time_0". Tags are
            // compared whole, so neither branch accepts a view tagged for the other layout.
            if ("layout/fragment_do_not_disturb_scheduled_time_0".equals(obj)) {
                return new InactivityNudgeTimeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_do_not_disturb_scheduled_time is invalid. Received: " + obj);
        } else if (i == 42) {
            if ("layout/fragment_edit_photo_0".equals(obj)) {
                return new FragmentEditPhotoBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_edit_photo is invalid. Received: " + obj);
        } else if (i == 43) {
            if ("layout/fragment_email_verification_0".equals(obj)) {
                return new EditTextBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_email_verification is invalid. Received: " + obj);
        } else if (i == 44) {
            if ("layout/fragment_explore_watch_0".equals(obj)) {
                return new ExploreBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_explore_watch is invalid. Received: " + obj);
        } else if (i == 45) {
            if ("layout/fragment_find_device_0".equals(obj)) {
                return new FragmentFindDeviceBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_find_device is invalid. Received: " + obj);
        } else if (i == 46) {
            if ("layout/fragment_forgot_password_0".equals(obj)) {
                return new FragmentForgotPasswordBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + obj);
        } else if (i == 47) {
            if ("layout/fragment_getting_started_0".equals(obj)) {
                return new FragmentGettingStartedBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_getting_started is invalid. Received: " + obj);
        } else if (i == 48) {
            if ("layout/fragment_goal_tracking_detail_0".equals(obj)) {
                return new FragmentGoalTrackingDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_goal_tracking_detail is invalid. Received: " + obj);
        } else if (i == 49) {
            if ("layout/fragment_goal_tracking_overview_0".equals(obj)) {
                return new FragmentGoalTrackingOverviewBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_goal_tracking_overview is invalid. Received: " + obj);
        } else if (i == 50) {
            // Id 50 maps from key 2131558532 and is the top of this block, since (50 - 1) / 50 =
            // 0. Without the minus one, 50 / 50 would be 1 and this id would go to
            // createGroup2Binding, which has no branch for it.
            if ("layout/fragment_goal_tracking_overview_day_0".equals(obj)) {
                return new FragmentGoalTrackingOverviewDayBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_goal_tracking_overview_day is invalid. Received: " + obj);
        } else {
            // Reached only for ids outside 1 to 50. The dispatch in getDataBinder(DataBindingComponent, View, int) never sends
            // those here, but a direct caller gets null rather than an exception.
            return null;
        }
    }

    /**
     * Variant for a layout that inflates to several root views. It returns null when the array is
     * null or empty, when the layout id is unknown, or when views[0] has a tag. It throws only for
     * a known layout whose first view's tag is null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int i) {
        // The || checks run left to right and stop at the first true one. views.length is read
        // only for a non-null array, and views[0] only when the array has at least one element.
        // Elements after the first are never examined.
        if (views == null || views.length == 0 || layoutIdLookup.get(i) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Same exception type and message as the missing-tag case in the single-view
        // getDataBinder.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Mappers this one depends on. A new one-element list holding a new BaseAdaptersDataBinderMapper is built on every call,
     * so callers can change the list they get without affecting later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added next. The raw ArrayList is returned as
        // List<DataBinderMapper> through an unchecked conversion, which Java allows for raw types.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new BaseAdaptersDataBinderMapper());
        return arrayList;
    }

    /**
     * Serves ids 51 to 100, the block where (id - 1) / 50 is 1. The rule is the same as in
     * createGroup1Binding: the expected tag builds the binding, any other tag throws, and an id
     * outside the block returns null.
     */
    public final ViewDataBinding createGroup2Binding(DataBindingComponent bindingComponent, View view, int i, Object obj) {
        if (i == 51) {
            // Id 51 maps from key 2131558533 and is the lowest id this method serves. (51 - 1) /
            // 50 = 1 is what sends it here rather than to createGroup1Binding.
            if ("layout/fragment_goal_tracking_overview_month_0".equals(obj)) {
                return new FragmentGoalTrackingOverviewMonthBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_goal_tracking_overview_month is invalid. Received: " + obj);
        } else if (i == 52) {
            if ("layout/fragment_goal_tracking_overview_week_0".equals(obj)) {
                return new FragmentGoalTrackingOverviewWeekBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_goal_tracking_overview_week is invalid. Received: " + obj);
        } else if (i == 53) {
            if ("layout/fragment_heartrate_detail_0".equals(obj)) {
                return new FragmentHeartrateDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_heartrate_detail is invalid. Received: " + obj);
        } else if (i == 54) {
            if ("layout/fragment_heartrate_overview_0".equals(obj)) {
                return new FragmentHeartrateOverviewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_heartrate_overview is invalid. Received: " + obj);
        } else if (i == 55) {
            if ("layout/fragment_heartrate_overview_day_0".equals(obj)) {
                return new FragmentHeartrateOverviewDayBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_heartrate_overview_day is invalid. Received: " + obj);
        } else if (i == 56) {
            if ("layout/fragment_heartrate_overview_month_0".equals(obj)) {
                return new FragmentHeartrateOverviewMonthBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_heartrate_overview_month is invalid. Received: " + obj);
        } else if (i == 57) {
            if ("layout/fragment_heartrate_overview_week_0".equals(obj)) {
                return new FragmentHeartrateOverviewWeekBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_heartrate_overview_week is invalid. Received: " + obj);
        } else if (i == 58) {
            // Id 58 is the one entry in this block whose key comes from a named resource field,
            // the com.zendesk.sdk.R fragment_help layout, instead of a literal. Its tag test is
            // the same as its neighbors'.
            if ("layout/fragment_help_0".equals(obj)) {
                return new FragmentHelpBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + obj);
        } else if (i == 59) {
            // Id 59 maps from key 2131558541, where the literal key run resumes after the named
            // fragment_help entry at id 58.
            if ("layout/fragment_home_0".equals(obj)) {
                return new FragmentHomeBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + obj);
        } else if (i == 60) {
            if ("layout/fragment_home_alerts_0".equals(obj)) {
                return new FragmentHomeAlertsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home_alerts is invalid. Received: " + obj);
        } else if (i == 61) {
            if ("layout/fragment_home_alerts_hybrid_0".equals(obj)) {
                return new FragmentHomeAlertsHybridBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home_alerts_hybrid is invalid. Received: " + obj);
        } else if (i == 62) {
            if ("layout/fragment_home_dashboard_0".equals(obj)) {
                return new FragmentLayoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home_dashboard is invalid. Received: " + obj);
        } else if (i == 63) {
            if ("layout/fragment_home_diana_customize_0".equals(obj)) {
                return new FragmentHomeDianaCustomizeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home_diana_customize is invalid. Received: " + obj);
        } else if (i == 64) {
            if ("layout/fragment_home_hybrid_customize_0".equals(obj)) {
                return new FragmentHomeHybridCustomizeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home_hybrid_customize is invalid. Received: " + obj);
        } else if (i == 65) {
            // Ids 59 to 67 follow key = 2131558482 + id, the same offset as ids 31 to 57. Id 65
            // comes from 2131558547.
            if ("layout/fragment_home_profile_0".equals(obj)) {
                return new ActivityDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home_profile is invalid. Received: " + obj);
        } else if (i == 66) {
            if ("layout/fragment_home_update_firmware_0".equals(obj)) {
                return new HomeUpdateFirmwareBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home_update_firmware is invalid. Received: " + obj);
        } else if (i == 67) {
            // Id 67 maps from key 2131558549. The next id, 68, maps from 2131558551, and
            // 2131558550 has no entry.
            if ("layout/fragment_hybrid_customize_edit_0".equals(obj)) {
                return new FragmentHybridCustomizeEditBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_hybrid_customize_edit is invalid. Received: " + obj);
        } else if (i == 68) {
            if ("layout/fragment_map_picker_0".equals(obj)) {
                return new FragmentMapPickerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_map_picker is invalid. Received: " + obj);
        } else if (i == 69) {
            // Id 69 maps from key 2131558552 and expects "layout/fragment_micro_app_0". Id 70
            // expects "layout/fragment_micro_app_search_0". A shared prefix never lets one tag
            // match the other, because equals compares whole strings.
            if ("layout/fragment_micro_app_0".equals(obj)) {
                return new FragmentMicoAppsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_micro_app is invalid. Received: " + obj);
        } else if (i == 70) {
            if ("layout/fragment_micro_app_search_0".equals(obj)) {
                return new FragmentSearchMicroAppBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_micro_app_search is invalid. Received: " + obj);
        } else if (i == 71) {
            if ("layout/fragment_notification_allow_calls_and_messages_0".equals(obj)) {
                return new FragmentNotificationAllowCallsAndMessagesBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_notification_allow_calls_and_messages is invalid. Received: " + obj);
        } else if (i == 72) {
            if ("layout/fragment_notification_apps_0".equals(obj)) {
                return new FragmentNotificationAppsBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_notification_apps is invalid. Received: " + obj);
        } else if (i == 73) {
            // The tags for ids 71 and 73 differ only by "allow_" in the middle, and each branch
            // accepts only its own full string.
            if ("layout/fragment_notification_calls_and_messages_0".equals(obj)) {
                return new NotificationCallsAndMessagesBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_notification_calls_and_messages is invalid. Received: " + obj);
        } else if (i == 74) {
            if ("layout/fragment_notification_contacts_0".equals(obj)) {
                return new AlphabetListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_notification_contacts is invalid. Received: " + obj);
        } else if (i == 75) {
            if ("layout/fragment_notification_contacts_and_apps_assigned_0".equals(obj)) {
                return new FragmentNotificationContactsAndAppsAssignedBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_notification_contacts_and_apps_assigned is invalid. Received: " + obj);
        } else if (i == 76) {
            if ("layout/fragment_notification_dial_landing_0".equals(obj)) {
                return new NotificationDialLandingBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_notification_dial_landing is invalid. Received: " + obj);
        } else if (i == 77) {
            if ("layout/fragment_notification_hybrid_app_0".equals(obj)) {
                return new FragmentNotificationHybridAppBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_notification_hybrid_app is invalid. Received: " + obj);
        } else if (i == 78) {
            if ("layout/fragment_notification_hybrid_contact_0".equals(obj)) {
                return new FragmentNotificationHybridContactBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_notification_hybrid_contact is invalid. Received: " + obj);
        } else if (i == 79) {
            if ("layout/fragment_notification_hybrid_everyone_0".equals(obj)) {
                return new FragmentNotificationHybridEveryoneBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_notification_hybrid_everyone is invalid. Received: " + obj);
        } else if (i == 80) {
            // Ids 68 to 83 follow key = 2131558483 + id. Id 80 comes from 2131558563.
            if ("layout/fragment_notification_settings_type_0".equals(obj)) {
                return new FragmentNotificationSettingsTypeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_notification_settings_type is invalid. Received: " + obj);
        } else if (i == 81) {
            if ("layout/fragment_notification_watch_reminders_0".equals(obj)) {
                return new NotificationWatchRemindersBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_notification_watch_reminders is invalid. Received: " + obj);
        } else if (i == 82) {
            if ("layout/fragment_onboarding_height_weight_0".equals(obj)) {
                return new FragmentOnboardingHeightWeightBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_onboarding_height_weight is invalid. Received: " + obj);
        } else if (i == 83) {
            if ("layout/fragment_opt_in_0".equals(obj)) {
                return new FragmentOptInBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_opt_in is invalid. Received: " + obj);
        } else if (i == 84) {
            // Id 84 maps from key 2131558568. Key 2131558567 just below it has no entry, so ids 83
            // and 84 are adjacent although their keys are two apart.
            if ("layout/fragment_pairing_authorize_0".equals(obj)) {
                return new FragmentPairingAuthorizeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_pairing_authorize is invalid. Received: " + obj);
        } else if (i == 85) {
            if ("layout/fragment_pairing_device_found_0".equals(obj)) {
                return new FragmentPairingDeviceFoundBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_pairing_device_found is invalid. Received: " + obj);
        } else if (i == 86) {
            if ("layout/fragment_pairing_instructions_0".equals(obj)) {
                return new FragmentPairingInstructionsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_pairing_instructions is invalid. Received: " + obj);
        } else if (i == 87) {
            if ("layout/fragment_pairing_look_for_device_0".equals(obj)) {
                return new FragmentPairingLookForDeviceBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_pairing_look_for_device is invalid. Received: " + obj);
        } else if (i == 88) {
            if ("layout/fragment_permission_0".equals(obj)) {
                return new RecyclerWidgetBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_permission is invalid. Received: " + obj);
        } else if (i == 89) {
            // Ids 84 to 95 follow key = 2131558484 + id. Id 89 comes from 2131558573.
            if ("layout/fragment_preferred_unit_0".equals(obj)) {
                return new FragmentPreferredUnitBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_preferred_unit is invalid. Received: " + obj);
        } else if (i == 90) {
            if ("layout/fragment_preview_0".equals(obj)) {
                return new FragmentPreviewBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_preview is invalid. Received: " + obj);
        } else if (i == 91) {
            if ("layout/fragment_profile_change_pass_0".equals(obj)) {
                return new InputFormBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_profile_change_pass is invalid. Received: " + obj);
        } else if (i == 92) {
            if ("layout/fragment_profile_edit_0".equals(obj)) {
                return new FragmentProfileEditBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_profile_edit is invalid. Received: " + obj);
        } else if (i == 93) {
            if ("layout/fragment_profile_goals_edit_0".equals(obj)) {
                return new FragmentProfileGoalsEditBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_profile_goals_edit is invalid. Received: " + obj);
        } else if (i == 94) {
            if ("layout/fragment_profile_setup_0".equals(obj)) {
                return new ProfileSetupBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_profile_setup is invalid. Received: " + obj);
        } else if (i == 95) {
            if ("layout/fragment_remind_time_0".equals(obj)) {
                return new FragmentRemindTimeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_remind_time is invalid. Received: " + obj);
        } else if (i == 96) {
            // Id 96 maps from key 2131558581. The keys 2131558580 and 2131558582 on either side of
            // it are unmapped.
            if ("layout/fragment_replace_battery_0".equals(obj)) {
                return new FragmentReplaceBatteryBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_replace_battery is invalid. Received: " + obj);
        } else if (i == 97) {
            if ("layout/fragment_search_second_timezone_0".equals(obj)) {
                return new FragmentSecondTimezoneSearchBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_search_second_timezone is invalid. Received: " + obj);
        } else if (i == 98) {
            // Ids 97 to 104 follow key = 2131558486 + id. Id 98 comes from 2131558584.
            if ("layout/fragment_signin_0".equals(obj)) {
                return new FragmentSigninBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_signin is invalid. Received: " + obj);
        } else if (i == 99) {
            if ("layout/fragment_signup_0".equals(obj)) {
                return new FragmentSignupBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + obj);
        } else if (i == 100) {
            // Id 100 maps from key 2131558586 and is the last id of this block. (100 - 1) / 50 = 1
            // keeps it here, and 101 goes on to createGroup3Binding.
            if ("layout/fragment_sleep_detail_0".equals(obj)) {
                return new FragmentSleepDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_sleep_detail is invalid. Received: " + obj);
        } else {
            // Any id outside 51 to 100 ends here. getDataBinder passes only ids whose (id - 1) /
            // 50 is 1, so null comes back here only from a direct call.
            return null;
        }
    }

    /**
     * Handles internal ids 101 to 144, the last and shortest block of 44, with the same tag rule.
     * Ids 146 to 150 would also be dispatched here and currently return null.
     */
    public final ViewDataBinding createGroup3Binding(DataBindingComponent bindingComponent, View view, int i, Object obj) {
        if (i == 101) {
            // Id 101 maps from key 2131558587 and opens this block. (101 - 1) / 50 = 2 is what
            // routes it here.
            if ("layout/fragment_sleep_overview_0".equals(obj)) {
                return new FragmentSleepOverviewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_sleep_overview is invalid. Received: " + obj);
        } else if (i == 102) {
            if ("layout/fragment_sleep_overview_day_0".equals(obj)) {
                return new FragmentSleepOverviewDayBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_sleep_overview_day is invalid. Received: " + obj);
        } else if (i == 103) {
            if ("layout/fragment_sleep_overview_month_0".equals(obj)) {
                return new FragmentSleepOverviewMonthBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_sleep_overview_month is invalid. Received: " + obj);
        } else if (i == 104) {
            if ("layout/fragment_sleep_overview_week_0".equals(obj)) {
                return new FragmentOverviewSleepWeekBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_sleep_overview_week is invalid. Received: " + obj);
        } else if (i == 105) {
            // Id 105 maps from key 2131558592. 2131558591 has no entry, so the keys for ids 104
            // and 105 are two apart.
            if ("layout/fragment_themes_0".equals(obj)) {
                return new FragmentThemesBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_themes is invalid. Received: " + obj);
        } else if (i == 106) {
            if ("layout/fragment_troubleshooting_0".equals(obj)) {
                return new FragmentTroubleshootingBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_troubleshooting is invalid. Received: " + obj);
        } else if (i == 107) {
            if ("layout/fragment_update_failed_troubleshooting_0".equals(obj)) {
                return new DetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_update_failed_troubleshooting is invalid. Received: " + obj);
        } else if (i == 108) {
            if ("layout/fragment_update_firmware_0".equals(obj)) {
                return new FragmentUpdateFirmwareBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_update_firmware is invalid. Received: " + obj);
        } else if (i == 109) {
            if ("layout/fragment_watch_app_search_0".equals(obj)) {
                return new WatchAppSearchBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_watch_app_search is invalid. Received: " + obj);
        } else if (i == 110) {
            if ("layout/fragment_watch_apps_0".equals(obj)) {
                return new FragmentWatchAppsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_watch_apps is invalid. Received: " + obj);
        } else if (i == 111) {
            // Ids 109 to 112 follow key = 2131558489 + id. Id 111 comes from 2131558600.
            if ("layout/fragment_watch_setting_0".equals(obj)) {
                return new FragmentWatchSettingBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_watch_setting is invalid. Received: " + obj);
        } else if (i == 112) {
            if ("layout/fragment_weather_setting_0".equals(obj)) {
                return new AutoCompleteSearchBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_weather_setting is invalid. Received: " + obj);
        } else if (i == 113) {
            // Id 113 maps from key 2131558605, after a jump from 2131558601 at id 112. The tag
            // prefix stays "layout/" whether the layout name begins with fragment_ or item_, and
            // only the text after it differs.
            if ("layout/item_active_time_day_0".equals(obj)) {
                return new ItemActiveTimeDayBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_active_time_day is invalid. Received: " + obj);
        } else if (i == 114) {
            if ("layout/item_active_time_week_0".equals(obj)) {
                return new ItemActiveTimeWeekBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_active_time_week is invalid. Received: " + obj);
        } else if (i == 115) {
            if ("layout/item_active_time_workout_day_0".equals(obj)) {
                return new ItemActiveTimeWorkoutDayBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_active_time_workout_day is invalid. Received: " + obj);
        } else if (i == 116) {
            if ("layout/item_activity_day_0".equals(obj)) {
                return new ItemActivityDayBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_activity_day is invalid. Received: " + obj);
        } else if (i == 117) {
            // Ids 113 to 119 follow key = 2131558492 + id. Id 117 comes from 2131558609.
            if ("layout/item_activity_week_0".equals(obj)) {
                return new ItemActivityWeekBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_activity_week is invalid. Received: " + obj);
        } else if (i == 118) {
            if ("layout/item_activity_workout_day_0".equals(obj)) {
                return new ItemActivityWorkoutDayBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_activity_workout_day is invalid. Received: " + obj);
        } else if (i == 119) {
            if ("layout/item_address_commute_time_0".equals(obj)) {
                return new ItemAddressCommuteTimeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_address_commute_time is invalid. Received: " + obj);
        } else if (i == 120) {
            if ("layout/item_alarm_0".equals(obj)) {
                return new SwitchItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_alarm is invalid. Received: " + obj);
        } else if (i == 121) {
            if ("layout/item_app_hybrid_notification_0".equals(obj)) {
                return new ItemAppHybridNotificationBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_app_hybrid_notification is invalid. Received: " + obj);
        } else if (i == 122) {
            if ("layout/item_app_notification_0".equals(obj)) {
                return new ItemAppNotificationBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_app_notification is invalid. Received: " + obj);
        } else if (i == 123) {
            if ("layout/item_calories_day_0".equals(obj)) {
                return new FlexibleTextViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_calories_day is invalid. Received: " + obj);
        } else if (i == 124) {
            if ("layout/item_calories_week_0".equals(obj)) {
                return new ItemCaloriesWeekBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_calories_week is invalid. Received: " + obj);
        } else if (i == 125) {
            if ("layout/item_calories_workout_day_0".equals(obj)) {
                return new FlexibleTextBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_calories_workout_day is invalid. Received: " + obj);
        } else if (i == 126) {
            // Id 126 is reached from two keys: 2131558625, put in order, and the
            // com.portfolio.platform.R checkbox key, put again at the end of the static block.
            // Either way, the view succeeds only with the tag "layout/item_contact_0". Any other
            // string, including one naming the checkbox layout, throws here.
            if ("layout/item_contact_0".equals(obj)) {
                return new ItemContactBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_contact is invalid. Received: " + obj);
        } else if (i == 127) {
            // Id 127 maps from key 2131558626, just after 126's key 2131558625. Ids 126 and 127
            // keep distinct keys even though 126 also has a second one.
            if ("layout/item_contact_hybrid_0".equals(obj)) {
                return new ItemContactHybridBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_contact_hybrid is invalid. Received: " + obj);
        } else if (i == 128) {
            if ("layout/item_default_place_commute_time_0".equals(obj)) {
                return new ItemDefaultPlaceCommuteTimeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_default_place_commute_time is invalid. Received: " + obj);
        } else if (i == 129) {
            if ("layout/item_favorite_contact_notification_0".equals(obj)) {
                return new FavoriteContactItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_favorite_contact_notification is invalid. Received: " + obj);
        } else if (i == 130) {
            // Id 130 maps from key 2131558639. Ids 130 to 132 take the consecutive keys 2131558639
            // to 2131558641.
            if ("layout/item_goal_tracking_day_0".equals(obj)) {
                return new FragmentAboutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_goal_tracking_day is invalid. Received: " + obj);
        } else if (i == 131) {
            if ("layout/item_goal_tracking_week_0".equals(obj)) {
                return new ItemGoalTrackingWeekBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_goal_tracking_week is invalid. Received: " + obj);
        } else if (i == 132) {
            if ("layout/item_heart_rate_day_0".equals(obj)) {
                return new ItemHeartRateDayBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_heart_rate_day is invalid. Received: " + obj);
        } else if (i == 133) {
            if ("layout/item_heart_rate_week_0".equals(obj)) {
                return new HeartRateBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_heart_rate_week is invalid. Received: " + obj);
        } else if (i == 134) {
            if ("layout/item_heartrate_workout_day_0".equals(obj)) {
                return new ItemSleepSessionBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_heartrate_workout_day is invalid. Received: " + obj);
        } else if (i == 135) {
            // Id 135 maps from key 2131558650. Keys 2131558646 to 2131558649, between it and id
            // 134's key 2131558645, are unmapped.
            if ("layout/item_notification_hybrid_0".equals(obj)) {
                return new LayoutDataBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_notification_hybrid is invalid. Received: " + obj);
        } else if (i == 136) {
            if ("layout/item_permission_0".equals(obj)) {
                return new FlexibleButtonBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_permission is invalid. Received: " + obj);
        } else if (i == 137) {
            if ("layout/item_recorded_goal_tracking_0".equals(obj)) {
                return new ItemRecordedGoalTrackingBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_recorded_goal_tracking is invalid. Received: " + obj);
        } else if (i == 138) {
            // Ids 138 to 140 take the consecutive keys 2131558658 to 2131558660, and id 138 is the
            // first of them.
            if ("layout/item_single_permission_0".equals(obj)) {
                return new ItemSinglePermissionBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_single_permission is invalid. Received: " + obj);
        } else if (i == 139) {
            if ("layout/item_sleep_day_0".equals(obj)) {
                return new ItemSleepDayBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_sleep_day is invalid. Received: " + obj);
        } else if (i == 140) {
            if ("layout/item_sleep_week_0".equals(obj)) {
                return new ItemSleepWeekBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_sleep_week is invalid. Received: " + obj);
        } else if (i == 141) {
            // Id 141 maps from key 2131558667, the highest key below the jump to 2131558741.
            if ("layout/item_workout_0".equals(obj)) {
                return new ItemWorkoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_workout is invalid. Received: " + obj);
        } else if (i == 142) {
            // Id 142 maps from key 2131558741, far above id 141's key. The distance has no effect
            // on dispatch, which uses only the internal id.
            if ("layout/view_no_device_0".equals(obj)) {
                return new ViewNoDeviceBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_no_device is invalid. Received: " + obj);
        } else if (i == 143) {
            // Id 143 maps from key 2131558742, the last literal key in the static block.
            if ("layout/view_tab_custom_0".equals(obj)) {
                return new ViewTabCustomBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_tab_custom is invalid. Received: " + obj);
        } else if (i == 144) {
            // Id 144 maps from the com.portfolio.platform.R fragment_watch_setting_hybrid key, and
            // (144 - 1) / 50 = 2 routes it here.
            if ("layout/fragment_watch_setting_hybrid_0".equals(obj)) {
                return new FragmentWatchSettingHybridBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_watch_setting_hybrid is invalid. Received: " + obj);
        } else if (i == 145) {
            // Id 145 maps from the com.portfolio.platform.R do_not_disturb_scheduled_time key and
            // is the highest branch in any group method. (145 - 1) / 50 = 2, so it is served here.
            if ("layout/do_not_disturb_scheduled_time_0".equals(obj)) {
                return new DoNotDisturbScheduledTimeBinding(bindingComponent, view);
            }
            // As in every branch, the message names the layout this id expects and the tag
            // actually received, so a mismatch can be traced from the message alone.
            throw new IllegalArgumentException("The tag for do_not_disturb_scheduled_time is invalid. Received: " + obj);
        } else {
            // Reached only for ids outside 101 to 145, including 146 to 150 from the dispatch.
            return null;
        }
    }
}
