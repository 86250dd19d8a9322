/*
 * Pairing screen that shows either a horizontal pager of instruction strings or an
 * authorize-failed panel, chosen by the mode a Companion factory stores. onCreateView inflates the
 * binding into a FragmentLifecycleHolder. onViewCreated then fills the adapter, creates the
 * CountdownController, wires the page indicator and three buttons, and shows the panel for the
 * mode. setPresenter must run before the action button is tapped, and the countdown controller
 * exists only from onViewCreated on, so setSubPresenterActive or onDestroyView before that throw a
 * Kotlin uninitialized-property exception.
 */
package com.solrerio;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.portfolio.platform.uirenew.troubleshooting.TroubleshootingActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class PairingAuthorizeFragment extends CachedViewFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Null until onCreateView; methods that reach the views throw while it is null, but return
     * quietly when it holds no binding value.
     */
    public FragmentLifecycleHolder<PairingAuthorizeBinding> binding;
    /**
     * Created with the fragment, so showInstructions can set items even before the view exists.
     */
    public DescriptionListAdapter adapter = new DescriptionListAdapter();
    /**
     * Set through setPresenter and read via getPresenter, which throws while it is unset.
     */
    public BasePairingPresenter presenter;
    /**
     * Stays 0 unless newInstanceFromSerial sets it to 1; any other value makes onViewCreated show
     * neither panel.
     */
    public int mode;
    /**
     * Starts empty and is replaced by newInstanceFromSerial or showAuthorizeFailed; the
     * troubleshooting link reads it when tapped.
     */
    public String serial = "";
    public List<String> instructionList = new ArrayList<>();
    /**
     * Created in onViewCreated and released in onDestroyView.
     */
    public CountdownController subPresenter;
    public HashMap viewCache;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Mode 0 leaves serial empty, so the troubleshooting link would pass an empty serial.
         */
        public final PairingAuthorizeFragment newInstanceFromInstructions(List<String> instructionList) {
            Intrinsics.checkParameterIsNotNull(instructionList, "instructionList");
            PairingAuthorizeFragment pairingAuthorizeFragment = new PairingAuthorizeFragment();
            PairingAuthorizeFragment.setInstructionList(pairingAuthorizeFragment, instructionList);
            PairingAuthorizeFragment.setMode(pairingAuthorizeFragment, 0);
            return pairingAuthorizeFragment;
        }

        /**
         * Mode 1 leaves the instruction list empty, so the pager has no pages until
         * showInstructions supplies some.
         */
        public final PairingAuthorizeFragment newInstanceFromSerial(String serial) {
            Intrinsics.checkParameterIsNotNull(serial, "serial");
            PairingAuthorizeFragment pairingAuthorizeFragment = new PairingAuthorizeFragment();
            PairingAuthorizeFragment.setSerial(pairingAuthorizeFragment, serial);
            PairingAuthorizeFragment.setMode(pairingAuthorizeFragment, 1);
            return pairingAuthorizeFragment;
        }
    }

    /**
     * Static accessor used by the click listeners; it throws Kotlin's uninitialized-property
     * exception while setPresenter has not run, so it never returns null.
     */
    public static final BasePairingPresenter getPresenter(PairingAuthorizeFragment fragment) {
        BasePairingPresenter pairingPresenter2 = fragment.presenter;
        if (pairingPresenter2 != null) {
            return pairingPresenter2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    /**
     * Lets the troubleshooting listener read the serial at click time rather than when the
     * listener was wired.
     */
    public static final String getSerial(PairingAuthorizeFragment fragment) {
        return fragment.serial;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final void setSubPresenterActive(boolean active) {
        // Starts or stops the countdown; calling this before onViewCreated throws because the
        // controller does not exist yet.
        CountdownController countdownController = this.subPresenter;
        if (countdownController != null) {
            countdownController.setTimerRunning(active);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mSubPresenter");
            throw null;
        }
    }

    public final void showAuthorizeFailed(String serial) {
        Intrinsics.checkParameterIsNotNull(serial, "serial");
        // The serial is stored before the view checks, so the troubleshooting link uses it even
        // when the views are gone.
        this.serial = serial;
        FragmentLifecycleHolder<PairingAuthorizeBinding> fragmentLifecycleHolder = this.binding;
        if (fragmentLifecycleHolder != null) {
            // A holder without a value means the view is gone, and the call ends without touching
            // views, whereas a holder that was never created throws below.
            PairingAuthorizeBinding value = fragmentLifecycleHolder.getValue();
            if (value != null) {
                ViewGroup viewGroup = value.clPairingAuthorize;
                Intrinsics.checkExpressionValueIsNotNull(viewGroup, "it.clPairingAuthorize");
                // Exactly one panel is shown at a time.
                viewGroup.setVisibility(View.GONE);
                ViewGroup failedGroup = value.clAuthorizeFailed;
                Intrinsics.checkExpressionValueIsNotNull(failedGroup, "it.clAuthorizeFailed");
                failedGroup.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * Takes this screen out of the container its parent showed it in.
     */
    public final void dismissFragment() {
        // commitAllowingStateLoss lets the removal go through after the host has saved its state,
        // where a plain commit would throw IllegalStateException.
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    @Override
    public void setPresenter(BasePairingPresenter pairingPresenter2) {
        Intrinsics.checkParameterIsNotNull(pairingPresenter2, "presenter");
        // Must run before the action button is tapped, since its click listener reads this through
        // getPresenter.
        this.presenter = pairingPresenter2;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself; the integer is the layout to inflate.
        this.binding = new FragmentLifecycleHolder<>(this, (PairingAuthorizeBinding) DataBindingUtil.inflate(layoutInflater, 2131558568, viewGroup, false, getBindingComponent()));
        FragmentLifecycleHolder<PairingAuthorizeBinding> fragmentLifecycleHolder = this.binding;
        if (fragmentLifecycleHolder != null) {
            PairingAuthorizeBinding value = fragmentLifecycleHolder.getValue();
            if (value != null) {
                // A holder that yields no binding right after being created is treated as a null
                // error.
                Intrinsics.checkExpressionValueIsNotNull(value, "mBinding.get()!!");
                return value.getRoot();
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void onDestroyView() {
        CountdownController countdownController = this.subPresenter;
        if (countdownController != null) {
            // The countdown is released before super.onDestroyView and the view-cache clear; if
            // onViewCreated never ran, the controller is missing and this throws.
            countdownController.release();
            super.onDestroyView();
            clearViewCache();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mSubPresenter");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // The list reaches the adapter before the recycler view gets the adapter, so the first
        // layout already has the items.
        this.adapter.setItems(this.instructionList);
        // A new controller is made for each view, matching the release in onDestroyView.
        this.subPresenter = new CountdownController(this);
        FragmentLifecycleHolder<PairingAuthorizeBinding> fragmentLifecycleHolder = this.binding;
        if (fragmentLifecycleHolder != null) {
            PairingAuthorizeBinding value = fragmentLifecycleHolder.getValue();
            if (value != null) {
                RecyclerView recyclerView = value.vpAuthorizeInstruction;
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding.vpAuthorizeInstruction");
                // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the instructions scroll
                // sideways like pages.
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
                RecyclerView instructionView = value.vpAuthorizeInstruction;
                Intrinsics.checkExpressionValueIsNotNull(instructionView, "binding.vpAuthorizeInstruction");
                instructionView.setAdapter(this.adapter);
                // The indicator follows the recycler view starting at page 0, and the page-change
                // listener is built with the binding.
                value.pageIndicator.setRecyclerView(value.vpAuthorizeInstruction, 0);
                value.pageIndicator.setOnPageChangeListener(new PageChangeListener(value));
                value.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // Pairing is requested before the fragment removes itself, so the
                        // presenter call happens while the fragment is still attached.
                        PairingAuthorizeFragment.getPresenter(PairingAuthorizeFragment.this).pairDevice();
                        PairingAuthorizeFragment.this.dismissFragment();
                    }
                });
                value.troubleshootingText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        TroubleshootingActivity.Companion companion = TroubleshootingActivity.Companion;
                        Context context = PairingAuthorizeFragment.this.getContext();
                        if (context != null) {
                            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                            // The serial is read at click time, so a later showAuthorizeFailed
                            // changes what is passed.
                            companion.startWithSerial(context, PairingAuthorizeFragment.getSerial(PairingAuthorizeFragment.this), true);
                            return;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                });
                value.closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        Activity activity = PairingAuthorizeFragment.this.getActivity();
                        if (activity != null) {
                            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                            // The host activity is finished only when it is neither finishing nor
                            // destroyed; a null activity from any getActivity call throws a null
                            // pointer exception.
                            if (!activity.isFinishing()) {
                                Activity currentActivity = PairingAuthorizeFragment.this.getActivity();
                                if (currentActivity != null) {
                                    Intrinsics.checkExpressionValueIsNotNull(currentActivity, "activity!!");
                                    if (currentActivity.isDestroyed()) {
                                        return;
                                    }
                                    Activity finishingActivity = PairingAuthorizeFragment.this.getActivity();
                                    if (finishingActivity != null) {
                                        finishingActivity.finish();
                                        return;
                                    }
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            return;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                });
            }
            // Mode 0 shows the instruction list, mode 1 the authorize-failed view.
            int i = this.mode;
            // This choice runs even when the binding value was null and no listeners were wired;
            // the show methods then return without touching views, and a mode other than 0 or 1
            // leaves both panels as laid out.
            if (i != 0) {
                if (i != 1) {
                    return;
                }
                showAuthorizeFailed(this.serial);
                return;
            }
            showInstructions(this.instructionList);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    public final void setTimeoutText(int seconds) {
        FragmentLifecycleHolder<PairingAuthorizeBinding> fragmentLifecycleHolder = this.binding;
        if (fragmentLifecycleHolder != null) {
            PairingAuthorizeBinding value = fragmentLifecycleHolder.getValue();
            if (value != null) {
                TextView textView = value.ftvTimeout;
                Intrinsics.checkExpressionValueIsNotNull(textView, "it.ftvTimeout");
                StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                // getContext is null once the fragment is detached, and then this throws instead
                // of skipping the update.
                Context context = getContext();
                if (context != null) {
                    String template = LanguageHelper.getString(context, 2131821104);
                    Intrinsics.checkExpressionValueIsNotNull((Object) template, "LanguageHelper.getString\u2026_ExpiringInSecondSeconds)");
                    // The template gets exactly one argument, so for seconds = 30 its single
                    // placeholder becomes 30, formatted with the default locale.
                    String format = String.format(template, Arrays.copyOf(new Object[]{Integer.valueOf(seconds)}, 1));
                    Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(format, *args)");
                    textView.setText(format);
                    return;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * Static setters the Companion factories use before the fragment is attached.
     */
    public static final void setInstructionList(PairingAuthorizeFragment fragment, List<String> instructionList) {
        fragment.instructionList = instructionList;
    }

    public static final void setMode(PairingAuthorizeFragment fragment, int mode) {
        fragment.mode = mode;
    }

    public static final void setSerial(PairingAuthorizeFragment fragment, String serial) {
        fragment.serial = serial;
    }

    public final void showInstructions(List<String> instructionList) {
        Intrinsics.checkParameterIsNotNull(instructionList, "instructionList");
        // Only the adapter gets the new list; the instructionList field keeps its old value, which
        // onViewCreated hands to the adapter again.
        this.adapter.setItems(instructionList);
        FragmentLifecycleHolder<PairingAuthorizeBinding> fragmentLifecycleHolder = this.binding;
        if (fragmentLifecycleHolder != null) {
            PairingAuthorizeBinding value = fragmentLifecycleHolder.getValue();
            if (value != null) {
                ViewGroup viewGroup = value.clPairingAuthorize;
                Intrinsics.checkExpressionValueIsNotNull(viewGroup, "it.clPairingAuthorize");
                // Inverse of showAuthorizeFailed: the instruction panel is visible and the failed
                // panel is gone.
                viewGroup.setVisibility(View.VISIBLE);
                ViewGroup failedGroup = value.clAuthorizeFailed;
                Intrinsics.checkExpressionValueIsNotNull(failedGroup, "it.clAuthorizeFailed");
                failedGroup.setVisibility(View.GONE);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}
