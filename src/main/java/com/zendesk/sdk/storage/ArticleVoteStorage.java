package com.zendesk.sdk.storage;

import com.zendesk.sdk.model.helpcenter.ArticleVote;

/**
 * Stores votes on help center articles.
 */

public interface ArticleVoteStorage extends SdkStorage.UserStorage {

    /**
     * @param articleId  Article for which to store vote record.
     *
     * @param articleVote The result of a vote action on an article to be recorded in local storage
     */
    void storeArticleVote(Long articleId, ArticleVote articleVote);

    /**
     * @param articleId Get a stored article ID to know if this article has been voted on
     *
     * @return the stored {@link ArticleVote} record if present, {@code null} otherwise
     */
    ArticleVote getStoredArticleVote(Long articleId);

    /**
     * @param articleId for which the stored vote record is to be removed.
     */
    void removeStoredArticleVote(Long articleId);
}
