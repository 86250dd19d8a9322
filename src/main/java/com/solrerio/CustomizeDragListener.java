/*
 * Routes Android drag-and-drop events on a view to a DragCallback, choosing a branch by the clip
 * description label. COMPLICATION and WATCH_APP drops carry an item id under KEY_ID, while
 * SWAP_PRESET_WATCH_APP and SWAP_PRESET_COMPLICATION drops carry a position under KEY_POSITION.
 * onDrag is the entry point: it logs every event, then sends it by action to onDragEntered,
 * onDragExited, processDrop or the listener's onDragEnded. A main-looper Handler is made on the
 * first drag start and kept for later drags. When the listener is null, events are still logged
 * but nothing is forwarded, and drops report false.
 */
package com.solrerio;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import kotlin.jvm.internal.Intrinsics;

public final class CustomizeDragListener implements View.OnDragListener {
    /**
     * May be null; every call site checks before forwarding.
     */
    public DragCallback listener;
    /**
     * Stays null until the first ACTION_DRAG_STARTED. Every use checks it for null first.
     */
    public Handler handler;

    static {
        new Companion(null);
    }

    public interface DragCallback {
        void onDragEnded();

        void onDragEntered(String str);

        void onDragExited(String str);

        boolean onClipAccepted(View view, String str);

        boolean onItemDropped(String str);
    }

    public CustomizeDragListener(DragCallback dragCallback) {
        this.listener = dragCallback;
    }

    /**
     * The two swap labels break out of the switch and reach the call after it, so all four known
     * labels forward the same label string to onDragEntered. Any other label is ignored.
     */
    public final void onDragEntered(DragEvent dragEvent) {
        ClipDescription clipDescription = dragEvent.getClipDescription();
        if (clipDescription != null) {
            String charSequence = clipDescription.getLabel().toString();
            switch (charSequence) {
                case "SWAP_PRESET_WATCH_APP":
                    break;
                case "SWAP_PRESET_COMPLICATION":
                    break;
                case "COMPLICATION":
                    DragCallback dragCallback = this.listener;
                    if (dragCallback != null) {
                        dragCallback.onDragEntered(charSequence);
                        return;
                    }
                    return;
                case "WATCH_APP":
                    DragCallback dragCallback2 = this.listener;
                    if (dragCallback2 != null) {
                        dragCallback2.onDragEntered(charSequence);
                        return;
                    }
                    return;
                default:
                    return;
            }
            DragCallback dragCallback3 = this.listener;
            if (dragCallback3 != null) {
                dragCallback3.onDragEntered(charSequence);
            }
        }
    }

    /**
     * Reads only the first clip item. When that item has no intent or no KEY_ID extra, the id
     * falls back to "", so the listener is still asked. The method returns true only if the item
     * exists, the listener is set, and onClipAccepted accepts.
     */
    public final boolean dispatchClipData(View view, ClipData clipData) {
        ClipData.Item itemAt = clipData.getItemAt(0);
        String str = "";
        if (!(itemAt == null || itemAt.getIntent() == null || itemAt.getIntent().getStringExtra("KEY_ID") == null)) {
            str = itemAt.getIntent().getStringExtra("KEY_ID");
        }
        boolean z = false;
        if (itemAt != null) {
            DragCallback dragCallback = this.listener;
            if (dragCallback != null ? dragCallback.onClipAccepted(view, str) : false) {
                z = true;
            }
        }
        return z;
    }

    public final boolean processDrop(View view, DragEvent dragEvent) {
        // Drops anything still queued on the shared handler before the drop is handled, whatever
        // the label.
        Handler handler2 = this.handler;
        if (handler2 != null) {
            handler2.removeCallbacksAndMessages(null);
        }
        boolean z = false;
        ClipData clipData = dragEvent.getClipData();
        // An empty or missing clip is refused before any label is looked at.
        if (clipData == null || clipData.getItemCount() == 0) {
            return false;
        }
        ClipDescription description = clipData.getDescription();
        if (description != null) {
            String charSequence = description.getLabel().toString();
            switch (charSequence) {
                case "SWAP_PRESET_WATCH_APP":
                    break;
                case "SWAP_PRESET_COMPLICATION":
                    break;
                case "COMPLICATION":
                    return dispatchClipData(view, clipData);
                case "WATCH_APP":
                    return dispatchClipData(view, clipData);
                default:
                    return false;
            }
            // Swap drops read KEY_POSITION from the first item's intent. If that extra is missing,
            // the Kotlin null check throws, the catch logs it, and false is returned. A null
            // intent or a null listener also returns false.
            try {
                ClipData.Item itemAt = clipData.getItemAt(0);
                Intrinsics.checkExpressionValueIsNotNull((Object) itemAt, "clipData.getItemAt(0)");
                Intent intent = itemAt.getIntent();
                if (intent != null) {
                    DragCallback dragCallback = this.listener;
                    if (dragCallback != null) {
                        String stringExtra = intent.getStringExtra("KEY_POSITION");
                        Intrinsics.checkExpressionValueIsNotNull((Object) stringExtra, "it.getStringExtra(KEY_POSITION)");
                        z = dragCallback.onItemDropped(stringExtra);
                    }
                }
                return z;
            } catch (Exception e) {
                ILocalFLogger local = FLogger.INSTANCE.getLocal();
                local.e("CustomizeDragListener", "processDrop - e=" + e);
                return false;
            }
        }
        return false;
    }

