package com.solrerio;

import android.content.Context;

import androidx.work.NetworkType;

public class NetworkUnmeteredController extends jl<el> {
    public NetworkUnmeteredController(Context context, xm taskExecutor) {
        super(vl.a(context, taskExecutor).c());
    }

    @Override // com.solrerio.jl
    public boolean a(fm spec) {
        // This controller handles only specs whose required network type is UNMETERED.
        return spec.j.b() == NetworkType.UNMETERED;
    }

    @Override // com.solrerio.jl
    public boolean b(el state) {
        return !state.a() || state.b();
    }
}
