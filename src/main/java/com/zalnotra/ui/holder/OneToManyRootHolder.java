package com.zalnotra.ui.holder;

/**
 * Holder of the one-to-many classroom screen's views. The student video guide is handed the
 * screen's holder and keeps it; nothing in this tree reads a view from it.
 */
public class OneToManyRootHolder {
}
