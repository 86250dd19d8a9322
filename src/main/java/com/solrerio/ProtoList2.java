package com.solrerio;

import com.google.android.gms.internal.measurement.zzdu;

import java.util.List;

/**
 * Extends the raw List type, so elements are not type-checked at compile time.
 */
public interface ProtoList2 extends List {
    void addItem(zzdu value);

    Object getElement(int i);

    List<?> getRawList();

    ProtoList2 makeImmutable();
}
