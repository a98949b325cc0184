// Stand-in for Apache httpclient's Header as shaded inside the classroom SDK (not served).
package com.classroomsdk.thirdpartysource.httpclient;

public interface Header {
    String getName();

    String getValue();
}
