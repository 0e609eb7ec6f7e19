/*
 * Five listener categories, each holding a fixed integer code from 1 to 5, returned by getType.
 */
package com.dalrario.nucleuslib.types;

public enum ListenerType {
  CLIENT(1),
  MEMBERS(2),
  MESSAGES(3),
  TELEMETRY(4),
  CHANNEL(5);

  private int type;

  ListenerType(int type) {
    this.type = type;
  }

  public int getType() {
    return type;
  }
}
