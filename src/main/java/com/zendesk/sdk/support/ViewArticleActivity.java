/*
 * Builds its whole view in code, a padded TextView inside a ScrollView, and fills it from the
 * intent's article extras.
 */
package com.zendesk.sdk.support;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zendesk.sdk.model.helpcenter.Article;
import com.zendesk.sdk.model.helpcenter.SimpleArticle;

/** Shows a help article handed in as "article" (with its body) or "article_simple" (title only). */
public class ViewArticleActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // Converts 16 density-independent pixels to pixels, so density 2.0 gives 32 px; the cast
        // truncates a fractional result.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        Object article = getIntent().getSerializableExtra("article");
        Object simple = getIntent().getSerializableExtra("article_simple");
        // A full Article wins when both extras are present. With neither, the screen keeps its
        // default title and shows an empty scrolling text view.
        if (article instanceof Article) {
            Article a = (Article) article;
            setTitle(a.getTitle());
            // Html.fromHtml renders the body's markup as styled text, and a null body shows
            // nothing.
            text.setText(a.getBody() == null ? "" : Html.fromHtml(a.getBody()));
        } else if (simple instanceof SimpleArticle) {
            setTitle(((SimpleArticle) simple).getTitle());
            text.setText(((SimpleArticle) simple).getTitle());
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
