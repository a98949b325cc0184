package app.router;

/**
 * One row of module_entry.
 */
public final class ModuleRecord {
    /**
     * Projection for module_entry queries, in the column order of RouterDbHelper.onCreate.
     */
    public static final String[] COLUMNS = new String[]{"module_name", "module_version", "module_base_url", "module_base_static_url"};

    public String moduleName;
    public String version;
    public String baseUrl;
    public String staticBaseUrl;

    public ModuleRecord(String moduleName, String version, String baseUrl, String staticBaseUrl) {
        this.moduleName = moduleName;
        this.version = version;
        this.baseUrl = baseUrl;
        this.staticBaseUrl = staticBaseUrl;
    }
}
