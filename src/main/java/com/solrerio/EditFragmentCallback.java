/*
 * Callback that receives a DianaCustomizeEditFragment through onResponse.
 */
package com.solrerio;

public interface EditFragmentCallback {
    void onResponse(DianaCustomizeEditFragment dianaCustomizeEditFragment);
}
