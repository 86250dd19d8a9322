/*
 * Defines four types, zza through zzd, that each extend zzqo. Each is paired with a nested builder
 * that starts from the type's one default instance. Each type's zza(int, Object, Object) maps a
 * 1-based method id to a case through the zzjb table. Depending on the case, it returns a new
 * instance, a new builder, the result of zzqo.zza over the default, the default itself, a lazily
 * created zzsh, or a fixed byte. Each static block creates the default when the class loads, and
 * builders read it back through the static zza().
 */
package com.google.android.libraries.places.internal;

public final class zzjc {

  public static final class zza extends zzqo<zzjc.zza, zzjc.zza.zza_2> implements zzrz
  {
    public zza()
    {
    }

    /**
     * Returns the default instance made in the static block; zza_2's constructor starts from this
     * value.
     */
    public static zzjc.zza zza()
    {
      return zzc;
    }

    // Dispatches on the zzqo.zzd method id through the zzjb switch map.
    @Override
    public final Object zza(int method, Object arg0, Object arg1)
    {
      // method is 1-based. A value of 0, or one past the table's length, throws
      // ArrayIndexOutOfBoundsException. An id whose slot was never filled reads 0 and falls to
      // default.
      switch (zzjb.zza[method - 1])
      {
      default:
        throw new UnsupportedOperationException();
      case 1:
        return new zzjc.zza();
      case 2:
        return new zza_2(null);
      case 3:
        // Within this file, only this type passes null rather than an object array to zzqo.zza.
        return zzqo.zza(zzc, "", null);
      case 4:
        return zzc;
      case 5:
        // Lazily creates the shared parser.
        if (zzd == null) synchronized (zzjc.zza.class)   {
          // The second check runs under the class lock, so threads that raced past the first check
          // find zzd set and build no second zzsh. volatile makes the stored reference visible to
          // readers outside the lock.
          if (zzd == null) zzd = new zzqo.zzc<zzjc.zza>(zzc);
        }
        return zzd;
      case 6:
        // Returns 1 whatever the arguments, unlike the zzje types, which keep a byte that case 7
        // can change.
        return Byte.valueOf((byte) 1);
      // Reads neither argument and changes no state.
      case 7: return null;
      }
    }

    public static final class zza_2 extends zzqo.zza<zzjc.zza, zza_2> implements zzrz
    {

      public zza_2()
      {
        // Starts the builder from the default instance, so the outer class's static block has run
        // first.
        super(zzjc.zza.zza());
      }

      /**
       * The zzjb argument is never read; this overload only lets case 2 call new zza_2(null).
       */
      public zza_2(zzjb unused)
      {
        this();
      }
    }

    public static final zzjc.zza zzc;

    /**
     * Stays null until the first case-5 call fills it, then is shared by every caller.
     */
    public static volatile zzsh<zzjc.zza> zzd;

    static
    {
      zzc = new zzjc.zza();
      zzqo.zza(zzjc.zza.class,  zzc);
    }
  }

  public static final class zzb extends zzqo<zzjc.zzb, zzjc.zzb.zza> implements zzrz
  {
    public zzb() {}

    public static zzjc.zzb zza()
    {
      return zzf;
    }

    @Override
    public final Object zza(int method, Object arg0, Object arg1)
    {
      switch (zzjb.zza[method - 1])
      {
      default:
        throw new UnsupportedOperationException();
      case 1:
        return new zzjc.zzb();
      case 2:
        return new zzjc.zzb.zza(null);
      case 3:
        // Besides three strings, lists the sibling classes zzd, zza and zzc, so the value zzqo.zza
        // builds for zzb refers to all three.
        Object[] objects = new Object[] { "", "", "", zzjc.zzd.class, zzjc.zza.class, zzjc.zzc.class };
        return zzqo.zza(zzf, "", objects);
      case 4:
        return zzf;
      case 5:
        if (zzg == null) synchronized (zzjc.zzb.class)   {
          if (zzg == null) zzg = new zzqo.zzc<zzjc.zzb>(zzf);
        }
        return zzg;
      case 6:
        return Byte.valueOf((byte) 1);
      case 7: return null;
      }
    }

