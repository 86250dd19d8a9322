/*
 * Defines eight nested classes extending zzqo that share one shape: a static default instance
 * built and registered with zzqo.zza when the class loads, a builder that starts from that
 * default, and a dispatch method that looks the operation code up in zzhq.zza and answers by case.
 * The classes hold each other as fields: zzb holds a zzd and a zzc, zzd holds a zza, zzf, zzh and
 * zzg, and zza, zzf and zzh each hold a zze. No dispatch reads its two Object arguments, and each
 * class builds its parser lazily on the first case-5 request and reuses it.
 */
package com.google.android.libraries.places.internal;

public final class zzho {

  /**
   * Declares two instance fields, zzd holding a zze and the int zzc, and case 3 passes an array
   * with exactly that many entries.
   */
  public static final class zza extends zzqo<zzho.zza, zzho.zza.zza_2> implements zzrz {
    /**
     * Shared default instance, assigned once in the static block; zza() returns it and every
     * builder starts from it.
     */
    public static final zzho.zza zze;

    /**
     * Parser cache, null until the first case-5 call; being volatile, a parser stored by one
     * thread is seen fully built by threads that read it without taking the lock.
     */
    public static volatile zzsh<zzho.zza> zzf;

    public zzho.zze zzd;

    public int zzc;

    public static final class zza_2 extends zzqo.zza<zzho.zza, zza_2> implements zzrz {

      public zza_2() {
        // Reading the default through zza() makes the outer class finish its static initialization
        // before the builder uses it.
        super(zzho.zza.zza());
      }

      /**
       * Exists so dispatch case 2 can build a builder by passing null; the argument is ignored and
       * construction defers to the no-argument form.
       */
      public zza_2(zzhq unused) {
        this();
      }
    }

    static {
      // Creates the default instance and registers it with zzqo.zza under this class, before any
      // caller can reach zza().
      zzqo.zza(zzho.zza.class, zze = new zzho.zza());
    }

    public static zzho.zza zza() {
      return zze;
    }

    // Dispatches the operation selected through the zzhq case table.
    @Override
    public final Object zza(int method_to_invoke, Object other, Object other1) {
      // The raw code is never switched on directly: it indexes zzhq.zza at code minus one, so a
      // code below 1 or past the table length throws ArrayIndexOutOfBoundsException. For example,
      // passing zzqo.zzd.zzg reads the slot zzhq filled with 5, so the parser case runs.
      switch (zzhq.zza[method_to_invoke - 1]) {
        case 1:
          // Case 1 gives a fresh empty instance, separate from the shared default.
          return new zzho.zza();

        case 2:
          return new zza_2(null);

        case 3:
          // Case 3 hands the default instance, a string and an object array to the static
          // zzqo.zza, whose result is returned unchanged.
          return zzqo.zza(
              zze,
              "",
              new Object[] {
                "", "",
              });

        case 4:
          // Case 4 returns the shared default itself, not a new object.
          return zze;

        case 5:
          // Reading the volatile field once into a local keeps the common path, after the parser
          // exists, to a single volatile read and no locking.
          zzsh<zzho.zza> parser = zzf;

          if (parser == null) {
            // The field is read again under the class lock, so two threads that both saw null here
            // still create only one parser.
            synchronized (zzho.zza.class) {
              parser = zzf;
              if (parser == null) {
                // Stores the new parser, built around the default instance, in both the cache and
                // the local that is returned.
                zzf =
                    parser =
                        new zzqo.zzc<zzho.zza>(
                            zze);
              }
            }
          }
          return parser;

        case 6:
          // Case 6 reads no instance state and always answers the byte 1.
          return Byte.valueOf((byte) 1);

        case 7:
          return null;

        default:
          // Reached for any table slot that zzhq left at 0, since no case matches 0.
          throw new java.lang.UnsupportedOperationException();
      }
    }
  }

  /**
   * Three instance fields: zzd holding a zzd, zze holding a zzc, and the int zzc; case 3's array
   * has three entries to match.
   */
  public static final class zzb extends zzqo<zzho.zzb, zzho.zzb.zza> implements zzrz {
    /**
     * Here the default instance is named zzf and the parser cache zzg, unlike the names used in
     * zza.
     */
    public static final zzho.zzb zzf;

    public static volatile zzsh<zzho.zzb> zzg;

    public zzho.zzd zzd;

    public zzho.zzc zze;

    public int zzc;

    public static final class zza extends zzqo.zza<zzho.zzb, zzho.zzb.zza> implements zzrz {

