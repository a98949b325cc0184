package com.melderio.cyvonex.engine.utils.font;

/**
 * Font families shipped in assets/fonts.
 */
public enum FontType {
    ROBOTO("Roboto");

    private final String typeName;

    FontType(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }
}
