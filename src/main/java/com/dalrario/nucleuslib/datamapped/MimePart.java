/*
 * Holds one part of a MIME message (a content type, a disposition string and the raw bytes) and
 * converts it to and from MimeMessageProto.MimePart. The proto constructor copies the bytes into a
 * fresh array, while toProtoBuffer and getContent hand out the stored array itself. toString
 * prints text parts as a string and any other part as a list of bytes.
 */
package com.dalrario.nucleuslib.datamapped;

import com.google.protobuf.nano.WireFormatNano;
import com.dalrario.nucleuslib.types.MimeType;
import com.dalrario.protobuf.nano.MimeMessageProto;

import java.io.IOException;
import java.util.Arrays;

/**
 * The type Mime part. All mime message parts share a mime message header
 * object containing metadata for the message.
 */
public class MimePart implements ProtoBufferMapping {

  private MimeType contentType;
  private String contentDisposition;
  private byte[] content;

  public MimePart(MimeType contentType, String contentDisposition, byte[] content) {
    this.contentType = contentType;
    this.contentDisposition = contentDisposition;
    this.content = content;
  }

  /** Converts a MimePart obj to a Java object */
  MimePart(MimeMessageProto.MimePart mimePartProto) throws IOException {
    this.contentType = MimeType.discoverMatchingEnum(mimePartProto.contentType);
    this.contentDisposition = mimePartProto.contentDisposition;
    // The proto content must be non-null, since its length is read here. The new array keeps later
    // changes to the proto bytes out of this part.
    this.content = new byte[mimePartProto.content.length];
    // When the proto bytes match WireFormatNano.EMPTY_BYTES the copy is skipped, and the fresh
    // array of equal length is kept.
    if (!Arrays.equals(mimePartProto.content, WireFormatNano.EMPTY_BYTES)) {
      System.arraycopy(mimePartProto.content, 0, this.content, 0, mimePartProto.content.length);
    }
  }

  public MimeMessageProto.MimePart toProtoBuffer() {
    MimeMessageProto.MimePart protoObj = new MimeMessageProto.MimePart();
    protoObj.contentType = this.contentType.getValue();
    protoObj.contentDisposition = this.contentDisposition;
    // The stored array is shared with the proto, not copied, so writing to one changes the other.
    protoObj.content = this.content;
    return protoObj;
  }

  public MimeType getContentType() {
    return this.contentType;
  }

  public String getContentDisposition() {
    return this.contentDisposition;
  }

  public byte[] getContent() {
    return this.content;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MimePart)) {
      return false;
    }
    MimePart mimePart = (MimePart) o;
    if (contentType != mimePart.contentType) {
      return false;
    }
    if (contentDisposition != null
        ? !contentDisposition.equals(mimePart.contentDisposition)
        : mimePart.contentDisposition != null) {
      return false;
    }
    // Compares byte contents rather than array references, so parts copied from the same proto are
    // equal.
    return Arrays.equals(content, mimePart.content);
  }

  @Override
  public int hashCode() {
    int result = contentType != null ? contentType.hashCode() : 0;
    result = 31 * result + (contentDisposition != null ? contentDisposition.hashCode() : 0);
    result = 31 * result + Arrays.hashCode(content);
    return result;
  }

  @Override
  public String toString() {
    // contentType must be non-null here. TEXT_PLAIN and TEXT_HTML content is decoded with the
    // platform default charset, and any other type prints as a list of byte values such as [72,
    // 105].
    if (contentType.equals(MimeType.TEXT_PLAIN) || contentType.equals(MimeType.TEXT_HTML)) {
      return "MimePart{"
          + "contentType="
          + contentType
          + ", contentDisposition='"
          + contentDisposition
          + '\''
          + ", content="
          + new String(content)
          + '}';
    }

    return "MimePart{"
        + "contentType="
        + contentType
        + ", contentDisposition='"
        + contentDisposition
        + '\''
        + ", content="
        + Arrays.toString(content)
        + '}';
  }
}