      public zza() {
        super(zzho.zzb.zza());
      }

      public zza(zzhq unused) {
        this();
      }
    }

    static {
      zzqo.zza(zzho.zzb.class, zzf = new zzho.zzb());
    }

    public static zzho.zzb zza() {
      return zzf;
    }

    // Dispatches the operation selected through the zzhq case table.
    @Override
    public final Object zza(int method_to_invoke, Object other, Object other1) {
      // Same table lookup as in zza, so the operation constants map to the same case numbers in
      // every class of this file.
      switch (zzhq.zza[method_to_invoke - 1]) {
        case 1:
          return new zzho.zzb();

        case 2:
          return new zzho.zzb.zza(null);

        case 3:
          return zzqo.zza(
              zzf,
              "",
              new Object[] {
                "", "", "",
              });

        case 4:
          return zzf;

        case 5:
          zzsh<zzho.zzb> parser = zzg;

          // Lazy parser creation with the same double-checked locking as in zza, keyed on this
          // class's own lock and cache.
          if (parser == null) {
            synchronized (zzho.zzb.class) {
              parser = zzg;
              if (parser == null) {
                zzg =
                    parser =
                        new zzqo.zzc<zzho.zzb>(
                            zzf);
              }
            }
          }
          return parser;

        case 6:
          return Byte.valueOf((byte) 1);

        case 7:
          return null;

        default:
          throw new java.lang.UnsupportedOperationException();
      }
    }
  }

  /**
   * Holds seven ints, zzd through zzi plus zzc_3, and no references to other classes; case 3's
   * array has seven entries to match.
   */
  public static final class zzc extends zzqo<zzho.zzc, zzho.zzc.zza> implements zzrz {
    /**
     * Default instance is zzj and the parser cache is zzk in this class.
     */
    public static final zzho.zzc zzj;

    public static volatile zzsh<zzho.zzc> zzk;

    public int zzd;

    public int zze;

    public int zzf;

    public int zzg;

    public int zzh;

    public int zzi;

    public int zzc_3;

    public static final class zza extends zzqo.zza<zzho.zzc, zzho.zzc.zza> implements zzrz {

      public zza() {
        super(zzho.zzc.zza());
      }

      public zza(zzhq unused) {
        this();
      }
    }

    static {
      zzqo.zza(zzho.zzc.class, zzj = new zzho.zzc());
    }

    public static zzho.zzc zza() {
      return zzj;
    }

    // Dispatches the operation selected through the zzhq case table.
    @Override
    public final Object zza(int method_to_invoke, Object other, Object other1) {
      switch (zzhq.zza[method_to_invoke - 1]) {
        case 1:
          return new zzho.zzc();

        case 2:
          return new zzho.zzc.zza(null);

        case 3:
          // The seven-entry array passed here has one entry per instance field declared above.
          return zzqo.zza(
              zzj,
              "",
              new Object[] {
                "", "", "", "", "", "", "",
              });

        case 4:
          return zzj;

        case 5:
          zzsh<zzho.zzc> parser = zzk;

          // Double-checked creation of the parser cached in zzk, so concurrent first calls still
          // share one parser.
          if (parser == null) {
            synchronized (zzho.zzc.class) {
              parser = zzk;
              if (parser == null) {
                zzk =
                    parser =
                        new zzqo.zzc<zzho.zzc>(zzj);
              }
            }
          }
          return parser;

        case 6:
          return Byte.valueOf((byte) 1);

        case 7:
          return null;

        default:
          throw new java.lang.UnsupportedOperationException();
      }
    }
  }

  /**
   * Groups four nested objects, zzd_4 of type zza, zze of type zzf, zzf of type zzh and zzg of
   * type zzg, plus the int zzc; the five fields match case 3's five entries.
   */
  public static final class zzd extends zzqo<zzho.zzd, zzho.zzd.zza> implements zzrz {
    public static final zzho.zzd zzh;

    public static volatile zzsh<zzho.zzd> zzi;

    public zzho.zza zzd_4;

    /**
     * In a type position the names zzf, zzh and zzg resolve to the sibling classes of zzho, not to
     * the fields of this class that share those names.
     */
    public zzf zze;

    public zzh zzf;

    public zzg zzg;

    public int zzc;

    public static final class zza extends zzqo.zza<zzho.zzd, zzho.zzd.zza> implements zzrz {

      public zza() {
        super(zzho.zzd.zza());
      }

      public zza(zzhq unused) {
        this();
      }
    }

