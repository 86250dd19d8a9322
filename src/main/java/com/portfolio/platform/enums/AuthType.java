package com.portfolio.platform.enums;

/** How the user signs in: with an email and password or through a social service. */
public enum AuthType {
    EMAIL("email"),
    APPLE("apple"),
    FACEBOOK("facebook"),
    GOOGLE("google"),
    WECHAT("wechat"),
    WEIBO("weibo");

    public final String value;

    AuthType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /** The type named [text], ignoring case; unknown or missing names count as EMAIL. */
    public static AuthType fromString(String text) {
        for (AuthType type : values()) {
            if (type.value.equalsIgnoreCase(text)) {
                return type;
            }
        }
        return EMAIL;
    }
}