    /**
     * Mirrors onDragEntered. Only the swap labels clear the handler's queued callbacks before
     * forwarding; COMPLICATION and WATCH_APP forward onDragExited right away.
     */
    public final void onDragExited(DragEvent dragEvent) {
        ClipDescription clipDescription = dragEvent.getClipDescription();
        if (clipDescription != null) {
            String charSequence = clipDescription.getLabel().toString();
            switch (charSequence) {
                case "SWAP_PRESET_WATCH_APP":
                    break;
                case "SWAP_PRESET_COMPLICATION":
                    break;
                case "COMPLICATION":
                    DragCallback dragCallback = this.listener;
                    if (dragCallback != null) {
                        dragCallback.onDragExited(charSequence);
                        return;
                    }
                    return;
                case "WATCH_APP":
                    DragCallback dragCallback2 = this.listener;
                    if (dragCallback2 != null) {
                        dragCallback2.onDragExited(charSequence);
                        return;
                    }
                    return;
                default:
                    return;
            }
            Handler handler2 = this.handler;
            if (handler2 != null) {
                handler2.removeCallbacksAndMessages(null);
            }
            DragCallback dragCallback3 = this.listener;
            if (dragCallback3 != null) {
                dragCallback3.onDragExited(charSequence);
            }
        }
    }

    /**
     * Every path, including a null event, returns true, so this view keeps getting events for the
     * rest of the drag. The return value of processDrop is ignored here.
     */
    public boolean onDrag(View view, DragEvent dragEvent) {
        Integer t = null;
        if (dragEvent == null) {
            return true;
        }
        int action = dragEvent.getAction();
        ClipData clipData = dragEvent.getClipData();
        ClipDescription clipDescription = dragEvent.getClipDescription();
        CharSequence label = clipDescription != null ? clipDescription.getLabel() : null;
        // Writes one debug line per clip item, or a single line without item details when there is
        // no clip data. For example, a clip with two items logs two lines.
        if (clipData != null) {
            int itemCount = clipData.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                ILocalFLogger local = FLogger.INSTANCE.getLocal();
                StringBuilder sb = new StringBuilder();
                sb.append("onDrag - v=");
                sb.append(view != null ? Integer.valueOf(view.getId()) : null);
                sb.append(", action=");
                sb.append(action);
                sb.append(", labelDesc=");
                sb.append(label);
                sb.append(", item=");
                sb.append(clipData.getItemAt(i));
                local.d("CustomizeDragListener", sb.toString());
            }
        } else {
            ILocalFLogger local2 = FLogger.INSTANCE.getLocal();
            StringBuilder sb2 = new StringBuilder();
            sb2.append("onDrag - v=");
            if (view != null) {
                t = Integer.valueOf(view.getId());
            }
            sb2.append(t);
            sb2.append(", action=");
            sb2.append(action);
            sb2.append(", labelDesc=");
            sb2.append(label);
            local2.d("CustomizeDragListener", sb2.toString());
        }
        if (action != DragEvent.ACTION_DRAG_STARTED) {
            if (action != DragEvent.ACTION_DROP) {
                if (action != DragEvent.ACTION_DRAG_ENDED) {
                    if (action != DragEvent.ACTION_DRAG_ENTERED) {
                        if (action != DragEvent.ACTION_DRAG_EXITED) {
                            return true;
                        }
                        onDragExited(dragEvent);
                        return true;
                    }
                    onDragEntered(dragEvent);
                    return true;
                } else if (dragEvent.getResult()) {
                    return true;
                } else {
                    DragCallback dragCallback = this.listener;
                    if (dragCallback != null) {
                        dragCallback.onDragEnded();
                    }
                    return true;
                }
            } else if (view == null) {
                return true;
            } else {
                processDrop(view, dragEvent);
                return true;
            }
        } else if (this.handler != null) {
            return true;
        } else {
            this.handler = new Handler(Looper.getMainLooper());
            return true;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker constructorMarker) {
            this();
        }
    }
}
