/*
 * Declares theme storage operations for subclasses to implement. These cover single and bulk
 * inserts, lookups by id or type, and listing themes or their ids. They also track a current theme
 * through get, set and reset methods and can clear the whole table.
 */
package com.portfolio.platform.data.source.local;

import com.portfolio.platform.data.model.Theme;

import java.util.List;

public abstract class ThemeDao {
    public abstract void insertListTheme(List<Theme> list);

    public abstract void insertTheme(Theme theme);

    public abstract Theme getCurrentTheme();

    public abstract String getCurrentThemeId();

    public abstract List<Theme> getListTheme();

    public abstract List<String> getListThemeId();

    public abstract List<String> getListThemeIdByType(String str);

    public abstract String getNameById(String str);

    public abstract Theme getThemeById(String str);

    public abstract void resetAllCurrentTheme();

    public abstract void setCurrentThemeId(String str);

    public abstract void clearThemeTable();
}
