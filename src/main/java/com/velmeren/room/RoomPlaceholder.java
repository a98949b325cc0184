/*
 * Declares an empty final class with nothing but a public no-argument constructor.
 */
package com.velmeren.room;

public final class RoomPlaceholder {
  public RoomPlaceholder() {
  }
}
