/*
 * Plain holder with getters and setters for a declaration file's id, description, content and
 * owning variant. Each setter stores the value as given, with no checks.
 */
package com.portfolio.platform.data.legacy.threedotzero;

/**
 * A declaration file of a micro app variant (3.0 app): the program the watch runs for the app.
 */
public class DeclarationFile {
    private String fileId;
    private String description;
    private String content;
    /**
     * The variant this file belongs to; the setter stores the reference as passed, and it may be
     * null.
     */
    private MicroAppVariant microAppVariant;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public MicroAppVariant getMicroAppVariant() {
        return microAppVariant;
    }

    public void setMicroAppVariant(MicroAppVariant microAppVariant) {
        this.microAppVariant = microAppVariant;
    }
}
