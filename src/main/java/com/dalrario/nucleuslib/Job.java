/*
 * Read-only job within a channel, with lifecycle timestamps; JobService.addJob takes one.
 */
package com.dalrario.nucleuslib;

public interface Job {

    String getID();

    String getChannelRef();

    String getApiKey();

    String getName();

    String getDescription();

    String getType();

    String getStatus();

    long getDateCreated();

    long getPlannedStartDate();

    long getActualStartDate();

    long getDateCompleted();


}
