package com.zendesk.sdk.deeplinking.targets;

import android.content.Intent;

import com.zendesk.sdk.model.helpcenter.Article;
import com.zendesk.sdk.model.helpcenter.SimpleArticle;

import java.util.ArrayList;

/**
 * Configuration object to open a {@link com.zendesk.sdk.support.ViewArticleActivity} with the
 * provided {@link Article}.
 */
public class ArticleConfiguration extends TargetConfiguration {

    /**
     * Holds the full article when built from an Article; stays null when built from a
     * SimpleArticle.
     */
    public Article mArticle;

    /**
     * Set only by the SimpleArticle constructor. Readers check mArticle first, so at most one of
     * the two is used.
     */
    public SimpleArticle mSimpleArticle;

    /**
     * Constructor.
     *
     * @param article             The article to open the {@link com.zendesk.sdk.support.ViewArticleActivity} with.
     * @param followUpActivities  The follow up {@link Intent} that shall be opened in the back stack once the user leaves the {@link com.zendesk.sdk.support.ViewArticleActivity}.
     * @param fallbackActivityIntent If set, this {@link Intent} is started if no proper {@link DeepLinkingTarget} could be found.
     */
    public ArticleConfiguration(Article article, ArrayList<Intent> followUpActivities, Intent fallbackActivityIntent) {
        // The type is always Article, whichever article form is given.
        super(DeepLinkType.Article, followUpActivities, fallbackActivityIntent);
        mArticle = article;
    }

    /**
     * Constructor.
     *
     * @param article            The {@link SimpleArticle} to open the {@link com.zendesk.sdk.support.ViewArticleActivity} with.
     * @param followUpActivities The follow up {@link Intent} that shall be opened in the back stack once the user leaves the {@link com.zendesk.sdk.support.ViewArticleActivity}.
     * @param fallbackActivityIntent If set, this {@link Intent} is started if no proper {@link DeepLinkingTarget} could be found.
     */
    public ArticleConfiguration(SimpleArticle article, ArrayList<Intent> followUpActivities, Intent fallbackActivityIntent) {
        super(DeepLinkType.Article, followUpActivities, fallbackActivityIntent);
        mSimpleArticle = article;
    }

    /**
     * Get an {@link Article} that shall be opened within the {@link com.zendesk.sdk.support.ViewArticleActivity}
     * @return An {@link Article} to display
     */
    public Article getArticle() {
        // Null when this configuration was built from a SimpleArticle.
        return mArticle;
    }

    /**
     * Get an {@link SimpleArticle} that shall be opened within the {@link com.zendesk.sdk.support.ViewArticleActivity}
     * @return An {@link SimpleArticle} to display
     */
    public SimpleArticle getSimpleArticle() {
        return mSimpleArticle;
    }
}
