package com.portfolio.platform.data.source;

import android.app.Application;
import android.text.TextUtils;

import com.solrerio.ArrayListFactory;
import com.solrerio.CloseableKt;
import com.solrerio.DefaultConstructorMarker;
import com.solrerio.EncodingConstants;
import com.solrerio.GsonConfigBuilder;
import com.solrerio.Intrinsics;
import com.solrerio.KotlinUnit;
import com.solrerio.TextStreamsKt;
import com.solrerio.Continuation2;
import com.google.gson.Gson;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.evlaria.frameworks.common.log.MFLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.model.Style;
import com.portfolio.platform.data.model.Theme;
import com.portfolio.platform.data.source.local.ThemeDao;
import com.portfolio.platform.gson.ThemeDeserializer;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Seeds the theme table from bundled asset configs and otherwise passes reads and writes through
 * to ThemeDao. Every method takes a continuation but never uses it. Each one returns its result
 * directly.
 */
public final class ThemeRepository {
    public static final String CITIZEN_THEME_ASSET_URI = "theme/citizen/config";
    public static final Companion Companion = new Companion(null);
    public static final String DARK_THEME_ASSET_URI = "theme/dark/config";
    public static final String DEFAULT_THEME_ASSET_URI = "theme/default/config";
    public static final String TAG = ThemeRepository.class.getSimpleName();
    public static final String UNIVERSAL_THEME_ASSET_URI = "theme/universal/config";
    public final PortfolioApp mApp;
    public final ArrayList<String> mSupportedLocalThemes;
    public final ThemeDao mThemeDao;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getTAG() {
            return ThemeRepository.TAG;
        }
    }

    public ThemeRepository(ThemeDao themeDao, PortfolioApp application) {
        Intrinsics.b(themeDao, "mThemeDao");
        Intrinsics.b(application, "mApp");
        this.mThemeDao = themeDao;
        this.mApp = application;
        // These are the same four paths as the constants above, in this order.
        // initializeLocalTheme inserts themes in this order.
        this.mSupportedLocalThemes = ArrayListFactory.a(new String[]{"theme/default/config", "theme/dark/config", "theme/citizen/config", "theme/universal/config"});
    }

    public final Object cleanUp(Continuation2<? super KotlinUnit> continuation) {
        this.mThemeDao.clearThemeTable();
        return KotlinUnit.INSTANCE;
    }

    public final Object getCurrentTheme(Continuation2<? super Theme> continuation) {
        return this.mThemeDao.getCurrentTheme();
    }

    public final Object getCurrentThemeId(Continuation2<? super String> continuation) {
        return this.mThemeDao.getCurrentThemeId();
    }

    /**
     * Returns null, not an empty list, when no theme has the given id.
     */
    public final Object getListStyleById(String str, Continuation2<? super ArrayList<Style>> continuation) {
        Theme theme;
        theme = this.mThemeDao.getThemeById(str);
        if (theme != null) {
            return theme.getStyles();
        }
        return null;
    }

    public final Object getListTheme(Continuation2<? super List<Theme>> continuation) {
        return this.mThemeDao.getListTheme();
    }

    public final Object getListThemeId(Continuation2<? super List<String>> continuation) {
        return this.mThemeDao.getListThemeId();
    }

    public final Object getListThemeIdByType(String str, Continuation2<? super List<String>> continuation) {
        return this.mThemeDao.getListThemeIdByType(str);
    }

    public final Object getNameById(String str, Continuation2<? super String> continuation) {
        return this.mThemeDao.getNameById(str);
    }

    public final Object getThemeById(String str, Continuation2<? super Theme> continuation) {
        return this.mThemeDao.getThemeById(str);
    }

    /**
     * Seeds only when the table holds no theme at all. A single stored row blocks all four assets,
     * so adding a path to mSupportedLocalThemes has no effect once any theme exists.
     */
    public final Object initializeLocalTheme(Continuation2<? super KotlinUnit> continuation) {
        try {
            List<Theme> listTheme = this.mThemeDao.getListTheme();
            if (!listTheme.isEmpty()) {
                MFLogger.d(TAG, "initializeLocalTheme theme is already initialized");
            } else {
                GsonConfigBuilder gsonConfigBuilder = new GsonConfigBuilder();
                gsonConfigBuilder.a(Theme.class, new ThemeDeserializer());
                Gson gson = gsonConfigBuilder.a();
                Iterator<String> it = this.mSupportedLocalThemes.iterator();
                while (it.hasNext()) {
                    String next = it.next();
                    BufferedReader bufferedReader = null;
                    try {
                        // The asset manager is reached through the Application view of mApp. A
                        // path that cannot be opened throws inside this try, so that asset is
                        // skipped and the loop moves on.
                        bufferedReader = new BufferedReader(new InputStreamReader(new BufferedInputStream(((Application) this.mApp).getAssets().open(next)), EncodingConstants.a));
                        String content;
                        try {
                            content = TextStreamsKt.a(bufferedReader);
                        } catch (Throwable thr) {
                            CloseableKt.a(bufferedReader, thr);
                            throw thr;
                        }
                        CloseableKt.a(bufferedReader, null);
                        // Empty asset content is skipped without parsing or inserting.
                        if (!TextUtils.isEmpty(content)) {
                            Theme theme = gson.fromJson(content, Theme.class);
                            this.mThemeDao.insertTheme(theme);
                            ILocalFLogger local = FLogger.INSTANCE.getLocal();
                            String tag = TAG;
                            local.d(tag, "initializeLocalTheme - add theme " + theme);
                        }
                    } catch (Exception e) {
                        // A theme asset that cannot be read or parsed is skipped
                    } finally {
                        // Closing here can throw IOException. That escapes the per-asset catch,
                        // ends the loop early and reaches the outer handler below.
                        if (bufferedReader != null) {
                            bufferedReader.close();
                        }
                    }
                }
            }
            return KotlinUnit.INSTANCE;
        } catch (Throwable throwable) {
            // Rethrows the throwable unchanged, checked exceptions included, so the method needs
            // no throws clause.
            throw sneakyThrow(throwable);
        }
    }

    public final Object setCurrentThemeId(String str, Continuation2<? super KotlinUnit> continuation) {
        // The reset runs before the set so that the chosen id is the one left current. In the
        // other order, the reset would also clear the theme just chosen.
        this.mThemeDao.resetAllCurrentTheme();
        this.mThemeDao.setCurrentThemeId(str);
        return KotlinUnit.INSTANCE;
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
