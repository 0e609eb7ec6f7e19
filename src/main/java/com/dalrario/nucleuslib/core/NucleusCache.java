package com.dalrario.nucleuslib.core;

import com.google.protobuf.nano.MessageNano;
import com.dalrario.nucleuslib.Channel;
import com.dalrario.nucleuslib.NucleusException;
import com.dalrario.nucleuslib.types.TopicType;
import com.dalrario.protobuf.nano.ChannelServiceProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Underlying cache implementation a client. Cache structure:
 *
 *  Each client instance manages a specific device so the nucleus-caches root is the deviceID
 *
 *  ~user.dir/.cache/
 *      deviceID/   (e.g. android-ea07fe3b21980b94)
 *          channel-ref/ (e.g. n43.r4.ch.4d4e52ec432c4e5d943655927bb5c8ea)
 *              OS00/
 *                  offset1-offset2.cache - topic data dump where offset1=min-topic-offset, offset2=max-topic-offset
 *          channel-ref/ (e.g. n43.r4.ch.200b718581ec457aa1563f4f43a97d58)
 *              OS00/
 *                  offset1-offset2.cache - topic data dump where offset1=min-topic-offset, offset2=max-topic-offset
 *
 *  NucleusCache Restoration:
 *
 *  On initialize, the NucleusCache will restore itself by looking for existing channels
 *  in the ~user.dir/.cache directory. Any existing and valid channels will be restored.
 *  Channels which cannot be restored, or are determined to be 'stale', will be removed.
 *
 */
class NucleusCache {
    private static String LOG_TAG = NucleusCache.class.getName();
    private final static Logger LOGGER = Logger.getLogger(LOG_TAG);

    private NucleusClientImpl nucleus;
    private CachePolicy cachePolicy;
    private String root;
    private String cacheRoot;

    /**
     * channelMap and channelRefList are meant to hold the same refs; every add or remove here
     * updates both.
     */
    private Map<String, CachedChannel> channelMap = new HashMap<>();
    private List<String> channelRefList = new ArrayList<>();
    /**
     * removedChannels is only appended to by removeChannel and cleared only by reset().
     */
    private List<String> removedChannels = new ArrayList<>();

    private long totalWrites = 0;
    /**
     * These sentinels let the first measured write replace them. reset() restores the same values.
     */
    private long minWriteTime = Long.MAX_VALUE, maxWriteTime = Long.MIN_VALUE;
    private double avgWriteTime = 0;
    private long totalTime = 0;

    private Timer sweeper;

    private Thread.UncaughtExceptionHandler uncaughtExceptionHandler;

    NucleusCache(NucleusClientImpl nucleus, String root, CachePolicy cachePolicy) throws IOException {
        this.nucleus = nucleus;
        // root is the shared ".cache" directory, and cacheRoot is one subdirectory per device ID
        // under it.
        this.root = root + File.separatorChar + ".cache";
        this.cacheRoot = this.root + File.separatorChar + nucleus.getClientDevice().getDeviceID();
        // A null policy falls back to a default CachePolicy.
        this.cachePolicy = cachePolicy != null ? cachePolicy : new CachePolicy();
        init();
    }

    NucleusCache(NucleusClientImpl nucleus, CachePolicy cachePolicy) throws IOException {
        this.nucleus = nucleus;
        // Same layout as the other constructor, with the working directory as the parent of
        // ".cache".
        this.root = System.getProperty("user.dir") + File.separatorChar + ".cache";
        this.cacheRoot = this.root + File.separatorChar + nucleus.getClientDevice().getDeviceID();
        this.cachePolicy = cachePolicy;
        init();
    }

