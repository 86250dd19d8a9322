package com.solrerio;

/**
 * Base of the FileUtilsKt file-utilities facade; declares nothing itself.
 */
public class FileUtilsBase {
}
