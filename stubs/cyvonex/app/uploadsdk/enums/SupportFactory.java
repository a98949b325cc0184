package cyvonex.app.uploadsdk.enums;

/**
 * Stand-in for the upload SDK's list of supported clouds, by the name an access token carries.
 */
public enum SupportFactory {
    KODO("kodo"),
    OSS("oss");

    private final String factory;

    SupportFactory(String factory) {
        this.factory = factory;
    }

    public String getFactory() {
        return factory;
    }
}
