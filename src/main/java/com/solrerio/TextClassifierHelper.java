/*
 * Supplies the text classifier for a TextView. A classifier set explicitly wins; otherwise the
 * system TextClassificationManager's classifier is used, and if that service is missing, the no-op
 * classifier.
 */
package com.solrerio;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;
import androidx.core.util.Preconditions;

public final class TextClassifierHelper {
    public TextView textView;
    public TextClassifier textClassifier;

    public TextClassifierHelper(TextView textView) {
        // A null view is refused here because getTextClassifier later reads its context.
        Preconditions.checkNotNull(textView);
        this.textView = textView;
    }

    public TextClassifier getTextClassifier() {
        TextClassifier classifier = this.textClassifier;
        if (classifier != null) {
            return classifier;
        }
        // When none is set, the service is looked up again on every call, since the result is not
        // stored.
        TextClassificationManager textClassificationManager = (TextClassificationManager) this.textView.getContext().getSystemService(TextClassificationManager.class);
        return textClassificationManager != null ? textClassificationManager.getTextClassifier() : TextClassifier.NO_OP;
    }

    /**
     * Passing null brings back the system lookup in getTextClassifier.
     */
    public void setTextClassifier(TextClassifier classifier) {
        this.textClassifier = classifier;
    }
}
