/*
 * Keeps a channel's cache in one directory under the given root. That directory holds the
 * serialized channel description (channel.info), a join.topics list and one subdirectory per
 * topic. Each subdirectory is managed by a CachedTopic kept in topicMap under its name. Reads and
 * counts on a topic with no entry return null, zero or an empty list or array, while writes create
 * the topic on first use. Every putMessage also rewrites the channel files and touches the
 * directory time. Pruning walks topicPruneOrder round-robin from orderPos, so successive calls
 * spread deletions across topics.
 */
package com.dalrario.nucleuslib.core;

import com.google.protobuf.nano.MessageNano;
import com.dalrario.nucleuslib.Channel;
import com.dalrario.nucleuslib.types.TopicType;
import com.dalrario.protobuf.nano.ChannelServiceProto;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Class to manage messages for an entire channel, including all topics.
 *
 * Handles writing, reading, removing to and from the cache.
 *
 * The cache can be giver max capacity for all topics, or capacity for specific topics.
 */

class CachedChannel {
    private static String LOG_TAG = CachedChannel.class.getName();
    private static final Logger LOGGER =  Logger.getLogger(LOG_TAG);

    private String path = null;
    private Channel channel = null;
    /**
     * Keyed by topic name; filled from existing subdirectories by the constructor and later by
     * putTopic when a write names a new topic.
     */
    private Map<String, CachedTopic> topicMap = new HashMap<>();

    private CachePolicy cachePolicy = null;
    /**
     * Starts as the policy's order; putTopic appends any other topic at the end, so unlisted
     * topics are tried after the listed ones in each pass.
     */
    private List<String> topicPruneOrder = new ArrayList<>();
    /**
     * Index into topicPruneOrder of the next topic pruneNextTopic will try; it survives between
     * calls and wraps to 0 at the end of the list.
     */
    private int orderPos = 0;

    /**
     * The channel directory is root plus the channel reference. Every subdirectory found there
     * becomes a topic with the policy's capacity, and plain files such as channel.info are
     * skipped; a null listing (unreadable path) raises IOException.
     */
    CachedChannel(String root, Channel channel, CachePolicy cachePolicy, boolean updateFlag) throws IOException {
        this.path = root + File.separatorChar + channel.getChannelReference();
        this.channel = channel;
        this.cachePolicy = cachePolicy;
        this.topicPruneOrder.addAll(Arrays.asList(cachePolicy.getTopicPruneOrder()));

        // Construct the path that will contain the channel data. If it already exists
        // this call will do nothing. Otherwise it will attempt to create the directory.
        NucleusCache.ensurePath(path);

        // updateChannel casts the channel to ChannelImpl, so with updateFlag set the channel
        // passed in must be one.
        if(updateFlag) {
            updateChannel();
        }

        File dir = new File(path);
        File[] topics = dir.listFiles();
        CachedTopic cachedTopic;
        if (topics != null) {
            for (File topic: topics) {
                if (topic.isDirectory()) {
                    String topicName = topic.getName();
                    cachedTopic = new CachedTopic(path, topicName, cachePolicy.getTopicCapacity(topicName));
                    putTopic(topicName, cachedTopic);
                }
            }
        } else {
            throw new IOException("Invalid pathname or I/O Error");
        }
    }

    /**
     * The contains check keeps each name at most once in the prune order, however often a topic is
     * added.
     */
    private void putTopic(String topicName, CachedTopic cachedTopic) {
        topicMap.put(topicName, cachedTopic);
        if (!topicPruneOrder.contains(topicName)) {
            topicPruneOrder.add(topicName);
        }
    }

    /**
     * Creates the topic if needed. Unlike putMessage, which only raises the high water, this
     * overwrites it with any value and saves meta.info at once.
     */
    void setTopicHighwaterOffset(String topicName, long highwaterOffset) throws IOException {
        CachedTopic cachedTopic = topicMap.get(topicName);
        if(cachedTopic == null) {
           cachedTopic = new CachedTopic(path, topicName, cachePolicy.getTopicCapacity(topicName));
           putTopic(topicName, cachedTopic);
        }

        cachedTopic.setHighWater(highwaterOffset);
    }

    /**
     * Deletes the whole channel directory and returns the byte count that NucleusCache.delete
     * reports; topicMap is left as it was.
     */
    long remove() throws IOException  {
        long bytesFreed;
        File path = new File(this.path);
        bytesFreed = NucleusCache.delete(path);
        return bytesFreed;
    }

