/*
 * Exposes values from a ConfigSource through static getters that all go through one shared
 * provider, INSTANCE. The provider holds a ValueSupplier<ConfigSource>, and get() asks that
 * supplier each time it is called. Each static getter calls INSTANCE.get(), casts the result to
 * ConfigSource and forwards the call to the matching method. Nothing is cached here, so every call
 * sees whatever the supplier hands out at that moment.
 */
package com.solrerio;

public final class ConfigValueProvider implements ValueSupplier {
    /**
     * Non-final static, so it can be reassigned at run time. Every static getter reads it on each
     * call, so replacing it with a provider built from the second constructor changes what all
     * getters return from then on.
     */
    public static ConfigValueProvider INSTANCE = new ConfigValueProvider();
    /**
     * Set once in a constructor, and only after passing through ProviderUtils.wrapIfNeeded. get()
     * delegates to it on every call.
     */
    public final ValueSupplier<ConfigSource> source;

    /**
     * Default path: wraps a new DefaultConfigSource with ProviderUtils.of and delegates to the
     * other constructor, so the shared INSTANCE starts from that source.
     */
    public ConfigValueProvider() {
        this(ProviderUtils.of(new DefaultConfigSource()));
    }

    /**
     * Lets a caller supply its own source. The argument goes through ProviderUtils.wrapIfNeeded
     * before it is stored.
     */
    public ConfigValueProvider(ValueSupplier<ConfigSource> valueSupplier) {
        this.source = ProviderUtils.wrapIfNeeded(valueSupplier);
    }

    /**
     * Pattern used by every getter below. The class implements raw ValueSupplier, so get() returns
     * Object and the result must be cast. If the supplier yields anything other than a
     * ConfigSource, the cast throws ClassCastException here.
     */
    public static long getConfigValueA() {
        return ((ConfigSource) INSTANCE.get()).getConfigValueA();
    }

    public static long getConfigValueAa() {
        return ((ConfigSource) INSTANCE.get()).getConfigValueAa();
    }

    public static long getConfigValueAb() {
        return ((ConfigSource) INSTANCE.get()).getConfigValueAb();
    }

    public static long getConfigValueAc() {
        return ((ConfigSource) INSTANCE.get()).getConfigValueAc();
    }

    public static long getConfigValueAd() {
        return ((ConfigSource) INSTANCE.get()).getConfigValueAd();
    }

    public static long getConfigValueAe() {
        return ((ConfigSource) INSTANCE.get()).getConfigValueAe();
    }

    public static long getConfigValueAf() {
        return ((ConfigSource) INSTANCE.get()).getConfigValueAf();
    }

    public static long getConfigValueAg() {
        return ((ConfigSource) INSTANCE.get()).getConfigValueAg();
    }

    public static long getConfigValueAh() {
        return ((ConfigSource) INSTANCE.get()).getConfigValueAh();
    }

    public static long getConfigValueAi() {
        return ((ConfigSource) INSTANCE.get()).getConfigValueAi();
    }

    public static long getConfigValueAj() {
        return ((ConfigSource) INSTANCE.get()).getConfigValueAj();
    }

    public static long getConfigValueB() {
        return ((ConfigSource) INSTANCE.get()).getConfigValueB();
    }

    /**
     * Same forwarding as the long getters, but C, T, X, Y and Z return String.
     */
    public static String getConfigValueC() {
        return ((ConfigSource) INSTANCE.get()).getConfigValueC();
    }

    public static long getConfigValueD() {
        return ((ConfigSource) INSTANCE.get()).getConfigValueD();
    }

    public static long getConfigValueE() {
        return ((ConfigSource) INSTANCE.get()).getConfigValueE();
    }

    public static long getConfigValueF() {
        return ((ConfigSource) INSTANCE.get()).getConfigValueF();
    }

    public static long getConfigValueG() {
        return ((ConfigSource) INSTANCE.get()).getConfigValueG();
    }

    public static long getConfigValueH() {
        return ((ConfigSource) INSTANCE.get()).getConfigValueH();
    }

    public static long getConfigValueI() {
        return ((ConfigSource) INSTANCE.get()).getConfigValueI();
    }

    public static long getConfigValueJ() {
        return ((ConfigSource) INSTANCE.get()).getConfigValueJ();
    }

    public static long getConfigValueK() {
        return ((ConfigSource) INSTANCE.get()).getConfigValueK();
    }

    public static long getConfigValueL() {
        return ((ConfigSource) INSTANCE.get()).getConfigValueL();
    }

    public static long getConfigValueM() {
        return ((ConfigSource) INSTANCE.get()).getConfigValueM();
    }

    public static long getConfigValueN() {
        return ((ConfigSource) INSTANCE.get()).getConfigValueN();
    }

    public static long getConfigValueO() {
        return ((ConfigSource) INSTANCE.get()).getConfigValueO();
    }

    public static long getConfigValueP() {
        return ((ConfigSource) INSTANCE.get()).getConfigValueP();
    }

    public static long getConfigValueQ() {
        return ((ConfigSource) INSTANCE.get()).getConfigValueQ();
    }

    public static long getConfigValueR() {
        return ((ConfigSource) INSTANCE.get()).getConfigValueR();
    }

    public static long getConfigValueS() {
        return ((ConfigSource) INSTANCE.get()).getConfigValueS();
    }

    public static String getConfigValueT() {
        return ((ConfigSource) INSTANCE.get()).getConfigValueT();
    }

    public static long getConfigValueU() {
        return ((ConfigSource) INSTANCE.get()).getConfigValueU();
    }

    public static long getConfigValueV() {
        return ((ConfigSource) INSTANCE.get()).getConfigValueV();
    }

    public static long getConfigValueW() {
        return ((ConfigSource) INSTANCE.get()).getConfigValueW();
    }

    public static String getConfigValueX() {
        return ((ConfigSource) INSTANCE.get()).getConfigValueX();
    }

    public static String getConfigValueY() {
        return ((ConfigSource) INSTANCE.get()).getConfigValueY();
    }

    public static String getConfigValueZ() {
        return ((ConfigSource) INSTANCE.get()).getConfigValueZ();
    }

    /**
     * Raw Object return type from the untyped ValueSupplier interface. Callers in this class cast
     * the result themselves.
     */
    @Override
    public final Object get() {
        return this.source.get();
    }
}
