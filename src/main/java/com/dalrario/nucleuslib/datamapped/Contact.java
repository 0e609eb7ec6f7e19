/*
 * Holds contact details with a creation time in epoch seconds, and converts them to and from
 * ContactProto.Contact field by field.
 */
package com.dalrario.nucleuslib.datamapped;

import com.dalrario.protobuf.nano.ContactProto;

/**
 * This represents contact information.
 */
public class Contact implements ProtoBufferMapping {

  private String apiKey;

  private String email;

  private String deviceType;

  private String reason;

  private String name;

  private long timestamp;

  /** Use this to create a new Contact */
  public Contact(String apiKey, String name, String email, String deviceType, String reason) {
    this.apiKey = apiKey;
    this.name = name;
    this.email = email;
    this.deviceType = deviceType;
    this.reason = reason;
    // Epoch milliseconds divided by 1000 gives whole seconds, with the remainder dropped; for
    // example, 1500 ms becomes 1.
    this.timestamp =  System.currentTimeMillis() / 1000L;
  }

  /** Constructor to be used when converting from API call */
  public Contact(ContactProto.Contact contact) {
    this.apiKey = contact.apikey;
    this.name = contact.name;
    this.email = contact.email;
    this.deviceType = contact.deviceType;
    this.reason = contact.reason;
    // A zero or negative proto timestamp is treated as unset and replaced with the current time in
    // seconds, so toProtoBuffer then writes that time back rather than the original value.
    if (contact.timestamp <= 0) {
      this.timestamp =  System.currentTimeMillis() / 1000L;
    } else {
      this.timestamp = contact.timestamp;
    }
  }

  public ContactProto.Contact toProtoBuffer() {
    ContactProto.Contact contact = new ContactProto.Contact();

    contact.apikey = apiKey;
    contact.name = name;
    contact.email = email;
    contact.deviceType = deviceType;
    contact.reason = reason;
    contact.timestamp = timestamp;

    return contact;
  }
}
