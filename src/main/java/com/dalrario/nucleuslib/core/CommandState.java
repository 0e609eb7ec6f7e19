/*
 * Command states, each with a fixed integer code. discoverMatchingEnum maps a code back to its
 * state and gives UNKNOWN when no state matches, for example 9.
 */
package com.dalrario.nucleuslib.core;

/**
 * Enumeration values representing different states for http commands.
 */
enum CommandState {
  UNKNOWN(0), READY(1), PROCESSING(2), FAILED_PREEXECUTE(3), FAILED_POSTEXECUTE(4), FAILED_REQUEST(
      5), FAILED_CONNECTION(6), COMPLETED(
      7);

  private int value;

  private CommandState(int value) {
    this.value = value;
  }

  public int getValue() {
    return this.value;
  }

  public static CommandState discoverMatchingEnum(int arg) {
    CommandState result = UNKNOWN;
    for (CommandState token : CommandState.values()) {
      if (token.getValue() == arg) {
        result = token;
        break;
      }
    }
    return result;
  }
}
