package com.zalnotra.ui.live.model;

/**
 * One live question as the room message carries it; the Q&A lists read it field by field.
 */
public class TKQADataModel {
}
