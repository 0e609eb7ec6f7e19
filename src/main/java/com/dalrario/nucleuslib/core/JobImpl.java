/*
 * Read-only job record handed to callers through the Job interface. It is filled either field by
 * field or from a protobuf Job, and it exposes its fields through getters only, with no setters.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.Job;
import com.dalrario.protobuf.nano.JobProto;

class JobImpl implements Job {

	private String jobID;
	private String channelRef;
	private String apiKey;
	private String name;
	private String description;
	private String type;
	private String status;
	private long dateCreated;
	private long datePlannedStart;
	private long dateActualStart;
	private long dateCompleted;
	
	/**
	 * Leaves every string null and every date 0.
	 */
	JobImpl() {
		
	}
	
	/**
	 * This constructor has no API key parameter, so getApiKey returns null for objects built here.
	 */
	JobImpl(String jobID, String channelRef, String name, String description, String type, String status, long dateCreated,
			long datePlannedStart, long dateActualStart, long dateCompleted) {

		this.jobID = jobID;
		this.channelRef	= channelRef;
		this.name = name;
		this.description = description;
		this.type = type;
		this.status	= status;
		this.dateCreated = dateCreated;
		this.datePlannedStart = datePlannedStart;
		this.dateActualStart = dateActualStart;
		this.dateCompleted = dateCompleted;
	}

	public JobImpl(JobProto.Job jobProto) {
		// Empty protobuf strings for ID, reference, API key, type and status are stored as null,
		// so callers see null instead of an empty string. Name and description are copied as they
		// are and may be empty. Example: jobId "" and name "" give getID() null and getName() "".
		if (!jobProto.jobId.isEmpty()) {
			this.jobID = jobProto.jobId;
		}
		if (!jobProto.ref.isEmpty()) {
			this.channelRef = jobProto.ref;
		}
		if (!jobProto.apikey.isEmpty()) {
			this.apiKey = jobProto.apikey;
		}
		this.name = jobProto.name;
		this.description = jobProto.description;
		if (!jobProto.jobType.isEmpty()) {
			this.type = jobProto.jobType;
		}
		if (!jobProto.jobStatus.isEmpty()) {
			this.status = jobProto.jobStatus;
		}
		// Dates are copied as raw longs, with no conversion.
		this.dateCreated = jobProto.createDate;
		this.datePlannedStart = jobProto.plannedStart;
		this.dateActualStart = jobProto.actualStart;
		this.dateCompleted = jobProto.completedDate;
	}

	@Override
	public String getID() {
		return jobID;
	}

    @Override
    public String getChannelRef() {
        return channelRef;
    }

    @Override
    public String getApiKey() { return apiKey; }

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public String getStatus() {
		return status;
	}

	@Override
	public long getDateCreated() {
		return dateCreated;
	}

	@Override
	public long getPlannedStartDate() {
		return datePlannedStart;
	}

	@Override
	public long getActualStartDate() {
		return dateActualStart;
	}

	@Override
	public long getDateCompleted() {
		return dateCompleted;
	}
}
