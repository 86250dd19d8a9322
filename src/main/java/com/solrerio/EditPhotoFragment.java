/*
 * Lets the user crop an image from a URI, choose among six filters shown as circular previews, and
 * open a preview of the result. The fragment owns the crop view and the filter strip. An
 * EditPhotoViewModel scoped to the host activity does the image work and answers through three
 * observable streams: crop result, filter previews and applied filter. A finished image load or a
 * released crop overlay requests previews for the current crop box, picking a filter applies it to
 * the crop view's initial bitmap, and the preview button crops with the selected filter. onCreate
 * must run first, as it sets the view model the observers use.
 */
package com.solrerio;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrerio.imagefilters.FilterResult;
import com.solrerio.imagefilters.FilterType;
import com.google.android.libraries.places.R;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.uirenew.customview.imagecropper.CropImageView;
import com.portfolio.platform.uirenew.home.customize.diana.theme.EditPhotoViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class EditPhotoFragment extends BasePermissionFragment implements FilterListAdapter.OnFilterSelectedListener,
        CropImageView.OnSetImageUriCompleteListener, CropImageView.OnSetCropOverlayReleasedListener,
        FragmentManager.OnBackStackChangedListener, AlertDialogFragment.DialogListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Emptied by clearViewCache, which onDestroyView calls; a null map leaves nothing to clear.
     */
    public HashMap _$_findViewCache;
    /**
     * Wraps the binding created in onCreateView; its get() can return null, so readers null-check
     * it, while an unset field throws on access.
     */
    public AutoClearedValue<FragmentEditPhotoBinding> binding;
    public FilterListAdapter filterAdapter;
    /**
     * Image to edit, read from the fragment arguments by initialize and saved by
     * onSaveInstanceState; while null, no image is loaded and the preview button only logs.
     */
    public Uri imageUri;
    /**
     * Filter used for cropping and handed to the preview; it changes only when an applied-filter
     * result arrives or a new preview list does not contain it.
     */
    public FilterType selectedFilter;
    public EditPhotoViewModel viewModel;
    /**
     * Filled by the injection at the start of onCreate, just before that method uses it to get the
     * view model.
     */
    public ViewModelFactory viewModelFactory;
    /**
     * Fixed order of filters whose previews are requested from the view model; entry 0,
     * ATKINSON_DITHERING, is the default selection.
     */
    public final ArrayList<FilterType> mFilterList;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Stores the URI and complications in the arguments under the keys that initialize reads
         * and onSaveInstanceState writes, so they survive recreation of the fragment.
         */
        public final EditPhotoFragment newInstance(Uri uri, ArrayList<ComplicationItem> complications) {
            Intrinsics.checkParameterIsNotNull(uri, "uri");
            Intrinsics.checkParameterIsNotNull(complications, "complications");
            EditPhotoFragment editPhotoFragment = new EditPhotoFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("MAGE_URI_ARG", uri);
            bundle.putParcelableArrayList("COMPLICATIONS_ARG", complications);
            editPhotoFragment.setArguments(bundle);
            return editPhotoFragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public EditPhotoFragment() {
        ArrayList<FilterType> filterList = new ArrayList<>();
        filterList.add(FilterType.ATKINSON_DITHERING);
        filterList.add(FilterType.BURKES_DITHERING);
        filterList.add(FilterType.DIRECT_MAPPING);
        filterList.add(FilterType.JAJUNI_DITHERING);
        filterList.add(FilterType.ORDERED_DITHERING);
        filterList.add(FilterType.SIERRA_DITHERING);
        this.mFilterList = filterList;
        FilterType filterType = this.mFilterList.get(0);
        Intrinsics.checkExpressionValueIsNotNull(filterType, "mFilterList[0]");
        this.selectedFilter = filterType;
    }

    /**
     * Sends the crop box and the selected filter to the view model, whose answer reaches the
     * crop-result observer that ends the loading state. With no loaded bitmap, buildCropParams
     * gives null and nothing happens, not even the loading state.
     */
    public final void cropImage() {
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        local.d("EditPhotoFragment", "cropImage()");
        EditPhotoViewModel.CropImageInfo cropParams = buildCropParams();
        if (cropParams != null) {
            showLoading();
            EditPhotoViewModel editPhotoViewModel = this.viewModel;
            if (editPhotoViewModel != null) {
                editPhotoViewModel.cropImage(cropParams, this.selectedFilter, requireContext());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
        }
    }

    /**
     * Builds the crop request from the crop view, or returns null while there is no binding, no
     * crop view or no loaded bitmap; cropImage and updateFilterList both skip their work on null.
     */
    public final EditPhotoViewModel.CropImageInfo buildCropParams() {
        ViewGroup container;
        CropImageView cropImageView;
        FragmentEditPhotoBinding containerBinding = requireBinding();
        // Done before the checks below, so the redraw request happens even when no crop request
        // can be built.
        if (!(containerBinding == null || (container = containerBinding.container) == null)) {
            container.invalidate();
        }
        FragmentEditPhotoBinding cropBinding = requireBinding();
        if (cropBinding == null || (cropImageView = cropBinding.cropImageView) == null) {
            return null;
        }
        Intrinsics.checkExpressionValueIsNotNull(cropImageView, "it");
        if (cropImageView.getInitializeBitmap() == null) {
            return null;
        }
        cropImageView.clearAnimation();
        float[] cropPoints = cropImageView.getCropPoints();
        Intrinsics.checkExpressionValueIsNotNull(cropPoints, "it.cropPoints");
        // The crop is the box around the four corners, in the pixels of the full-size upright
        // photo, which the view model decodes again from imageUri.
        float left = Float.MAX_VALUE;
        float top = Float.MAX_VALUE;
        float right = 0f;
        float bottom = 0f;
        // Points come as x,y pairs and the i + 1 bound skips a trailing unpaired value. Example:
        // corners (10,20), (110,20), (110,220), (10,220) give left 10, top 20, right 110, bottom
        // 220. An empty array leaves left and top at Float.MAX_VALUE, which Math.round turns into
        // Integer.MAX_VALUE, and right and bottom at 0.
        for (int i = 0; i + 1 < cropPoints.length; i += 2) {
            left = Math.min(left, cropPoints[i]);
            right = Math.max(right, cropPoints[i]);
            top = Math.min(top, cropPoints[i + 1]);
            bottom = Math.max(bottom, cropPoints[i + 1]);
        }
        // The editor offers no mirroring, so both scales stay 1.
        return new EditPhotoViewModel.CropImageInfo(this.imageUri, Math.round(left), Math.round(top), Math.round(right),
                Math.round(bottom), cropImageView.getRotatedDegrees(), 1f, 1f);
    }

    /**
     * Returns whatever the auto-cleared wrapper holds, possibly null; it throws only when
     * onCreateView has never set the wrapper.
     */
    public final FragmentEditPhotoBinding requireBinding() {
        AutoClearedValue<FragmentEditPhotoBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            return autoClearedValue.get();
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * Requests previews of every filter in mFilterList for the current crop box. It runs after the
     * image loads and after each overlay release, and its results reach the filter-list observer.
     * With no bitmap loaded nothing is requested.
     */
    public final void updateFilterList() {
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        local.d("EditPhotoFragment", "updateFilterList()");
        EditPhotoViewModel.CropImageInfo cropParams = buildCropParams();
        if (cropParams != null) {
            EditPhotoViewModel editPhotoViewModel = this.viewModel;
            if (editPhotoViewModel != null) {
                editPhotoViewModel.buildFilterList(cropParams, this.mFilterList);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
        }
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Copies the image URI and the complications out of the fragment arguments. Key presence is
     * tested on the given bundle, which is the arguments from onCreate or the saved state from
     * onActivityCreated, but the values are read from getArguments(); a key the bundle lacks
     * leaves the current value as it was.
     */
    public final void initialize(Bundle bundle) {
        FLogger.INSTANCE.getLocal().d("EditPhotoFragment", "initialize()");
        if (bundle.containsKey("MAGE_URI_ARG")) {
            Bundle arguments = getArguments();
            this.imageUri = arguments != null ? (Uri) arguments.getParcelable("MAGE_URI_ARG") : null;
        }
        if (bundle.containsKey("COMPLICATIONS_ARG")) {
            EditPhotoViewModel editPhotoViewModel = this.viewModel;
            if (editPhotoViewModel != null) {
                Bundle complicationArguments = getArguments();
                // Without arguments this stores null, and the crop-result observer later refuses
                // to open the preview.
                editPhotoViewModel.setComplications(complicationArguments != null ? complicationArguments.getParcelableArrayList("COMPLICATIONS_ARG") : null);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }

    /**
     * Registers three observers bound to the view lifecycle, so they stop with the view and each
     * onCreateView registers them anew; every branch that finds the view model unset throws.
     */
    public final void observeViewModel() {
        EditPhotoViewModel editPhotoViewModel = this.viewModel;
        if (editPhotoViewModel != null) {
            editPhotoViewModel.getCropResult().observe(getViewLifecycleOwner(), new Observer<EditPhotoViewModel.CropImageState>() {
                @Override
                public final void onChanged(EditPhotoViewModel.CropImageState cropResult) {
                    ILocalFLogger local = FLogger.INSTANCE.getLocal();
                    local.d("EditPhotoFragment", "Crop image: result = " + cropResult);
                    // Every crop result, complete or not, ends the loading state that cropImage
                    // started and makes the preview button clickable.
                    hideLoading();
                    FragmentEditPhotoBinding fragmentBinding = requireBinding();
                    if (fragmentBinding != null) {
                        TextView tvPreview = fragmentBinding.tvPreview;
                        if (tvPreview != null) {
                            tvPreview.setClickable(true);
                        }
                    }
                    // The preview opens only for a complete crop while an activity is attached and
                    // complications are set; with no complications this just logs.
                    if (cropResult.isComplete() && getActivity() != null) {
                        if (EditPhotoFragment.this.viewModel.getComplications() != null) {
                            PreviewFragment.Companion previewCompanion = PreviewFragment.Companion;
                            ArrayList<ComplicationItem> complications = EditPhotoFragment.this.viewModel.getComplications();
                            if (complications != null) {
                                // The preview gets the complications and the filter selected at
                                // the time the result arrives, and is shown in R.id.content under
                                // the tag PreviewFragment.
                                showChildFragment(previewCompanion.create(complications, EditPhotoFragment.this.selectedFilter),
                                        "PreviewFragment", R.id.content);
                                return;
                            }
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        FLogger.INSTANCE.getLocal()
                                .d("EditPhotoFragment", "Can not initialize PreviewFragment without complications");
                    }
                }
            });
            EditPhotoViewModel filterListViewModel = this.viewModel;
            if (filterListViewModel != null) {
                filterListViewModel.getFilterList().observe(getViewLifecycleOwner(), new Observer<EditPhotoViewModel.FilterListState>() {
                    @Override
                    public final void onChanged(EditPhotoViewModel.FilterListState filterPreviews) {
                        Collection<FilterResult> filters = filterPreviews.getListFilter();
                        FLogger.INSTANCE.getLocal().d("EditPhotoFragment", String.valueOf(filters));
                        hideLoading();
                        // An empty list only ends the loading state and leaves the adapter's items
                        // untouched.
                        if (!filters.isEmpty()) {
                            List<FilterListAdapter.ImageFilter> items = new ArrayList<>();
                            for (FilterResult result : filterPreviews.getListFilter()) {
                                Bitmap preview = result.getPreview();
                                Intrinsics.checkExpressionValueIsNotNull(preview, "filter.preview");
                                // Each preview is cut to a circle before it reaches the adapter.
                                Bitmap circleBitmap = ImageUtils.toCircleBitmap(preview);
                                Intrinsics.checkExpressionValueIsNotNull(circleBitmap, "circleBitmap");
                                FilterType type = result.getType();
                                Intrinsics.checkExpressionValueIsNotNull(type, "filter.type");
                                items.add(new FilterListAdapter.ImageFilter(circleBitmap, type));
                            }
                            // A new preview set keeps the current selection when it is among its
                            // items; otherwise it falls back to the first item, matching the order
                            // shown in the adapter.
                            boolean selectionKept = false;
                            for (FilterListAdapter.ImageFilter item : items) {
                                if (item.getType() == EditPhotoFragment.this.selectedFilter) {
                                    selectionKept = true;
                                }
                            }
                            // Example: with SIERRA_DITHERING selected and a list lacking it,
                            // selectedFilter becomes the type of items.get(0), and the crop view
                            // keeps its current image, since no filter is applied here.
                            if (!selectionKept) {
                                EditPhotoFragment.this.selectedFilter = items.get(0).getType();
                            }
                            // Null only before onCreateView first creates the adapter.
                            FilterListAdapter adapter = EditPhotoFragment.this.filterAdapter;
                            if (adapter != null) {
                                adapter.setData(items);
                            }
                        }
                    }
                });
                EditPhotoViewModel appliedFilterViewModel = this.viewModel;
                if (appliedFilterViewModel != null) {
                    appliedFilterViewModel.getFilterResult().observe(getViewLifecycleOwner(), new Observer<EditPhotoViewModel.FilterResultState>() {
                        @Override
                        public final void onChanged(EditPhotoViewModel.FilterResultState appliedFilter) {
                            // Shows the filtered bitmap in the crop view and only then records its
                            // type as selected, so tapping a filter again while its result is
                            // pending sends a second request.
                            FLogger.INSTANCE.getLocal().d("EditPhotoFragment", String.valueOf(appliedFilter.getResult()));
                            FilterResult result = appliedFilter.getResult();
                            FragmentEditPhotoBinding fragmentBinding = requireBinding();
                            if (fragmentBinding != null) {
                                CropImageView cropImageView = fragmentBinding.cropImageView;
                                if (cropImageView != null) {
                                    cropImageView.updateImageBitmap(result.getPreview());
                                }
                            }
                            FilterType type = result.getType();
                            Intrinsics.checkExpressionValueIsNotNull(type, "it.type");
                            EditPhotoFragment.this.selectedFilter = type;
                        }
                    });
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }

    @Override
    public void forwardActivityResult(String tag, int code, Intent intent) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        local.d("EditPhotoFragment", "onDialogFragmentResult tag = " + tag);
        if (!(tag.length() == 0) && getActivity() != null) {
            // The hash comparison is only a pre-check; equals decides, so nothing but the exact
            // tag matches.
            if (tag.hashCode() == 407101428 && tag.equals("PROCESS_IMAGE_ERROR")) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            } else {
                super.forwardActivityResult(tag, code, intent);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        if (bundle != null) {
            initialize(bundle);
        }
    }

    @Override
    public void onBackStackChanged() {
        FLogger.INSTANCE.getLocal().d("EditPhotoFragment", "onBackStackChanged()");
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        if (!(childFragmentManager.getBackStackEntryCount() == 0)) {
            AutoClearedValue<FragmentEditPhotoBinding> autoClearedValue = this.binding;
            if (autoClearedValue != null) {
                FragmentEditPhotoBinding fragmentBinding = autoClearedValue.get();
                if (fragmentBinding != null) {
                    CropImageView cropImageView = fragmentBinding.cropImageView;
                    if (cropImageView != null) {
                        cropImageView.clearListeners();
                        return;
                    }
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        AutoClearedValue<FragmentEditPhotoBinding> listenerBindingValue = this.binding;
        if (listenerBindingValue != null) {
            FragmentEditPhotoBinding listenerBinding = listenerBindingValue.get();
            if (listenerBinding != null) {
                listenerBinding.cropImageView.setOnSetImageUriCompleteListener(this);
                CropImageView overlayCropImageView = listenerBinding.cropImageView;
                if (overlayCropImageView != null) {
                    overlayCropImageView.setOnSetCropOverlayReleasedListener(this);
                    return;
                }
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PortfolioApp.Companion.getInstance().getAppComponent().plus(new EditPhotoModule()).inject(this);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ViewModelFactory factory = this.viewModelFactory;
            if (factory != null) {
                ViewModel model = ViewModelProviders.of(activity, factory).get(EditPhotoViewModel.class);
                Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(ac\u2026otoViewModel::class.java)");
                this.viewModel = (EditPhotoViewModel) model;
                Bundle arguments = getArguments();
                if (arguments != null) {
                    Intrinsics.checkExpressionValueIsNotNull(arguments, "it");
                    initialize(arguments);
                }
                // Lets onBackStackChanged follow every push and pop on the child fragment manager.
                getChildFragmentManager().addOnBackStackChangedListener(this);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
        }
        // A fragment with no activity has nothing to scope the view model to, so this throws.
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        FragmentEditPhotoBinding fragmentEditPhotoBinding = (FragmentEditPhotoBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), 2131558524, (ViewGroup) null, true, getBindingComponent());
        this.binding = new AutoClearedValue<>(this, fragmentEditPhotoBinding);
        // The fragment is passed as the adapter's selection listener; onDestroyView removes it
        // again.
        this.filterAdapter = new FilterListAdapter(null, this, 1, null);
        AutoClearedValue<FragmentEditPhotoBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            FragmentEditPhotoBinding fragmentBinding = autoClearedValue.get();
            if (fragmentBinding != null) {
                TextView textView = fragmentBinding.tvCancel;
                Intrinsics.checkExpressionValueIsNotNull(textView, "fragmentBinding.tvCancel");
                ViewUtils.setOnClickListener(textView, new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                });
                TextView previewTextView = fragmentBinding.tvPreview;
                Intrinsics.checkExpressionValueIsNotNull(previewTextView, "fragmentBinding.tvPreview");
                ViewUtils.setOnClickListener(previewTextView, new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Without a URI there is nothing to crop, so the tap is only logged.
                        if (EditPhotoFragment.this.imageUri != null) {
                            cropImage();
                            return;
                        }
                        FLogger.INSTANCE.getLocal().e("EditPhotoFragment", "Can not crop image cause of null imageURI");
                    }
                });
                // Both listeners are set before loadImage so its completion reaches
                // onSetImageUriComplete, which requests the first filter previews.
                if (this.imageUri != null) {
                    fragmentBinding.cropImageView.setOnSetImageUriCompleteListener(this);
                    CropImageView cropImageView = fragmentBinding.cropImageView;
                    if (cropImageView != null) {
                        cropImageView.setOnSetCropOverlayReleasedListener(this);
                    }
                    showLoading();
                    fragmentBinding.cropImageView.loadImage(this.imageUri, this.selectedFilter);
                } else {
                    hideLoading();
                }
                RecyclerView recyclerView = fragmentEditPhotoBinding.rvFilters;
                // Fixed size lets item changes skip resizing the list, and with no item animator,
                // replaced previews appear without animation.
                recyclerView.setHasFixedSize(true);
                recyclerView.setItemAnimator(null);
                // Orientation 0 is horizontal, and false keeps the item order unreversed.
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
                recyclerView.setAdapter(this.filterAdapter);
            }
            // Runs after the binding exists, because the observers read it through requireBinding.
            observeViewModel();
            Intrinsics.checkExpressionValueIsNotNull(fragmentEditPhotoBinding, "binding");
            return fragmentEditPhotoBinding.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void onCropOverlayReleased(Rect rect) {
        FLogger.INSTANCE.getLocal().d("EditPhotoFragment", "onCropOverlayReleased()");
        updateFilterList();
    }

    @Override
    public void onDestroyView() {
        FilterListAdapter filterListAdapter = this.filterAdapter;
        if (filterListAdapter != null) {
            filterListAdapter.setListener(null);
        }
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onFilterSelected(FilterListAdapter.ImageFilter filterItem) {
        Intrinsics.checkParameterIsNotNull(filterItem, "imageFilter");
        FLogger.INSTANCE.getLocal().d("EditPhotoFragment", String.valueOf(filterItem.getType()));
        if (this.selectedFilter != filterItem.getType()) {
            FragmentEditPhotoBinding fragmentBinding = requireBinding();
            if (fragmentBinding != null) {
                CropImageView cropImageView = fragmentBinding.cropImageView;
                if (cropImageView != null) {
                    Bitmap initializeBitmap = cropImageView.getInitializeBitmap();
                    if (initializeBitmap != null) {
                        EditPhotoViewModel editPhotoViewModel = this.viewModel;
                        if (editPhotoViewModel != null) {
                            editPhotoViewModel.applyFilter(initializeBitmap, filterItem.getType());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                            throw null;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkParameterIsNotNull(outState, "outState");
        super.onSaveInstanceState(outState);
        outState.putParcelable("MAGE_URI_ARG", this.imageUri);
        EditPhotoViewModel editPhotoViewModel = this.viewModel;
        if (editPhotoViewModel != null) {
            outState.putParcelableArrayList("COMPLICATIONS_ARG", editPhotoViewModel.getComplications());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }

    @Override
    public void onSetImageUriComplete(CropImageView cropImageView, Uri uri, Exception error) {
        FLogger.INSTANCE.getLocal().d("EditPhotoFragment", "onSetImageUriComplete, uri = " + uri + ", error = " + error);
        if (isActive()) {
            if (error == null) {
                updateFilterList();
                return;
            }
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            local.d("EditPhotoFragment", "error = " + error);
            DialogUtils cropErrorDialog = DialogUtils.INSTANCE;
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
            cropErrorDialog.showProcessImageErrorDialog(childFragmentManager);
        }
    }
}