    public static final class zza extends zzqo.zza<zzjc.zzb, zzjc.zzb.zza> implements zzrz
    {
      public zza()
      {
        super(zzjc.zzb.zza());
      }

      public zza(zzjb unused)
      {
        this();
      }
    }

    public int zzc;
    public int zzd;
    public Object zze;
    public static final zzjc.zzb zzf;
    public static volatile zzsh<zzjc.zzb> zzg;
    static
    {
      zzf = new zzjc.zzb();
      zzqo.zza(zzjc.zzb.class,  zzf);
    }
  }

  public static final class zzc extends zzqo<zzjc.zzc, zzjc.zzc.zza> implements zzrz
  {
    public zzc() {}

    public static zzjc.zzc zza()
    {
      return zzf;
    }

    @Override
    public final Object zza(int method, Object arg0, Object arg1)
    {
      switch (zzjb.zza[method - 1])
      {
      default:
        throw new UnsupportedOperationException();
      case 1:
        return new zzjc.zzc();
      case 2:
        return new zzjc.zzc.zza(null);
      case 3:
        Object[] objects = new Object[] { "", "", "" };
        return zzqo.zza(zzf, "", objects);
      case 4:
        return zzf;
      case 5:
        if (zzg == null) synchronized (zzjc.zzc.class)   {
          if (zzg == null) zzg = new zzqo.zzc<zzjc.zzc>(zzf);
        }
        return zzg;
      case 6:
        return Byte.valueOf((byte) 1);
      case 7: return null;
      }
    }

    public static final class zza extends zzqo.zza<zzjc.zzc, zzjc.zzc.zza> implements zzrz
    {

      public zza()
      {
        super(zzjc.zzc.zza());
      }

      public zza(zzjb unused)
      {
        this();
      }
    }

    public int zzc_3;
    public long zze;
    public boolean zzd;
    public static final zzjc.zzc zzf;

    public static volatile zzsh<zzjc.zzc> zzg;

    static
    {
      zzf = new zzjc.zzc();
      zzqo.zza(zzjc.zzc.class,  zzf);
    }
  }

  public static final class zzd extends zzqo<zzjc.zzd, zzjc.zzd.zza> implements zzrz
  {
    public int zzc;
    public boolean zzd_4;
    public boolean zze;
    public zzd() {}

    public static zzjc.zzd zza()
    {
      return zzf;
    }

    @Override
    public final Object zza(int method, Object arg0, Object arg1)
    {
      switch (zzjb.zza[method - 1])
      {
      default:
        throw new UnsupportedOperationException();
      case 1:
        return new zzjc.zzd();
      case 2:
        return new zzjc.zzd.zza(null);
      case 3:
        Object[] objects = new Object[] { "", "", "" };
        return zzqo.zza(zzf, "", objects);
      case 4:
        return zzf;
      case 5:
        // Same double-checked creation as in zza, here locking on zzjc.zzd.class.
        if (zzg == null) synchronized (zzjc.zzd.class)   {
          if (zzg == null) zzg = new zzqo.zzc<zzjc.zzd>(zzf);
        }
        return zzg;


      case 6:
        return Byte.valueOf((byte) 1);
      case 7: return null;
      }
    }

    public static final class zza extends zzqo.zza<zzjc.zzd, zzjc.zzd.zza> implements zzrz
    {
      public zza()
      {
        super(zzjc.zzd.zza());
      }

      public zza(zzjb unused)
      {
        this();
      }
    }

    public static final zzjc.zzd zzf;

    public static volatile zzsh<zzjc.zzd> zzg;

    static
    {
      zzf = new zzjc.zzd();
      zzqo.zza(zzjc.zzd.class,  zzf);
    }
  }
}
