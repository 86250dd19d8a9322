/*
 * Bundles several info parts with an expiry time and reports whether the record has expired at a
 * given moment.
 */
package com.solrerio;

public class ExpiringRecord {
    public final BodyInfo bodyInfo;
    public final ExtraInfo extraInfo;
    public final FooterInfo footerInfo;
    public final HeaderInfo headerInfo;
    public final MetaInfo metaInfo;
    public final long expiresAt;

    public ExpiringRecord(long j, BodyInfo bodyInfo, ExtraInfo extraInfo, FooterInfo footerInfo, HeaderInfo headerInfo, MetaInfo metaInfo, AuxiliaryInfo auxiliaryInfo, int i, int i2) {
        this.expiresAt = j;
        this.bodyInfo = bodyInfo;
        this.extraInfo = extraInfo;
        this.footerInfo = footerInfo;
        this.headerInfo = headerInfo;
        this.metaInfo = metaInfo;
    }

    /**
     * The comparison is strict: with expiresAt 100 the record is expired at 101 but not at 100.
     */
    public boolean isExpiredAt(long j) {
        return this.expiresAt < j;
    }
}
