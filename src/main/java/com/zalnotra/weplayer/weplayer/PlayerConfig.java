package com.zalnotra.weplayer.weplayer;

/**
 * How a video view plays: whether it may cache the stream and whether it draws on a SurfaceView.
 */
public class PlayerConfig {
    public final boolean enableCache;
    public final boolean usingSurfaceView;

    private PlayerConfig(Builder builder) {
        enableCache = builder.enableCache;
        usingSurfaceView = builder.usingSurfaceView;
    }

    public static class Builder {
        private boolean enableCache;
        private boolean usingSurfaceView;

        public Builder enableCache() {
            enableCache = true;
            return this;
        }

        public Builder usingSurfaceView() {
            usingSurfaceView = true;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
