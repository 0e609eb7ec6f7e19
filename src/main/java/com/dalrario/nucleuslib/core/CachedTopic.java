/*
 * Stores one topic in its own directory. Each offset has an <offset>.data file with the serialized
 * message and an <offset>.meta file with its class name. meta.info holds min offset, max offset,
 * high water and total bytes written as one comma-separated line. In memory it keeps an LRU map of
 * decoded messages, a sorted index of every known offset, and counts of persisted and memory-only
 * messages. Reads try the LRU map first, then rebuild the message from its files by reflection and
 * keep it in the map. Methods that change offsets or high water rewrite meta.info before
 * returning.
 */
package com.dalrario.nucleuslib.core;

import com.google.protobuf.nano.MessageNano;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Class to manage messages for a single channel topic.
 *
 * All writing, reading, removing to and from the cache.
 *
 * Metadata for the topic, including min offset, max offset, and high watermark are
 * maintained here.
 */
class CachedTopic {
    private static String LOG_TAG = CachedTopic.class.getName();
    private static final Logger LOGGER =  Logger.getLogger(LOG_TAG);

    private String path = null;
    private long maxOffset = 0;
    /**
     * Long.MAX_VALUE marks a topic with no persisted message; getMinOffset reports it as 0, and
     * getMessages returns an empty array.
     */
    private long minOffset = Long.MAX_VALUE;
    private long highWater = 0;
    private long totalBytesWritten = 0;
    /**
     * Holds both persisted messages that have been read and memory-only messages from
     * cacheMessage.
     */
    private LRUCache<Long, MessageNano> messageNanoMap;
    private int persistedCnt = 0;
    /**
     * Memory-only messages: offsets in the LRU map that have no data file.
     */
    private int cachedOnlyCnt = 0;
    /**
     * Kept in ascending order; every insertion below is followed by a sort.
     */
    private List<Long> index = new ArrayList<>();

