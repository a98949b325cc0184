/*
 * Holds a background description: an optional image with its own URL and fill mode, a solid colour
 * string, a list of gradient colour strings and an angle. Fields are public and also reachable
 * through getters and setters. No value is validated or converted here.
 */
package com.melderio.cyvonex.engine.aiplayback.webmedia.bean;

import java.util.List;

public class PBBackground {

    public Image image;
    public String bgColor;
    /**
     * Colours are kept as strings in list order.
     */
    public List<String> gradualColor;
    /**
     * An int with no initializer, so it is 0 unless set.
     */
    public int angle;

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public List<String> getGradualColor() {
        return gradualColor;
    }

    public void setGradualColor(List<String> gradualColor) {
        this.gradualColor = gradualColor;
    }

    /**
     * null fields print as "null"; image prints through Object's default toString.
     */
    @Override
    public String toString() {
        return "Background{" +
                "image=" + image +
                ", bgColor='" + bgColor + '\'' +
                ", gradualColor=" + gradualColor +
                ", angle=" + angle +
                '}';
    }

    /**
     * Static nested class, so an Image can be built without a PBBackground.
     */
    public static class Image {

        public String resUrl;
        public int fillMode;

        public int getFillMode() {
            return fillMode;
        }

        public void setFillMode(int fillMode) {
            this.fillMode = fillMode;
        }

        public String getResUrl() {
            return resUrl;
        }

        public void setResUrl(String resUrl) {
            this.resUrl = resUrl;
        }
    }

    /**
     * Stores the list reference as given, so later changes to the caller's list show up here.
     */
    public PBBackground(Image image, String bgColor, List<String> gradualColor, int angle) {
        this.image = image;
        this.bgColor = bgColor;
        this.gradualColor = gradualColor;
        this.angle = angle;
    }

    public PBBackground() {
    }
}