    /**
     * Returns the bytes the topic counted, which is 0 when the offset already had a data file. The
     * channel files are then rewritten after every write, so the directory time tracks the latest
     * message.
     */
    long putMessage(String topicName, long highWater, long offset, MessageNano messageNano)
        throws IOException {

        // Get the cached topic
        CachedTopic cachedTopic = topicMap.get(topicName);
        if(cachedTopic == null) {
            cachedTopic = new CachedTopic(path, topicName, cachePolicy.getTopicCapacity(topicName));
            putTopic(topicName, cachedTopic);
        }

        // Write the message to the cache
        long bytesWritten = cachedTopic.putMessage(highWater, offset, messageNano);

        // Update the channel file so that the last modified date is modified
        updateChannel();
        return bytesWritten;
    }

    /**
     * Memory-only store: no files are written and updateChannel is not called, so the channel
     * directory time does not change.
     */
    void cacheMessage(String topicName, long offset, MessageNano messageNano) throws IOException {
        // Get the cached topic
        CachedTopic cachedTopic = topicMap.get(topicName);
        if(cachedTopic == null) {
            cachedTopic = new CachedTopic(path, topicName, cachePolicy.getTopicCapacity(topicName));
            putTopic(topicName, cachedTopic);
        }

        // Write the message to the cache
        cachedTopic.cacheMessage(offset, messageNano);
    }

    /**
     * The list is the topic's sorted offsets, covering both persisted and memory-only messages, as
     * a read-only view.
     */
    List<Long> getIndex(String topicName) {
        // Get the cached topic
        CachedTopic cachedTopic = topicMap.get(topicName);
        if(cachedTopic == null) {
            return Collections.emptyList();
        }

        return cachedTopic.getIndex();
    }

    /**
     * position indexes the sorted offset list, not the offset itself; null for an unknown topic or
     * a position out of range.
     */
    MessageNano getItem(String topicName, int position) throws NoSuchMethodException, IOException,
        InstantiationException, IllegalAccessException, InvocationTargetException,
        ClassNotFoundException {
        // Get the cached topic
        CachedTopic cachedTopic = topicMap.get(topicName);
        if(cachedTopic == null) {
            return null;
        }

        return cachedTopic.getItem(position);
    }

    MessageNano getMessage(String topicName, long offset) throws NoSuchMethodException,
        IOException, InstantiationException, IllegalAccessException, InvocationTargetException,
        ClassNotFoundException {
        // Get the cached topic
        CachedTopic cachedTopic = topicMap.get(topicName);
        if(cachedTopic == null) {
            return null;
        }

        return cachedTopic.getMessage(offset);
    }

    /**
     * A startOffset of -1 asks for the last limit messages. An unknown topic gives an empty array
     * even when limit is not positive, since the limit check is made in the topic.
     */
    MessageNano[] getMessage(String topicName, long startOffset, int limit)
        throws NoSuchMethodException, IOException, InstantiationException, IllegalAccessException,
        InvocationTargetException, ClassNotFoundException {

        CachedTopic cachedTopic = topicMap.get(topicName);
        if(cachedTopic == null) {
            return new MessageNano[0];
        }

        return cachedTopic.getMessages(startOffset, limit);
    }

    /**
     * False for an unknown topic; otherwise deletes the offset's files, or its memory-only entry,
     * in the topic.
     */
    boolean removeMessage(String topicName, long offset) throws IOException {
        // Get the cached topic
        CachedTopic cachedTopic = topicMap.get(topicName);
        return (cachedTopic != null && cachedTopic.removeMessage(offset));
    }

    /**
     * Drops only the in-memory copy; persisted files stay and can be read back.
     */
    boolean removeFromCache(String topicName, long offset) {
        // Get the cached topic
        CachedTopic cachedTopic = topicMap.get(topicName);
        return (cachedTopic != null && cachedTopic.removeFromCache(offset));
    }

    /**
     * The parameter type keeps the ChannelImpl cast in updateChannel valid after a replacement.
     */
    void setChannel(ChannelImpl channel) {
        this.channel = channel;
    }

    Channel getChannel() {
        return channel;
    }

    /**
     * Rewrites channel.info (and join.topics) in full from the current Channel, then sets the
     * directory's modified time.
     */
    void updateChannel() throws IOException {
        // Serialize the channel data so it can be written to the cache
        File file = new File(path + File.separatorChar + "channel.info");
        ChannelServiceProto.ChannelInfo channelInfoProto = channel.toProtoBuffer();
        byte[] bytes = ChannelServiceProto.ChannelInfo.toByteArray(channelInfoProto);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(bytes);
        }
        // ChannelInfo has no field for the join topics: they are kept beside it, a topic a line.
        List<String> joinTopics = new ArrayList<>();
        // The cast fails with ClassCastException if the channel is not a ChannelImpl.
        for (TopicType topic : ((ChannelImpl) channel).getJoinTopics()) {
            joinTopics.add(topic.getTopic());
        }
        // With no options Files.write creates or truncates the file, and an empty list leaves it
        // empty.
        Files.write(Paths.get(path, "join.topics"), joinTopics);

