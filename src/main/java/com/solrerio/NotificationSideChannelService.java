/*
 * Base service that lets other apps post and cancel notifications through a binder, and leaves the
 * actual work to three abstract methods in a subclass. onBind hands out a SideChannelBinder. Each
 * binder call checks that the calling uid owns the named package, then runs the subclass method
 * under this process's identity, and afterwards restores the caller's identity.
 */
package com.solrerio;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

public abstract class NotificationSideChannelService extends Service
{
    public abstract void cancelAll(String packageName);

    public abstract void cancel(String packageName, int id, String tag);

    public abstract void notify(String packageName, int id, String tag, Notification notification);

    @Override
    public IBinder onBind(Intent intent) {
        // A binder is returned only for the BIND_NOTIFICATION_SIDE_CHANNEL action and only on
        // KitKat or older. Any other action, or a newer release, gets null, so the bind yields no
        // channel.
        if(!intent.getAction().equals("android.support.BIND_NOTIFICATION_SIDE_CHANNEL")){
            return null;
        }else if(Build.VERSION.SDK_INT>Build.VERSION_CODES.KITKAT){
            return null;
        }else{
            return new SideChannelBinder();
        }
    }

    public void checkCallerPackage(int id, String packageName){
        PackageManager packageManager = this.getPackageManager();
        // The check passes only when packageName equals one of the packages that share the
        // caller's uid. Otherwise a SecurityException names both the uid and the package.
        String[] packages = packageManager.getPackagesForUid(id);
        int count = packages.length;

        for(int i = 0; i < count; ++i) {
            String candidate = packages[i];
            if(candidate.equals(packageName))
                return;
        }

        throw new SecurityException("NotificationSideChannelService: Uid " + id + " is not authorized for package " + packageName);
    }

    public class SideChannelBinder extends NotificationStub {
        @Override
        public void cancelAll(String packageName) {
            NotificationSideChannelService.this.checkCallerPackage(Binder.getCallingUid(), packageName);
            // The finally block restores the identity even when the subclass method throws.
            long identity = Binder.clearCallingIdentity();

            try {
                NotificationSideChannelService.this.cancelAll(packageName);
            } finally {
                Binder.restoreCallingIdentity(identity);
            }
        }

        @Override
        public void cancel(String packageName, int id, String tag) throws RemoteException {
            NotificationSideChannelService.this.checkCallerPackage(Binder.getCallingUid(), packageName);
            long identity = Binder.clearCallingIdentity();

            try {
                NotificationSideChannelService.this.cancel(packageName, id, tag);
            } finally {
                Binder.restoreCallingIdentity(identity);
            }

        }

        @Override
        public void notify(String packageName, int id, String tag, Notification notification) throws RemoteException {
            NotificationSideChannelService.this.checkCallerPackage(Binder.getCallingUid(), packageName);
            long identity = Binder.clearCallingIdentity();

            try {
                NotificationSideChannelService.this.notify(packageName, id, tag, notification);
            } finally {
                Binder.restoreCallingIdentity(identity);
            }

        }
    }
}
