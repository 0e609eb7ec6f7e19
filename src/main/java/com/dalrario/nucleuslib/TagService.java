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
     * metaData is a single String. The result arrives through TagCreateResponseHandler.
     */
    void createTag(TagType tagType, String tagID, String serialNumber, String manufacturer, String model, String metaData,
                   TagProtocolType protocol, TagCreateResponseHandler handler);

    void deleteTag(String tagID, GeneralResponseHandler handler);

    /**
     * The associateTag overloads identify the thing by thingID, optionally with a TagType. The
     * longest overload adds serial number, manufacturer and protocol.
     */
    void associateTag(String tagID, String thingID, NucleusLocation location, TagAssociateResponseHandler handler);

    void associateTag(String tagID, String thingID, TagType tagType, NucleusLocation location, TagAssociateResponseHandler handler);

    void associateTag(String tagID, TagType tagType, String thingID, String serialNumber, String manufacturer, TagProtocolType protocol, NucleusLocation location, TagAssociateResponseHandler handler);

    /**
     * The first two forms identify by thingID. The last uses tag type, serial number,
     * manufacturer, model and protocol with no thing ID.
     */
    void disassociateTag(String thingID, GeneralResponseHandler handler);

    void disassociateTag(String thingID, TagType tagType, GeneralResponseHandler handler);

    void disassociateTag(TagType tagType, String serialNumber, String manufacturer, String model, TagProtocolType protocol, GeneralResponseHandler handler);

    /**
     * Paging uses int offset and limit, like scanTags.
     */
    void searchTags(TagType tagType, String serialNumber, String manufacturer, String model, TagProtocolType protocol, int offset, int limit, TagResultsResponseHandler handler);

    void scanTags(int offset, int limit, TagResultsResponseHandler handler);
}
