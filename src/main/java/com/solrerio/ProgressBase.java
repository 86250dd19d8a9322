/*
 * Adds a float progress value to the base state holder and fires the base callbacks when it
 * changes.
 */
package com.solrerio;

public class ProgressBase extends ProgressBaseState {
    public float progress;

    public ProgressBase() {
        this.progress = 0.0f;
    }

    public void markFinished() {
        // Sets state to 2 directly, without calling either callback.
        this.state = 2;
    }

    @Override // com.solrerio.ProgressBaseState
    public void reset() {
        super.reset();
        this.progress = 0.0f;
    }

    public void setProgress(int i) {
        // Example: with state 1 and progress 5, setProgress(5) does nothing, while setProgress(6)
        // calls onStarted and then onProgressChanged.
        if (this.state == 0 || this.progress != ((float) i)) {
            this.progress = (float) i;
            if (this.state == 1) {
                onStarted();
            }
            onProgressChanged();
        }
    }
}
