/*
 * Immutable Gson model of a user profile keyed by an open id, holding nickname, location, avatar
 * address, privileges, union id and a numeric sex code. The constructor rejects null for all eight
 * reference arguments; the int sex code needs no check. Only the avatar and the sex are exposed
 * through getters, and getSex turns the numeric code into a Gender name.
 */
package com.portfolio.platform.data;

import com.google.gson.annotations.SerializedName;
import com.portfolio.platform.enums.Gender;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class WechatUserinfo {
    @SerializedName("city")
    public final String mCity;
    @SerializedName("country")
    public final String mCountry;
    @SerializedName("headimgurl")
    public final String mHeadimgurl;
    @SerializedName("nickname")
    public final String mNickname;
    @SerializedName("openid")
    public final String mOpenid;
    @SerializedName("privilege")
    public final List<String> mPrivilege;
    @SerializedName("province")
    public final String mProvince;
    /**
     * A numeric code; getSex maps only 1 and 2 to specific values, and every other number falls
     * through to OTHER.
     */
    @SerializedName("sex")
    public final int mSex;
    @SerializedName("unionId")
    public final String mUnionId;

    public WechatUserinfo(String openid, String nickname, int sex, String city, String province, String country, String headimgurl, List<String> privilege, String unionId) {
        Intrinsics.checkParameterIsNotNull(openid, "mOpenid");
        Intrinsics.checkParameterIsNotNull(nickname, "mNickname");
        Intrinsics.checkParameterIsNotNull(city, "mCity");
        Intrinsics.checkParameterIsNotNull(province, "mProvince");
        Intrinsics.checkParameterIsNotNull(country, "mCountry");
        Intrinsics.checkParameterIsNotNull(headimgurl, "mHeadimgurl");
        Intrinsics.checkParameterIsNotNull(privilege, "mPrivilege");
        Intrinsics.checkParameterIsNotNull(unionId, "mUnionId");
        this.mOpenid = openid;
        this.mNickname = nickname;
        this.mSex = sex;
        this.mCity = city;
        this.mProvince = province;
        this.mCountry = country;
        this.mHeadimgurl = headimgurl;
        this.mPrivilege = privilege;
        this.mUnionId = unionId;
    }

    public final String getHeadimgurl() {
        return this.mHeadimgurl;
    }

    /**
     * Returns the Gender constant's string form, not the int. 1 gives MALE's string, 2 gives
     * FEMALE's, and any other value, such as 0 or 3, gives OTHER's; the exact text depends on
     * Gender.toString.
     */
    public final String getSex() {
        int sex = this.mSex;
        if (sex == 1) {
            return Gender.MALE.toString();
        }
        return sex != 2 ? Gender.OTHER.toString() : Gender.FEMALE.toString();
    }
}
