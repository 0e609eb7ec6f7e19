package com.dalrario.nucleuslib;

import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.TagAssociateResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.TagCreateResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.TagResultsResponseHandler;
import com.dalrario.nucleuslib.types.TagProtocolType;
import com.dalrario.nucleuslib.types.TagType;

public interface TagService {

    /**
     * tagType and tagProtocol must be non-null. extID1 is sent even when null; null extID2, extID3,
     * manufacturer or secondarySerial (the tag's secondary serial) are not sent. The result arrives
     * through TagCreateResponseHandler.
     */
    void createTag(TagType tagType, String extID1, String extID2, String extID3, String manufacturer, String secondarySerial,
                   TagProtocolType tagProtocol, TagCreateResponseHandler handler);

    void deleteTag(String tagID, GeneralResponseHandler handler);

    /**
     * Every associateTag overload takes thingID first and identifies the tag by tagID, by
     * secondarySerialID with tagType, or by tagType, protocolType and up to three external IDs.
     * atLocation must be non-null, as must tagType and protocolType where taken.
     */
    void associateTag(String thingID, String tagID, NucleusLocation atLocation, TagAssociateResponseHandler handler);

    void associateTag(String thingID, String secondarySerialID, TagType tagType, NucleusLocation atLocation, TagAssociateResponseHandler handler);

    void associateTag(String thingID, TagType tagType, String extID1, String extID2, String extID3, TagProtocolType protocolType, NucleusLocation atLocation, TagAssociateResponseHandler handler);

    /**
     * The first form identifies the tag by tagID, the second by secondarySerialID and tagType. The
     * last uses tagType, tagProtocol and up to three external IDs; tagType and tagProtocol must be
     * non-null.
     */
    void disassociateTag(String tagID, GeneralResponseHandler handler);

    void disassociateTag(String secondarySerialID, TagType tagType, GeneralResponseHandler handler);

    void disassociateTag(TagType tagType, String extID1, String extID2, String extID3, TagProtocolType tagProtocol, GeneralResponseHandler handler);

    /**
     * tagType is required; tagProtocol and the external IDs may be null, and are then not used as
     * filters. Paging uses int offset and limit, like scanTags.
     */
    void searchTags(TagType tagType, String extID1, String extID2, String extID3, TagProtocolType tagProtocol, int offset, int limit, TagResultsResponseHandler handler);

    void scanTags(int offset, int limit, TagResultsResponseHandler handler);
}
