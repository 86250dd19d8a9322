/*
 * Shows the commute-time watch app's saved addresses and lets the user add an address, open one,
 * or swipe one away, then returns the edited setting to the hosting activity. onCreate injects a
 * factory, gets the view model and gives it the serialized setting from the "settings" argument.
 * onCreateView wires the buttons, the adapter and a swipe helper, then observes the view model's
 * UI model to refill the adapter. Opening an address starts the detail activity with request code
 * 113, and onActivityResult passes the returned address back to the view model. Members that read
 * the view model throw UninitializedPropertyAccessException if it is read before onCreate sets it.
 */
package com.solrerio;

import androidx.databinding.DataBindingUtil;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.model.diana.commutetime.AddressWrapper;
import com.portfolio.platform.data.model.setting.CommuteTimeWatchAppSetting;
import com.portfolio.platform.uirenew.home.customize.diana.watchapps.detail.commutetime.settings.CommuteTimeSettingsDetailActivity;
import com.portfolio.platform.uirenew.home.customize.diana.watchapps.detail.commutetime.settings.CommuteTimeWatchAppSettingsViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class CommuteTimeSettingsFragment extends BaseFragment {
    /**
     * Holds the factory method; the marker-taking constructor only delegates to the no-argument
     * one.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Created in onCreateView and null before then, so setAddresses and the swipe callback both
     * check for null.
     */
    public AddressListAdapter adapter;
    /**
     * Assigned in onCreate; every reader below throws UninitializedPropertyAccessException while
     * it is still null.
     */
    public CommuteTimeWatchAppSettingsViewModel viewModel;
    /**
     * Filled by the injection call in onCreate, which must run before this field is read.
     */
    public ViewModelFactory viewModelFactory;
    /**
     * View lookup cache that _$_clearFindViewByIdCache empties when the view is destroyed; a null
     * map is left alone.
     */
    public HashMap viewCache;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Stores the serialized setting under the "settings" key, which onCreate reads back and
         * passes to parseSetting; a null str fails the parameter check.
         */
        public final CommuteTimeSettingsFragment newInstance(String str) {
            Intrinsics.checkParameterIsNotNull(str, "setting");
            CommuteTimeSettingsFragment commuteTimeSettingsFragment = new CommuteTimeSettingsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("settings", str);
            commuteTimeSettingsFragment.setArguments(bundle);
            return commuteTimeSettingsFragment;
        }
    }

    /**
     * Static helpers through which the click listeners, the UI-model observer and
     * CommuteTimeSwipeCallback reach this fragment's methods and fields.
     */
    public static final void access$onAddClicked(CommuteTimeSettingsFragment commuteTimeSettingsFragment) {
        commuteTimeSettingsFragment.onAddAddressClicked();
    }

    public static final void access$onAddressSelected(CommuteTimeSettingsFragment commuteTimeSettingsFragment, AddressWrapper addressWrapper, boolean z) {
        commuteTimeSettingsFragment.openAddressDetail(addressWrapper, z);
    }

    public static final void access$updateAddressList(CommuteTimeSettingsFragment commuteTimeSettingsFragment, List list) {
        commuteTimeSettingsFragment.setAddresses(list);
    }

    /**
     * Returns the adapter as it is, null before onCreateView has run.
     */
    public static final AddressListAdapter getAdapter$p(CommuteTimeSettingsFragment commuteTimeSettingsFragment) {
        return commuteTimeSettingsFragment.adapter;
    }

    /**
     * Unlike getAdapter$p, this accessor throws instead of returning null when the view model is
     * not yet set.
     */
    public static final CommuteTimeWatchAppSettingsViewModel access$getViewModel$p(CommuteTimeSettingsFragment commuteTimeSettingsFragment) {
        CommuteTimeWatchAppSettingsViewModel commuteTimeWatchAppSettingsViewModel = commuteTimeSettingsFragment.viewModel;
        if (commuteTimeWatchAppSettingsViewModel != null) {
            return commuteTimeWatchAppSettingsViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Sends the address, the names of the other saved addresses, and KEY_HAVING_MAP_RESULT set to
     * !z to the detail activity. A new address from onAddAddressClicked arrives with z true, so
     * the flag is false; an existing row tapped in the list arrives with z false, so the flag is
     * true.
     */
    public final void openAddressDetail(AddressWrapper addressWrapper, boolean z) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_SELECTED_ADDRESS", addressWrapper);
        ArrayList<String> arrayList = null;
        CommuteTimeWatchAppSettingsViewModel commuteTimeWatchAppSettingsViewModel = this.viewModel;
        if (commuteTimeWatchAppSettingsViewModel != null) {
            CommuteTimeWatchAppSetting setting = commuteTimeWatchAppSettingsViewModel.getSetting();
            if (setting != null) {
                // Stays null when the view model has no setting, and null is then put into the
                // bundle.
                arrayList = setting.getListAddressNameExceptOf(addressWrapper);
            }
            bundle.putStringArrayList("KEY_LIST_ADDRESS", arrayList);
            bundle.putBoolean("KEY_HAVING_MAP_RESULT", !z);
            // Request code 113 must match the check in onActivityResult, or the returned address
            // is ignored.
            CommuteTimeSettingsDetailActivity.Companion.start(this, bundle, 113);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
    }

    @Override
    public boolean handleBackPressed() {
        finishWithResult(true);
        return true;
    }

    public final void onAddAddressClicked() {
        CommuteTimeWatchAppSettingsViewModel commuteTimeWatchAppSettingsViewModel = this.viewModel;
        if (commuteTimeWatchAppSettingsViewModel != null) {
            // Below the limit, the detail screen opens on a blank AddressWrapper; at the limit,
            // only the maximum-reached dialog is shown, on the child fragment manager.
            if (commuteTimeWatchAppSettingsViewModel.canAddAddress()) {
                openAddressDetail(new AddressWrapper(), true);
                return;
            }
            DialogUtils dialogUtils = DialogUtils.INSTANCE;
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
            dialogUtils.showCommuteTimeMaximumReachedErrorDialog(childFragmentManager);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // The result code is not inspected: any intent returned for request 113 has its
        // KEY_SELECTED_ADDRESS extra, possibly null, passed to updateAddress.
        if (intent != null && i == 113) {
            AddressWrapper addressWrapper = (AddressWrapper) intent.getParcelableExtra("KEY_SELECTED_ADDRESS");
            CommuteTimeWatchAppSettingsViewModel commuteTimeWatchAppSettingsViewModel = this.viewModel;
            if (commuteTimeWatchAppSettingsViewModel != null) {
                commuteTimeWatchAppSettingsViewModel.updateAddress(addressWrapper);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection has to come first, because it fills viewModelFactory; a factory that is still
        // null throws below.
        PortfolioApp.get.instance().getAppComponent().plus(new EmptyModule()).inject(this);
        ViewModelFactory viewModelFactory2 = this.viewModelFactory;
        String str = null;
        if (viewModelFactory2 != null) {
            // The view model is scoped to this fragment, so the same instance is returned when the
            // fragment is recreated after a configuration change.
            ViewModel viewModel2 = ViewModelProviders.of(this, viewModelFactory2).get(CommuteTimeWatchAppSettingsViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull(viewModel2, "ViewModelProviders.of(th\u2026ngsViewModel::class.java)");
            CommuteTimeWatchAppSettingsViewModel commuteTimeWatchAppSettingsViewModel = (CommuteTimeWatchAppSettingsViewModel) viewModel2;
            this.viewModel = commuteTimeWatchAppSettingsViewModel;
            if (commuteTimeWatchAppSettingsViewModel != null) {
                Bundle arguments = getArguments();
                if (arguments != null) {
                    str = arguments.getString("settings");
                }
                // Receives null when the fragment was created without arguments.
                commuteTimeWatchAppSettingsViewModel.parseSetting(str);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // Data binding inflates the settings layout. attachToRoot is false because the fragment
        // manager attaches the returned root view.
        FragmentCommuteTimeWatchAppSettingsBinding commuteTimeSettingsBinding = (FragmentCommuteTimeWatchAppSettingsBinding) DataBindingUtil.inflate(layoutInflater, 2131558507, viewGroup, false, getDataBindingComponent());
        ((ImageView) commuteTimeSettingsBinding.backButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CommuteTimeSettingsFragment.this.handleBackPressed();
            }
        });
        ((ImageView) commuteTimeSettingsBinding.addButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CommuteTimeSettingsFragment.access$onAddClicked(CommuteTimeSettingsFragment.this);
            }
        });
        // The adapter must exist before the RecyclerView and the swipe callback use it. Tapping a
        // row opens its detail with z false, marking it as an existing address.
        AddressListAdapter addressListAdapter = new AddressListAdapter();
        addressListAdapter.setListener(new AddressListAdapter.OnAddressClickListener() {
            @Override
            public void onAddressClick(AddressWrapper address) {
                Intrinsics.checkParameterIsNotNull(address, "address");
                CommuteTimeSettingsFragment.access$onAddressSelected(CommuteTimeSettingsFragment.this, address, false);
            }
        });
        this.adapter = addressListAdapter;
        RecyclerView recyclerView = commuteTimeSettingsBinding.addressList;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(this.adapter);
        // The callback holds this fragment so a swipe can look up the row's address and ask the
        // view model to remove it.
        new ItemTouchHelper(new CommuteTimeSwipeCallback(0, 4, this)).attachToRecyclerView(recyclerView);
        CommuteTimeWatchAppSettingsViewModel commuteTimeWatchAppSettingsViewModel = this.viewModel;
        if (commuteTimeWatchAppSettingsViewModel != null) {
            // Observing with the view lifecycle owner stops updates once the view is destroyed. A
            // UI model whose address list is null leaves the list unchanged.
            commuteTimeWatchAppSettingsViewModel.getUiModel().observe(getViewLifecycleOwner(), new Observer<CommuteTimeWatchAppSettingsViewModel.UIModelWrapper>() {
                @Override
                public final void onChanged(CommuteTimeWatchAppSettingsViewModel.UIModelWrapper uIModelWrapper) {
                    List<AddressWrapper> addresses = uIModelWrapper.getAddresses();
                    if (addresses != null) {
                        CommuteTimeSettingsFragment.access$updateAddressList(CommuteTimeSettingsFragment.this, addresses);
                    }
                }
            });
            // Created only for its side effect; the instance is not kept here.
            new FragmentLifecycleHolder<>(this, commuteTimeSettingsBinding);
            Intrinsics.checkExpressionValueIsNotNull(commuteTimeSettingsBinding, "binding");
            return commuteTimeSettingsBinding.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onResume() {
        // start runs on every resume, including each return from the detail activity, not only the
        // first time the screen appears.
        super.onResume();
        CommuteTimeWatchAppSettingsViewModel commuteTimeWatchAppSettingsViewModel = this.viewModel;
        if (commuteTimeWatchAppSettingsViewModel != null) {
            commuteTimeWatchAppSettingsViewModel.start();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }

    /**
     * With z true, sets RESULT_OK (-1) and puts the view model's valid setting under
     * COMMUTE_TIME_WATCH_APP_SETTING. With z false, no result is set. When the fragment has no
     * activity, the result and the finish are both skipped, but the view model is still checked
     * first.
     */
    public final void finishWithResult(boolean z) {
        if (z) {
            Intent intent = new Intent();
            CommuteTimeWatchAppSettingsViewModel commuteTimeWatchAppSettingsViewModel = this.viewModel;
            if (commuteTimeWatchAppSettingsViewModel != null) {
                intent.putExtra("COMMUTE_TIME_WATCH_APP_SETTING", commuteTimeWatchAppSettingsViewModel.getValidSetting());
                Activity activity = getActivity();
                if (activity != null) {
                    activity.setResult(-1, intent);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
        }
        FragmentActivity activity2 = getActivity();
        if (activity2 != null) {
            activity2.supportFinishAfterTransition();
        }
    }

    public final void setAddresses(List<AddressWrapper> list) {
        AddressListAdapter addressListAdapter = this.adapter;
        if (addressListAdapter != null) {
            // toMutableList builds a new list, so changes the adapter makes to its list do not
            // reach the list held by the UI model.
            addressListAdapter.setAddressList(CollectionsKt.toMutableList((Collection) list));
        }
    }
}