    static {
      zzqo.zza(zzho.zzd.class, zzh = new zzho.zzd());
    }

    public static zzho.zzd zza() {
      return zzh;
    }

    // Dispatches the operation selected through the zzhq case table.
    @Override
    public final Object zza(int method_to_invoke, Object other, Object other1) {
      switch (zzhq.zza[method_to_invoke - 1]) {
        case 1:
          return new zzho.zzd();

        case 2:
          return new zzho.zzd.zza(null);

        case 3:
          // The array passed here has five entries, one per instance field of this class.
          return zzqo.zza(
              zzh,
              "",
              new Object[] {
                "", "", "", "", "",
              });

        case 4:
          return zzh;

        case 5:
          zzsh<zzho.zzd> parser = zzi;

          // Double-checked creation of the parser cached in zzi, built around the default instance
          // zzh.
          if (parser == null) {
            synchronized (zzho.zzd.class) {
              parser = zzi;
              if (parser == null) {
                zzi =
                    parser =
                        new zzqo.zzc<zzho.zzd>(zzh);
              }
            }
          }
          return parser;

        case 6:
          return Byte.valueOf((byte) 1);

        case 7:
          return null;

        default:
          throw new java.lang.UnsupportedOperationException();
      }
    }
  }

  /**
   * Holds six ints, zzd, zze_2, zzf, zzg, zzh and zzc; it is the type stored by the zzd field of
   * zza, zzf and zzh.
   */
  public static final class zze extends zzqo<zzho.zze, zzho.zze.zza> implements zzrz {
    /**
     * Default instance is zzi and the parser cache is zzj in this class.
     */
    public static final zzho.zze zzi;

    public static volatile zzsh<zzho.zze> zzj;

    public int zzd;

    public int zze_2;

    public int zzf;

    public int zzg;

    public int zzh;

    public int zzc;

    public static final class zza extends zzqo.zza<zzho.zze, zzho.zze.zza> implements zzrz {

      public zza() {
        super(zzho.zze.zza());
      }

      public zza(zzhq unused) {
        this();
      }
    }

    static {
      zzqo.zza(zzho.zze.class, zzi = new zzho.zze());
    }

    public static zzho.zze zza() {
      return zzi;
    }

    // Dispatches the operation selected through the zzhq case table.
    @Override
    public final Object zza(int method_to_invoke, Object other, Object other1) {
      switch (zzhq.zza[method_to_invoke - 1]) {
        case 1:
          return new zzho.zze();

        case 2:
          return new zzho.zze.zza(null);

        case 3:
          // The array passed here has six entries, one per instance field of this class.
          return zzqo.zza(
              zzi,
              "",
              new Object[] {
                "", "", "", "", "", "",
              });

        case 4:
          return zzi;

        case 5:
          zzsh<zzho.zze> parser = zzj;

          // Double-checked creation of the parser cached in zzj, built around the default instance
          // zzi.
          if (parser == null) {
            synchronized (zzho.zze.class) {
              parser = zzj;
              if (parser == null) {
                zzj =
                    parser = new zzqo.zzc<zzho.zze>(zzi);
              }
            }
          }
          return parser;

        case 6:
          return Byte.valueOf((byte) 1);

        case 7:
          return null;

        default:
          throw new java.lang.UnsupportedOperationException();
      }
    }
  }

  /**
   * Same layout as zza and zzh: a zze in zzd and the int zzc.
   */
  public static final class zzf extends zzqo<zzf, zzf.zza> implements zzrz {
    public static final zzf zze;

    /**
     * Parser cache, named zzf_2 because zzf is already this class's own name.
     */
    public static volatile zzsh<zzf> zzf_2;

    public zzho.zze zzd;

    public int zzc;

    public static final class zza extends zzqo.zza<zzf, zzf.zza> implements zzrz {

      public zza() {
        super(zzf.zza());
      }

      public zza(zzhq unused) {
        this();
      }
    }

    static {
      zzqo.zza(zzf.class, zze = new zzf());
    }

    public static zzf zza() {
      return zze;
    }

