package com.cyvonex.app.utils.badger;

/**
 * Checked exception that carries only a message, with no cause attached.
 */
public class ShortcutBadgeException extends Exception {

    public ShortcutBadgeException(String message) {
        super(message);
    }
}
