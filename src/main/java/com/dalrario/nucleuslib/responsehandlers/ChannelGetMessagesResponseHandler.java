package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.datamapped.TopicRecord;

import java.util.List;

/**
 * An Interface that provides the API interaction API responses.
 */
public interface ChannelGetMessagesResponseHandler extends BaseResponseHandler {

  /**
   * onSuccess Called on successful execution of the API request. In case of no errors, we will
   * receive a {@link List<TopicRecord> } response data.
   *
   * @param messages The messages received in the response.
   */
  void onSuccess(List<TopicRecord> messages);



}
