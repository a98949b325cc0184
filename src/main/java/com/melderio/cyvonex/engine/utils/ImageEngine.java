package com.melderio.cyvonex.engine.utils;

/**
 * The image loader handed to PhotoPicker. The system's picker draws its own thumbnails, so the
 * picker asks nothing of it.
 */
public class ImageEngine {
}
