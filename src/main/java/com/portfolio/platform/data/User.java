/*
 * Holds a user profile that Gson maps from JSON keys, and copies it into an MFUser record through
 * toMFUser. The constructor rejects null for six values only; every other field may be null,
 * including the nested UnitGroup and CommuteAddress objects and the integrations array. toMFUser
 * fills either a caller-supplied MFUser or a new one. It turns nullable numbers and flags into
 * primitives with fixed defaults. It skips the unit and address setters when their groups are
 * absent, so a reused target keeps its earlier values for those.
 */
package com.portfolio.platform.data;

import com.portfolio.platform.enums.AuthType;
import com.portfolio.platform.enums.Unit;

import com.google.gson.annotations.SerializedName;
import com.portfolio.platform.data.model.MFUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class User {
    @SerializedName("activeDeviceId")
    public final String mActiveDeviceId;
    @SerializedName("addresses")
    public final CommuteAddress mAddress;
    @SerializedName("authType")
    public final String mAuthType;
    @SerializedName("birthday")
    public final String mBirthday;
    @SerializedName("brand")
    public final String mBrand;
    @SerializedName("createdAt")
    public final String mCreatedAt;
    @SerializedName("diagnosticEnabled")
    public final Boolean mDiagnosticEnabled;
    @SerializedName("email")
    public final String mEmail;
    @SerializedName("emailOptIn")
    public final Boolean mEmailOptIn;
    @SerializedName("emailProgress")
    public final Boolean mEmailProgress;
    @SerializedName("externalId")
    public final String mExternalId;
    @SerializedName("firstName")
    public final String mFirstName;
    @SerializedName("gender")
    public final String mGender;
    @SerializedName("heightInCentimeters")
    public final Double mHeightInCentimeters;
    /**
     * Kept as an array here; toMFUser copies it into a new ArrayList, so later changes to that
     * list do not touch this array.
     */
    @SerializedName("integrations")
    public final String[] mIntegrations;
    @SerializedName("isOnboardingComplete")
    public final Boolean mIsOnboardingComplete;
    @SerializedName("lastName")
    public final String mLastName;
    @SerializedName("profilePicture")
    public final String mProfilePicture;
    @SerializedName("registerDate")
    public final String mRegisterDate;
    @SerializedName("registrationComplete")
    public final Boolean mRegistrationComplete;
    @SerializedName("unitGroup")
    public final UnitGroup mUnitGroup;
    @SerializedName("updatedAt")
    public final String mUpdatedAt;
    @SerializedName("useDefaultGoals")
    public final Boolean mUseDefaultGoals;
    /**
     * The JSON key comes from the annotation, not from the field name, so this field reads the
     * useDefaultBiometric key even though it is spelled mUserDefaultBiometric; toMFUser passes it
     * to setUseDefaultBiometric.
     */
    @SerializedName("useDefaultBiometric")
    public final Boolean mUserDefaultBiometric;
    @SerializedName("username")
    public final String mUsername;
    @SerializedName("weightInGrams")
    public final Double mWeightInGrams;

    /**
     * Both the home and work strings must be non-null when this constructor is used, but the whole
     * object may still be absent from a User.
     */
    public static final class CommuteAddress {
        @SerializedName("home")
        public final String home;
        @SerializedName("work")
        public final String work;

        public CommuteAddress(String home, String work) {
            Intrinsics.checkParameterIsNotNull(home, "home");
            Intrinsics.checkParameterIsNotNull(work, "work");
            this.home = home;
            this.work = work;
        }

        public final String getHome$app_fossilRelease() {
            return this.home;
        }

        public final String getWork$app_fossilRelease() {
            return this.work;
        }
    }

    /**
     * Unit names per measure, kept as raw strings; toMFUser converts each one with
     * Unit.fromString.
     */
    public static final class UnitGroup {
        @SerializedName("distance")
        public final String distance;
        @SerializedName("height")
        public final String height;
        @SerializedName("temperature")
        public final String temperature;
        @SerializedName("weight")
        public final String weight;

        /**
         * Parameters come in the order distance, weight, height, temperature, which differs from
         * the field order, so positional callers must follow this order or values land in the
         * wrong measure.
         */
        public UnitGroup(String distance, String weight, String height, String temperature) {
            Intrinsics.checkParameterIsNotNull(distance, "distance");
            Intrinsics.checkParameterIsNotNull(weight, "weight");
            Intrinsics.checkParameterIsNotNull(height, "height");
            Intrinsics.checkParameterIsNotNull(temperature, "temperature");
            this.distance = distance;
            this.weight = weight;
            this.height = height;
            this.temperature = temperature;
        }

        public final String getDistance$app_fossilRelease() {
            return this.distance;
        }

        public final String getHeight$app_fossilRelease() {
            return this.height;
        }

        public final String getTemperature$app_fossilRelease() {
            return this.temperature;
        }

        public final String getWeight$app_fossilRelease() {
            return this.weight;
        }
    }

    /**
     * Only createdAt, updatedAt, authType, firstName, lastName and birthday are checked, and a
     * null in any of them makes the Kotlin runtime check throw with the quoted label in its
     * message. All other arguments are stored as passed, null included.
     */
    public User(String createdAt, String updatedAt, String username, String authType, String externalId, UnitGroup unitGroup, CommuteAddress address, Boolean emailProgress, Boolean emailOptIn, String activeDeviceId, String[] integrations, String firstName, String lastName, String email, Double weightInGrams, Double heightInCentimeters, String birthday, String gender, String profilePicture, String brand, Boolean diagnosticEnabled, Boolean registrationComplete, Boolean isOnboardingComplete, String registerDate, Boolean useDefaultBiometric, Boolean useDefaultGoals) {
        Intrinsics.checkParameterIsNotNull(createdAt, "mCreatedAt");
        Intrinsics.checkParameterIsNotNull(updatedAt, "mUpdatedAt");
        Intrinsics.checkParameterIsNotNull(authType, "mAuthType");
        Intrinsics.checkParameterIsNotNull(firstName, "mFirstName");
        Intrinsics.checkParameterIsNotNull(lastName, "mLastName");
        Intrinsics.checkParameterIsNotNull(birthday, "mBirthday");
        this.mCreatedAt = createdAt;
        this.mUpdatedAt = updatedAt;
        this.mUsername = username;
        this.mAuthType = authType;
        this.mExternalId = externalId;
        this.mUnitGroup = unitGroup;
        this.mAddress = address;
        this.mEmailProgress = emailProgress;
        this.mEmailOptIn = emailOptIn;
        this.mActiveDeviceId = activeDeviceId;
        this.mIntegrations = integrations;
        this.mFirstName = firstName;
        this.mLastName = lastName;
        this.mEmail = email;
        this.mWeightInGrams = weightInGrams;
        this.mHeightInCentimeters = heightInCentimeters;
        this.mBirthday = birthday;
        this.mGender = gender;
        this.mProfilePicture = profilePicture;
        this.mBrand = brand;
        this.mDiagnosticEnabled = diagnosticEnabled;
        this.mRegistrationComplete = registrationComplete;
        this.mIsOnboardingComplete = isOnboardingComplete;
        this.mRegisterDate = registerDate;
        this.mUserDefaultBiometric = useDefaultBiometric;
        this.mUseDefaultGoals = useDefaultGoals;
    }

    /**
     * Returns the given user after overwriting its fields, or a new MFUser when null is passed, so
     * callers can update an existing record in place.
     */
    public final MFUser toMFUser(MFUser user) {
        if (user == null) {
            user = new MFUser();
        }
        user.setCreatedAt(this.mCreatedAt);
        user.setUpdatedAt(this.mUpdatedAt);
        user.setEmail(this.mEmail);
        // The raw string goes straight to AuthType.fromString; this class does not inspect or
        // validate it.
        user.setAuthType(AuthType.fromString(this.mAuthType));
        user.setUsername(this.mUsername);
        user.setActiveDeviceId(this.mActiveDeviceId);
        user.setFirstName(this.mFirstName);
        user.setLastName(this.mLastName);
        Double weightInGrams = this.mWeightInGrams;
        int height = 0;
        // Null maps to 0; otherwise the double is truncated toward zero, so 72500.9 becomes 72500.
        // A Java narrowing cast also turns NaN into 0 and clamps values beyond the int range to
        // its bounds.
        int weight = weightInGrams != null ? (int) weightInGrams.doubleValue() : 0;
        user.setWeightInGrams(weight);
        Double heightInCentimeters = this.mHeightInCentimeters;
        if (heightInCentimeters != null) {
            // Same truncation as weight: 175.8 becomes 175, and a missing height keeps the 0 set
            // above.
            height = (int) heightInCentimeters.doubleValue();
        }
        user.setHeightInCentimeters(height);
        Boolean defaultBiometric = this.mUserDefaultBiometric;
        boolean useDefaultGoals = true;
        // Biometric and goals both default to true when absent, unlike the flags further down,
        // which default to false.
        boolean useDefaultBiometric = defaultBiometric != null ? defaultBiometric.booleanValue() : true;
        user.setUseDefaultBiometric(useDefaultBiometric);
        Boolean defaultGoals = this.mUseDefaultGoals;
        if (defaultGoals != null) {
            useDefaultGoals = defaultGoals.booleanValue();
        }
        user.setUseDefaultGoals(useDefaultGoals);
        UnitGroup unitGroup = this.mUnitGroup;
        // Units are written only when the group is present; with a reused target, a missing group
        // leaves its earlier units untouched.
        if (unitGroup != null) {
            user.setHeightUnit(Unit.fromString(unitGroup.getHeight$app_fossilRelease()));
            user.setWeightUnit(Unit.fromString(this.mUnitGroup.getWeight$app_fossilRelease()));
            user.setDistanceUnit(Unit.fromString(this.mUnitGroup.getDistance$app_fossilRelease()));
            user.setTemperatureUnit(Unit.fromString(this.mUnitGroup.getTemperature$app_fossilRelease()));
        }
        CommuteAddress commuteAddress = this.mAddress;
        // Like the units, home and work are set only when an address object exists, so a reused
        // target otherwise keeps its old addresses.
        if (commuteAddress != null) {
            user.setHome(commuteAddress.getHome$app_fossilRelease());
            user.setWork(this.mAddress.getWork$app_fossilRelease());
        }
        Boolean emailOptIn = this.mEmailOptIn;
        // A missing opt-in is treated as not opted in.
        user.setEmailOptIn(emailOptIn != null ? emailOptIn.booleanValue() : false);
        user.setRegisterDate(this.mRegisterDate);
        user.setBirthday(this.mBirthday);
        user.setGender(this.mGender);
        user.setProfilePicture(this.mProfilePicture);
        user.setBrand(this.mBrand);
        // The diagnostic, onboarding and registration flags each fall back to false when null.
        Boolean diagnosticEnabled = this.mDiagnosticEnabled;
        user.setDiagnosticEnabled(diagnosticEnabled != null ? diagnosticEnabled.booleanValue() : false);
        Boolean onboardingComplete = this.mIsOnboardingComplete;
        user.setOnboardingComplete(onboardingComplete != null ? onboardingComplete.booleanValue() : false);
        Boolean registrationComplete = this.mRegistrationComplete;
        user.setRegistrationComplete(registrationComplete != null ? registrationComplete.booleanValue() : false);
        String[] integrations = this.mIntegrations;
        // This builds a copy rather than the fixed-size Arrays.asList view, so the list is
        // resizable and independent of mIntegrations. A null array passes null to the setter,
        // which also replaces any earlier list on a reused target.
        List list = integrations != null ? new ArrayList<>(Arrays.asList(integrations)) : null;
        user.setIntegrations(list);
        return user;
    }
}
