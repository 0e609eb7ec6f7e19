package com.dalrario.nucleuslib.core;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** A policy with rules for determining when a record set should be deleted from local disk. */
public class CachePolicy implements Serializable {

    /**
     * Default expiry 30 days
     **/

    public static int DEFAULT_EXPIRY = 30 * 24 * 60 * 60;

    /**
     * Per-topic record capacities. Topics not listed here fall back to defaultCapacity.
     */
    private Map<String, Integer> capacityMap = new HashMap<String, Integer>();
    private String[] topicPruneOrder = new String[0];
    /**
     * Defaults to 30 * 24 * 60 * 60 = 2,592,000 seconds. DEFAULT_EXPIRY is read when an instance
     * is created, so changing it affects only policies built afterwards.
     */
    private int channelExpiry = DEFAULT_EXPIRY;
    /**
     * 150 * 1024 * 1024 = 157,286,400.
     */
    private long diskQuota = 150 * 1024 * 1024;
    private int defaultCapacity = 100;
    /**
     * 4 * 60 = 240.
     */
    private int sweepInterval = 4 * 60;


    public CachePolicy() {
    }


    /**
     * Capacity and quota may be zero but expiry must be positive. The sweep interval is taken
     * without any check. This constructor leaves the topic capacities and prune order at their
     * defaults.
     */
    public CachePolicy(int defaultCapacity, int channelExpiry, long diskQuota, int sweepInterval) {
        if (defaultCapacity < 0) {
            throw new IllegalArgumentException("Illegal default capacity: " + defaultCapacity);
        }

        if (channelExpiry <= 0) {
            throw new IllegalArgumentException("Illegal expiry: " + channelExpiry);
        }

        if (diskQuota < 0) {
            throw new IllegalArgumentException("Illegal maximum disk usage: " + diskQuota);
        }

        this.defaultCapacity = defaultCapacity;
        this.channelExpiry = channelExpiry;
        this.diskQuota = diskQuota;
        this.sweepInterval = sweepInterval;
    }


    /**
     * Adds a new capacity policy for the given topic.
     *
     * @param topicName Name of topic
     * @param capacity  Maximum number of record for this topic.
     * @throws IllegalArgumentException If an illegal capacity parameter is specified.
     */
    public void addTopicPolicy(String topicName, int capacity) {
        // Topic capacity must be at least 1, whereas the default capacity may be 0. Adding the
        // same topic again replaces its earlier capacity.
        if (capacity <= 0) {
            throw new IllegalArgumentException("Illegal capacity: " + capacity);
        }

        this.capacityMap.put(topicName, capacity);
    }


    /**
     * Gets the interval to check and purge expired record sets
     *
     * @return Sweep interval.
     */
    public int getSweepInterval() {
        return this.sweepInterval;
    }

    /**
     * Sets the order of the topics to be pruned when the disk is full.
     *
     * @param topicPurneOrder List of topics to prune when disk is full.
     */
    public void setTopicPurneOrder(String[] topicPurneOrder) {
        // The array is stored as given. A null array is accepted and prints as "null" in toString.
        this.topicPruneOrder = topicPurneOrder;
    }


    /**
     * Gets the capacity for the given topic.
     *
     * @param topicName Name of a topic
     * @return Capacity for the given topic, or the default capacity if there is no policy for it.
     */
    int getTopicCapacity(String topicName) {

        // A mapped capacity is always at least 1. Only the default can yield 0.
        Integer capacity = this.capacityMap.get(topicName);
        if (capacity == null) {
            return this.defaultCapacity;
        }

        return capacity;
    }


    String[] getTopicPruneOrder() {
        return this.topicPruneOrder;
    }


    int getChannelExpiry() {
        return this.channelExpiry;
    }


    long getDiskQuota() {
        return this.diskQuota;
    }


    int getDefaultCapacity() {
        return this.defaultCapacity;
    }


    @Override
    public String toString() {
        return "CachePolicy{" +
                "topicPruneOrder=" + Arrays.toString(this.topicPruneOrder) +
                ", channelExpiry=" + this.channelExpiry +
                ", diskQuota=" + this.diskQuota +
                ", defaultCapacity=" + this.defaultCapacity +
                ", sweepInterval=" + this.sweepInterval +
                '}';
    }
}
