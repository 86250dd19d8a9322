/*
 * Logs the string form of each JsonObject it receives as a debug entry under UaDataSourceManager's
 * tag and skips null; sendActivityData uses it as the success callback of the priority post.
 */
package com.solrerio;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.google.gson.JsonObject;
import io.reactivex.functions.Consumer;

public final class ActivityPushResponseLogger<T> implements Consumer<JsonObject> {
    public static final ActivityPushResponseLogger instance = new ActivityPushResponseLogger();

    @Override // com.solrerio.Consumer
    public final void accept(JsonObject jsonObject) {
        if (jsonObject != null) {
            FLogger.INSTANCE.getLocal().d(UaDataSourceManager.getTag(), jsonObject.toString());
        }
    }
}
