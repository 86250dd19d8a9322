package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.diana.theme.CustomizeThemeFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * The theme screen's module: holds the CustomizeThemeFragment the subcomponent injects; null is
 * rejected at construction.
 */
public final class CategoryRequest {
    public final CustomizeThemeFragment view;

    public CategoryRequest(CustomizeThemeFragment view) {
        Intrinsics.checkParameterIsNotNull(view, "mView");
        this.view = view;
    }

    public final CustomizeThemeFragment getView() {
        return this.view;
    }
}
