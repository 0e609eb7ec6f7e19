/*
 * Read-only view of a job's task: its IDs, channel, status and descriptive text, its planned,
 * actual-start and completion times as longs, location, perform type and time, violations and
 * message IDs.
 */
package com.dalrario.nucleuslib;

import com.dalrario.nucleuslib.datamapped.NucleusLocation;

import java.util.List;

public interface Task {

    String getID();

    String getJobID();

    String getChannelRef();

    String getStatus();

    long getDatePlannedStart();

    long getDateActualStart();

    long getDateCompleted();

    String getName();

    String getDescription();

    String getType();

    NucleusLocation getLocation();

    String getPerformType();

    long getPerformTime();

    List<String> getViolations();

    List<Long> getMessageIds();
}
