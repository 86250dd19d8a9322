/*
 * Defines three message classes, zza, zzb and zzc, each built on zzqo with a nested builder class.
 * Each class creates one default instance when it loads and registers it with zzqo. Each answers
 * operation requests through a zza(int, Object, Object) method that looks the mode id up in
 * zziw.zza and switches on the resulting case number. zzc holds a zzb field and a zzqy list of zza
 * elements, so it builds on the other two.
 */
package com.google.android.libraries.places.internal;

public final class zziv {

  public static final class zza extends zzqo<zziv.zza, zziv.zza.zza_2> implements zzrz {
    public static final zziv.zza zzh;
    /**
     * Created lazily in case 5; volatile so that the double-checked locking there hands other
     * threads a fully built parser.
     */
    public static volatile zzsh<zziv.zza> zzi;
    public int zzc;
    public boolean zzd;
    public long zze;
    public zzhi.zza zzf;
    public int zzg;

    static {
      // Stores the default instance in zzh and registers it with zzqo before zza() can return it.
      zzqo.zza(zziv.zza.class, zzh = new zziv.zza());
    }

    public static zziv.zza zza() {
      return zzh;
    }

    /** Dispatches the generated-message operations through the switch map in {@link zziw}. */
    @Override
    public final Object zza(
        int paramModeId,
        Object paramObject1,
        Object paramObject2) {
      // Mode ids are 1-based, so mode n reads zziw.zza[n - 1]. An id below 1 or past the table's
      // end throws ArrayIndexOutOfBoundsException, and a slot left at 0 falls to the default case
      // and throws UnsupportedOperationException.
      switch (zziw.zza[paramModeId - 1]) {
        case 1:
          return new zziv.zza();
        case 2:
          return new zza_2(null);
        case 3:
          return zzqo.zza(zzh, "", new Object[] { "", "", "", "", "" });
        case 4:
          return zzh;
        case 5: {
              // Reads the volatile field once into a local, then checks again under the class
              // lock, so only one parser is created even when threads race.
              zzsh<zziv.zza> parser = zzi;
              if (parser == null) {
                synchronized (zziv.zza.class) {
                  parser = zzi;
                  if (parser == null) {
                    zzi = parser = new zzqo.zzc<>(zzh);
                  }
                }
              }
              return parser;
        }
        case 6:
          // Returns the byte 1 without reading any of the message's fields.
          return (byte) 1;
        case 7:
          return null;
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class zza_2 extends zzqo.zza<zziv.zza, zza_2> implements zzrz {
      public zza_2() {
        super(zziv.zza.zza());
      }

      /**
       * The zziw argument is never read; it only selects this overload, which delegates to the
       * no-argument constructor.
       */
      public zza_2(zziw ignored) {
        this();
      }
    }
  }

  public static final class zzb extends zzqo<zziv.zzb, zziv.zzb.zza> implements zzrz {
    public static final zziv.zzb zzj;
    public static volatile zzsh<zziv.zzb> zzk;
    public int zzc;
    /**
     * Both zzqt fields start from zzqo.zzi() instead of null.
     */
    public zzqt zzd = zzqo.zzi();
    public zzqt zze = zzqo.zzi();
    public int zzf;
    public int zzg;
    public long zzh;
    public int zzi;

    static {
      zzqo.zza(zziv.zzb.class, zzj = new zziv.zzb());
    }

    public static zziv.zzb zza() {
      return zzj;
    }

    @Override
    public final Object zza(
        int paramModeId,
        Object paramObject1,
        Object paramObject2) {
      // Same dispatch as in zza: the case number from zziw.zza picks the operation, and case 5
      // builds the parser under the zzb class lock.
      switch (zziw.zza[paramModeId - 1]) {
        case 1:
          return new zziv.zzb();
        case 2:
          return new zziv.zzb.zza(null);
        case 3:
          return zzqo.zza(zzj, "", new Object[] { "", "", "", "", "", "", "" });
        case 4:
          return zzj;
        case 5: {
              zzsh<zziv.zzb> parser = zzk;
              if (parser == null) {
                synchronized (zziv.zzb.class) {
                  parser = zzk;
                  if (parser == null) {
                    zzk = parser = new zzqo.zzc<>(zzj);
                  }
                }
              }
              return parser;
        }
        case 6:
          return (byte) 1;
        case 7:
          return null;
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class zza extends zzqo.zza<zziv.zzb, zziv.zzb.zza> implements zzrz {
      public zza() {
        super(zziv.zzb.zza());
      }

      public zza(zziw ignored) {
        this();
      }
    }
  }

  public static final class zzc extends zzqo<zziv.zzc, zziv.zzc.zza> implements zzrz {
    public static final zziv.zzc zzf;
    public static volatile zzsh<zziv.zzc> zzg;
    public int zzc_3;
    public zziv.zzb zzd;
    /**
     * Starts from zzqo.zzk() instead of null, so the list is present even before anything is
     * added.
     */
    public zzqy<zziv.zza> zze = zzqo.zzk();

    static {
      zzqo.zza(zziv.zzc.class, zzf = new zziv.zzc());
    }

    public static zziv.zzc zza() {
      return zzf;
    }

    @Override
    public final Object zza(
        int paramModeId,
        Object paramObject1,
        Object paramObject2) {
      switch (zziw.zza[paramModeId - 1]) {
        case 1:
          return new zziv.zzc();
        case 2:
          return new zziv.zzc.zza(null);
        case 3:
          // Unlike the other two classes, this argument array ends with zziv.zza.class, which
          // matches the element type of zze.
          return zzqo.zza(zzf, "", new Object[] { "", "", "", zziv.zza.class });
        case 4:
          return zzf;
        case 5: {
              zzsh<zziv.zzc> parser = zzg;
              if (parser == null) {
                synchronized (zziv.zzc.class) {
                  parser = zzg;
                  if (parser == null) {
                    zzg = parser = new zzqo.zzc<>(zzf);
                  }
                }
              }
              return parser;
        }
        case 6:
          return (byte) 1;
        case 7:
          return null;
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class zza extends zzqo.zza<zziv.zzc, zziv.zzc.zza> implements zzrz {
      public zza() {
        // Each builder starts from its message's default instance, obtained through the static
        // zza().
        super(zziv.zzc.zza());
      }

      public zza(zziw ignored) {
        this();
      }
    }
  }
}
