package com.dalrario.nucleuslib.datamapped;

import com.dalrario.protobuf.nano.MimeMessageProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The type Mime message. This represents data in a mime message.
 */
public class MimeMessage extends Telemetry implements ProtoBufferMapping {

  private List<MimePart> mimeParts;

  /** Creates a mime message from a list of mime parts. */
  public MimeMessage(List<MimePart> mimeParts) {
    // The list is stored as given, not copied, so later changes by the caller show through.
    this.mimeParts = mimeParts;
  }

  /** Converts a protobuf message to a mimemessage object */
  public MimeMessage(MimeMessageProto.MimeMessage mimeMessageProto) throws IOException {
    // An empty parts array yields an empty, mutable list. Part order is kept.
    List<MimeMessageProto.MimePart> mimePartsList =
        new ArrayList<>(Arrays.asList(mimeMessageProto.parts));
    this.mimeParts = new ArrayList<>();
    // Creates the list of MimePart objects by reading each MimePart obj
    for (MimeMessageProto.MimePart mimePartProto : mimePartsList) {
      this.mimeParts.add(new MimePart(mimePartProto));
    }
  }

  /** Convert a message into MIMEParts */
  public MimeMessage(MimePart[] mimeParts) {
    // Arrays.asList returns a fixed-size view backed by the array, so add and remove throw, and
    // writes to the array show through.
    this.mimeParts = Arrays.asList(mimeParts);
  }

  public MimeMessageProto.MimeMessage toProtoBuffer() {
    MimeMessageProto.MimeMessage protoObj = new MimeMessageProto.MimeMessage();
    // Casts List to an array so that we can use it to set the parts property
    MimeMessageProto.MimePart[] newArray = new MimeMessageProto.MimePart[mimeParts.size()];
    for (int i = 0; i < mimeParts.size(); i++) {
      newArray[i] = mimeParts.get(i).toProtoBuffer();
    }
    protoObj.parts = newArray;
    return protoObj;
  }

  /**
   * This returns the internal list itself.
   */
  public List<MimePart> getMimeParts() {
    return this.mimeParts;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MimeMessage)) {
      return false;
    }
    MimeMessage that = (MimeMessage) o;
    // List.equals makes part order significant.
    return mimeParts != null ? mimeParts.equals(that.mimeParts) : that.mimeParts == null;
  }

  @Override
  public int hashCode() {
    return mimeParts != null ? mimeParts.hashCode() : 0;
  }

  @Override
  public String toString() {
    return "MimeMessage{" + "mimeParts=" + mimeParts + '}';
  }
}
