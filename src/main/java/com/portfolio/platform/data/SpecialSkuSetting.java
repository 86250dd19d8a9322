/*
 * Defines special editions identified by a SKU code and a serial-number prefix, each tied to three
 * angles for apps, calls and SMS. Lookups by SKU or by serial number scan the editions in
 * declaration order and fall back to NONE.
 */
package com.portfolio.platform.data;

import com.portfolio.platform.helper.DeviceHelper;

public class SpecialSkuSetting {

    /**
     * Angle values are stored as plain integers with no range check.
     */
    public enum AngleSubeye {
        NONE(0, 0, 0),
        MOVEMBER(113, 158, 202);

        public int angleForApp;
        public int angleForCall;
        public int angleForSms;

        AngleSubeye(int angleForApp, int angleForCall, int angleForSms) {
            this.angleForApp = angleForApp;
            this.angleForCall = angleForCall;
            this.angleForSms = angleForSms;
        }

        public int getAngleForApp() {
            return this.angleForApp;
        }

        public int getAngleForCall() {
            return this.angleForCall;
        }

        public int getAngleForSms() {
            return this.angleForSms;
        }
    }

    public enum SpecialSku {
        NONE("NONE", AngleSubeye.NONE, ""),
        MOVEMBER("FTW1175", AngleSubeye.MOVEMBER, "W0FA01");

        public AngleSubeye angleSubeye;
        public String prefixSerialNumber;
        public String sku;

        SpecialSku(String sku, AngleSubeye angleSubeye, String prefixSerialNumber) {
            this.sku = sku;
            this.angleSubeye = angleSubeye;
            this.prefixSerialNumber = prefixSerialNumber;
        }

        public AngleSubeye getAngleSubeye() {
            return this.angleSubeye;
        }

        public String getPrefixSerialNumber() {
            return this.prefixSerialNumber;
        }

        public String getSku() {
            return this.sku;
        }

        /**
         * Matches the SKU code without regard to case. A null type matches nothing and returns
         * NONE.
         */
        public static SpecialSku fromType(String type) {
            for (SpecialSku specialSku : values()) {
                if (specialSku.getSku().equalsIgnoreCase(type)) {
                    return specialSku;
                }
            }
            return NONE;
        }

        /**
         * Compares the serial's prefix from DeviceHelper with each edition's prefix, ignoring
         * case. The prefix is computed again on every pass of the loop.
         */
        public static SpecialSku fromSerialNumber(String serialNumber) {
            for (SpecialSku specialSku : values()) {
                if (DeviceHelper.Companion.getSerialPrefix(serialNumber).equalsIgnoreCase(specialSku.getPrefixSerialNumber())) {
                    return specialSku;
                }
            }
            return NONE;
        }
    }
}
