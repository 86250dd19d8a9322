/*
 * Holds a user's age, gender, height in metres and weight in kilograms as final fields, and makes
 * them parcelable, comparable and printable. The parcel layout is the age as an int, the gender
 * ordinal as an int, then height and weight as floats. The Parcel constructor reads them back in
 * that same order.
 */
package com.solrerio.fitness;

import android.os.Parcel;

public final class UserProfile implements android.os.Parcelable
{
    public final short mAge;
    public final com.solrerio.fitness.Gender mGender;
    public final float mHeightInMeter;
    public final float mWeightInKg;

    public UserProfile(Parcel in)
    {
        super();
        // The short age is widened to an int on write and narrowed back here, so any short value
        // survives the trip; for example, 42 becomes 42 and then 42 again.
        mAge = (short)in.readInt();
        // Turns the stored ordinal back into a Gender. Reordering the Gender constants changes
        // what existing parcels decode to, and an out-of-range ordinal throws.
        mGender = Gender.values()[in.readInt()];
        mHeightInMeter = in.readFloat();
        mWeightInKg = in.readFloat();
    }

    public UserProfile(final short age, final com.solrerio.fitness.Gender gender, final float heightInMeter, final float weightInKg)
    {
        super();
        mAge = age;
        mGender = gender;
        mHeightInMeter = heightInMeter;
        mWeightInKg = weightInKg;
    }

    public int describeContents()
    {
        return 0;
    }

    public boolean equals(final Object obj)
    {
        if(obj instanceof UserProfile)
        {
            final UserProfile other = (UserProfile) obj;
            return mAge ==  other.mAge && mGender ==  other.mGender && mHeightInMeter ==  other.mHeightInMeter && mWeightInKg ==  other.mWeightInKg;
        }
        return false;
    }

    public short getAge()
    {
        return mAge;
    }

    public com.solrerio.fitness.Gender getGender()
    {
        return mGender;
    }

    public float getHeightInMeter()
    {
        return mHeightInMeter;
    }

    public float getWeightInKg()
    {
        return mWeightInKg;
    }

    public int hashCode()
    {
        int hash = 17;
        hash = 31*hash + mAge;
        hash = 31*hash + mGender.hashCode();
        // floatToIntBits turns each float into an int hash input, so 1.75f contributes its IEEE
        // 754 bit pattern.
        hash = 31*hash + java.lang.Float.floatToIntBits(mHeightInMeter);
        hash = 31*hash + java.lang.Float.floatToIntBits(mWeightInKg);
        return hash;
    }

    public String toString()
    {
        final StringBuilder sb = new StringBuilder();
        sb.append("UserProfile{");
        sb.append("mAge=");
        sb.append(mAge);
        sb.append(",mGender=");
        sb.append(mGender);
        sb.append(",mHeightInMeter=");
        sb.append(mHeightInMeter);
        sb.append(",mWeightInKg=");
        sb.append(mWeightInKg);
        sb.append('}');
        return sb.toString();
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(mAge);
        // mGender must be non-null here, as in hashCode, because ordinal() is called on it.
        dest.writeInt(mGender.ordinal());
        dest.writeFloat(mHeightInMeter);
        dest.writeFloat(mWeightInKg);
    }

    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>()
    {
        @Override
        public UserProfile createFromParcel(final Parcel in)
        {
            return new UserProfile(in);
        }

        @Override
        public UserProfile[] newArray(final int size)
        {
            return new UserProfile[size];
        }
    };
};
