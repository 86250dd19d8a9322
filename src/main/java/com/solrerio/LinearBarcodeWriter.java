package com.solrerio;

/** Base of the one-dimensional barcode writers (Code93Writer). */
public abstract class LinearBarcodeWriter {
}