    // Dispatches the operation selected through the zzhq case table.
    @Override
    public final Object zza(int method_to_invoke, Object other, Object other1) {
      switch (zzhq.zza[method_to_invoke - 1]) {
        case 1:
          return new zzf();

        case 2:
          return new zzf.zza(null);

        case 3:
          // This unqualified zza resolves to the inherited static three-argument zzqo.zza that the
          // other classes call by qualified name, not to this class's dispatch method, because the
          // first argument is an instance and not an int.
          return zza(
              zze,
              "",
              new Object[] {
                "", "",
              });

        case 4:
          return zze;

        case 5:
          zzsh<zzf> parser = zzf_2;

          // Double-checked creation of the parser cached in zzf_2, built around the default
          // instance zze.
          if (parser == null) {
            synchronized (zzf.class) {
              parser = zzf_2;
              if (parser == null) {
                zzf_2 =
                    parser =
                        new zzqo.zzc<zzf>(
                            zze);
              }
            }
          }
          return parser;

        case 6:
          return Byte.valueOf((byte) 1);

        case 7:
          return null;

        default:
          throw new java.lang.UnsupportedOperationException();
      }
    }
  }

  /**
   * Holds eight ints, zzd through zzk with zzg_2 in place of zzg, plus zzc; these nine fields
   * match the nine-entry array in case 3.
   */
  public static final class zzg extends zzqo<zzg, zzg.zza> implements zzrz {
    /**
     * Default instance is zzl and the parser cache is zzm in this class.
     */
    public static final zzg zzl;

    public static volatile zzsh<zzg> zzm;

    public int zzd;

    public int zze;

    public int zzf;

    public int zzg_2;

    public int zzh;

    public int zzi;

    public int zzj;

    public int zzk;

    public int zzc;

    public static final class zza
        extends zzqo.zza<zzg, zzg.zza>
        implements zzrz {

      public zza() {
        super(zzg.zza());
      }

      public zza(zzhq unused) {
        this();
      }
    }

    static {
      zzqo.zza(zzg.class, zzl = new zzg());
    }

    public static zzg zza() {
      return zzl;
    }

    // Dispatches the operation selected through the zzhq case table.
    @Override
    public final Object zza(int method_to_invoke, Object other, Object other1) {
      switch (zzhq.zza[method_to_invoke - 1]) {
        case 1:
          return new zzg();

        case 2:
          return new zzg.zza(null);

        case 3:
          // Unqualified, this call resolves to the inherited static zzqo.zza, just as in zzf,
          // since no dispatch overload takes an instance first.
          return zza(
              zzl,
              "",
              new Object[] {
                "", "", "", "", "", "", "", "", "",
              });

        case 4:
          return zzl;

        case 5:
          zzsh<zzg> parser = zzm;

          // Double-checked creation of the parser cached in zzm, built around the default instance
          // zzl.
          if (parser == null) {
            synchronized (zzg.class) {
              parser = zzm;
              if (parser == null) {
                zzm =
                    parser = new zzqo.zzc<zzg>(zzl);
              }
            }
          }
          return parser;

        case 6:
          return Byte.valueOf((byte) 1);

        case 7:
          return null;

        default:
          throw new java.lang.UnsupportedOperationException();
      }
    }
  }

  /**
   * Same layout as zza and zzf: a zze in zzd and the int zzc.
   */
  public static final class zzh extends zzqo<zzh, zzh.zza> implements zzrz {
    public static final zzh zze;

    public static volatile zzsh<zzh> zzf;

    public zzho.zze zzd;

    public int zzc;

    public static final class zza extends zzqo.zza<zzh, zzh.zza> implements zzrz {

      public zza() {
        super(zzh.zza());
      }

      public zza(zzhq unused) {
        this();
      }
    }

    static {
      zzqo.zza(zzh.class, zze = new zzh());
    }

    public static zzh zza() {
      return zze;
    }

    // Dispatches the operation selected through the zzhq case table.
    @Override
    public final Object zza(int method_to_invoke, Object other, Object other1) {
      switch (zzhq.zza[method_to_invoke - 1]) {
        case 1:
          return new zzh();

        case 2:
          return new zzh.zza(null);

        case 3:
          // Resolves to the inherited static zzqo.zza, as in zzf and zzg, because the first
          // argument is not an int.
          return zza(
              zze,
              "",
              new Object[] {
                "", "",
              });

        case 4:
          return zze;

        case 5:
          zzsh<zzh> parser = zzf;

          // Double-checked creation of the parser cached in zzf, built around the default instance
          // zze.
          if (parser == null) {
            synchronized (zzh.class) {
              parser = zzf;
              if (parser == null) {
                zzf =
                    parser =
                        new zzqo.zzc<zzh>(
                            zze);
              }
            }
          }
          return parser;

        case 6:
          return Byte.valueOf((byte) 1);

        case 7:
          return null;

        default:
          throw new java.lang.UnsupportedOperationException();
      }
    }
  }
}
