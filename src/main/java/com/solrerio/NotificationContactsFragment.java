/*
 * Shows a searchable, alphabet-indexed contact list and passes user actions to a presenter, which
 * decides what to load and when to save. onCreateView inflates the search layout, wires the back,
 * done, clear and search-field listeners, styles the index bar from the theme and stores the
 * binding in bindingHolder. Later the presenter calls showContacts to build the cursor adapter and
 * changeCursor to swap its data. Typing filters the adapter and toggles the clear icon, and an
 * item click tells the presenter through onListContactWrapperChanged. The presenter must be set
 * before onResume, back handling or any listener runs, and the binding methods assume onCreateView
 * has already returned.
 */
package com.solrerio;

import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.manager.ThemeManager;
import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.ContactWrapper;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.contacts.NotificationContactsPresenter;
import com.portfolio.platform.view.fastscrollrecyclerview.AlphabetFastScrollRecyclerView;

import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationContactsFragment extends BaseFragment implements NotificationContactsView {
    /**
     * Set once in the static block to the class's simple name; both getFragmentTag and
     * Companion.getTag return it.
     */
    public static final String TAG;
    public static final Companion Companion = new Companion(null);
    /**
     * Null until onCreateView finishes; each method here that reads it throws an
     * uninitialized-property exception named mBinding while it is still null.
     */
    public FragmentLifecycleHolder<BaseSearchBinding> bindingHolder;
    /**
     * Injected through setPresenter; the lifecycle callbacks, back handling and listeners throw an
     * exception named mPresenter if it is missing.
     */
    public NotificationContactsPresenter presenter;
    /**
     * Null until showContacts runs; changeCursor and the search watcher skip their work while it
     * is null, so early input is dropped rather than failing.
     */
    public CursorContactSearchAdapter adapter;
    /**
     * Emptied by clearCache when the view is destroyed, and null-checked there because it may
     * never have been created.
     */
    public HashMap viewCache;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getTag() {
            return NotificationContactsFragment.TAG;
        }

        /**
         * Takes no arguments, so the fragment gets its presenter from setPresenter rather than
         * from a Bundle.
         */
        public final NotificationContactsFragment newInstance() {
            return new NotificationContactsFragment();
        }
    }

    static {
        // Computed once at class load, so every instance shares the same tag.
        String simpleName = NotificationContactsFragment.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "NotificationContactsFrag\u2026nt::class.java.simpleName");
        TAG = simpleName;
    }

    /**
     * Static accessors let the anonymous listeners reach the adapter, presenter and clear icon;
     * this one may return null before showContacts, so callers must check it.
     */
    public static final CursorContactSearchAdapter getAdapter(NotificationContactsFragment fragment) {
        return fragment.adapter;
    }

    public static final void showClearSearch(NotificationContactsFragment fragment, boolean z) {
        fragment.setClearSearchVisible(z);
    }

    /**
     * Unlike getAdapter, this fails fast with an exception naming mPresenter instead of returning
     * null.
     */
    public static final NotificationContactsPresenter getPresenter(NotificationContactsFragment fragment) {
        NotificationContactsPresenter notificationContactsPresenter = fragment.presenter;
        if (notificationContactsPresenter != null) {
            return notificationContactsPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    public void refresh() {
    }

    @Override
    public void setDoneButtonEnabled(boolean z) {
        Button button;
        FragmentLifecycleHolder<BaseSearchBinding> fragmentLifecycleHolder = this.bindingHolder;
        if (fragmentLifecycleHolder != null) {
            BaseSearchBinding value = fragmentLifecycleHolder.getValue();
            if (!(value == null || (button = value.btnDone) == null)) {
                button.setEnabled(z);
            }
            FragmentLifecycleHolder<BaseSearchBinding> fragmentLifecycleHolder2 = this.bindingHolder;
            if (fragmentLifecycleHolder2 != null) {
                BaseSearchBinding value2 = fragmentLifecycleHolder2.getValue();
                if (value2 != null) {
                    Button button2 = value2.btnDone;
                    if (button2 != null) {
                        // Colors are looked up through the application instance; true picks the
                        // first color resource, false the second.
                        button2.setBackgroundColor(z ? ContextCompat.getColor(PortfolioApp.Companion.getInstance(), 2131099723) : ContextCompat.getColor(PortfolioApp.Companion.getInstance(), 2131099808));
                        return;
                    }
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    public void clearCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void changeCursor(Cursor cursor) {
        CursorContactSearchAdapter cursorContactSearchAdapter = this.adapter;
        if (cursorContactSearchAdapter != null) {
            cursorContactSearchAdapter.changeCursor(cursor);
        }
    }

    /**
     * Hiding uses View.GONE, so the hidden icon also gives up its layout space.
     */
    public final void setClearSearchVisible(boolean z) {
        FragmentLifecycleHolder<BaseSearchBinding> fragmentLifecycleHolder = this.bindingHolder;
        if (fragmentLifecycleHolder != null) {
            BaseSearchBinding value = fragmentLifecycleHolder.getValue();
            if (value != null) {
                // The search watcher passes true for any non-empty text, so typing "a" shows the
                // icon and clearing back to empty hides it.
                if (z) {
                    ImageView imageView2 = value.ivClearSearch;
                    Intrinsics.checkExpressionValueIsNotNull((Object) imageView2, "ivClearSearch");
                    imageView2.setVisibility(View.VISIBLE);
                    return;
                }
                ImageView imageView3 = value.ivClearSearch;
                Intrinsics.checkExpressionValueIsNotNull((Object) imageView3, "ivClearSearch");
                imageView3.setVisibility(View.GONE);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    @Override
    public void setPresenter(NotificationContactsPresenter notificationContactsPresenter) {
        // Rejects null, so presenter can be null only before the first call.
        Intrinsics.checkParameterIsNotNull(notificationContactsPresenter, "presenter");
        this.presenter = notificationContactsPresenter;
    }

    @Override
    public void showContacts(List<? extends ContactWrapper> list, FilterQueryProvider filterQueryProvider) {
        AlphabetFastScrollRecyclerView alphabetFastScrollRecyclerView;
        Intrinsics.checkParameterIsNotNull(list, "listContactWrapper");
        Intrinsics.checkParameterIsNotNull(filterQueryProvider, "filterQueryProvider");
        // The presenter hands its own mutable list, which the adapter adds to and removes from.
        this.adapter = new CursorContactSearchAdapter(null, (List<ContactWrapper>) list);
        // The adapter starts with a null cursor; rows arrive later through changeCursor or the
        // filter provider.
        CursorContactSearchAdapter cursorContactSearchAdapter = this.adapter;
        if (cursorContactSearchAdapter != null) {
            // Item clicks report back to the presenter so it can react to changes in the list it
            // passed in.
            cursorContactSearchAdapter.setItemClickListener(new CursorContactSearchAdapter.ItemClickListener() {
                @Override
                public void onItemClick() {
                    NotificationContactsFragment.getPresenter(NotificationContactsFragment.this).onListContactWrapperChanged();
                }
            });
            CursorContactSearchAdapter cursorContactSearchAdapter2 = this.adapter;
            if (cursorContactSearchAdapter2 != null) {
                // With a provider set, each filter call on the adapter runs a fresh query for that
                // search string.
                cursorContactSearchAdapter2.setFilterQueryProvider(filterQueryProvider);
                FragmentLifecycleHolder<BaseSearchBinding> fragmentLifecycleHolder = this.bindingHolder;
                if (fragmentLifecycleHolder != null) {
                    BaseSearchBinding value = fragmentLifecycleHolder.getValue();
                    // The adapter is attached only after its click and filter handling are in
                    // place; each call replaces the previous adapter.
                    if (!(value == null || (alphabetFastScrollRecyclerView = value.rvContacts) == null)) {
                        alphabetFastScrollRecyclerView.setAdapter(this.adapter);
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void close() {
        // Finishes the whole host activity, not only this fragment; nothing happens while the
        // fragment is detached.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public boolean handleBackPressed() {
        NotificationContactsPresenter notificationContactsPresenter = this.presenter;
        if (notificationContactsPresenter != null) {
            notificationContactsPresenter.save();
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Typeface typeface;
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // attachToParent is false because the framework attaches the returned root view itself.
        final BaseSearchBinding baseSearchBinding = (BaseSearchBinding) DataBindingUtil.inflate(layoutInflater, 2131558557, viewGroup, false, getBindingComponent());
        // The back icon and the done button both trigger save, the same as handleBackPressed.
        baseSearchBinding.ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                NotificationContactsFragment.getPresenter(NotificationContactsFragment.this).save();
            }
        });
        ((EditText) baseSearchBinding.etSearch).addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            // Runs on every edit: the adapter is filtered with the full current text, so typing
            // "jo" filters by "jo", and the clear icon follows whether any text remains.
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                CursorContactSearchAdapter searchAdapter = NotificationContactsFragment.getAdapter(NotificationContactsFragment.this);
                if (searchAdapter != null) {
                    searchAdapter.filter(String.valueOf(charSequence));
                }
                NotificationContactsFragment.showClearSearch(NotificationContactsFragment.this, !TextUtils.isEmpty(charSequence));
            }
        });
        // Hands focus back to the root view once the search field loses it
        ((EditText) baseSearchBinding.etSearch).setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean z) {
                if (!z) {
                    Intrinsics.checkExpressionValueIsNotNull((Object) baseSearchBinding, "binding");
                    baseSearchBinding.getRoot().requestFocus();
                }
            }
        });
        baseSearchBinding.btnDone.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                NotificationContactsFragment.getPresenter(NotificationContactsFragment.this).save();
            }
        });
        // Setting empty text fires onTextChanged, which resets the filter and hides the clear
        // icon.
        baseSearchBinding.ivClearSearch.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                ((EditText) baseSearchBinding.etSearch).setText("");
            }
        });
        // Index bar defaults: visible with highlight text, a transparency value of 0.0, text size
        // 9 and colors from resources; the theme may override the colors and font below.
        baseSearchBinding.rvContacts.setIndexBarVisibility(true);
        baseSearchBinding.rvContacts.setIndexBarHighLateTextVisibility(true);
        baseSearchBinding.rvContacts.setIndexbarHighLateTextColor(2131099819);
        baseSearchBinding.rvContacts.setIndexBarTransparentValue(0.0f);
        baseSearchBinding.rvContacts.setIndexTextSize(9);
        baseSearchBinding.rvContacts.setIndexBarTextColor(2131099697);
        Context context = getContext();
        if (context != null) {
            Typeface defaultTypeface = ResourcesCompat.getFont(context, 2131296257);
            // A non-empty primaryText style value is parsed as one color for both index text and
            // highlight; Color.parseColor takes forms such as #RRGGBB and throws on text it cannot
            // parse.
            String styleValue = ThemeManager.Companion.getInstance().getStyleValue("primaryText");
            Typeface typeface2 = ThemeManager.Companion.getInstance().getTypeface("nonBrandTextStyle5");
            // The theme typeface wins over the bundled font; if both are null the index bar keeps
            // its own font.
            if (typeface2 != null) {
                typeface = typeface2;
            } else {
                typeface = defaultTypeface;
            }
            if (!TextUtils.isEmpty(styleValue)) {
                int parseColor = Color.parseColor(styleValue);
                baseSearchBinding.rvContacts.setIndexBarTextColor(parseColor);
                baseSearchBinding.rvContacts.setIndexbarHighLateTextColor(parseColor);
            }
            if (typeface != null) {
                baseSearchBinding.rvContacts.setTypeface(typeface);
            }
            AlphabetFastScrollRecyclerView alphabetFastScrollRecyclerView = baseSearchBinding.rvContacts;
            // Orientation 1 is vertical, and the list is not reversed.
            alphabetFastScrollRecyclerView.setLayoutManager(new LinearLayoutManager(alphabetFastScrollRecyclerView.getContext(), 1, false));
            // The holder is created only on this path, so the other methods reach the binding only
            // after onCreateView returns.
            this.bindingHolder = new FragmentLifecycleHolder<>(this, baseSearchBinding);
            Intrinsics.checkExpressionValueIsNotNull((Object) baseSearchBinding, "binding");
            return baseSearchBinding.getRoot();
        }
        // Without a context, inflation ends in a null-pointer exception and bindingHolder is never
        // set.
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the view is torn down, so nothing left in the cache outlives the view.
        clearCache();
    }

    @Override
    public void onPause() {
        // The presenter stops before super.onPause, and onResume starts it after super.onResume,
        // so it runs only while the fragment is resumed.
        BasePresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.stop();
            super.onPause();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();
        BasePresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.start();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }
}
