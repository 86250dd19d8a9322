/*
 * Wraps a RenderScript script and forwards variable sets and kernel launches to its RenderScript
 * context. Each call carries this script's id and the forceCopy flag. When forceCopy is set, ids
 * from getAllocationId are passed in place of the allocations' own ids. forEach needs at least one
 * of its two allocations to be non-null.
 */
package com.solrerio;

import android.util.SparseArray;

import androidx.renderscript.Allocation;
import androidx.renderscript.RSIllegalArgumentException;
import androidx.renderscript.RenderScript;
import androidx.renderscript.Type;

public class ScriptHelper extends bg {
    /**
     * Chooses between passing an allocation's own id and the id from getAllocationId, and it is
     * also forwarded on each RenderScript call.
     */
    public boolean forceCopy = false;

    public ScriptHelper(long id, RenderScript renderScript) {
        super(id, renderScript);
        new SparseArray();
        new SparseArray();
        new SparseArray();
    }

    // Derives a new allocation from the given one's type and hands its id back to it; 0 when none is given.
    public long getAllocationId(Allocation allocation) {
        if (allocation != null) {
            Type type = allocation.e();
            // Element and type ids are built for this context. The size passed below is element
            // count times element size, so 100 elements of 4 bytes gives 400.
            long elementId = type.g().b(this.c);
            long typeId = type.a(this.c, elementId);
            int count = type.h();
            int elementSize = type.g().e();
            RenderScript renderScript = this.c;
            long allocationId = renderScript.a(allocation.a(renderScript), typeId, count * elementSize);
            allocation.a(allocationId);
            return allocationId;
        }
        // A null allocation yields 0, which callers forward as "no allocation".
        return 0;
    }

    public void setFloatVar(int i, float f) {
        RenderScript renderScript = this.c;
        // Forwards index i and value f for this script together with the current forceCopy flag.
        renderScript.a(a(renderScript), i, f, this.forceCopy);
    }

    public void forEach(int i, Allocation allocation, Allocation allocation2, ScriptFieldBinding scriptFieldBinding) {
        // Throws RSIllegalArgumentException when both allocations are null. Otherwise a missing
        // allocation is sent as id 0.
        if (allocation != null || allocation2 != null) {
            long outputId = 0;
            long inputId = allocation != null ? allocation.a(this.c) : 0;
            if (allocation2 != null) {
                outputId = allocation2.a(this.c);
            }
            // Only the path without a field binding launches the kernel. With forceCopy, the ids
            // come from getAllocationId, which gives 0 for a null allocation.
            if (scriptFieldBinding == null) {
                if (this.forceCopy) {
                    long allocationId = getAllocationId(allocation);
                    long allocationId2 = getAllocationId(allocation2);
                    RenderScript renderScript = this.c;
                    renderScript.a(a(renderScript), i, allocationId, allocationId2, null, this.forceCopy);
                    return;
                }
                RenderScript renderScript2 = this.c;
                renderScript2.a(a(renderScript2), i, inputId, outputId, null, this.forceCopy);
                return;
            }
            scriptFieldBinding.a();
            throw null;
        }
        throw new RSIllegalArgumentException("At least one of ain or aout is required to be non-null.");
    }

    public void setObjectVar(int i, bg baseObject) {
        // With forceCopy, the object is cast to Allocation, so a non-null object of another bg
        // type throws ClassCastException.
        if (this.forceCopy) {
            long allocationId = getAllocationId((Allocation) baseObject);
            RenderScript renderScript = this.c;
            long scriptId = a(renderScript);
            if (baseObject == null) {
                allocationId = 0;
            }
            renderScript.a(scriptId, i, allocationId, this.forceCopy);
            return;
        }
        RenderScript renderScript2 = this.c;
        long scriptId2 = a(renderScript2);
        // Without forceCopy, the object's own id is sent, or 0 when it is null.
        renderScript2.a(scriptId2, i, baseObject == null ? 0 : baseObject.a(this.c), this.forceCopy);
    }

    /**
     * Takes effect only for later calls, because each call reads the flag anew.
     */
    public void setForceCopy(boolean forceCopy) {
        this.forceCopy = forceCopy;
    }
}