    /**
     * readMetadata runs before the LRU map is created, so a bad meta.info stops construction
     * early.
     */
    CachedTopic(String root, String topicName, int capacity) throws IOException {
        this.path = root + File.separatorChar + topicName;

        NucleusCache.ensurePath(this.path);
        readMetadata();
        this.messageNanoMap = new LRUCache<>(capacity);

        File file = new File(path);
        String[] fileList = file.list();
        if (fileList != null) {
            // Assumes one meta.info plus a data/meta pair per message. For example, 7 files give
            // (7-1)/2 = 3, and an empty directory gives -1/2, which is 0 in Java.
            persistedCnt = (fileList.length - 1) / 2;
            if (persistedCnt < 0) {
                persistedCnt = 0;
            }

            int pos;
            Long offset;
            for (String f: fileList) {
                // Matches the .data files; .meta files and meta.info do not contain this text.
                pos = f.indexOf(".dat");
                if(pos != -1) {
                    try {
                        offset = Long.valueOf(f.substring(0, pos));
                        // The insert position does not matter because the list is sorted after the
                        // scan.
                        index.add(0, offset);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }

            index.sort(Comparator.naturalOrder());
        }
    }

    synchronized long getMaxOffset() {
        return this.maxOffset;
    }

    synchronized long getMinOffset() {
        if(this.minOffset == Long.MAX_VALUE)
            return 0;
        else
            return this.minOffset;
    }

    synchronized long getHighWater() {
        return highWater;
    }

    /**
     * Overwrites the value in either direction and saves meta.info at once.
     */
    synchronized void setHighWater(long highWater) throws IOException {
        this.highWater = highWater;

        writeMetadata();
    }

    synchronized long getTotalBytesWritten() {
        return totalBytesWritten;
    }

    /**
     * Rewrites the whole file, for example "10,49,60,3400" for min 10, max 49, high water 60 and
     * 3400 bytes. An empty topic writes the Long.MAX_VALUE marker as it is.
     */
    private void writeMetadata() throws IOException {
        try (FileWriter fileWriter = new FileWriter(path + File.separatorChar + "meta.info")) {
            fileWriter.write(
                String.valueOf(minOffset) + "," +
                String.valueOf(maxOffset) + "," +
                String.valueOf(highWater) + "," +
                String.valueOf(totalBytesWritten));
        }

        File dir = new File(path);
        // Touch the directory, truncating the time stamp to whole seconds
        if (dir.setLastModified(System.currentTimeMillis()/1000*1000) == false) {
            throw new IOException("Unable to set last modified time .");
        }
    }

    /**
     * A missing meta.info is allowed only in an empty directory, where the empty-topic defaults
     * are used. A line without exactly four fields raises IOException, and a non-numeric field
     * throws NumberFormatException.
     */
    private void readMetadata() throws IOException{
        File parent = new File(path);
        File f = new File(parent, "meta.info");

        if(f.exists()) {
            FileReader fileReader = new FileReader(f);
            BufferedReader bufferedReader = new BufferedReader(fileReader);

            String offsetStr;
            try {
                offsetStr = bufferedReader.readLine();
            } finally {
                bufferedReader.close();
            }
            if(offsetStr != null) {
                String[] offsets = offsetStr.split(",");
                if(offsets.length == 4) {
                    minOffset = Long.valueOf(offsets[0]);
                    maxOffset = Long.valueOf(offsets[1]);
                    highWater = Long.valueOf(offsets[2]);
                    totalBytesWritten = Long.valueOf(offsets[3]);
                } else {
                    throw new IOException("Failed to get min, max, highwater offset, and total bytes for topic. " + path);
                }
            } else {
                throw new IOException("Corrupted meta.info. Failed to get min, max, highwater offset, and total bytes for topic. " + path);
            }
        } else {
            File[] list = parent.listFiles();
            if(list != null && list.length > 0) {
                throw new IOException("Missing meta.info. Failed to get min, max, highwater offset, and total bytes for topic. " + path);
            }
            minOffset = Long.MAX_VALUE;
            maxOffset = 0;
            highWater = 0;
            totalBytesWritten = 0;
        }
    }

    synchronized List<Long> getIndex() {
        return Collections.unmodifiableList(this.index);
    }

    synchronized MessageNano getItem(int position) throws NoSuchMethodException, IOException, InstantiationException, IllegalAccessException, InvocationTargetException, ClassNotFoundException {
        if(position >= index.size() || position < 0) {
            return null;
        }

        long offset = index.get(position);
        return getMessage(offset);
    }

    synchronized MessageNano getMessage(long offset) throws IOException, ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {

        // Memory is checked before the range test, so memory-only messages outside min..max are
        // still returned.
        if(messageNanoMap.containsKey(offset)) {
            return messageNanoMap.get(offset);
        }

        if(offset <  minOffset || offset > maxOffset) {
            return null;
        }

        InputStream is = null;
        try {
            String fileName = path + File.separatorChar + offset + ".meta";
            FileReader fileReader = new FileReader(fileName);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            String className;
            try {
                className = bufferedReader.readLine();
            } finally {
                bufferedReader.close();
            }
            if (className == null) {
                throw new IOException("Corrupt meta data - " + fileName + ". Failed to get data while reading from cached.");
            }

            // The class named in the .meta file needs a public no-argument constructor; mergeFrom
            // fills that instance from the data bytes.
            Class clz = Class.forName(className);
            MessageNano messageNano = (MessageNano) clz.getConstructor().newInstance();
            File dataFile = new File(path + File.separatorChar + offset + ".data");
            is = new FileInputStream(dataFile);
            long fileSize = dataFile.length();
            byte[] bytes = new byte[(int) fileSize];
            // A single read call must return the whole file; a short read raises IOException and
            // nothing is cached.
            int nread = is.read(bytes);
            if(nread != fileSize) {
                throw new IOException("Failed to get all data while reading from cache - expected " + fileSize + ", got " + nread + ". file = " + dataFile.getAbsolutePath());
            }

            messageNano = MessageNano.mergeFrom(messageNano, bytes);

            messageNanoMap.put(offset, messageNano);

            return messageNano;
        } catch (FileNotFoundException e) {
            return null;
        } finally {
            if (is != null) {
                is.close();
            }
        }
    }

    synchronized MessageNano[] getMessages(long startOffset, int limit)
            throws NoSuchMethodException, IOException, InstantiationException, IllegalAccessException, InvocationTargetException, ClassNotFoundException {

        if(limit <= 0) {
            throw new IllegalArgumentException("limit must be greater than zero (0)");
        }

        // No persisted message yet, so there is no range to read.
        if(minOffset == Long.MAX_VALUE) {
            return new MessageNano[0];
        }

        // Example: with min 10, max 49 and limit 20, start becomes 50 - 20 = 30 and end 49, giving
        // up to 20 messages.
        if(startOffset == -1) { // Last chunk of messages
            startOffset = (maxOffset+1) - limit;
            if(startOffset < minOffset) {
                startOffset = minOffset;
            }
        }
        // Example: start 5 with min 10 and limit 3 is raised to 10, so the range is 10 to 12.
        if(startOffset < minOffset) {
            startOffset = minOffset;
        }
        if (startOffset < 0) {
            startOffset = 0;
        }
        long endOffset = startOffset + limit - 1;
        if(endOffset > maxOffset) {
            endOffset = maxOffset;
        }
        if (endOffset < 0) {
            endOffset = 0;
        }
        if (startOffset > endOffset) {
            return new MessageNano[0];
        }

        int len  = (int)(endOffset - startOffset) + 1;
        // The array is sized at most to the persisted count; offsets that read as null are
        // skipped, and the array is shortened below to the number found.
        if(len > persistedCnt) {
            len = persistedCnt;
        }
        MessageNano[] array  = new MessageNano[len];
        MessageNano messageNano;
        int pos = 0;

        for(long o = startOffset; o <= endOffset && pos < len; o++) {
            messageNano = getMessage(o);
            if(messageNano != null) {
                array[pos++] = messageNano;
            }
        }

        if(pos < len) {
            MessageNano[] messageNanos = new MessageNano[pos];
            System.arraycopy(array, 0, messageNanos, 0, pos);
            array = messageNanos;
        }

        return array;
    }

    /**
     * highWater only ever rises here. Files are written before the counters are saved. Bytes are
     * counted only when the offset had no data file yet, so rewriting a persisted offset returns
     * 0 and leaves persistedCnt unchanged.
     */
    synchronized long putMessage(long highWater, long offset, MessageNano messageNano)
        throws IOException {

        if(offset > maxOffset) {
            maxOffset = offset;
        }

        if(offset < minOffset) {
            minOffset = offset;
        }

        if(highWater > this.highWater) {
            this.highWater = highWater;
        }

        // Checked before the files are written, because writing creates the data file this test
        // looks for.
        boolean persisted = isPersisted(offset);

        // Save the message nano as a byte array to the data file
        byte[] bytes = MessageNano.toByteArray(messageNano);
        try (FileOutputStream fos = new FileOutputStream(path + File.separatorChar + offset + ".data")) {
            fos.write(bytes);
        }

        try (FileWriter fileWriter = new FileWriter(path + File.separatorChar + offset + ".meta")) {
            fileWriter.write(messageNano.getClass().getName());
        }

        long bytesWritten = 0;
        if(!persisted) {
            // A memory-only message that is now written to disk stops counting as memory-only.
            if(messageNanoMap.containsKey(offset)) {
                cachedOnlyCnt--;
            }
            persistedCnt++;
            // Counts the serialized bytes plus the class name length. For example, a 120-byte
            // message with a 40-character class name adds 160.
            long totalLen = bytes.length + messageNano.getClass().getName().length();
            totalBytesWritten += totalLen;
            bytesWritten = totalLen;
        }
        writeMetadata();

        if(!index.contains(offset)) {
            index.add(0, offset);
            index.sort(Comparator.naturalOrder());
        }

        messageNanoMap.put(offset, messageNano);

        return bytesWritten;
    }

    /**
     * Does not change min or max offset, so getMessages only sees memory-only messages that fall
     * inside the persisted range.
     */
    synchronized void cacheMessage(long offset, MessageNano messageNano){

        if(!index.contains(offset)) {
            index.add(0, offset);
            index.sort(Comparator.naturalOrder());
        }

        if(!messageNanoMap.containsKey(offset) && !isPersisted(offset)) {
            cachedOnlyCnt++;
        }
        messageNanoMap.put(offset, messageNano);
    }

    synchronized boolean removeFromCache(long offset) {

        boolean persisted = isPersisted(offset);
        if(!persisted) {
            // The long is boxed to Long, so this removes the offset by value, not the element at
            // that position. Persisted offsets stay indexed because they can still be read from
            // disk.
            index.remove(offset);
        }

        MessageNano removed = messageNanoMap.remove(offset);
        if(removed != null) {
            if(!persisted) {
                cachedOnlyCnt--;
            }
            return true;
        }
        return false;
    }

    /**
     * min and max move by exactly one when an end offset is removed. For example, with offsets 10,
     * 11 and 13, removing 13 sets max to 12, and getMessage(12) then finds no file and returns
     * null.
     */
    synchronized boolean removeMessage(long offset) throws IOException {

        boolean offsetFlag = false;

        if(offset == maxOffset) {
            maxOffset -= 1;
            offsetFlag = true;
        }
        if(offset == minOffset) {
            minOffset += 1;
            offsetFlag = true;
        }
        if (offsetFlag) {
            writeMetadata();
        }

        index.remove(offset);

        File df = new File(path + File.separatorChar + offset + ".data");
        boolean datFile = false;
        boolean metaFile = false;

        if (df.exists()) {
            datFile = df.delete();
            File mf = new File(path + File.separatorChar + offset + ".meta");

            metaFile = mf.delete();

            messageNanoMap.remove(offset);
            persistedCnt--;
        } else {
            MessageNano removed = messageNanoMap.remove(offset);
            if (removed != null) {
                cachedOnlyCnt--;
                return true;
            }
        }

        // True only when both files were deleted, or when a memory-only entry was found; an
        // unknown offset gives false.
        return (datFile && metaFile);
    }

    /**
     * A message is persisted when its data file exists; memory-only messages have none.
     */
    private boolean isPersisted(long offset) {
        return new File(path + File.separatorChar + offset + ".data").exists();
    }

    synchronized int getPersistedCount() {
        return persistedCnt;
    }

    synchronized int getTotalMessages() {
        return index.size();
    }

    synchronized int getCachedCount() {
        // Includes persisted messages loaded by getMessage, not only memory-only ones.
        return messageNanoMap.size();
    }

    synchronized int getCachedOnlyCount() {
        return cachedOnlyCnt;
    }

    /**
    * Clears cached messages from memory, but does not delete data files.
    */
    synchronized void clearCacheMemory() {
        messageNanoMap.clear();
        cachedOnlyCnt = 0;
    }

    /**
     * Leaves highWater unchanged and does not rewrite meta.info.
     */
    synchronized void clear() {
        messageNanoMap.clear();
        minOffset =  Long.MAX_VALUE;
        maxOffset = 0;
        persistedCnt = 0;
        cachedOnlyCnt = 0;
        totalBytesWritten = 0;
        index.clear();

        // Delete files
        File file = new File(path);
        NucleusCache.deleteFiles(file);
    }

    /**
     * Includes meta.info and the .meta files as well as the data files.
     */
    long getStorageUsed() throws IOException  {
        long total = 0L;
        // Get the cached files
        File root = new File(path);
        File[] files = root.listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.isDirectory()) {
                    total += file.length();
                }
            }
        } else {
            throw new IOException("Invalid pathname or I/O Error");
        }

