// Stand-in for AndroidVideoCache's FileNameGenerator (com.danikula:videocache, not served): the
// name of a url's cache file.
package com.danikula.videocache.file;

public interface FileNameGenerator {
    String generate(String url);
}
