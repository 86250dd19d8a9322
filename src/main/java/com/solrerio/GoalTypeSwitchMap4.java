package com.solrerio;

public final class GoalTypeSwitchMap4 {
}
