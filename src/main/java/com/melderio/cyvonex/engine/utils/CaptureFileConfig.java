package com.melderio.cyvonex.engine.utils;

/**
 * Where a photo taken from the picker goes: public or app storage, the FileProvider authority
 * that shares it, and the folder under Pictures.
 */
public class CaptureFileConfig {
    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureFileConfig(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
