/*
 * Keeps channel entries in two tiers: an in-memory GeneralCacheAdministrator and a
 * StiDiskPersistence store on disk, both held in static fields behind a single shared instance.
 * Writes turn a channel, an entry type and an id into a string key, put the data in memory grouped
 * by channel, read the resulting CacheEntry back and hand that entry to the disk store under its
 * topic. Reads try memory first and fall back to disk, then turn each key back into an id for the
 * caller. initiateOSCacheManager must run before the cache methods, since it creates both tiers;
 * enterChannelInit preloads a channel into memory and resets the paging cursor used by the
 * count-based block read.
 */
package com.opensymphony.oscache.sti;

import com.opensymphony.oscache.base.CacheEntry;
import com.opensymphony.oscache.base.NeedsRefreshException;
import com.opensymphony.oscache.general.GeneralCacheAdministrator;
import com.opensymphony.oscache.plugins.diskpersistence.StiDiskPersistence;
import com.opensymphony.oscache.util.StringUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class OSCacheManager {

    /**
     * Created eagerly when the class loads, so getInstance always returns this same object.
     */
    private static OSCacheManager ourInstance = new OSCacheManager();

    /**
     * Built-in topic names used by getDefaultTopic when a caller gives no topic for a member, job
     * or general entry.
     */
    private static final String CATEGORY_MEMBER = "__member__";
    private static final String CATEGORY_JOB = "__job__";
    private static final String CATEGORY_ANY = "__general__";
    static final String CATEGORY_MESSAGE_DEFAULT = "default";

    public static final String CATEGORY_CHANNEL_METADATA = "channel_metadata";
    public static final String CATEGORY_PENDING = "pending_event";

    /**
     * Numeric category ids derived from the built-in category names with
     * StringUtil.stringHashCode.
     */
    static final Long CATID_MEMBER = StringUtil.stringHashCode(CATEGORY_MEMBER);
    static final Long CATID_JOB = StringUtil.stringHashCode(CATEGORY_JOB);
    static final Long CATID_ANY = StringUtil.stringHashCode(CATEGORY_ANY);

    public static final String GROUP_CHANNELS_METADATA = "channels_metadata_484af60bba7f";


    public static OSCacheManager getInstance() {
        return ourInstance;
    }

    /**
     * Stored by the first successful initiateOSCacheManager call and only read back through
     * getEnvDelegate.
     */
    private EnvDelegate envDelegate = null;

    /**
     * The type picks the one-letter key prefix in createEntryKey and the default topic in
     * getDefaultTopic. NONE maps to a null key and an empty topic.
     */
    public enum EntryType {
        NONE,
        MESSAGE,
        MEMBER,
        JOB,
        ANY;
    }

    /**
     * Serializable holder that pairs a name with a raw byte buffer. The buffer is kept by
     * reference, not copied.
     */
    public static class ProtoItem implements Serializable {
        private byte[] data;
        private String protoName = null;

        public ProtoItem(String name, byte[] buffer) {
            protoName = name;
            data = buffer;
        }

        public byte[] getBuffer() { return data; }
        public String getProtoName() { return protoName; }
    }

    private OSCacheManager() {
    }

    private static final Log LOG = LogFactory.getLog(OSCacheManager.class);

    /**
     * Static guard: once set, later initiateOSCacheManager calls keep the first delegate,
     * properties and disk root.
     */
    private static boolean initAlready = false;

    private static GeneralCacheAdministrator CACHE_ADMINISTRATOR;

    static StiDiskPersistence diskCache;

    /**
     * Paging cursor for getBlockEntryFromCache(channelRef, type, count). It holds the last key of
     * the previous page and is cleared by enterChannelInit.
     */
    private String lastEntryKey = null;
    private String activeChannel = "";



    /**
     * Expiry in seconds as last set through setTimeToExpire or setTimeToExpireInSecs; -1 until one
     * of them runs.
     */
    private static int secsToExpire  = -1;

    /**
     * Loads the properties file, builds the memory tier from it, points the disk store at the
     * delegate's root directory and starts it. A missing config file yields empty Properties, so
     * the administrator is still built.
     */
    public void initiateOSCacheManager(EnvDelegate delegate, String configFilePath) {
        if (!initAlready) {
            this.envDelegate = delegate;
            Properties props = loadProperties(configFilePath);
            CACHE_ADMINISTRATOR = new GeneralCacheAdministrator(props);
            diskCache = new StiDiskPersistence();

            String rootPath = delegate.getCacheRootDir();
            LOG.info("rootPath=" + rootPath);
            diskCache.setRoot(rootPath);

            diskCache.startAppOperation();

            initAlready = true;
        }
    }

    public EnvDelegate getEnvDelegate() {
        return envDelegate;
    }

    /**
     * Adds an entry only when the disk store does not already hold its key; an existing key is
     * left untouched and nothing is overwritten. The return value is always 0. For MESSAGE the id
     * must be a Long, and an empty topic becomes "default" before the id is encoded, so the topic
     * byte matches later reads.
     */
    public int putTopicMsgInCache(String channelRef, EntryType type, String topic, Object entryID, Object data) {
        int errorNum = 0;
        String key = "";
        String groups[] = {channelRef};

        CacheEntry entry = null;
        long catId = 0;


        if (type == EntryType.MESSAGE) {
            if (topic == null || topic.isEmpty()) {
                topic = CATEGORY_MESSAGE_DEFAULT;
            }
            entryID = createMessageID(topic, entryID);
        }


        // The category id kept with the memory entry is a hash of the topic, which
        // getEntryTopicFromCache later maps back to a topic name.
        catId = StringUtil.dualHashCode(topic, false);
        key = createEntryKey(channelRef, type, entryID);

        // Presence is judged by the disk index, not by memory, so an entry still in memory but not
        // on disk is written again.
        if (!diskCache.isStored(channelRef, key)) {
            CACHE_ADMINISTRATOR.putInCache(key, data, catId, groups);

            boolean status = true;
            try {
                // Reading back yields the CacheEntry wrapper (content plus category), and that
                // wrapper is what the disk store persists, not the raw data.
                entry = (CacheEntry) CACHE_ADMINISTRATOR.getEntryFromCache(key);
            } catch (NeedsRefreshException e) {
                LOG.warn("Retrieve cache entry error, need to refresh.");
                status = false;
            }

            if (status) {
                Pair<String, Object> entryPair = null;
                if (entry != null) {
                    entryPair = new Pair(key, entry);
                    diskCache.storeOneObject(channelRef, topic, entryPair, false);
                }
            }
        }   // if (!isStored)

        return errorNum;
    }

    /**
     * Folds the topic into a message id: the id is shifted left 8 bits and the low byte of the
     * topic hash fills the freed byte. Example: id 5 with a hash whose low byte is 0x2A gives 5<<8
     * = 1280, plus 42 = 1322. getMessageIdPart shifts right 8 to get 5 back. entryID must be a
     * Long; its top 8 bits are lost in the shift.
     */
    static Object createMessageID(String topic, Object entryID) {
        if (topic == null || topic.isEmpty()) {
            topic = CATEGORY_MESSAGE_DEFAULT;
        }


        // create numeric category
        long catId = StringUtil.dualHashCode(topic, true);
        Object newId = null;
        // the low byte of the id carries the low byte of the topic hash
        long eId = (Long) entryID;
        eId = (eId << 8) + (catId & 0xFF);
        newId = eId;

        return newId;
    }

    /**
     * Asks the disk store for the first key (front true) or last key in the topic's category and
     * converts it back to an id with getObjectFromKey. For MESSAGE the returned id has already had
     * its topic byte removed. Returns null when the category has no key.
     */
    public Object getEndEntryKey(String channelRef, EntryType type, String topic, boolean front) {
        Object objID = null;
        if (topic == null || topic.isEmpty()) {
            topic = getDefaultTopic(type);
        }

        long catId = StringUtil.stringHashCode(topic);
        String key = (String) diskCache.getEndKeyInCategory(channelRef, catId, front);
        if (key != null && !key.isEmpty()) {
            objID = getObjectFromKey(key);
        }
        return objID;
    }

    /**
     * For MESSAGE, getEntryFromCache re-encodes the plain id from getEndEntryKey with the same
     * topic, which rebuilds the stored key.
     */
    public Object getEndEntry(String channelRef, EntryType type, String topic, boolean front) {
        //  get end entry ID
        Object key = getEndEntryKey(channelRef, type, topic, front);

        return getEntryFromCache(channelRef, type, topic, key);
    }


    /**
     * Removes from both tiers only when the disk store holds the key, and reports whether it did.
     * For MESSAGE, createMessageID turns an empty topic into "default".
     */
    public boolean removeEntryFromCache(String channelRef, EntryType type, String topic, Object entryID) {
        if (type == EntryType.MESSAGE) {
            entryID = createMessageID(topic, entryID);
        }


        String key = createEntryKey(channelRef, type, entryID);

        if (diskCache.isStored(channelRef, key)) {
            CACHE_ADMINISTRATOR.removeEntry(key);
            diskCache.removeOneObject(channelRef, key);

            return true;
        } else {
            return false;
        }
    }

    /**
     * Stores under the type's built-in topic by delegating to putTopicMsgInCache, so an existing
     * key is not overwritten.
     */
    public int putEntryInCache(String channelRef, EntryType type, Object gEntryID, Object data) {
        String key = "";
        String category = "";
        String groups[] = {channelRef};

        category = getDefaultTopic(type);

        return putTopicMsgInCache(channelRef, type, category, gEntryID, data);
    }

//     put an oscache entry into cache
//     returns 0
    public int putOrUpdateEntryInCache(String channelRef, EntryType type, String topic, Object entryID, Object data, boolean update) {
        // Unlike putTopicMsgInCache, the read-back and disk store below run whether or not the key
        // existed. With update false and an existing key, memory keeps its old data and that entry
        // is handed to the disk store with update false.
        int errorNum = 0;
        String key = "";
        String groups[] = {channelRef};

        CacheEntry entry = null;
        long catId = 0;

        // The default topic is set before createMessageID so the encoded topic byte matches what
        // reads with an empty topic compute.
        if (topic == null || topic.isEmpty()) {
            topic = getDefaultTopic(type);
        }
        if (type == EntryType.MESSAGE) {
            entryID = createMessageID(topic, entryID);
        }

        catId = StringUtil.dualHashCode(topic, false);
        key = createEntryKey(channelRef, type, entryID);

        boolean existing = diskCache.isStored(channelRef, key);
        if (!existing) {
            CACHE_ADMINISTRATOR.putInCache(key, data, catId, groups);
        } else if (update) {
            // This overload carries the update flag into the memory tier. The argument before it
            // is passed as null.
            CACHE_ADMINISTRATOR.putInCache(key, data, catId, groups, null, update);
        }

        boolean status = true;
        try {
            entry = (CacheEntry) CACHE_ADMINISTRATOR.getEntryFromCache(key);
        } catch (NeedsRefreshException e) {
            LOG.warn("Retrieve cache entry error, need to refresh.");
            status = false;
        }

        if (status) {
            Pair<String, Object> entryPair = null;
            if (entry != null) {
                entryPair = new Pair(key, entry);
                diskCache.storeOneObject(channelRef, topic, entryPair, update);
            }
        }

        return errorNum;
    }

    /**
     * Maps a type to its built-in topic name. NONE and any unlisted value give an empty string.
     */
    private String getDefaultTopic(EntryType type) {
        String category = "";
        switch (type) {
            case MESSAGE:
                category = CATEGORY_MESSAGE_DEFAULT;
                break;

            case MEMBER:
                category = CATEGORY_MEMBER;
                break;

            case JOB:
                category = CATEGORY_JOB;
                break;

            case ANY:
                category = CATEGORY_ANY;
                break;

            case NONE:
                break;

            default:
                break;
        }
        return category;
    }

    /**
     * Each pair holds an id in fst and data in snd, and all of them go under the type's built-in
     * topic. Keys already on disk and entries whose read-back fails are skipped, and the rest are
     * written to disk in one storeBlockObjects call. Returns that call's result, or 0 when nothing
     * new was collected. The memory category id here is stringHashCode of the topic, while the
     * single-entry puts use dualHashCode.
     */
    public int putBlockEntryInCache(String channelRef, EntryType type, ArrayList<Pair<Object, Object>> entries) {
        String key = "";
        String category = "";
        Object tmpID;
        boolean isMessage = (type == EntryType.MESSAGE);

        category = getDefaultTopic(type);

        String groups[] = {channelRef};

        ArrayList<Pair<String, Object>> cacheEntries = new ArrayList<Pair<String, Object>>();


        CacheEntry entry = null;
        boolean status = true;
        // add block of entries
        int count = 0;
        tmpID = null;

        for (Pair<Object, Object> blockEntry : entries) {
            Pair<Object, Object> pair = blockEntry;


            if (isMessage) {
                tmpID = createMessageID(category, pair.fst);
                key = createEntryKey(channelRef, type, tmpID);
            } else {
                key = createEntryKey(channelRef, type, pair.fst);
            }


            if (!diskCache.isStored(channelRef, key)) {
                // Reset for each entry, so one failed read-back does not drop the entries after
                // it.
                status = true;

                CACHE_ADMINISTRATOR.putInCache(key, pair.snd, StringUtil.stringHashCode(category), groups);

                try {
                    entry = (CacheEntry) CACHE_ADMINISTRATOR.getEntryFromCache(key);
                } catch (NeedsRefreshException e) {
                    LOG.warn("Problem getFromCache(key)", e);
                    status = false;
                }
                if (status) {
                    cacheEntries.add(new Pair(key, entry));
                    // count is kept locally only; the method returns the disk store's count2
                    // instead.
                    ++count;
                }
            }
        }

        int count2 = 0;
        if (cacheEntries.size() > 0) {
            count2 = diskCache.storeBlockObjects(channelRef, category, cacheEntries);
        }

        return count2;
    }

    /**
     * Same flow as putBlockEntryInCache, but with a caller-given topic; an empty topic falls back
     * to the type's default. The topic hash is computed once for the whole block.
     */
    public int putTopicBlockMsgInCache(String channelRef, EntryType type, final String topic,
                                       ArrayList<Pair<Object, Object>> entries) {
        String key = "";

        String groups[] = {channelRef};

        ArrayList<Pair<String, Object>> cacheEntries = new ArrayList<Pair<String, Object>>();

        CacheEntry entry = null;

        String tmpTopic = topic;
        if (tmpTopic == null || tmpTopic.isEmpty()) {
            tmpTopic = getDefaultTopic(type);
        }
        long catId = StringUtil.stringHashCode(tmpTopic);

        // add block of entries
        ArrayList<String> storedKeys = new ArrayList<String>();
        boolean status = true;
        int count = 0;
        Object tmpObj = null;

        for (Pair<Object, Object> blockEntry : entries) {
            Pair<Object, Object> pair = blockEntry;

            if (type == EntryType.MESSAGE) {
                tmpObj = createMessageID(tmpTopic, pair.fst);
                key = createEntryKey(channelRef, type, tmpObj);
            } else {
                key = createEntryKey(channelRef, type, pair.fst);
            }

            // Keys already on disk are skipped, so only new entries are counted and written.
            if (!diskCache.isStored(channelRef, key)) {
                status = true;

                CACHE_ADMINISTRATOR.putInCache(key, pair.snd, catId, groups);

                try {
                    entry = (CacheEntry) CACHE_ADMINISTRATOR.getEntryFromCache(key);
                } catch (NeedsRefreshException e) {
                    LOG.warn("Problem getFromCache(key)", e);
                    status = false;
                }
                if (status) {
                    cacheEntries.add(new Pair(key, entry));
                    storedKeys.add(key);

                    ++count;
                }
            }
        }

        int count2 = 0;
        if (cacheEntries.size() > 0) {
            // The disk write uses the resolved topic, not the raw argument, so an empty topic is
            // stored under the default name.
            count2 = diskCache.storeBlockObjects(channelRef, tmpTopic, cacheEntries);

        }

        return count2;
    }

    public ArrayList<String> getListOfTopics(String channelRef) {
        return diskCache.getCategories(channelRef);
    }

    /**
     * Returns the content from memory, or else from disk, or null if neither has the key. A
     * NeedsRefreshException is only logged and leaves entry null, so the disk is tried. A disk hit
     * is not copied back into memory.
     */
    public Object getEntryFromCache(String channelRef, EntryType type, String category, Object entryID) {
        String key = "";


        if (category == null || category.isEmpty()) {
            category = getDefaultTopic(type);
        }
        if (type == EntryType.MESSAGE) {
            entryID = createMessageID(category, entryID);
        }


        key = createEntryKey(channelRef, type, entryID);

        // check the memory cache first
        CacheEntry entry = null;
        try {
            entry = (CacheEntry) CACHE_ADMINISTRATOR.getEntryFromCache(key);
        } catch (NeedsRefreshException e) {
            LOG.warn("Problem getFromCache(key)", e);
        }

        if (entry != null) {
            return entry.getContent();
        } else {
            // check the disk cache
            entry = (CacheEntry) diskCache.retrieve(channelRef, key);
            if (entry != null) {
                return entry.getContent();
            } else {
                return null;
            }
        }
    }

    /**
     * An empty topic counts the type's built-in topic.
     */
    public int getMessageCount(String channelRef, EntryType type, String topic) {
        if (topic == null || topic.isEmpty()) {
            topic = getDefaultTopic(type);
        }
        return diskCache.getEntryCount(channelRef, topic);
    }

    /**
     * For MESSAGE the key is always built with the "default" topic byte, so a message stored under
     * another topic produces a different key and is not found here. A category id of 0 (nothing
     * found) returns the type's default topic name.
     */
    public String getEntryTopicFromCache(String channelRef, EntryType type, Object entryID) {
        String key = "";

        String topic = getDefaultTopic(type);

        if (type == EntryType.MESSAGE) {
            entryID = createMessageID(CATEGORY_MESSAGE_DEFAULT, entryID);
        }

        key = createEntryKey(channelRef, type, entryID);


        // check the memory cache first
        CacheEntry entry = null;
        long catId = 0L;
        try {
            entry = (CacheEntry) CACHE_ADMINISTRATOR.getEntryFromCache(key);
        } catch (NeedsRefreshException e) {
            LOG.warn("Problem getFromCache(key)", e);
        }

        if (entry != null) {
            catId = entry.getCategory();
        } else {
            // check the disk cache
            entry = (CacheEntry) diskCache.retrieve(channelRef, key);
            if (entry != null) {
                catId = entry.getCategory();
            }
        }

        // Looks up the topic name that the disk store holds for this category id.
        if (catId != 0) {
            topic = diskCache.getCategory(channelRef, catId);
        }

        return topic;
    }

    /**
     * Returns the channel groups the disk store reports as in use.
     */
    public ArrayList<String> getListOfActiveChannels() {
        return diskCache.getUsedGroups();
    }

    /**
     * Message ids are encoded with the "default" topic. Results are in the order
     * getBlockEntryFromKeys returns them: memory hits first, then disk hits.
     */
    public ArrayList<Pair<Object, Object>> getBlockEntryFromCache(String channelRef, EntryType type, ArrayList<Object> entryIDs) {
        ArrayList<String> keys = new ArrayList<String>();
        String key = null;
        String topic;
        boolean isMessage = (type == EntryType.MESSAGE);

        Object tmpObj = null;

        String entryKey = "";

        if (isMessage) {
            topic = CATEGORY_MESSAGE_DEFAULT;
            for (Object key1 : entryIDs) {
                tmpObj = createMessageID(topic, key1);

                entryKey = createEntryKey(channelRef, type, tmpObj);
                keys.add(entryKey);
            }
        } else {
            for (Object key1 : entryIDs) {
                entryKey = createEntryKey(channelRef, type, key1);
                keys.add(entryKey);
            }

        }

        return getBlockEntryFromKeys(channelRef, keys);
    }

    public int removeBlockEntryFromCache(String channelRef, EntryType type, ArrayList<Object> entryIDs) {
        String key = null;
        ArrayList<String> keys = new ArrayList<String>();


        for (int iKey = 0; iKey < entryIDs.size(); ++iKey) {
            key = createEntryKey(channelRef, type, entryIDs.get(iKey));
            keys.add(key);
        }  // for iKey

        if (keys.size() == 0) {
            return 0;
        }

        return 0;
    }

    /**
     * Returns null for a null or empty id list. Otherwise builds keys with the given topic, or the
     * type's default when it is empty, and reads them through getBlockEntryFromKeys.
     */
    public ArrayList<Pair<Object, Object>> getTopicBlockEntryFromCache(String channelRef, EntryType type, String topic, ArrayList<Object> entryIDs) {
        if (entryIDs == null || entryIDs.size() == 0) {
            return null;
        }

        int count = -1;

        if (topic == null || topic.isEmpty()) {
            topic = getDefaultTopic(type);
        }

        Object tmpObj = null;
        String entryKey = "";

        ArrayList<String> gEntryIDs = new ArrayList<String>();

        if (type == EntryType.MESSAGE) {
            for (Object key : entryIDs) {
                tmpObj = createMessageID(topic, key);
                entryKey = createEntryKey(channelRef, type, tmpObj);
                gEntryIDs.add(entryKey);
            }
        } else {
            for (Object key : entryIDs) {
                entryKey = createEntryKey(channelRef, type, key);
                gEntryIDs.add(entryKey);
            }
        }

        return getBlockEntryFromKeys(channelRef, gEntryIDs);
    }

    public ArrayList<Pair<Object, Object>> getBlockEntryFromCache(String channelRef, EntryType type, int count) {

        // A count of 0 returns null before the disk is queried and leaves the paging cursor
        // unchanged.
        if (count == 0)
            return null;

        // The list starts with its start key, so a later page asks for one key more and drops it.
        boolean nextPage = lastEntryKey != null && count > 0;
        // Example: count 10 after a page ending at key K asks for 11 keys from K, drops K, and
        // returns 10. The first call, with a null cursor, asks for exactly count keys.
        ArrayList<String> outKeys = diskCache.getListOfKeys(channelRef, type, lastEntryKey, nextPage ? count + 1 : count);
        if (nextPage && outKeys.size() > 0 && outKeys.get(0).equals(lastEntryKey))
            outKeys.remove(0);
        if (outKeys.size() == 0)
            return null;

        // Paging state lives in this instance. The next call starts after the last key of this
        // page, and enterChannelInit resets it.
        lastEntryKey = outKeys.get(outKeys.size() - 1);

        return getBlockEntryFromKeys(channelRef, outKeys);
    }

    // get a block of data from the cache. (keys not in memory will be retrieved from the disk cache.)
    // topic:
    //  if it's empty then
    //       if it's a message service then it's set to "default"
    //       if it's a event service then it's set by the system (e.g. __general__, __member__, __job__)
    //  if it's not empty, then the input topic name will be used.
    //
    public ArrayList<Pair<Object, Object>> getTopicBlockEntryFromCache(String channelRef, EntryType type, final String topic, Object startID, int count) {

        // A count of 0 returns null without touching the disk.
        if (count == 0)
            return null;

        String tmpTopic = topic;

        if (tmpTopic == null || tmpTopic.isEmpty())
            tmpTopic = getDefaultTopic(type);

        Object tmpObj = startID;
        String startKey = null;

        if (startID != null) {
            if (type == EntryType.MESSAGE) {
                Long tmpID = (Long) startID;
                // A negative start id is clamped to 0 before it is encoded, so the start key stays
                // a padded non-negative number.
                if (tmpID < 0) tmpID = 0L;
                tmpObj = createMessageID(tmpTopic, tmpID);
            }
            // With no startID, the start key stays null and is passed to the disk store as is.
            startKey = createEntryKey(channelRef, type, tmpObj);
        }

        ArrayList<String> outKeys = diskCache.getCategoryListOfKeys(channelRef, type, tmpTopic, startKey, count);
        if (outKeys.size() == 0)
            return null;

        return getBlockEntryFromKeys(channelRef, outKeys);
    }

    // get a list of data value from keys in memory cache,
    // and then from disk cache if memory cache doesn't have it.
    // return the list to caller.
    private ArrayList<Pair<Object, Object>> getBlockEntryFromKeys(String channelRef, ArrayList<String> outKeys) {
        if (outKeys == null || outKeys.isEmpty())
            return null;

        // The output holds memory hits in key order, followed by disk hits appended in the order
        // the disk store returns them, so it can differ from the input order.
        ArrayList<Pair<Object, Object>> listOutput = new ArrayList<Pair<Object, Object>>();

        Pair<String, Object> pair = null;
        Object keyObject = null;
        String key = null;
        CacheEntry entry = null;

        // check memory cache for availability
        int retrievedCount = outKeys.size();
        int actualCount = 0;
        ArrayList<String> leftList = new ArrayList<String>();

        if (retrievedCount > 0) {
            for (String outKey : outKeys) {
                key = outKey;
                boolean status = true;
                try {
                    entry = (CacheEntry) CACHE_ADMINISTRATOR.getEntryFromCache(key);
                } catch (NeedsRefreshException e) {
                    LOG.warn("Problem retrieve(key) from memory cache.", e);
                    status = false;
                }

                // A refresh exception or a memory miss sends the key to the disk lookup rather
                // than skipping it.
                if (status && entry != null) {
                    keyObject = getObjectFromKey(key);
                    listOutput.add(new Pair<Object, Object>(keyObject, entry.getContent()));
                    ++actualCount;
                } else {
                    // if value is not found in memory,
                    // put it in left list for disk lookup.
                    leftList.add(key);
                }
            }
        }

        // check disk cache
        if (leftList.size() > 0) {
            ArrayList<Pair<String, Object>> diskObjects = diskCache.retrieveBlockObjects(channelRef, leftList);
            // An empty disk result triggers one reindex of the channel's map and a single retry,
            // only when the reindex reported at least one item.
            if (diskObjects.size() == 0) {
                int count = diskCache.reindexMapItems(channelRef);
                if (count > 0) {
                    diskObjects = diskCache.retrieveBlockObjects(channelRef, leftList);
                }
            }
            if (diskObjects.size() > 0) {
                for (Pair<String, Object> diskObject : diskObjects) {
                    pair = diskObject;
                    keyObject = getObjectFromKey(pair.fst);
                    // Disk objects are the persisted CacheEntry wrappers, so the content is
                    // unwrapped. They are returned without being put into memory.
                    listOutput.add(new Pair<Object, Object>(keyObject, ((CacheEntry) pair.snd).getContent()));
                }
            }
        }  // if (leftList)

        return listOutput;
    }

    /**
     * Makes the channel active, clears the paging cursor and tells the disk store the channel is
     * being entered. With a non-zero limit it lists up to that many keys of any type from disk and
     * loads their entries into memory under the channel group. Returns the number of keys listed,
     * which can exceed the number actually loaded. It returns 0 early when the listing is empty.
     */
    public int enterChannelInit(String channelRef, int maxEntriesToLoad) {
        int outCount = 0;

        String oldChannel = activeChannel;
        activeChannel = channelRef;

        lastEntryKey = null;

        diskCache.enterGroupInit(channelRef);

        ArrayList<String> outKeys = null;

        if (maxEntriesToLoad != 0) {
            outKeys = diskCache.getListOfKeys(channelRef, EntryType.ANY, null, maxEntriesToLoad);
            if (outKeys.size() == 0) {
                return outCount;
            }
        }

        outCount = (outKeys != null? outKeys.size() : 0);

        Pair<String, Object> pair = null;
        Object keyObject = null;

        String groups[] = {channelRef};

        // check disk cache
        ArrayList<Pair<String, Object>> diskObjects = diskCache.retrieveBlockObjects(channelRef, outKeys);

        if (diskObjects.size() > 0) {
            for (Pair<String, Object> diskObject : diskObjects) {
                pair = diskObject;
                // The persisted CacheEntry is placed into memory as is, under the key stored with
                // it.
                CACHE_ADMINISTRATOR.putEntryInCache(pair.fst, pair.snd, groups);
            }
        }
        return outCount;
    }   // enterChannelInit()

    /**
     * Merges the channel's group entries in the disk store.
     */
    public void mergeEntriesInChannel(String channelRef) {
        diskCache.mergeEntriesInGroup(channelRef);
    }

    public void notifyMemoryShortage(int severity, int reduceToCapacity, int reduceToMbs) {
    }

    public void notifyDiskShortage(int severity, int reduceToCapacity, int reduceToMbs) {
    }


    /**
     * Returns empty Properties when the file cannot be opened. If loading fails partway, whatever
     * was read so far is returned. The stream is closed in finally in every case.
     */
    public static Properties loadProperties(String fileName) {
        InputStream is;
        Properties props = new Properties();

        try {
            File f = new File(fileName);
            is = new FileInputStream(f);
        } catch (Exception e) {
            is = null;
        }

        try {
            if (is == null) {
                return new Properties();
            } else {
                props.load(is);
                return props;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return props;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Key layout: type letter, then characters 1 to 8 of channelRef, then the id. Messages pad the
     * encoded id to 12 digits, e.g. "m" + 8 channel characters + "000000001322". The substring
     * call throws when channelRef is shorter than 9 characters. ANY uses a hash of the whole
     * channel name instead, and NONE returns null.
     */
    private String createEntryKey(String channelRef, EntryType type, Object entryId) {
        String key = null;
        switch (type) {
            case MESSAGE:
                key = "m" + channelRef.substring(1, 9) + String.format("%012d", (Long) entryId);
                break;

            case MEMBER:
                key = "b" + channelRef.substring(1, 9) + entryId;
                break;

            case JOB:
                key = "j" + channelRef.substring(1, 9) + entryId;
                break;

            case ANY:
                key = "a" + StringUtil.hashString2Int(channelRef) + entryId;
                break;

            case NONE:
                break;

            default:
                break;
        }

        return key;
    }

    /**
     * Drops the first 9 characters, which are the letter and the 8 channel characters of the m, b
     * and j layouts. The rest is returned as a string, or decoded as a message id for 'm'. Any
     * other first character returns null.
     */
    private Object getObjectFromKey(String key) {
        Object output = null;

        char cKey = key.charAt(0);
        switch (cKey) {
            case 'a':
            case 'b':
            case 'j':
                output = key.substring(9);
                break;

            case 'm':
                output = getMessageIdPart(key.substring(9));
                break;
        } // case

        return output;
    }   // getObjectFromKey()


    /**
     * Parses the padded digits and shifts off the topic byte, e.g. "000000001322" gives 1322, then
     * 1322 >> 8 = 5. Non-numeric input throws NumberFormatException.
     */
    static Object getMessageIdPart(final String input) {
        long idWhole = Long.parseLong(input);
        // drop the topic byte appended by createMessageID
        Object output = (Long) (idWhole >> 8);

        return output;
    }   // getMessageIdPart()




    /**
     * Example: 1 day, 2 h, 3 min, 4 s gives 4 + 60 * (3 + 60 * (2 + 24)) = 93784 seconds. The
     * arithmetic is int, so totals above Integer.MAX_VALUE (past 24855 days) wrap around.
     */
    public void setTimeToExpire(int days, int hours, int mins, int secs) {
        secsToExpire = secs + 60 * (mins + 60 * (hours + 24 * days));
        setTimeToExpireInSecs(secsToExpire);
    }

    /**
     * The disk store gets the new expiry first and then removes expired groups right away, so
     * shortening the time can delete groups during this call.
     */
    public void setTimeToExpireInSecs(int secs) {
        secsToExpire = secs;
        diskCache.setTimeToExpireInSecs(secs);
        diskCache.cleanExpiredGroups();
    }

    /**
     * Values below 100 are raised to 100 before reaching the memory tier.
     */
    public void setMemoryCacheCapacity(int capacity) {
        if (capacity < 100)
            capacity = 100;
        CACHE_ADMINISTRATOR.setCacheCapacity(capacity);
    }

    public int getMemoryCacheCapacity() {
        return CACHE_ADMINISTRATOR.getCache().getCapacity();
    }

    /**
     * Reads one serialized object and wraps any failure, including ClassNotFoundException, in an
     * IOException. Closing the object stream also closes the caller's input stream.
     */
    public static Object retrieveInputStream(InputStream input) throws IOException {
        // retrieve object
        Object readContent = null;
        ObjectInputStream oin = null;

        try {
            BufferedInputStream in = new BufferedInputStream(input);
            oin = new ObjectInputStream(in);
            readContent = oin.readObject();
        } catch (Exception e) {
            throw new IOException("Unable to read input stream from the disk cache.", e);
        } finally {
            try {
                if (oin != null) {
                    oin.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return readContent;
    }

    /**
     * The inner try closes the ObjectOutputStream before toByteArray, which flushes its buffered
     * bytes; reading the array earlier could miss the tail of the stream.
     */
    public static byte[] serialize(Object obj) throws IOException {
        try(ByteArrayOutputStream b = new ByteArrayOutputStream()){
            try(ObjectOutputStream o = new ObjectOutputStream(b)){
                o.writeObject(obj);
            }
            return b.toByteArray();
        }
    }   // serialize()

    /**
     * Reads exactly one object from the array. A class missing at runtime surfaces as
     * ClassNotFoundException.
     */
    public static Object deserialize(byte[] bytes) throws IOException, ClassNotFoundException {
        try(ByteArrayInputStream b = new ByteArrayInputStream(bytes)){
            try(ObjectInputStream o = new ObjectInputStream(b)){
                return o.readObject();
            }
        }
    }   // deserialize()


    /**
     * Deletes every file and then each directory once its contents are gone, including the root
     * itself. An IOException from any delete ends the walk, and it is only logged, so the tree can
     * be left partly deleted.
     */
    private void resetCacheRootDirectory() {
        Path directory = Paths.get(diskCache.getRoot());
        try {
            Files.walkFileTree(directory, new SimpleFileVisitor<Path>() {
                @Override
                public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                    Files.delete(file);
                    return FileVisitResult.CONTINUE;
                }

                @Override
                public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
                    Files.delete(dir);
                    return FileVisitResult.CONTINUE;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            LOG.error("Failed to reset cache directory tree.", e);
        }
    }   // resetCacheRootDirectory()


}   // OSCacheManager class
