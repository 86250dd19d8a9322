/*
 * Carries an Article or SimpleArticle through a deep link and opens ViewArticleActivity with it.
 * getExtra packs whichever one the configuration holds under its own key. extractConfiguration
 * reads that Bundle back into an ArticleConfiguration, and openTargetActivity starts the activity
 * on top of the follow-up activities.
 */
package com.zendesk.sdk.deeplinking.targets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;

import com.zendesk.sdk.model.helpcenter.Article;
import com.zendesk.sdk.model.helpcenter.SimpleArticle;
import com.zendesk.sdk.support.ViewArticleActivity;

/**
 * Implementation of the {@link DeepLinkingTarget} API to open the
 * {@link com.zendesk.sdk.support.ViewArticleActivity} either with an {@link Article} or
 * an {@link SimpleArticle}
 *
 */
public class DeepLinkingTargetArticle extends DeepLinkingTarget<ArticleConfiguration> {
    public static String EXTRA_ARTICLE = "extra_article";
    public static String EXTRA_ARTICLE_SIMPLE = "extra_article_simple";

    @Override
    public ArticleConfiguration extractConfiguration(Bundle bundle, TargetConfiguration config) {

        // A full Article is checked first, so a bundle carrying both keys yields an Article
        // configuration and the SimpleArticle is ignored.
        if (bundle.containsKey(EXTRA_ARTICLE) && bundle.getSerializable(EXTRA_ARTICLE) instanceof Article) {
            return new ArticleConfiguration(
                    (Article) bundle.getSerializable(EXTRA_ARTICLE), 
                    config.getBackStackActivities(), 
                    config.getFallbackActivity());

        } else if (bundle.containsKey(EXTRA_ARTICLE_SIMPLE) && bundle.getSerializable(EXTRA_ARTICLE_SIMPLE) instanceof SimpleArticle) {
            return new ArticleConfiguration(
                    (SimpleArticle) bundle.getSerializable(EXTRA_ARTICLE_SIMPLE),
                    config.getBackStackActivities(),
                    config.getFallbackActivity());
        }
        // Returning null here, for a bundle with neither key or with a value of another type,
        // makes execute start the fallback activity and return false.
        return null;
    }

    @Override
    public Bundle getExtra(ArticleConfiguration config) {
        final Bundle articleBundle = new Bundle();
        // Each constructor sets only one of the two fields. When neither is set, the returned
        // Bundle is empty and extractConfiguration later returns null for it.
        if (config.getArticle() != null) {
            articleBundle.putSerializable(EXTRA_ARTICLE, config.getArticle());
        } else if (config.getSimpleArticle() != null) {
            articleBundle.putSerializable(EXTRA_ARTICLE_SIMPLE, config.getSimpleArticle());
        }

        return articleBundle;
    }

    @Override
    public void openTargetActivity(Context context, ArticleConfiguration articleConfiguration) {
        final Intent openArticleIntent = new Intent(context, ViewArticleActivity.class);
        
        if (articleConfiguration.getArticle() != null) {
            openArticleIntent.putExtra("article", articleConfiguration.getArticle());
        } else if (articleConfiguration.getSimpleArticle() != null) {
            openArticleIntent.putExtra("article_simple", articleConfiguration.getSimpleArticle());

        } else {
            return;
        }

        // The stack is built bottom-up: the follow-up intents in list order, then the declared
        // parents of ViewArticleActivity, then the article Intent on top.
        final TaskStackBuilder taskStackBuilder = getTaskStackBuilder(context, articleConfiguration.getBackStackActivities());
        taskStackBuilder.addParentStack(ViewArticleActivity.class);
        taskStackBuilder.addNextIntent(openArticleIntent);
        taskStackBuilder.startActivities();
    }
}
