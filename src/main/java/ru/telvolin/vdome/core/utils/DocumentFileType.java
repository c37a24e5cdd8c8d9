/*
 * Document categories, each holding its file extensions and MIME types in one array returned by
 * getFileTypes. That method returns the enum's own array, so writing into the result changes the
 * constant.
 */
package ru.telvolin.vdome.core.utils;

public enum DocumentFileType {
    PICTURE(".jpg", ".jpeg", ".png", ".tiff", ".tif", "image/jpg", "image/jpeg", "image/png", "image/tif", "image/tiff"),
    PDF(".pdf", "application/pdf"),
    RTF(".rtf", "application/rtf"),
    UNKNOWN_TYPE("");

    String[] fileType;

    DocumentFileType(String... fileType) {
        this.fileType = fileType;
    }

    public String[] getFileTypes() {
        return fileType;
    }

}
