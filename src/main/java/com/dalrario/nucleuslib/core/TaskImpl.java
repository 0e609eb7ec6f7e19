package com.dalrario.nucleuslib.core;

import com.google.protobuf.nano.MessageNano;
import com.dalrario.nucleuslib.Task;
import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.datamapped.ProtoBufferMapping;
import com.dalrario.protobuf.nano.TaskProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Task references a virtual Task inside of a Job. This is included in Job, these should never be
 * constructed outside the SDK.
 */
class TaskImpl implements Task, ProtoBufferMapping {
  /**
   * Maps a TaskProto.Task to the Task interface and back. messageOffsets holds the proto's
   * messageIds.
   */
  private String taskID;
  private String jobID;
  private String channelRef;
  private String name;
  private String description;
  private String type;
  private String status;
  private long datePlannedStart;
  private long dateActualStart;
  private long dateCompleted;

  private NucleusLocation location;
  private String performType;
  private long performTime;

  private List<String> violations;
  private List<Long> messageOffsets;

  /**
   * Null Constructor.
   */
  TaskImpl() {}

  /**
   * Constructor.
   *
   * @param taskID Task ID of Task.
   * @param jobID job ID of parent Job.
   * @param channelRef channel reference of parent Job.
   * @param name Name of Task.
   * @param description Description of Task.
   */
  TaskImpl(
      String taskID,
      String jobID,
      String channelRef,
      String name,
      String description,
      String type,
      String status,
      long datePlannedStart,
      long dateActualStart,
      long dateCompleted,
      NucleusLocation location,
      String performType,
      long performTime,
      List<String> violations,
      List<Long> messageOffsets) {
    // The lists are stored by reference, not copied. Later changes made by the caller show through
    // the getters and in toProtoBuffer.
    this.taskID = taskID;
    this.jobID = jobID;
    this.channelRef = channelRef;
    this.name = name;
    this.description = description;
    this.type = type;
    this.status = status;
    this.datePlannedStart = datePlannedStart;
    this.dateActualStart = dateActualStart;
    this.dateCompleted = dateCompleted;
    this.location = location;
    this.performType = performType;
    this.performTime = performTime;
    this.violations = violations;
    this.messageOffsets = messageOffsets;
  }

  /**
   * Construct a Task off a Task protocol buffer object.
   * @param taskProto Task protocol buffer object to deserialize.
   */
  public TaskImpl(TaskProto.Task taskProto) {
    // Empty IDs, ref, type and status stay null. name, description and performType are copied as
    // is, so they can be "" rather than null.
    if (!taskProto.taskId.isEmpty()) {
      this.taskID = taskProto.taskId;
    }

    if (!taskProto.jobId.isEmpty()) {
      this.jobID = taskProto.jobId;
    }

    if (!taskProto.ref.isEmpty()) {
      this.channelRef = taskProto.ref;
    }

    this.name = taskProto.name; // String
    this.description = taskProto.description; // String

    if (!taskProto.taskType.isEmpty()) {
      this.type = taskProto.taskType;
    }

    if (!taskProto.taskStatus.isEmpty()) {
      this.status = taskProto.taskStatus;
    }

    this.datePlannedStart = taskProto.plannedStart; // int64
    this.dateActualStart = taskProto.actualStart; // int64
    this.dateCompleted = taskProto.completedDate; // int64
    if (taskProto.taskLocation != null) {
      this.location = new NucleusLocation(taskProto.taskLocation);
    }
    this.performType = taskProto.performType; // String
    this.performTime = taskProto.performTime; // int64

    // Arrays.asList gives a fixed-size view over the proto array. Wrapping it in an ArrayList
    // makes the list resizable and independent of that array.
    this.violations = new ArrayList<>(Arrays.asList(taskProto.violations)); // String[]

    // Boxed one element at a time, because Arrays.asList on a long[] yields a single-element
    // List<long[]>.
    ArrayList<Long> list = new ArrayList<>();
    if (taskProto.messageIds.length != 0) {
      for (int i = 0; i < taskProto.messageIds.length; i++) {
        list.add(taskProto.messageIds[i]);
      }
    }

    this.messageOffsets = list;
  }

  /**
   * Get the taskID.
   *
   * @return taskID
   */
  @Override
  public String getID() {
    return this.taskID;
  }

  /**
   * Get the jobID.
   *
   * @return jobID
   */
  @Override
  public String getJobID() {
    return this.jobID;
  }

  /**
   * Get the channelRef.
   *
   * @return channelRef
   */
  @Override
  public String getChannelRef() {
    return this.channelRef;
  }

  @Override
  public String getStatus() {
    return status;
  }

  @Override
  public long getDatePlannedStart() {
    return datePlannedStart;
  }

  @Override
  public long getDateActualStart() {
    return dateActualStart;
  }

  @Override
  public long getDateCompleted() {
    return dateCompleted;
  }

  /**
   * Get the Task name.
   *
   * @return Task name
   */
  @Override
  public String getName() {
    return this.name;
  }

  /**
   * Get the Task description.
   *
   * @return Task description
   */
  @Override
  public String getDescription() {
    return this.description;
  }

  @Override
  public String getType() {
    return this.type;
  }

  /**
   * Returns the internal list, so caller edits change what toProtoBuffer writes.
   */
  @Override
  public List<String> getViolations() {
    return violations;
  }

  @Override
  public NucleusLocation getLocation() {
    return location;
  }

  @Override
  public String getPerformType() {
    return performType;
  }

  @Override
  public long getPerformTime() {
    return performTime;
  }

  @Override
  public List<Long> getMessageIds() {
    return messageOffsets;
  }

  /**
   * Converts this java Task object to an original protocol buffer.
   *
   * @return Protocol Buffer Task Object
   */
  @Override
  public MessageNano toProtoBuffer() {
    TaskProto.Task taskProto = new TaskProto.Task();
    // Like name, description, type and status, these three are copied with a null-to-""
    // substitution, so a null ID, job ID or ref reaches the proto as "".
    taskProto.taskId = this.taskID == null ? "" : this.taskID; // String
    taskProto.jobId = this.jobID == null ? "" : this.jobID;
    taskProto.ref = this.channelRef == null ? "" : this.channelRef;
    taskProto.name = this.name == null ? "" : this.name; // String
    taskProto.description = this.description == null ? "" : this.description; // String
    taskProto.taskType = this.type == null ? "" : this.type; // String
    taskProto.taskStatus = this.status == null ? "" : this.status;
    taskProto.plannedStart = this.datePlannedStart; // int64
    taskProto.actualStart = this.dateActualStart; // int64
    taskProto.completedDate = this.dateCompleted; // int64
    // Location is converted only when present; otherwise the proto field is left null.
    taskProto.taskLocation = this.location == null ? null : this.location.toProtoBuffer();
    taskProto.performType = performType; // String
    taskProto.performTime = performTime; // int64

    // toArray(new String[0]) lets the list allocate a correctly sized String[].
    String[] arr = violations.toArray(new String[0]);
    taskProto.violations = arr; // String[]

    // Each Long is unboxed into the primitive array, and a null element would throw here. Example:
    // [5, 9] becomes long[]{5, 9}.
    taskProto.messageIds = new long[messageOffsets.size()];
    for (int i=0;i<messageOffsets.size();i++) {
      taskProto.messageIds[i] = messageOffsets.get(i);
    }

    return taskProto;
  }
}
