package v1;

/**
 * The audio commands of an H5 page.
 */
public interface MediaControl {
    void audioSetUrl(String url, boolean autoPlay);

    void audioPlay();

    void pause();

    void audioCancel();

    void setRate(float rate);
}
