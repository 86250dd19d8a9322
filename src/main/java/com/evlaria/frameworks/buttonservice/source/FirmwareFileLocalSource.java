/*
 * Wraps plain file-system operations on firmware files given by path, logging each outcome through
 * FLogger's local logger and turning most failures into null or false results instead of
 * exceptions. The repository uses it to reuse, store, check, read and remove a downloaded firmware
 * file. saveFile copies a caller-owned stream to disk, and verify hands the content check to
 * FileUtils. No state is kept between calls apart from the log tag.
 */
package com.evlaria.frameworks.buttonservice.source;

import kotlin.jvm.internal.Intrinsics;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.evlaria.frameworks.buttonservice.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class FirmwareFileLocalSource {
    /**
     * The fully qualified class name, used as the tag on every log message.
     */
    public final String TAG;

    public FirmwareFileLocalSource() {
        String name = FirmwareFileLocalSource.class.getName();
        Intrinsics.checkExpressionValueIsNotNull((Object) name, "FirmwareFileLocalSource::class.java.name");
        this.TAG = name;
    }

    public File getFile(String filePath) {
        Intrinsics.checkParameterIsNotNull(filePath, "filePath");
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        String tag = this.TAG;
        local.d(tag, ".getFile(), filePath=" + filePath);
        // Only the path object is built; the file may not exist, and callers check exists()
        // themselves.
        try {
            return new File(filePath);
        } catch (Exception e) {
            ILocalFLogger errorLocal = FLogger.INSTANCE.getLocal();
            String errorTag = this.TAG;
            errorLocal.e(errorTag, ".getFile(), cannot get file, ex=" + e);
            return null;
        }
    }

    public FileInputStream readFile(String filePath) {
        Intrinsics.checkParameterIsNotNull(filePath, "filePath");
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        String tag = this.TAG;
        local.d(tag, ".readFile(), filePath=" + filePath);
        // A missing or unreadable file makes the constructor throw, which becomes a null return;
        // on success the caller owns the stream and must close it.
        try {
            return new FileInputStream(filePath);
        } catch (Exception e) {
            ILocalFLogger errorLocal = FLogger.INSTANCE.getLocal();
            String errorTag = this.TAG;
            errorLocal.e(errorTag, ".readFile(), cannot read file, ex=" + e);
            return null;
        }
    }

    public boolean saveFile(InputStream inputStream, String filePath) {
        Intrinsics.checkParameterIsNotNull(inputStream, "inputStream");
        Intrinsics.checkParameterIsNotNull(filePath, "filePath");
        // Declared outside the try so every exit path can close it; the input stream is never
        // closed here and stays the caller's to close.
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(filePath);
            // Data is copied in 1024-byte chunks until read returns -1, so 2500 bytes arrive as
            // 1024, 1024 and 452; totalSize only feeds the success log.
            byte[] buffer = new byte[1024];
            long totalSize = 0;
            for (int read = inputStream.read(buffer); read != -1; read = inputStream.read(buffer)) {
                totalSize += (long) read;
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.flush();
            FLogger.INSTANCE.getLocal().d(this.TAG, ".saveFile(), success=true, total size=" + totalSize);
        } catch (Exception e) {
            FLogger.INSTANCE.getLocal().e(this.TAG, ".saveFile(), cannot save file, ex=" + e);
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception closeException) {
                    ILocalFLogger local = FLogger.INSTANCE.getLocal();
                    String tag = this.TAG;
                    local.e(tag, ".saveFile(), close output stream, ex=" + closeException);
                }
            }
            // Bytes already written stay in the file at filePath; the repository deletes it when
            // the save or the later check fails.
            return false;
        } catch (Throwable th) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception closeException) {
                    ILocalFLogger local = FLogger.INSTANCE.getLocal();
                    String tag = this.TAG;
                    local.e(tag, ".saveFile(), close output stream, ex=" + closeException);
                }
            }
            // Errors and other throwables are not swallowed: the stream is closed and the
            // throwable propagates to the caller.
            throw th;
        }
        // Reached only after the copy loop ends without an exception, so fileOutputStream is
        // non-null here.
        try {
            fileOutputStream.close();
        } catch (Exception closeException) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = this.TAG;
            local.e(tag, ".saveFile(), close output stream, ex=" + closeException);
        }
        return true;
    }

    public boolean verify(String filePath, String checkSum) {
        Intrinsics.checkParameterIsNotNull(filePath, "filePath");
        Intrinsics.checkParameterIsNotNull(checkSum, "checkSum");
        // The decision rests wholly on FileUtils.verifyDownloadFile; this method only logs the
        // result and returns it.
        boolean isValid = FileUtils.verifyDownloadFile(filePath, checkSum);
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        String tag = this.TAG;
        local.d(tag, ".verify(), isValid=" + isValid + ", filePath=" + filePath + ", checkSum=" + checkSum);
        return isValid;
    }

    public boolean deleteFile(String filePath) {
        Intrinsics.checkParameterIsNotNull(filePath, "filePath");
        try {
            File file = new File(filePath);
            if (file.exists()) {
                // The boolean from File.delete is not checked, so true means only that no
                // exception was thrown; a path with no file also returns true.
                file.delete();
            }
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = this.TAG;
            local.d(tag, ".saveFile(), success=true, filePath=" + filePath);
            return true;
        } catch (Exception e) {
            ILocalFLogger errorLocal = FLogger.INSTANCE.getLocal();
            String errorTag = this.TAG;
            errorLocal.e(errorTag, ".deleteFile(), cannot delete file, ex=" + e);
            return false;
        }
    }
}
