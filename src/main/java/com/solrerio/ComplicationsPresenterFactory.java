/*
 * Creates a ComplicationsPresenter from the screen's view and the category repository, in the
 * order its constructor takes them.
 */
package com.solrerio;

import com.portfolio.platform.data.source.CategoryRepository;
import com.portfolio.platform.uirenew.home.customize.diana.complications.ComplicationsPresenter;

public final class ComplicationsPresenterFactory {
    public static ComplicationsPresenter newInstance(ComplicationsView view, CategoryRepository categoryRepository) {
        return new ComplicationsPresenter(view, categoryRepository);
    }
}
