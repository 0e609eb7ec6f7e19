package com.dalrario.nucleuslib.datamapped;

import static org.junit.Assert.assertEquals;

import com.dalrario.nucleuslib.types.MimeType;
import com.dalrario.protobuf.nano.MimeMessageProto;
import com.google.protobuf.nano.MessageNano;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.junit.Test;

/** A published message is sent and stored as MimeMessageProto bytes; it must read back the same. */
public class MimeMessageTest {

    @Test
    public void messageSurvivesTheWire() throws Exception {
        MimeMessage sent = new MimeMessage(Arrays.asList(
                new MimePart(MimeType.TEXT_PLAIN, "inline", "hello".getBytes(StandardCharsets.UTF_8)),
                new MimePart(MimeType.IMAGE_PNG, "attachment", new byte[0])));

        byte[] wire = MessageNano.toByteArray(sent.toProtoBuffer());
        MimeMessage received = new MimeMessage(MimeMessageProto.MimeMessage.parseFrom(wire));

        assertEquals(sent, received);
        assertEquals("hello", new String(received.getMimeParts().get(0).getContent(), StandardCharsets.UTF_8));
    }
}
