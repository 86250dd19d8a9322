/*
 * Stores one set of activity goals (steps, calories, active time) as an ORMLite row in the
 * activitySettings table, keyed by a random UUID string. The goal fields are public and can also
 * be reached through getters and setters. The column-name constants feed the field annotations, so
 * queries can use the same names.
 */
package com.solrerio.wearables.fsl.fitness;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.UUID;

/**
 * Acts as a container for current activity goals.
 */
@DatabaseTable(tableName = ActivitySettings.TABLE_NAME)
public class ActivitySettings {
    public static final String TABLE_NAME = "activitySettings";

    /**
     * Column names shared with the annotations below; changing a value renames the stored column.
     */
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_CURRENT_STEP_GOAL = "currentStepGoal";
    public static final String COLUMN_CURRENT_CALORIES_GOAL = "currentCaloriesGoal";
    public static final String COLUMN_CURRENT_ACTIVE_TIME_GOAL = "currentActiveTimeGoal";

    /**
     * Primary key. Each constructor assigns a fresh random UUID, so a new instance gets its own
     * row unless id is overwritten.
     */
    @DatabaseField(columnName = COLUMN_ID, id = true)
    public String id;

    @DatabaseField(columnName = COLUMN_CURRENT_STEP_GOAL)
    public int currentStepGoal;

    @DatabaseField(columnName = COLUMN_CURRENT_CALORIES_GOAL)
    public int currentCaloriesGoal;

    @DatabaseField(columnName = COLUMN_CURRENT_ACTIVE_TIME_GOAL)
    public int currentActiveTimeGoal;

    /**
     * ORMLite builds instances through this constructor when reading, then replaces the generated
     * id with the stored one; goals stay 0 until set.
     */
    public ActivitySettings() {
        this.id = UUID.randomUUID().toString();
    }

    public ActivitySettings(int currentStepGoal, int currentCaloriesGoal, int currentActiveTimeGoal) {
        this.currentStepGoal = currentStepGoal;
        this.currentCaloriesGoal = currentCaloriesGoal;
        this.currentActiveTimeGoal = currentActiveTimeGoal;
        this.id = UUID.randomUUID().toString();
    }

    public int getCurrentActiveTimeGoal() {
        return currentActiveTimeGoal;
    }

    public int getCurrentCaloriesGoal() {
        return currentCaloriesGoal;
    }

    public int getCurrentStepGoal() {
        return currentStepGoal;
    }

    public void setCurrentActiveTimeGoal(int currentActiveTimeGoal) {
        this.currentActiveTimeGoal = currentActiveTimeGoal;
    }

    public void setCurrentCaloriesGoal(int currentCaloriesGoal) {
        this.currentCaloriesGoal = currentCaloriesGoal;
    }

    public void setCurrentStepGoal(int currentStepGoal) {
        this.currentStepGoal = currentStepGoal;
    }
}
