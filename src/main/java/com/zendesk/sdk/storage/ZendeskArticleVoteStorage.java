/*
 * Saves, reads and removes one ArticleVote per article in a private shared-preferences file. Each
 * vote is stored as Gson JSON under the article id written in decimal, so article 42 maps to key
 * "42". Writes go through apply(), which commits asynchronously.
 */
package com.zendesk.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zendesk.sdk.model.helpcenter.ArticleVote;

/** Keeps the user's article votes in shared preferences, one entry per article. */
public class ZendeskArticleVoteStorage implements ArticleVoteStorage {
    public static final String PREFS_NAME = "zendesk-article-votes";

    private final SharedPreferences storage;
    private final Gson gson;

    public ZendeskArticleVoteStorage(Context context, Gson gson) {
        // A null context leaves storage null, and every method then does nothing or returns null
        // instead of failing.
        this.storage = context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.gson = gson;
    }

    @Override
    public String getCacheKey() {
        return PREFS_NAME;
    }

    @Override
    public void clearUserData() {
        if (storage != null) {
            // Removes every key in this preferences file, so all stored votes go at once.
            storage.edit().clear().apply();
        }
    }

    @Override
    public void storeArticleVote(Long articleId, ArticleVote articleVote) {
        if (storage != null && articleId != null && articleVote != null) {
            storage.edit().putString(String.valueOf(articleId), gson.toJson(articleVote)).apply();
        }
    }

    @Override
    public ArticleVote getStoredArticleVote(Long articleId) {
        if (storage == null || articleId == null) {
            return null;
        }
        String json = storage.getString(String.valueOf(articleId), null);
        // A missing key yields null rather than an empty vote.
        return json == null ? null : gson.fromJson(json, ArticleVote.class);
    }

    @Override
    public void removeStoredArticleVote(Long articleId) {
        if (storage != null && articleId != null) {
            storage.edit().remove(String.valueOf(articleId)).apply();
        }
    }
}