    private void init() throws IOException {

        // Verify, or create, the cacheRoot
        try {
            ensurePath(cacheRoot);
        } catch (IOException e) {
            e.printStackTrace();
            LOGGER.log(Level.SEVERE, "Failed to ensure cache root " + cacheRoot +
                    " - " + e.getLocalizedMessage(), e);
            throw e;
        }

        LOGGER.info("CACHE: Using root - " + cacheRoot);
        LOGGER.info("CACHE: Using policy - " + cachePolicy);

        // Restore the cache - throws IOException
        restore();

        // Configure the background sweeper
        uncaughtExceptionHandler = (thread, exception) -> {
            String message = "Uncaught exception on thread " + thread.getName();
            nucleus.fireHandleException(new NucleusException(message, exception));
        };

        if (sweeper == null) {
            // new Timer(true) starts a daemon background thread, so it does not keep the process
            // alive on its own.
            sweeper = new Timer(true);
        }

        // The first sweep runs 1 second after init, then every sweepInterval minutes (60000 ms
        // each). Timer rejects a period that is not positive, so sweepInterval must be at least 1.
        sweeper.schedule(new TimerTask() {
            @Override
            public void run() {
                // This sets the JVM-wide default handler, not one just for the sweeper thread. It
                // is reapplied on every run.
                Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler);
                Thread.currentThread().setName("cache-sweeper");

                try {
                    LOGGER.info("CACHE: Running sweep...");
                    // Only IOException is reported through fireHandleException here. Anything else
                    // escapes the task, and an uncaught exception ends a Timer's thread, so no
                    // later sweeps would run.
                    sweep();
                } catch (IOException e) {
                    e.printStackTrace();
                    String message = "Handling exception on thread " + Thread.currentThread().getName();
                    nucleus.fireHandleException(new NucleusException(message, e));
                }
            }
        }, 1000L, 60000 * cachePolicy.getSweepInterval());

    }

    /**
     * Restore any existing, and valid, cache entries. Restore performs some basic verification
     * for validity by checking that a channel's info file can be restored. This means reading
     * channel.info and parsing it into a ChannelInfo proto. Channels that fail to load with an
     * IOException are removed from disk.
     *
     * Once a channel's partial info/cache is restored, subsequent calls to getChannel() will handle
     * any necessary restoration of cached topic data.
     */
    private void restore() throws IOException {

        File cacheRoot = new File(this.cacheRoot);

        File[] channelDirs = cacheRoot.listFiles();

        // A null listing means cacheRoot is missing or unreadable. That aborts init.
        if (channelDirs == null) {
            throw new IOException("Invalid pathname or I/O Error");
        }

        // Walk the root directory looking for channel directories
        for (File channelDir : channelDirs) {
            if (channelDir.isDirectory()) {
                String channelRef = channelDir.getName();

                // Attempt to restore. If any error or exception occurs clean it.
                try {
                    // purge=true lets channels older than channelExpiry be deleted during restore.
                    // A channel that fails with IOException has its files hard-removed so the next
                    // start does not hit the same failure.
                    attemptLoad(channelRef, true);
                } catch (IOException e) {
                    e.printStackTrace();
                    LOGGER.severe("Exception while restoring cache. " +
                            "Attempting to cleanup channel " + channelRef + " - " + e.getLocalizedMessage());
                    hardRemove(channelRef);
                }
            }
        }

        long totalStorage = getStorageUsed();
        // Only one prune runs here, so storage can still be over quota after restore. The sweeper
        // handles any further reduction.
        if (totalStorage > cachePolicy.getDiskQuota()) {
            prune();
        }

    }

    /**
     * Best effor attempt to remove a channel from cache
     *
     * @param channelRef name of channel to remove
     */
    private synchronized void hardRemove(String channelRef) {
        String path = cacheRoot +
                File.separatorChar + channelRef;

        LOGGER.info("CACHE: Attempting to hard remove " + path);

        deleteFiles(new File(path));
    }

    /**
     * Prune the cache
     * @return number of bytes freed
     * @throws IOException
     */
    private synchronized long prune() throws IOException {
        long total = 0;

        // only interested in directories in our channelRef cache root
        File accountRoot = new File(this.cacheRoot);
        // Only directories are listed; files directly under cacheRoot are ignored.
        String[] directories = accountRoot.list((current, name) -> new File(current, name).isDirectory());

        if (directories == null) {
            throw new IOException("Invalid pathname or I/O Error");
        }

        // With one directory, that directory is pruned topic by topic instead of being removed,
        // and it must already be in channelMap. A directory on disk that was never loaded makes
        // this throw.
        if (directories.length == 1) {
            // only a single cache entry (the current channel)
            // this will prune the oldest topic
            String channelRef = directories[0];

            CachedChannel cachedChannel = channelMap.get(channelRef);
            if (cachedChannel == null) {
                throw new IOException("Cache is in an inconsistent state. Channel directory not in cache - " + channelRef);
            }

            total = cachedChannel.pruneNextTopic();

        } else if (directories.length > 0) {

            // this will stat all directories resulting in a lot of file ops if we have a large cache
            File[] channelDirs = new File[directories.length];

            // creating array of File objects
            for (int i=0; i<directories.length; i++) {
                String dir = directories[i];
                channelDirs[i] = new File(accountRoot, dir);
            }

            // sort by last modified, oldest first
            Arrays.sort(channelDirs, Comparator.comparingLong(File::lastModified));

            // remove the oldest channel other than the current one
            String currentChannelRef = nucleus.getCurrentChannelRef();
            for (File file : channelDirs) {
                if (file.isDirectory() && !file.getName().equals(currentChannelRef)
                        && channelMap.containsKey(file.getName())) {
                    // Directories not in channelMap are skipped, since removeChannel would free
                    // nothing for them.
                    total = NucleusCache.this.removeChannel(file.getName());
                    break;
                }
            }

        }

        // Returns 0 when the cache root has no channel directories.
        return total;
    }

    static void ensurePath(String path) throws IOException {
        File f = new File(path);
        // An existing path is accepted even if it is a file rather than a directory.
        if (!f.exists() && !f.mkdirs()) {
            throw new IOException("Failed to create one or more directory paths - " + path);
        }
    }

    /**
     * Delete a tree of files and directories. Delete is recursive and will remove all contained files
     * and directories.
     *
     * @param file file or directory to delete
     * @return size of total deleted bytes
     */
    static long delete(File file) throws IOException {
        long size = 0;
        // listFiles() returns null for a path that is not a readable directory, so file must be an
        // existing directory.
        File[] files = file.listFiles();

        if (files == null) {
            throw new IOException("Invalid pathname or I/O Error");
        }

        for (File f : files) {
            if (f.isDirectory()) {
                // The bytes returned by the nested call are added to size. Failed deletes are
                // ignored.
                size += delete(f);
            }

            size += f.length();
            LOGGER.info("CACHE: Deleting " + f.getName() + "(" + f.length() + " bytes)");
            f.delete();
        }
        size += file.length();
        file.delete();
        return size;
    }

    /**
     * Delete files from a file.
     *
     * @param file the directory with files to delete.
     * @return true if any files were deleted, false otherwise.
     */
    static boolean deleteFiles(File file) {
        // Directories are recursed into but never deleted themselves, so the directory tree
        // survives. retVal counts only files directly under the given file.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                return false;
            }

            LOGGER.info("CACHE: Deleting " + files.length + " files from " + file.getAbsolutePath());
            boolean retVal = false;
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteFiles(f);
                } else if (f.delete()) {
                    retVal = true;
                }
            }
            return retVal;
        } else {
            return file.delete();
        }
    }

    /**
     * Stat and amortize, on a best effort basis, the cache size. The cache will attempt to stay under
     * the cachePolicy's diskQuota. If the cacheSize is greater than diskQuota remove the oldest
     * cache partition so that diskQuota is satisfied.
     *
     * @throws IOException Exception thrown from file operations on the cache
     */
    synchronized List<String> sweep() throws IOException {

        // This counts only channels held in channelMap. Directories on disk that were never loaded
        // do not count toward the quota.
        long size = getStorageUsed();

        LOGGER.info("CACHE: Storage used = " + size + " (bytes), diskQuota = " + cachePolicy.getDiskQuota());

        if (size > cachePolicy.getDiskQuota()) {

            // Example: quota 100 MB and 150 MB used give an overage of 50 MB and a limit of 30 MB
            // (overage less 20% of quota). Both values are cast to int, so they stay meaningful
            // only below about 2 GB.
            int overage = (int) (size - cachePolicy.getDiskQuota());
            int limit = (int) (overage - ((double) cachePolicy.getDiskQuota() * .2));

            int sweep = 0;
            long removed;
            long total = 0;

            // Prunes repeatedly until at least limit bytes are freed or a prune frees nothing. A
            // zero return ends the loop, so a channel directory that prune cannot remove stops the
            // sweep rather than spinning.
            do {
                sweep++;
                removed = prune();
                total += removed;
                LOGGER.info("CACHE: Sweep " + sweep + " removed " + removed + " bytes, total " + total + " > " + limit);
            } while(removed != 0 && total < limit);
        }

        LOGGER.info("CACHE: Removed channels - " + removedChannels);

        // Returns the live removedChannels list. It accumulates every channel dropped by
        // removeChannel since construction or the last reset, not just those from this sweep.
        return removedChannels;
    }

    /**
     * Stat an amortize, on a best effort basis, the cache size.
     *
     * Compute the space used in all cached channels.
     *
     * @return size in bytes
     * @throws IOException Exception thrown from file ops (we should probably have our own)
     */
    long getStorageUsed() throws IOException {
        long total = 0;

        for(CachedChannel cachedChannel : channelMap.values()) {
            total += cachedChannel.getStorageUsed();
        }

        return total;
    }

    /**
     * Determine if the channel cache is a candidate for cache expiration or not, and
     * delete it if it has not been modified within the channelExpiry period.
     *
     * @param channelDir the channel's cache directory
     * @return true if channel was removed, else false
     */
    private boolean maybePurge(File channelDir) {
        // Both times are truncated to whole seconds, so channelExpiry is in seconds. Example: a
        // directory last modified at t=1000 with an expiry of 3600 is purged once now exceeds
        // 4600.
        long now = System.currentTimeMillis() / 1000;
        long lastModified = channelDir.lastModified() / 1000;

        if (lastModified + cachePolicy.getChannelExpiry() < now) {

            LOGGER.info("CACHE: Purging cache directory " + channelDir);
            // Only regular files are deleted; the directory tree stays. The return value reflects
            // only files directly inside channelDir.
            boolean retval = deleteFiles(channelDir);

            // The channel is dropped from the in-memory maps even when no file could be deleted.
            // It is not recorded in removedChannels.
            channelMap.remove(channelDir.getName());
            channelRefList.remove(channelDir.getName());

            return retval;
        }
        return false;
    }

    /**
     * Destroy the cache by removing the cache root.
     * @return number of bytes deleted
     */
    synchronized long destroy() throws IOException {
        // This removes root, which covers every device's cache, not just cacheRoot. The in-memory
        // maps are left unchanged.
        return delete(new File(root));
    }

    /**
     * Attempt to get a cached channel.
     *
     * @param channelRef the channel ref to look up
     * @return the cached channel, or null if it is not cached
     */
    synchronized Channel getChannel(String channelRef) throws IOException {
        CachedChannel cachedChannel = channelMap.get(channelRef);
        // A miss falls back to disk with purge off, so an expired channel can still be loaded on
        // demand.
        if (cachedChannel == null) {
            cachedChannel = attemptLoad(channelRef, false);
        }
        return cachedChannel != null ? cachedChannel.getChannel() : null;
    }

    /**
     * Attempt to load a channel from disk. Load from disk will restore the channel to the cache
     * and subsequent getChannel() requests will fetch from the in-memory cache.
     *
     * @param channelRef the channelRef to attempt load for
     * @param purge flag to purge on load
     */
    synchronized CachedChannel attemptLoad(String channelRef, boolean purge) throws IOException {

        File dir = new File(cacheRoot + File.separatorChar + channelRef);
        if (!dir.exists() || !dir.isDirectory()) {
            return null;
        }

        // When the channel is purged, null is returned and it is also removed from the maps.
        if (purge && maybePurge(dir)) {
            return null;
        }

        File file = new File(dir, "channel.info");
        if (!file.exists()) {
            LOGGER.info("Attempting to load channel, but channel.info does not exist. Removing " + channelRef +
                    " at " + file.getAbsolutePath());
            // removeChannel only acts on channels already in channelMap. A channel seen for the
            // first time here is left on disk.
            removeChannel(channelRef);
            return null;
        }

        try (InputStream is = new FileInputStream(file)) {
            long fileSize = file.length();
            // The file length is cast to int, so channel.info must stay under 2 GB.
            byte[] bytes = new byte[(int)fileSize];
            int nread;

            // The whole file must come back from a single read(). A short read becomes an
            // IOException, which restore turns into a hard remove.
            nread = is.read(bytes);

            if (nread != fileSize) {
                throw new IOException("Failed to get all data while reading from cache - expected " +
                        fileSize + ", got " + nread + ". file = " + file.getName());
            }

            // restore the channel from its ChannelInfo proto
            ChannelServiceProto.ChannelInfo channelInfoProto;
            channelInfoProto = ChannelServiceProto.ChannelInfo.parseFrom(bytes);

            ChannelImpl channel = new ChannelImpl(nucleus, channelInfoProto);
            File joinTopics = new File(dir, "join.topics");
            if (joinTopics.exists()) {
                for (String topic : Files.readAllLines(joinTopics.toPath())) {
                    channel.getJoinTopics().add(TopicType.discoverMatchingEnum(topic));
                }
            }

            // cacheRoot + deviceID/channelRef is the absolute path for a channel. When we do
            // caching for a topic we'll add the topic.
            CachedChannel cachedChannel = new CachedChannel(cacheRoot, channel, cachePolicy, false);
            cachedChannel.setChannel(channel);

            // put ourselves into live storage
            channelMap.put(channel.getChannelReference(), cachedChannel);
            channelRefList.add(channel.getChannelReference());

            return cachedChannel;

        } catch (FileNotFoundException e) {
            removeChannel(channelRef);
        }

        return null;
    }

    /**
     * Attempt to write a channel to the cache.
     *
     * @param channel the channel to put
     */
    synchronized void putChannel(Channel channel) throws IOException {
        CachedChannel cachedChannel = channelMap.get(channel.getChannelReference());
        if (cachedChannel == null) {
            cachedChannel = new CachedChannel(cacheRoot, channel, cachePolicy, true);
            channelMap.put(channel.getChannelReference(), cachedChannel);
            channelRefList.add(channel.getChannelReference());
        }
        cachedChannel.updateChannel();
    }

    /**
     * Cache the message within the CachedTopic for its channelRef.
     *
     * @param channel - Channel that message belongs to
     * @param topicName - name of topic for message
     * @param highWater - current offset of the NucleusServer
     * @param offset - offset of message
     * @param messageNano - message payload
     * @throws IOException
     */
    synchronized long putMesssage(Channel channel, String topicName, long highWater, long offset,
                                  MessageNano messageNano) throws IOException {

        long stime = System.currentTimeMillis();

        CachedChannel cachedChannel = channelMap.get(channel.getChannelReference());

        // The channel is registered on first write, so callers do not need putChannel first.
        if (cachedChannel == null) {
            cachedChannel = new CachedChannel(cacheRoot, channel, cachePolicy, true);
            channelMap.put(channel.getChannelReference(), cachedChannel);
            channelRefList.add(channel.getChannelReference());
        }

        long bytesWritten = cachedChannel.putMessage(topicName, highWater, offset, messageNano);

        // Timing is measured in milliseconds, so fast writes record 0.
        long etime = System.currentTimeMillis() - stime;
        if (etime > maxWriteTime) {
            maxWriteTime = etime;
        }
        if (etime < minWriteTime) {
            minWriteTime = etime;
        }

        totalWrites++;
        totalTime += etime;

        // Running mean over all writes since the last reset. Example: 3 writes totalling 30 ms
        // give 10.0.
        avgWriteTime = (double)totalTime / totalWrites;

        return bytesWritten;
    }

    synchronized void cacheMessage(Channel channel, String topicName, long offset,
                                  MessageNano messageNano) throws IOException {

        CachedChannel cachedChannel = channelMap.get(channel.getChannelReference());

        // Same create-on-miss rule as putMesssage, without recording write timing.
        if (cachedChannel == null) {
            cachedChannel = new CachedChannel(cacheRoot, channel, cachePolicy, true);
            channelMap.put(channel.getChannelReference(), cachedChannel);
            channelRefList.add(channel.getChannelReference());
        }

        cachedChannel.cacheMessage(topicName, offset, messageNano);
    }

    /**
     * Set the highwater offset for topic
     *
     * @param channelRef channel for topic
     * @param topicName topic name
     * @param highWaterOffset the fabric reported high water
     */
    synchronized void setHighWaterOffset(String channelRef, String topicName, long highWaterOffset)
            throws IOException, NucleusException {

        CachedChannel cachedChannel = channelMap.get(channelRef);
        if (cachedChannel == null) {
            // Unlike most lookups here, an unknown channel is an error rather than a no-op.
            throw new NucleusException("Channel does not exist. channelRef=" + channelRef);
        }

        cachedChannel.setTopicHighwaterOffset(topicName, highWaterOffset);
    }

    /**
     * Get the index monitored by CachedStream
     *
     * @param  channelRef - channel ref for index
     * @param  topicName - topic name for index
     * @return list containing the index (list of offsets in stream)
     */
    synchronized List<Long> getIndex(String channelRef, String topicName) {
        CachedChannel cachedChannel = channelMap.get(channelRef);
        if (cachedChannel == null) {
            // An unknown channel yields an immutable empty list.
            return Collections.<Long>emptyList();
        }
        return cachedChannel.getIndex(topicName);
    }

    /**
     * Fetch an item at position.
     * @param  channelRef - channel ref for index
     * @param  topicName topic to get item for
     * @param  position position for fetch
     * @return MessageNano - message found at position
     */
    synchronized MessageNano getItem(String channelRef, String topicName, int position)
            throws NoSuchMethodException, IOException, InstantiationException,
            IllegalAccessException, InvocationTargetException, ClassNotFoundException {

        CachedChannel cachedChannel = channelMap.get(channelRef);
        if (cachedChannel == null) {
            return null;
        }
        return cachedChannel.getItem(topicName, position);
    }

    /**
     * Fetch a message at offset.
     * @param  channelRef - channel ref for index
     * @param  topicName - topic name for index
     * @param offset - offset to fetch
     * @return MessageNano from cache or null iff no message exists at offset
     * @throws IOException
     * @throws ClassNotFoundException
     * @throws NoSuchMethodException
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     * @throws InstantiationException
     */
    synchronized MessageNano getMessage(String channelRef, String topicName, long offset)
            throws IOException, ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
            InvocationTargetException, InstantiationException {

        CachedChannel cachedChannel = channelMap.get(channelRef);
        if (cachedChannel == null) {
            return null;
        }
        return cachedChannel.getMessage(topicName, offset);
    }

    /**
     * Fetch a range or messages from offset through offset+limit.
     *
     * @param channelRef - channel ref for index
     * @param topicName - topic name for index
     * @param offset - offset to fetch
     * @param limit - number of messages to return
     * @return type array MessageNano containing deserialized message payloads
     * @throws IOException
     * @throws ClassNotFoundException
     * @throws NoSuchMethodException
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     * @throws InstantiationException
     */
    synchronized MessageNano[] getMessages(String channelRef, String topicName, long offset, int limit)
            throws IOException, ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
            InvocationTargetException, InstantiationException {

        CachedChannel cachedChannel = channelMap.get(channelRef);
        if (cachedChannel == null) {
            // An unknown channel yields an empty array, never null.
            return new MessageNano[0];
        }
        return cachedChannel.getMessage(topicName, offset, limit);
    }

    /**
     * Remove a message from the cache at offset. Remove from cache is a soft delete meaning that it is
     * removed logically from the cache but not from disk.
     *
     * @param  channelRef - channel ref for index
     * @param  topicName - topic name for index
     * @param  offset - offset of message to be removed
     * @return true iff there existed a message at an offset in the cache
     */
    synchronized boolean removeFromCache(String channelRef, String topicName, long offset) {

        CachedChannel cachedChannel = channelMap.get(channelRef);
        if (cachedChannel == null) {
            return false;
        }

        return cachedChannel.removeFromCache(topicName, offset);
    }

    /**
     * Remove a message from disk cache at offset
     *
     * @param channelRef - channel ref for index
     * @param topicName - topic name for index
     * @param offset message offset
     * @return true iff there existed a message at an offset in the cache
     * @throws IOException
     */
    synchronized boolean removeMessage(String channelRef, String topicName, long offset) throws IOException {

        CachedChannel cachedChannel = channelMap.get(channelRef);
        if (cachedChannel == null) {
            return false;
        }
        return cachedChannel.removeMessage(topicName, offset);
    }

    /**
     * Remove a channel's on-disk cache. This will remove the specified channelRef from
     * the cache list, and remove any files on disk for the channel.
     *
     * @param channelRef the channel ref to remove
     * @return total number of bytes removed
     */
    synchronized long removeChannel(String channelRef) throws IOException {
        if (channelRef == null) {
            return 0;
        }

        LOGGER.info("CACHE: Removing channel cache " + channelRef);

        CachedChannel cachedChannel = channelMap.get(channelRef);
        if (cachedChannel == null) {
            return 0;
        }

        // Removal from the maps happens before files are deleted. An IOException from remove()
        // still leaves the channel dropped from memory and recorded as removed.
        channelMap.remove(channelRef);
        channelRefList.remove(channelRef);
        removedChannels.add(channelRef);

        return cachedChannel.remove();
    }

    synchronized Map<String, Channel> getChannelMap() {
        Map<String, Channel> cMap = new HashMap<>();
        for (CachedChannel cachedChannel : channelMap.values()) {
            Channel channel = cachedChannel.getChannel();
            cMap.put(channel.getChannelReference(), channel);
        }

        return cMap;
    }

    synchronized List<String> getChannelRefList() {
        // This is a read-only view of the live list, not a snapshot. Later adds and removes show
        // through it, and iterating it outside the lock can race with writers.
        return Collections.unmodifiableList(channelRefList);
    }

    /**
     * Remove channels NOT in list from the in-memory cache. Files on disk are
     * not touched.
     *
     * @param channelsToKeep the channels to keep
     * @return the list of channel refs that were removed
     */
    synchronized List<String> keepChannels(List<String> channelsToKeep) {

        List<String> removedList = new ArrayList<>();

        // Removal goes through the iterator so the key set can be changed while it is being
        // walked. Dropped channels keep their files and are not added to removedChannels.
        Iterator<String> it = channelMap.keySet().iterator();
        while (it.hasNext()) {
            String channelRef = it.next();
            if (!channelsToKeep.contains(channelRef)) {
                it.remove();
                channelRefList.remove(channelRef);

                removedList.add(channelRef);
            }
        }

        return removedList;
    }


    /**
     * Persist a tentative channel to disk.
     *
     * @param channel the channel to persist
     * @return true if the channel was written, false if its file could not be opened
     * @throws IOException
     */
    synchronized boolean persist(ChannelImpl channel) throws IOException {
        CachedChannel cachedChannel = channelMap.get(channel.getChannelReference());

        if (cachedChannel == null) {
            cachedChannel = new CachedChannel(cacheRoot, channel, cachePolicy, true);
            channelMap.put(channel.getChannelReference(), cachedChannel);
            channelRefList.add(channel.getChannelReference());
        }

        try {
            cachedChannel.updateChannel();
            return true;
        } catch (FileNotFoundException e) {
            return false;
        }
    }

    /**
     * Lookup cached offset for the specified topic.
     *
     * @param channelRef the topic's channel
     * @param topicName the topic to lookup
     * @return the offset of the last cached message or 0
     */
    synchronized long getMaxOffset(String channelRef, String topicName) {

        CachedChannel cachedChannel = channelMap.get(channelRef);
        if (cachedChannel == null) {
            return 0;
        }
        return cachedChannel.getMaxOffset(topicName);
    }

    /**
     * Lookup the cached offset for the specified topic
     *
     * @param channelRef the topic's channel
     * @param topicName the topic to lookup
     * @return the offset of the first cached message or 0
     */
    synchronized long getMinOffset(String channelRef, String topicName) {

        CachedChannel cachedChannel = channelMap.get(channelRef);
        if (cachedChannel == null) {
            return 0;
        }
        return cachedChannel.getMinOffset(topicName);
    }

    /**
     * Lookup the high-water offset for the specified topic
     *
     * @param channelRef the topic's channel
     * @param topicName the topic to lookup
     * @return the high-water offset or 0
     */
    synchronized long getHighWaterOffset(String channelRef, String topicName) {

        CachedChannel cachedChannel = channelMap.get(channelRef);
        if (cachedChannel == null) {
            return 0;
        }
        return cachedChannel.getHighWater(topicName);
    }

    /**
     * Lookup the index size (number of entries) for the specified topic
     *
     * @param channelRef the topic's channel
     * @param topicName the topic to lookup
     * @return the number of entries or 0
     */
    synchronized int getMessageCount(String channelRef, String topicName) {

        CachedChannel cachedChannel = channelMap.get(channelRef);
        if (cachedChannel == null) {
            return 0;
        }
        return cachedChannel.getMessageCount(topicName);
    }

    /**
     * Get the count of cached messages for the specified topic
     *
     * @param channelRef the topic's channel
     * @param topicName the topic to lookup
     * @return the number of cached messages or 0
     */
    synchronized int getCachedCount(String channelRef, String topicName) {

        CachedChannel cachedChannel = channelMap.get(channelRef);
        if (cachedChannel == null) {
            return 0;
        }
        return cachedChannel.getCachedCount(topicName);
    }

    /**
     * Return the total number of cache writes via all channels.
     */
    synchronized long getTotalWrites() {
        return totalWrites;
    }

    /**
     * Return the minimum time for a cache write
     */
    synchronized long getMinWriteTime() {
        return minWriteTime;
    }

    /**
     * Return the maximum time for a cache write
     */
    synchronized long getMaxWriteTime() {
        return maxWriteTime;
    }

    /**
     * Return the avg time for a cache write
     */
    synchronized double getAvgWriteTime() {
        return avgWriteTime;
    }

    /**
     * Reset the cache. This resets the cache using current device and nucleus state. After
     * reset is called, a call to restore is done.
     *
     * @throws IOException
     */
    public synchronized void reset() throws IOException {

        // The device ID is re-read, so a changed device switches to a different cache directory.
        // The old directory stays on disk, and the running sweeper uses the new root from its next
        // run.
        cacheRoot = root + File.separatorChar + nucleus.getClientDevice().getDeviceID();

        ensurePath(cacheRoot);

        LOGGER.info("Resetting to use cache root - " + cacheRoot);

        // Clearing happens before restore so that only channels found under the new cacheRoot are
        // reloaded. Files on disk are not touched.
        channelMap.clear();
        channelRefList.clear();
        removedChannels.clear();
        totalTime = 0;
        minWriteTime = Long.MAX_VALUE;
        maxWriteTime = Long.MIN_VALUE;
        avgWriteTime = 0.0;
        totalWrites = 0;

        restore();
    }

    /**
     * Attempt to purge the cache for the channel
     * @param channelRef the channel ref to purge
     * @return true iff channel is found and cache data exists for channel
     */
    synchronized boolean purgeChannel(String channelRef) {
        CachedChannel cachedChannel = channelMap.get(channelRef);
        if (cachedChannel != null && cachedChannel.purge()) {
            return true;
        }
        return false;
    }

    /**
     * Return status of cache for specified channel
     * @param channelRef the channel ref to check
     * @return true iff there is a valid cache for the channelRef
     */
    synchronized boolean exists(String channelRef) {
        return channelMap.get(channelRef) != null;
    }

    /**
     * Get the total bytes written for specified channel
     * @param channelRef the channel ref to look up
     * @return number of bytes written for channel, 0 if channel is not found
     */
    synchronized long getTotalBytesWritten(String channelRef) {
        CachedChannel cachedChannel = channelMap.get(channelRef);
        if (cachedChannel == null) {
            return 0;
        }
        return cachedChannel.getTotalBytesWritten();
    }

    /**
     * Determine if a channel is in a logically empty state or not
     * @param channelRef the channel ref to check
     * @return true if the channel is still in a logically empty state
     */
    synchronized boolean isEmpty(String channelRef) {
        CachedChannel cachedChannel = channelMap.get(channelRef);
        // A channel that is not cached counts as empty.
        return cachedChannel == null || cachedChannel.isEmpty();
    }

    /**
     * Lookup the persisted count for the specified topic
     *
     * @param channelRef the topic's channel
     * @param topicName the topic to lookup
     * @return the persisted count or 0
     */
    synchronized int getPersistedCount(String channelRef, String topicName) {

        CachedChannel cachedChannel = channelMap.get(channelRef);
        if (cachedChannel == null) {
            return 0;
        }
        return cachedChannel.getPersistedCount(topicName);
    }
}
