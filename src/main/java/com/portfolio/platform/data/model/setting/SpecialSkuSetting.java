/*
 * Classifies a device as one of a fixed set of special SKUs and attaches to each SKU a set of
 * three angles, one each for app, call and SMS. A device can be matched by its SKU string through
 * SpecialSku.Companion.fromType or by its serial number through fromSerialNumber. Both scan the
 * constants in declaration order, compare case-insensitively, and fall back to NONE instead of
 * returning null. Each SpecialSku constant holds one AngleSubeye constant, so the angles follow
 * from whichever SKU the lookup returns.
 */
package com.portfolio.platform.data.model.setting;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import com.portfolio.platform.helper.DeviceHelper;
import kotlin.jvm.internal.Intrinsics;

public final class SpecialSkuSetting {

    /**
     * Each constant is built from the SKU string, its angle set and the serial prefix that
     * identifies it, in that order.
     */
    public enum SpecialSku {
        NONE("NONE", AngleSubeye.NONE, ""),
        MOVEMBER("FTW1175", AngleSubeye.MOVEMBER, "W0FA01"),;


        /**
         * Shared lookup object; neither lookup method uses state, so callers reach them as
         * SpecialSku.Companion.fromType or fromSerialNumber.
         */
        public static final Companion Companion = new Companion(null);
        public final AngleSubeye angleSubeye;
        public final String prefixSerialNumber;
        public final String sku;

        SpecialSku(String sku, AngleSubeye angleSubeye, String prefixSerialNumber) {
            this.sku = sku;
            this.angleSubeye = angleSubeye;
            this.prefixSerialNumber = prefixSerialNumber;
        }

        public final String getSku() {
            return this.sku;
        }

        public final AngleSubeye getAngleSubeye() {
            return this.angleSubeye;
        }

        public final String getPrefixSerialNumber() {
            return this.prefixSerialNumber;
        }

        public static final class Companion {
            public Companion() {
            }

            /**
             * Delegates to the no-argument constructor; the marker argument is ignored.
             */
            public Companion(DefaultConstructorMarker er) {
                this();
            }

            /**
             * Returns the first constant whose sku equals the argument ignoring case, so "ftw1175"
             * yields MOVEMBER. An unknown SKU yields NONE, never null, so callers can read
             * getAngleSubeye without a null check.
             */
            public final SpecialSku fromType(String sku) {
                Intrinsics.checkParameterIsNotNull(sku, "sku");
                SpecialSku[] values = SpecialSku.values();
                for (SpecialSku specialSku : values) {
                    if (StringsKt.equals(specialSku.getSku(), sku, true)) {
                        return specialSku;
                    }
                }
                return SpecialSku.NONE;
            }

            /**
             * Asks DeviceHelper for the serial's prefix and compares it, ignoring case, with each
             * constant's prefixSerialNumber in declaration order. The first match wins, and NONE
             * comes back when nothing matches. The prefix is recomputed on every pass of the loop,
             * so any change to how DeviceHelper extracts it changes which SKU is found.
             */
            public final SpecialSku fromSerialNumber(String serial) {
                Intrinsics.checkParameterIsNotNull(serial, "serial");
                SpecialSku[] values = SpecialSku.values();
                for (SpecialSku specialSku : values) {
                    if (StringsKt.equals(DeviceHelper.Companion.getSerialPrefix(serial), specialSku.getPrefixSerialNumber(), true)) {
                        return specialSku;
                    }
                }
                return SpecialSku.NONE;
            }
        }
    }

    /**
     * Angle values are fixed per constant and read only through the getters; NONE carries zero for
     * all three.
     */
    public enum AngleSubeye {
        NONE(0, 0, 0),
        MOVEMBER(113, 158, 202),;


        public final int angleForApp;
        public final int angleForCall;
        public final int angleForSms;

        /**
         * Argument order is app, call, SMS; swapping two values when adding a constant would give
         * the wrong angle to that event type.
         */
        AngleSubeye(int angleForApp, int angleForCall, int angleForSms) {
            this.angleForApp = angleForApp;
            this.angleForCall = angleForCall;
            this.angleForSms = angleForSms;
        }

        public final int getAngleForApp() {
            return this.angleForApp;
        }

        public final int getAngleForCall() {
            return this.angleForCall;
        }

        public final int getAngleForSms() {
            return this.angleForSms;
        }
    }
}
