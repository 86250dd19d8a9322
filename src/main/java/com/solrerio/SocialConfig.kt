package com.solrerio

/**
 * Settings handed to the Weibo sign-in manager: the OAuth redirect page and the permissions asked.
 */
class SocialConfig {
    companion object {
        val weiboRedirectUri: String = "https://api.weibo.com/oauth2/default.html"
        val weiboScope: String = "email"
    }
}
