// Stand-in for AndroidVideoCache (com.danikula:videocache, not served), referenced by its shrunk
// name: n2.c_2 = FileNameGenerator, the name of a url's cache file.
package n2;

public interface c_2 {
    String generate(String url);
}