        return total;
    }

    synchronized long pruneOldestMessage() throws IOException {
        long size = 0;
        // Get the cached files
        File root = new File(path);
        File[] files = root.listFiles();
        if (files != null) {
            if(files.length == 0) {
                return size;
            }
            // Find oldest
            Arrays.sort(files, Comparator.comparingLong(f -> f.lastModified() / 1000));

            File file = null;
            for(File f: files) {
                // The first regular file other than meta.info may be either the .data or the .meta
                // half of a pair; its partner is found from the name prefix and deleted with it.
                if(f.isFile() && !f.getName().equals("meta.info")) {
                    file = f;
                    break;
                }
            }

            if(file != null) {
                String fileName = file.getName().substring(0, file.getName().indexOf("."));
                // Remove data and meta files
                File dataFile, metaFile;
                if(file.getName().contains(".meta")) {
                    dataFile = new File(file.getParent(), fileName + ".data");
                    size += dataFile.length();
                    LOGGER.info("CACHE: Deleting " + dataFile.getAbsolutePath() + " (" + dataFile.length()  + ", " + size + " bytes)");
                    dataFile.delete();
                } else {
                    metaFile = new File(file.getParent(), fileName + ".meta");
                    size += metaFile.length();
                    LOGGER.info("CACHE: Deleting " + metaFile.getAbsolutePath() + " (" + metaFile.length()  + " ," + size + " bytes)");
                    metaFile.delete();
                }
                // size is the sum of both files' lengths, taken before they are deleted;
                // totalBytesWritten is not lowered.
                size += file.length();
                LOGGER.info("CACHE: Deleting " + file.getAbsolutePath() + " (" + file.length()  + ", " + size + " bytes)");
                file.delete();
                persistedCnt--;

                // The pruned offset also leaves the index and the memory cache, and the minimum
                // moves by one as in removeMessage.
                long offset = Long.parseLong(fileName);
                index.remove(offset);
                messageNanoMap.remove(offset);
                if(offset == minOffset) {
                    minOffset += 1;
                    writeMetadata();
                }
            }
        } else {
            throw new IOException("Invalid pathname or I/O Error");
        }

        return size;
    }

    /**
     * Returns the live map; changes made through it bypass the index and the counters.
     */
    synchronized LRUCache<Long, MessageNano> getMessageNanoMap() {
        return messageNanoMap;
    }

    /**
     * Deletes the directory only; the in-memory index, map and counters keep their values.
     */
    void remove() throws IOException {
        File path = new File(this.path);
        NucleusCache.delete(path);
    }

    synchronized boolean isMessageCached(long offset) {
        return messageNanoMap.containsKey(offset);
    }
}
