/*
 * Defines two types, zza and zzb, laid out like those in zzjc but dispatching through the zzjd
 * table. Each keeps a per-instance byte zzf that the constructor sets to 2. Case 6 reports this
 * byte, and case 7 overwrites it with 1 or 0. zzb holds two zza references, in zzd and zze.
 */
package com.google.android.libraries.places.internal;

public final class zzje {

  public static final class zza extends zzqo<zzje.zza, zzje.zza.zza_2> implements zzrz
  {
    public int zzc;
    public int zzd;
    public int zze;
    public zza()
    {
      // 2 means case 7 has not run yet. For example, a new zza reports 2 from case 6, and after
      // case 7 with a non-null arg0 it reports 1.
      zzf = 2;
    }

    public static zzje.zza zza()
    {
      return zzg;
    }

    // Dispatches on the zzqo.zzd method id through the zzjd switch map.
    @Override
    public final Object zza(int method, Object arg0, Object arg1)
    {
      switch (zzjd.zza[method - 1])
      {
      default:
        throw new UnsupportedOperationException();
      case 1:
        return new zzje.zza();
      case 2:
        return new zza_2(null);
      case 3:
        Object[] objects = new Object[] { "", "", "" };
        return zzqo.zza(zzg, "", objects);
      case 4:
        return zzg;
      case 5:
        if (zzh == null) synchronized (zzje.zza.class)   {
          if (zzh == null) zzh = new zzqo.zzc<zzje.zza>(zzg);
        }
        return zzh;


      case 6:
        return Byte.valueOf(zzf);
      // Stores 1 if arg0 is non-null and 0 if it is null; arg1 is not read.
      case 7: if (arg0 != null) zzf = 1; else zzf = 0;
        return null;
      }
    }

    public static final class zza_2 extends zzqo.zza<zzje.zza, zza_2> implements zzrz
    {

      public zza_2()
      {
        super(zzje.zza.zza());
      }

      /**
       * The zzjd argument is unused; it only lets case 2 pass null.
       */
      public zza_2(zzjd unused)
      {
        this();
      }
    }

    public static final zzje.zza zzg;

    public byte zzf;
    /**
     * Null until the first case-5 call, then shared by all zza instances.
     */
    public static volatile zzsh<zzje.zza> zzh;

    static
    {
      zzg = new zzje.zza();
      zzqo.zza(zzje.zza.class,  zzg);
    }
  }

  public static final class zzb extends zzqo<zzje.zzb, zzje.zzb.zza> implements zzrz
  {
    public int zzc;
    public zzje.zza zzd;
    public zzje.zza zze;
    public zzb()
    {
      zzf = (byte)2;
    }

    public static zzje.zzb zza()
    {
      return zzg;
    }

    @Override
    public final Object zza(int method, Object arg0, Object arg1)
    {
      switch (zzjd.zza[method - 1])
      {
      default:
        throw new UnsupportedOperationException();
      case 1:
        return new zzje.zzb();
      case 2:
        return new zzje.zzb.zza(null);
      case 3:
        Object[] objects = new Object[] { "", "", "" };
        return zzqo.zza(zzg, "", objects);
      case 4:
        return zzg;
      case 5:
        if (zzh == null) synchronized (zzje.zzb.class)   {
          if (zzh == null) zzh = new zzqo.zzc<zzje.zzb>(zzg);
        }
        return zzh;


      case 6:
        // Autoboxes the byte to Byte, the same value zza's case 6 gets through Byte.valueOf.
        return zzf;
      case 7: if (arg0 != null) zzf = 1; else zzf = 0;
        return null;
      }
    }

    public static final class zza extends zzqo.zza<zzje.zzb, zzje.zzb.zza> implements zzrz
    {
      public zza()
      {
        super(zzje.zzb.zza());
      }

      public zza(zzjd unused)
      {
        this();
      }
    }


    public static final zzje.zzb zzg;
    public byte zzf;

    public static volatile zzsh<zzje.zzb> zzh;

    static
    {
      // The constructor runs here as well, so the default's zzf also starts at 2.
      zzg = new zzje.zzb();
      zzqo.zza(zzje.zzb.class,  zzg);
    }
  }
}
