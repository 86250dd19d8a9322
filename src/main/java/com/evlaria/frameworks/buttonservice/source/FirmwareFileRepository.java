/*
 * Provides firmware files stored under the app's private files directory, keyed by firmware
 * version. downloadFirmware first checks whether a file already at the version's path passes the
 * checksum. If not, it streams the file from a URL through openConnectURL into
 * FirmwareFileLocalSource.saveFile, verifies again, and deletes the file on any failure.
 * isDownloaded and readFirmware use the same path rule from getFirmwareFilePath, so every method
 * agrees on where a version lives. One shared instance is kept in the static INSTANCE field,
 * created on first request by the Companion.
 */
package com.evlaria.frameworks.buttonservice.source;

import android.content.Context;
import android.text.TextUtils;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.solrerio.FilenameUtils;
import kotlin.jvm.internal.Intrinsics;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public class FirmwareFileRepository implements FirmwareFileSource {

    /**
     * Set once by Companion.getInstance and returned on every later call.
     */
    public static FirmwareFileRepository INSTANCE;
    public static final Companion Companion = new Companion(null);
    public final String TAG;
    /**
     * The path of Context.getFilesDir(), taken at construction; every firmware path starts with
     * it.
     */
    public String applicationFileDir;
    public final FirmwareFileLocalSource mLocalFirmwareFileSource;

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final FirmwareFileRepository getInstance(Context context, FirmwareFileLocalSource firmwareFileLocalSource) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(firmwareFileLocalSource, "firmwareFileLocalSource");
            // The arguments matter only on the first call; later calls return the stored instance
            // and ignore the context and local source passed in.
            FirmwareFileRepository firmwareFileRepository = FirmwareFileRepository.INSTANCE;
            if (firmwareFileRepository == null) {
                firmwareFileRepository = new FirmwareFileRepository(context, firmwareFileLocalSource);
                FirmwareFileRepository.INSTANCE = firmwareFileRepository;
            }
            return firmwareFileRepository;
        }
    }

    public FirmwareFileRepository(Context context, FirmwareFileLocalSource firmwareFileLocalSource) {
        Intrinsics.checkParameterIsNotNull(context, "applicationContext");
        Intrinsics.checkParameterIsNotNull(firmwareFileLocalSource, "mLocalFirmwareFileSource");
        this.mLocalFirmwareFileSource = firmwareFileLocalSource;
        String name = FirmwareFileRepository.class.getName();
        Intrinsics.checkExpressionValueIsNotNull((Object) name, "FirmwareFileRepository::class.java.name");
        this.TAG = name;
        String file = context.getFilesDir().toString();
        Intrinsics.checkExpressionValueIsNotNull((Object) file, "applicationContext.filesDir.toString()");
        this.applicationFileDir = file;
    }

    @Override // com.evlaria.frameworks.buttonservice.source.FirmwareFileSource
    public Object downloadFirmware(String firmwareVersion, String fileUrl, String checkSum, Continuation<? super File> continuation) {
        BufferedInputStream openConnectURL;
        File file = null;
        // Without a URL or checksum nothing is downloaded or checked, and the method returns null.
        if (TextUtils.isEmpty(fileUrl) || TextUtils.isEmpty(checkSum)) {
            FLogger.INSTANCE.getLocal().d(this.TAG, "downloadFirmware() failed - fileUrl=" + fileUrl + ", checkSum=" + checkSum);
        } else {
            boolean isValid = false;
            String firmwareFilePath = getFirmwareFilePath(firmwareVersion);
            try {
                // A file already at the path that matches the checksum is reused, so no network
                // request is made.
                if (this.mLocalFirmwareFileSource.verify(firmwareFilePath, checkSum)) {
                    isValid = true;
                } else {
                    boolean saveFile = false;
                    openConnectURL = openConnectURL$buttonservice_release(fileUrl);
                    if (openConnectURL != null) {
                        saveFile = this.mLocalFirmwareFileSource.saveFile(openConnectURL, firmwareFilePath);
                        // saveFile leaves the input stream open, so it is closed here after the
                        // copy.
                        openConnectURL.close();
                    }
                    if (saveFile) {
                        // The fresh download must pass the same checksum check before it is
                        // returned.
                        isValid = this.mLocalFirmwareFileSource.verify(firmwareFilePath, checkSum);
                    }
                }
            } catch (Exception e) {
                // Any exception, including one from closing the stream, leaves isValid false and
                // leads to the deletion below.
                FLogger.INSTANCE.getLocal().e(this.TAG, "downloadFirmware() - e=" + e);
            }
            if (isValid) {
                file = this.mLocalFirmwareFileSource.getFile(firmwareFilePath);
            } else {
                // Removing the file on failure keeps a partial or mismatched download from being
                // found later, for example by isDownloaded with an empty checksum, which checks
                // only that the file exists.
                this.mLocalFirmwareFileSource.deleteFile(firmwareFilePath);
            }
        }
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        String tag = this.TAG;
        local.d(tag, "downloadFirmware() - firmwareVersion=" + firmwareVersion + ", fileUrl=" + fileUrl + ", checkSum=" + checkSum + ", download success =" + (file != null));
        // Returns the File directly, or null when the inputs were empty, the download failed, or
        // the checksum did not match.
        return file;
    }

    @Override // com.evlaria.frameworks.buttonservice.source.FirmwareFileSource
    public String getFirmwareFilePath(String firmwareVersion) {
        Intrinsics.checkParameterIsNotNull(firmwareVersion, "firmwareVersion");
        // The directory and the result of FilenameUtils.a(firmwareVersion) are joined with a "/"
        // separator.
        return this.applicationFileDir + "/" + FilenameUtils.a(firmwareVersion);
    }

    @Override // com.evlaria.frameworks.buttonservice.source.FirmwareFileSource
    public boolean isDownloaded(String firmwareVersion, String checkSum) {
        Intrinsics.checkParameterIsNotNull(firmwareVersion, "firmwareVersion");
        Intrinsics.checkParameterIsNotNull(checkSum, "checkSum");
        String firmwareFilePath = getFirmwareFilePath(firmwareVersion);
        // With an empty checksum, the answer rests only on the file existing; no content
        // check is made.
        if (checkSum.length() == 0) {
            File firmwareFile = this.mLocalFirmwareFileSource.getFile(firmwareFilePath);
            if (firmwareFile != null && firmwareFile.exists()) {
                return true;
            }
        } else if (this.mLocalFirmwareFileSource.verify(firmwareFilePath, checkSum)) {
            return true;
        }
        return false;
    }

    public BufferedInputStream openConnectURL$buttonservice_release(String fileUrl) {
        Intrinsics.checkParameterIsNotNull(fileUrl, "fileUrl");
        BufferedInputStream bufferedInputStream = null;
        try {
            URL url = new URL(fileUrl);
            URLConnection openConnection = url.openConnection();
            // connect() opens the link before the content length is read for logging;
            // getContentLength gives -1 when the length is unknown.
            openConnection.connect();
            Intrinsics.checkExpressionValueIsNotNull((Object) openConnection, "connection");
            long contentLength = (long) openConnection.getContentLength();
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = this.TAG;
            local.d(tag, "openConnectURL(), filePath=" + url + ", size=" + contentLength);
            // The caller owns the returned stream and must close it; downloadFirmware does so
            // after saving.
            bufferedInputStream = new BufferedInputStream(openConnection.getInputStream());
            return bufferedInputStream;
        } catch (Exception e) {
            FLogger.INSTANCE.getLocal().e(this.TAG, "openConnectURL(), ex=" + e);
            // Any failure, such as a malformed URL or an unreachable host, yields null, which
            // downloadFirmware treats as a failed save.
            return null;
        }
    }

    @Override // com.evlaria.frameworks.buttonservice.source.FirmwareFileSource
    public byte[] readFirmware(String firmwareVersion) {
        byte[] data = null;
        Intrinsics.checkParameterIsNotNull(firmwareVersion, "firmwareVersion");
        FileInputStream readFile = this.mLocalFirmwareFileSource.readFile(getFirmwareFilePath(firmwareVersion));
        if (readFile != null) {
            try {
                int size = (int) readFile.getChannel().size();
                byte[] buffer = new byte[size];
                // A single read call must fill the whole buffer; if it returns fewer bytes, data
                // stays null and the method returns null. An empty file gives size 0 and a read of
                // 0, so an empty array is returned.
                int read = readFile.read(buffer);
                if (read != size) {
                    FLogger.INSTANCE.getLocal().e(this.TAG, "getOtaData() - expectedSize=" + size + ", readSize=" + read);
                } else {
                    data = buffer;
                }
            } catch (Exception e) {
                FLogger.INSTANCE.getLocal().e(this.TAG, "getOtaData() - e=" + e);
            } finally {
                try {
                    readFile.close();
                } catch (IOException e) {
                    // A failure to close the stream propagates as an unchecked exception, which
                    // replaces any result.
                    throw sneakyThrow(e);
                }
            }
        }
        FLogger.INSTANCE.getLocal().d(this.TAG, "readFirmware() - firmwareVersion=" + firmwareVersion + ", dataExist=" + (bArrExists(data)));
        return data;
    }

    private static boolean bArrExists(byte[] data) {
        return data != null;
    }

    // Rethrows a checked exception without declaring it in the method signature.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
