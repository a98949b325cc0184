/*
 * Names the router_entry columns that RouterLoadTask queries, in the order RouterDbHelper creates
 * them.
 */
package app.router;

public final class RouterColumns {
    public static final String[] COLUMNS = new String[]{"module_name","origin_url","target_url"};
}
