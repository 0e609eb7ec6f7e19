/*
 * Exposes the tag operations as fire-and-forget calls: each method builds the matching command
 * object from its arguments, queues it on the client's send manager and returns at once. Results
 * arrive later through the handler passed in; the create, delete, disassociate and scan commands
 * call it from their completion step, skipping it when the handler is null or the client has been
 * destroyed. The only shared state is the client reference given at construction, used both to
 * build commands and to reach the queue.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.TagService;
import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.TagAssociateResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.TagCreateResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.TagResultsResponseHandler;
import com.dalrario.nucleuslib.types.TagProtocolType;
import com.dalrario.nucleuslib.types.TagType;

/** Tag Service allows the create, delete, associate, disassociate, search, scan, for Tags. */
class TagServiceImpl implements TagService {
  /**
   * Held for the service's lifetime; every command is built with it and queued through its send
   * manager.
   */
  private NucleusClientImpl nucleus;

  TagServiceImpl(NucleusClientImpl nucleus) {
    this.nucleus = nucleus;
  }

  @Override
  public void createTag(
      TagType tagType,
      String extID1,
      String extID2,
      String extID3,
      String manufacturer,
      String secondarySerial,
      TagProtocolType tagProtocol,
      TagCreateResponseHandler responseHandler) {
    // extID2, extID3, manufacturer and secondarySerial may be null and are then left unset in the
    // request, but tagType and tagProtocol are dereferenced in the constructor, so a null there
    // throws here, before anything is queued.
    TagCreateCommand command =
        new TagCreateCommand(
            nucleus,
            tagType,
            extID1,
            extID2,
            extID3,
            manufacturer,
            secondarySerial,
            tagProtocol,
            responseHandler);
    nucleus.getSendManager().queue(command);
  }

  @Override
  public void deleteTag(String tagID, GeneralResponseHandler responseHandler) {
    // Construct request and send it.
    TagDeleteCommand command = new TagDeleteCommand(nucleus, tagID, responseHandler);
    nucleus.getSendManager().queue(command);
  }

  @Override
  public void associateTag(
      String thingID,
      String tagID,
      NucleusLocation atLocation,
      TagAssociateResponseHandler responseHandler) {
    TagAssociateCommand command =
        new TagAssociateCommand(nucleus, thingID, tagID, atLocation, responseHandler);
    nucleus.getSendManager().queue(command);
  }

  @Override
  public void associateTag(
      String thingID,
      String secondarySerialID,
      TagType tagType,
      NucleusLocation atLocation,
      TagAssociateResponseHandler responseHandler) {
    TagAssociateCommand command =
        new TagAssociateCommand(
            nucleus, thingID, secondarySerialID, tagType, atLocation, responseHandler);
    nucleus.getSendManager().queue(command);
  }

  @Override
  public void associateTag(
      String thingID,
      TagType tagType,
      String extID1,
      String extID2,
      String extID3,
      TagProtocolType protocolType,
      NucleusLocation atLocation,
      TagAssociateResponseHandler responseHandler) {
    TagAssociateCommand command =
        new TagAssociateCommand(
            nucleus, thingID, tagType, extID1, extID2, extID3, protocolType, atLocation,
            responseHandler);
    nucleus.getSendManager().queue(command);
  }

  @Override
  public void disassociateTag(String tagID, GeneralResponseHandler responseHandler) {
    // The three overloads select the tag by ID, by secondary serial plus type, or by type,
    // protocol and external IDs; each fills only its own request fields.
    TagDisassociateCommand command = new TagDisassociateCommand(nucleus, tagID, responseHandler);
    nucleus.getSendManager().queue(command);
  }

  @Override
  public void disassociateTag(
      String secondarySerialID, TagType tagType, GeneralResponseHandler responseHandler) {
    TagDisassociateCommand command =
        new TagDisassociateCommand(nucleus, secondarySerialID, tagType, responseHandler);
    nucleus.getSendManager().queue(command);
  }

  @Override
  public void disassociateTag(
      TagType tagType,
      String extID1,
      String extID2,
      String extID3,
      TagProtocolType tagProtocol,
      GeneralResponseHandler responseHandler) {
    TagDisassociateCommand command =
        new TagDisassociateCommand(
            nucleus,
            tagType,
            extID1,
            extID2,
            extID3,
            tagProtocol,
            responseHandler);
    nucleus.getSendManager().queue(command);
  }

  @Override
  public void searchTags(
      TagType tagType,
      String extID1,
      String extID2,
      String extID3,
      TagProtocolType tagProtocol,
      int offset,
      int limit,
      TagResultsResponseHandler responseHandler) {
    // Searching and scanning share one command class: this constructor sends a serial-type filter
    // in which a null extID or protocol is omitted, while the scanTags constructor sets scan-all
    // instead.
    TagScanCommand command =
        new TagScanCommand(
            nucleus, tagType, extID1, extID2, extID3, tagProtocol, offset, limit, responseHandler);
    nucleus.getSendManager().queue(command);
  }

  @Override
  public void scanTags(int offset, int limit, TagResultsResponseHandler responseHandler) {
    // offset and limit go into the request unchanged; on success the handler receives one Tag per
    // record in the response, or an empty list if none came back.
    TagScanCommand command = new TagScanCommand(nucleus, offset, limit, responseHandler);
    nucleus.getSendManager().queue(command);
  }
}
