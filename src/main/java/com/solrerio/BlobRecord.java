package com.solrerio;

/** Experiment tokens read from a parcel by BlobRecordCreator: a name, a byte blob and token lists. */
public final class BlobRecord {
    public static final BlobRecordCreator CREATOR = new BlobRecordCreator();

    public final String name;
    public final byte[] direct;
    public final byte[][] gaia;
    public final byte[][] pseudonymous;
    public final byte[][] always;
    public final byte[][] other;
    public final int[] weakExperimentIds;
    public final byte[][] directs;

    public BlobRecord(String name, byte[] direct, byte[][] gaia, byte[][] pseudonymous, byte[][] always, byte[][] other, int[] weakExperimentIds, byte[][] directs) {
        this.name = name;
        this.direct = direct;
        this.gaia = gaia;
        this.pseudonymous = pseudonymous;
        this.always = always;
        this.other = other;
        this.weakExperimentIds = weakExperimentIds;
        this.directs = directs;
    }

    /** Callbacks about a record; declares none, implementers keep none. */
    public interface Listener {
    }
}