        File dir = new File(path);
        // Touch the directory, truncating the time stamp to whole seconds
        if (dir.setLastModified(System.currentTimeMillis()/1000*1000) == false) {
            throw new IOException("Unable to set last modified time on cache directory.");
        }
    }

    /**
     * 0 both for an unknown topic and for a topic that has never persisted a message.
     */
    long getMinOffset(String topicName) {
        // Get the cached topic
        CachedTopic cachedTopic = topicMap.get(topicName);
        if(cachedTopic == null) {
            return 0L;
        }

        return cachedTopic.getMinOffset();
    }

    long getMaxOffset(String topicName) {
        // Get the cached topic
        CachedTopic cachedTopic = topicMap.get(topicName);
        if(cachedTopic == null) {
            return 0L;
        }

        return cachedTopic.getMaxOffset();
    }

    /**
     * Sums counters saved in each topic's meta.info, so the total survives restarts. Removing or
     * pruning messages does not lower it; only a topic clear resets it.
     */
    long getTotalBytesWritten() {
        long total = 0;

        for(CachedTopic cachedTopic: topicMap.values()) {
            total += cachedTopic.getTotalBytesWritten();
        }

        return total;
    }

    long getHighWater(String topicName) {
        // Get the cached topic
        CachedTopic cachedTopic = topicMap.get(topicName);
        if(cachedTopic == null) {
            return 0L;
        }

        return cachedTopic.getHighWater();
    }

    /**
     * Counts the topic's index, which includes memory-only messages as well as persisted ones.
     */
    int getMessageCount(String topicName) {
        // Get the cached topic
        CachedTopic cachedTopic = topicMap.get(topicName);
        if(cachedTopic == null) {
            return 0;
        }

        return cachedTopic.getTotalMessages();
    }

    int getPersistedCount(String topicName) {
        // Get the cached topic
        CachedTopic cachedTopic = topicMap.get(topicName);
        if(cachedTopic == null) {
            return 0;
        }

        return cachedTopic.getPersistedCount();
    }

    int getCachedCount(String topicName) {
        // Get the cached topic
        CachedTopic cachedTopic = topicMap.get(topicName);
        if(cachedTopic == null) {
            return 0;
        }

        return cachedTopic.getCachedCount();
    }

    /**
     * Empties memory, counters and files in every topic, but keeps the topics in topicMap and
     * keeps highWater; always returns true.
     */
    boolean purge() {
        for(CachedTopic cachedTopic: topicMap.values()) {
            cachedTopic.clear();
        }

        return true;
    }

    /**
     * Counts only the files inside topic directories, so channel.info and join.topics are not
     * included.
     */
    long getStorageUsed() throws IOException {
        long total = 0;

        for(CachedTopic cachedTopic: topicMap.values()) {
            total += cachedTopic.getStorageUsed();
        }

        return total;
    }

    /**
     * Tries topics in rotation until one frees bytes, with at most one attempt per entry in
     * topicPruneOrder. For example, with order [a, b, c] and orderPos 1 it tries b, then c, then
     * a, and stops after the third try with 0 if none freed anything. An empty order returns 0 at
     * once.
     */
    long pruneNextTopic() throws IOException {
        long size = 0;

        int loopCnt = 0;
        String topicName;
        CachedTopic cachedTopic;
        do {
            loopCnt++;
            // The while condition on orderPos always holds after the wrap below, so this count is
            // what ends a pass in which nothing is freed.
            if(loopCnt > topicPruneOrder.size()) {
                break;
            }

            topicName = topicPruneOrder.get(orderPos);

            LOGGER.fine("CACHE: Next topic " + topicName);

            // Get the cached topic
            cachedTopic = topicMap.get(topicName);
            // A name from the policy may have no topic yet; it is skipped but still uses one of
            // the attempts.
            if (cachedTopic == null) {
                orderPos++;
                if (orderPos >= topicPruneOrder.size()) {
                    orderPos = 0;
                }
                LOGGER.info("CACHE: Topic does not exist " + topicName);
                continue;
            }

            LOGGER.fine("CACHE: Pruning topic " + topicName);

            size += cachedTopic.pruneOldestMessage();

            orderPos++;
            if(orderPos >= topicPruneOrder.size()) {
                orderPos = 0;
            }
        } while(size == 0 && orderPos < topicPruneOrder.size());

        return size;
    }

    /**
     * Only persisted messages count: a topic holding just memory-only messages still reads as
     * empty, and so does a channel with no topics.
     */
    public boolean isEmpty() {
        boolean empty = true;

        for(CachedTopic cachedTopic: topicMap.values()) {
            if(cachedTopic.getPersistedCount() != 0) {
                empty = false;
                break;
            }
        }

        return empty;
    }
}
