/*
 * Persists cache entries by group under the directory set by setRoot, in two stages. A single
 * write goes into the group directory "_group_<name>" as one serialized CategorizedEntry file. A
 * block write, or a later mergeEntriesInGroup, puts entries into numbered group files
 * "group_<name>[_NN].cache" in the root; each file holds an ArrayList of key/entry pairs, and
 * queued removals are applied there. The static maps hold, for each group, where every key lives
 * (file name plus slot index), the keys in insertion order, and the group counts; they are shared
 * by all instances, while category datasets are kept per instance. startAppOperation rebuilds this
 * state from disk at start-up, and the store and remove methods call enterGroupInit themselves
 * before changing a group.
 */
package com.opensymphony.oscache.plugins.diskpersistence;

import com.opensymphony.oscache.base.CacheEntry;
import com.opensymphony.oscache.base.persistence.CachePersistenceException;
import com.opensymphony.oscache.sti.OSCacheManager;
import com.opensymphony.oscache.sti.Pair;
import com.opensymphony.oscache.util.StringUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Disk persistence for grouped cache entries. Entries are first stored as
 * individual files in a group directory and later merged into group files.
 */
public class StiDiskPersistence implements Serializable {

    private static final long serialVersionUID = 6679402628276452293L;
    /**
     * initFileCaching logs through log; every other method logs through this LOG.
     */
    private static final Log LOG = LogFactory.getLog(StiDiskPersistence.class);

    /**
     * Object for locking on makeDirs()
     */
    private static final Object MKDIRS_LOCK = new Object();

    /**
     * The name of the property defining the disk path
     */
    public static final String CACHE_PATH_KEY = "cache.path";

    /**
     * File extension for cache files
     */
    protected static final String CACHE_EXTENSION = ".cache";
    /**
     * Suffix of the per-group category dataset file "group_<name>.category" in the root.
     */
    protected static final String CACHE_CATEGORY = ".category";
    /**
     * Prefix of the per-group directory under the root. The directory holds the individual entry
     * files and the pending removal file, and startAppOperation strips these 7 characters to get
     * the group name back.
     */
    protected static final String GROUP_DIRECTORY = "_group_";

    /**
     * logging
     */
    private static final transient Log log = LogFactory.getLog(StiDiskPersistence.class);

    /**
     * storeBlockObjects starts the next numbered group file once the current one reaches this many
     * entries.
     */
    private static final int MAX_NUMBER_ENTRIES_PER_FILE = 5000;

    /**
     * storeOneObject merges a group once its oneCount reaches this value; removeOneObject merges
     * at half of it (25).
     */
    private static int MAX_NUMBER_FILES_TO_MERGE = 50;
    /**
     * Lifetime of a group in seconds. cleanExpiredGroups acts only on values above zero, so the
     * initial -1 turns expiry off for all instances.
     */
    private static int secsToExpire = -1;
    /**
     * The path to the cache files.
     */
    private File cachePath = null;
    private File contextTmpDir;
    /**
     * Base directory for every group file, group directory and info file; it stays null until
     * setRoot accepts a path.
     */
    private String root = null;

    public File getCachePath() {
        return cachePath;
    }

    public String getRoot() {
        return root;
    }

    /**
     * Returns null on success and an error message otherwise, leaving root unchanged on failure;
     * for example, a path that names a regular file yields "Path ... is not a directory." and root
     * keeps its old value.
     */
    public String setRoot(String newRoot) {
        String errorString = null;

        File file = new File(newRoot);
        if (!file.exists()) {
            errorString = String.format("Root directory %s is not found.", newRoot);
            return errorString;
        }
        if (!file.isDirectory()) {
            errorString = String.format("Path %s is not a directory.", newRoot);
            return errorString;
        }
        this.root = newRoot;
        return errorString;
    }

    /**
     * Group name to key to MapItem. An index of -1 means the entry still sits as an individual
     * file in the group directory; any other index is a slot in the group file named by the item.
     */
    private static HashMap<String, HashMap<String, MapItem>> _groupEntryMap = new HashMap<String, HashMap<String, MapItem>>();
    /**
     * Keys of each group in insertion order; getListOfKeys pages through these sets.
     */
    private static HashMap<String, LinkedHashSet<String>> _listKeys = new HashMap<String, LinkedHashSet<String>>();
    /**
     * Per-group counts, highest file sequence and update time, saved to groupsinfo.cache and
     * channel_update_time.cache.
     */
    private static HashMap<String, GroupInfo> _groupsInfo = new HashMap<String, GroupInfo>();
    /**
     * An instance field, unlike the maps above, so each instance builds its own category datasets
     * over the shared key indexes.
     */
    private final HashMap<String, CategoryDataset> _groupCategories = new HashMap<String, CategoryDataset>();
    /**
     * Items that removeOneObject took out of _groupEntryMap, by group and key, so that the next
     * merge can still find their slots in the group files.
     */
    private static HashMap<String, HashMap<String, MapItem>> _removedEntryMap = new HashMap<String, HashMap<String, MapItem>>();

    /**
     * Checks only the in-memory index, so a group that has files on disk but has not yet been
     * loaded reports false.
     */
    public boolean isGroupStored(String group){
        HashMap<String, MapItem> groupMap = _groupEntryMap.get(group);
        return groupMap != null && !groupMap.isEmpty();
    }

    /**
     * A key queued by removeOneObject has already been taken out of the index, so it reports false
     * before the merge has run.
     */
    public boolean isStored(String group, String key){
        HashMap<String, MapItem> groupMap = _groupEntryMap.get(group);
        if(groupMap != null && !groupMap.isEmpty()){
            return groupMap.containsKey(key);
        }
        return false;
    }

    /**
     * Location of one key: filePath is a bare file name, resolved against the group directory when
     * index is -1 and against the root otherwise, as retrieve(String, String) does. category holds
     * the hashed category id.
     */
    static class MapItem {
        private int index = -1;
        private String filePath;
        private Long category;

        MapItem(int idx, String fileName) {
            this.index = idx;
            this.filePath = fileName;
            this.category = null;
        }

        MapItem(int idx, String fileName, long catId) {
            this.index = idx;
            this.filePath = fileName;
            this.category = catId;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int ind) {
            this.index = ind;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public Long getCategory() {
            return category;
        }

        /**
         * A missing category counts as category 0, so an item built without one matches only an id
         * of 0.
         */
        public boolean isSameCategory(long catId) {
            if (category == null)
                return catId == 0;
            else
                return category == catId;
        }

        /**
         * Compares the ids by value, so two distinct Long objects with the same id match; a
         * missing category matches only a null id.
         */
        public boolean isSameCategory(Long catId) {
            if (category == null)
                return catId == null;
            else
                return category.longValue() == catId.longValue();
        }
    }

    /**
     * Empties only the key-to-location index of every group; files, ordered keys, group info and
     * category datasets stay as they are.
     */
    public void clear() {
        if (!_groupEntryMap.isEmpty()) {
            _groupEntryMap.clear();
        }

    }

    /**
     * Deletes the group files in the root, then the category file, then the individual .cache
     * files in the group directory, and finally drops the group from the three static maps. Each
     * failed delete is logged and the loop moves on to the next file.
     */
    public void removeGroup(String groupName) {
        File[] files = listGroupFiles(groupName);
        if (files.length > 0) {
            for (File file : files) {
                try {
                    remove(file);
                } catch (CachePersistenceException e) {
                    LOG.warn("Remove cache file failure.");
                }
            }
        }
        // Builds the same name that getGroupCategoryFile builds for a non-empty group.
        File catFile = new File(root, "group_" + groupName + StiDiskPersistence.CACHE_CATEGORY);
        if (catFile.exists()) {
            try {
                remove(catFile);
            } catch (CachePersistenceException e) {
                LOG.warn("Remove cache file failure.");
            }
        }

        String groupPath = getCacheGroupDir(groupName);
        // An empty prefix makes the filter accept every name ending in .cache. The pending removal
        // file has a different suffix and is left in place.
        File[] filesInGroup = new File(groupPath).listFiles(new GroupCacheFileFilter2("", StiDiskPersistence.CACHE_EXTENSION));
        if (filesInGroup != null && filesInGroup.length > 0) {
            for (File file : filesInGroup) {
                try {
                    remove(file);
                } catch (CachePersistenceException e) {
                    LOG.warn("Remove cache file failure.");
                }
            }
        }
        if (_groupsInfo.containsKey(groupName))
        {
            _groupsInfo.remove(groupName);
        }
        if (_groupEntryMap.containsKey(groupName))
        {
            HashMap<String, MapItem> itemMap = _groupEntryMap.get(groupName);
            itemMap.clear();
            _groupEntryMap.remove(groupName);
        }
        if (_listKeys.containsKey(groupName))
        {
            LinkedHashSet<String> linkedSet = _listKeys.get(groupName);
            linkedSet.clear();
            _listKeys.remove(groupName);
        }
        
    }


    private File[] listGroupFiles(String group) {
        // The prefix "group_ab" also matches files of other groups such as "group_abc.cache", so
        // the exact name check below keeps only this group's files; if the root cannot be listed,
        // null is returned.
        File[] files = new File(root).listFiles(new GroupCacheFileFilter2("group_" + group, StiDiskPersistence.CACHE_EXTENSION));
        if (files == null)
            return files;
        ArrayList<File> groupFiles = new ArrayList<File>();
        for (File file : files) {
            if (Objects.equals(group, getGroupNameFromGroupCacheFile(file.getName())))
                groupFiles.add(file);
        }
        return groupFiles.toArray(new File[groupFiles.size()]);
    }

    /**
     * Merges pending individual files first so that every requested key has a slot in a group
     * file. It then buckets the slot indexes by file name, so each group file is deserialized only
     * once. The pairs come back grouped by file, in the order of the HashMap over file names and
     * then the order of the keys within each file, not in the order of keys; unknown keys are
     * skipped.
     */
    public ArrayList<Pair<String, Object>> retrieveBlockObjects(String group, ArrayList<String> keys) {
        ArrayList<Pair<String, Object>> outList = new ArrayList<Pair<String, Object>>();

        // merge entries in group
        mergeEntriesInGroup(group);

        // A group with no info has never been stored or loaded in this process, so the result is
        // empty.
        GroupInfo gi = _groupsInfo.get(group);
        if (gi == null) {
            return outList;
        }
        HashMap<String, MapItem> groupItems = _groupEntryMap.get(group);
        if (groupItems == null) {
            return outList;
        }

        // classify different keys with file names
        String key = null;
        HashMap<String, ArrayList<Object>> mapSeq2FileEntries = new HashMap<String, ArrayList<Object>>();
        ArrayList<Object> indexList = new ArrayList<Object>();
        // a single group file holds all entries
        if (gi.seqMax == 0) {
            for (String keyItem : keys) {
                key = keyItem;
                if (groupItems.containsKey(key))
                    indexList.add(groupItems.get(key).getIndex());
            }
            // With a single group file (seqMax 0) the name comes from getCacheGroupFile and not
            // from each item's filePath.
            mapSeq2FileEntries.put(getCacheGroupFile(group, 0).getName(), indexList);
        }
        else {
            String fileName = null;
            int index = -1;
            MapItem item = null;
            for (String keyItem : keys) {
                if (groupItems.containsKey(keyItem)) {
                    key = keyItem;
                    if (groupItems.containsKey(key)) {
                        item = groupItems.get(key);
                        fileName = item.getFilePath();
                        index = item.getIndex();
                        indexList = mapSeq2FileEntries.get(fileName);
                        if (indexList == null) {
                            indexList = new ArrayList<Object>();
                            mapSeq2FileEntries.put(fileName, indexList);
                        }
                        indexList.add(index);
                    }

                }
            }
        }

        if (!mapSeq2FileEntries.isEmpty()) {
            Set<String> keysInGroup = mapSeq2FileEntries.keySet();
            Pair<String, CacheEntry> pair = null;
            for (String cacheFileName : keysInGroup) {
                // Group files live directly under the root, so the bare name from the item is
                // joined with root.
                File file = new File(root + "/" + cacheFileName);
                indexList = mapSeq2FileEntries.get(cacheFileName);
                ArrayList<Pair<String, CacheEntry>> listEntries = null;
                boolean status = true;
                try {
                    listEntries = (ArrayList<Pair<String, CacheEntry>>) retrieve(file);
                } catch (CachePersistenceException e) {
                    status = false;
                    LOG.warn("Retrieve and unserialized object error.");
                }
                if (status && listEntries != null) {
                    for (Object anIndexList : indexList) {
                        // Skips slots of -1 (entries never merged) and indexes past the end of the
                        // list that was read.
                        if ((Integer) anIndexList != -1 && (Integer) anIndexList < listEntries.size()) {
                            pair = (Pair<String, CacheEntry>) listEntries.get((Integer) anIndexList);
                            outList.add(new Pair<String, Object>(pair.fst, pair.snd));
                        }
                    }
                }
            }
        }

        return outList;
    }

    /**
     * Retrieves an object for the specified key
     */
    public Object retrieve(String group, String key) {
        // Looks the key up in memory only; an unknown group or key gives null and touches no file.
        HashMap<String, MapItem> groupItems = _groupEntryMap.get(group);
        if (groupItems == null || groupItems.isEmpty()) {
            return null;
        }
        MapItem item = groupItems.get(key);
        if (item == null) {
            return null;
        }
        int index = item.getIndex();
        String filename = item.getFilePath();

        // Index -1: the entry is still an individual file in the group directory, stored as a
        // CategorizedEntry, so the wrapped value is unpacked.
        if (index == -1) {
            String fullPath = this.getCacheGroupDir(group) + "/" + filename;

            File file = new File(fullPath);
            try {
                CategorizedEntry categorized = (CategorizedEntry) retrieve(file);
                if (categorized == null)
                    return null;
                else
                    return categorized.entry;
            } catch (CachePersistenceException e) {
                LOG.warn("Error in retrieving cached object.");
                return null;
            }
        }
        else {
            // Otherwise the entry is slot index of a group file in the root. A slot cleared by a
            // merged removal holds a null value, so null comes back for it as well.
            String fullPath = root + "/" + filename;
            File file = new File(fullPath);
            ArrayList<Pair> entries = null;
            boolean status = true;
            try {
                entries = (ArrayList<Pair>) retrieve(file);
            } catch (CachePersistenceException e) {
                LOG.warn("Error in retrieving cached object.");
                status = false;
            }
            if (status && entries != null && index < entries.size()) {
                Pair<String, CacheEntry> pair = entries.get(index);
                return pair.snd;
            }
            else
                return null;
        }
    }

    /**
     * Stores the cache groups info when cache objects are stored into disks
     */
    private void storeGroupsInfo() {
        // With no groups nothing is written, so an existing groupsinfo.cache from an earlier run
        // stays on disk.
        if (_groupsInfo.size() == 0)
            return;

        ArrayList<Pair<String, GroupInfo>> listGroup = new ArrayList<Pair<String, GroupInfo>>();
        String fileName = root + "/groupsinfo" + StiDiskPersistence.CACHE_EXTENSION;

        Set<String> groups = _groupsInfo.keySet();
        Pair<String, GroupInfo> pair = null;

        for (String group : groups) {
            pair = new Pair<String, GroupInfo>(group, getGroupInfo(group));
            listGroup.add(pair);
        }

        File infoFile = new File(fileName);
        try {
            store(infoFile, listGroup);
        } catch (CachePersistenceException e) {
            LOG.warn("Saving groupinfo file failed.");
        }

    }

    /**
     * Returns the number of infos read, replacing any in-memory info of the same name. A missing
     * file, or one that cannot be read (logged), returns 0; initiated is transient, so every
     * loaded info starts as not initiated.
     */
    private int retrieveGroupsInfo() {
        int count = 0;
        String fileName = root + "/groupsinfo" + StiDiskPersistence.CACHE_EXTENSION;
        File infoFile = new File(fileName);
        Object obj = null;
        try {
            obj = retrieve(infoFile);
        } catch (CachePersistenceException e) {
            LOG.warn("Retrieving groups info file failed.");
        }
        ArrayList<Pair<String, GroupInfo>> groupsInfo = (ArrayList<Pair<String, GroupInfo>>) obj;

        // retrieve returns null for a missing file and the failed read above also leaves obj null,
        // so both cases end here.
        if (groupsInfo == null)
            return 0;

        count = groupsInfo.size();
        if (count > 0) {
            Pair<String, GroupInfo> pair = null;
            for (int i = 0; i < count; i++) {
                pair = groupsInfo.get(i);
                _groupsInfo.put(pair.fst, pair.snd);
            }
        }

        return count;
    }

    /**
     * Keeps the information for group meta, for messages, the message count,
     * including public and private messages For members, the member count, For
     * jobs, the job count
     * 
     */
    static class GroupInfo implements Serializable {
        String groupName;
        /**
         * storeOneObject, removeOneObject and storeBlockObjects set it to 0 before their first
         * write; storeBlockObjects raises it each time a file fills.
         */
        int seqMax; // highest sequence number of the group files, -1 if not set
        Long updateTime; // lastModifiedTime of last cache file (merged) or
                         // group file in the group dir
        int messageCount;
        int memberCount;
        int jobCount;
        int access;
        transient boolean initiated; // If the group cache files are initialized
                                     // for group updates
        int oneCount; // the number of objects added or deleted in the cache
                      // after last merge
        int groupType; // 0 for normal data, 1 for special data; type 0 groups
                       // without entries are dropped on startup
        int reserveInt1; // reserved for future extension
        String reserveStr1; // reserved for future expansion

        /**
         * seqMax -1 marks a group for which no group file sequence is known yet; enterGroupInit
         * fills it from the files on disk.
         */
        public GroupInfo(String name) {
            groupName = name;
            seqMax = -1;
            updateTime = System.currentTimeMillis();
            initiated = false;
            oneCount = 0;
            access = 0;
            jobCount = 0;
            messageCount = 0;
            memberCount = 0;
            groupType = 0; // 0 is for GROUP
            // Only this one exact name gets type 1; startAppOperation drops only empty groups of
            // type 0.
            if (name.equals("channels_metadata_484af60bba7f"))
            {
                groupType = 1; // 1 is for the channel metadata group
            }
            reserveInt1 = 0;
            reserveStr1 = "";
        }

        /**
         * Takes the type as given, without the clamping that setGroupType applies.
         */
        public GroupInfo(String name, int type) {
            groupName = name;
            seqMax = -1;
            updateTime = System.currentTimeMillis();
            initiated = false;
            oneCount = 0;
            access = 0;
            jobCount = 0;
            messageCount = 0;
            memberCount = 0;
            groupType = type;
            reserveInt1 = 0;
            reserveStr1 = "";
        }

        /**
         * Clamps to the range 0 to 999, so -5 becomes 0 and 1500 becomes 999.
         */
        public void setGroupType(int type) {
            if (type < 0)
                type = 0;
            if (type > 999)
                type = 999;
            this.groupType = type;
        }
    }

    public static String formatMilliSecs(Long millisecs) {
        // A new formatter for each call, because SimpleDateFormat instances are not thread-safe;
        // minutes and seconds are separated by a dot.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm.ss.SSS");
        Date resultdate = new Date(millisecs);
        return sdf.format(resultdate);
    }

    /**
     * Reads the list of group name and time pairs from channel_update_time.cache and replaces each
     * named group's info with a fresh one that carries only that time, so its counts and seqMax
     * start from the defaults. The result is then written to groupsinfo.cache.
     */
    public void initUpdateTime() {

        String fileName = root + "/channel_update_time" + StiDiskPersistence.CACHE_EXTENSION;
        File updateFile = new File(fileName);
        ArrayList<Pair<String, Long>> updateChannels = null;
        try {
            updateChannels = (ArrayList<Pair<String, Long>>) retrieve(updateFile);
        } catch (CachePersistenceException e) {
            e.printStackTrace();
        }
        if (updateChannels != null) {
            Iterator it = updateChannels.iterator();
            while (it.hasNext()) {
                Pair<String, Long> pair = (Pair<String, Long>) it.next();
                // Any info already in memory for this name is overwritten, including its counts.
                GroupInfo gi = new GroupInfo(pair.fst);
                gi.updateTime = pair.snd;
                _groupsInfo.put(pair.fst, gi);
            }
        }
        storeGroupsInfo();
    }

    /**
     * The counterpart of initUpdateTime: it writes one pair per known group. With no groups,
     * nothing is written and the old file stays.
     */
    public void saveUpdateTime() {

        String fileName = root + "/channel_update_time" + StiDiskPersistence.CACHE_EXTENSION;
        File updateFile = new File(fileName);
        ArrayList<Pair<String, Long>> updateChannels = new ArrayList<Pair<String, Long>>();

        if (_groupsInfo.size() == 0)
            return;

        for (String key : _groupsInfo.keySet()) {
            GroupInfo gi = _groupsInfo.get(key);
            updateChannels.add(new Pair<String, Long>(key, gi.updateTime));
        }
        try {
            store(updateFile, updateChannels);
        } catch (CachePersistenceException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the group files into the in-memory indexes once per group, then
     * merges the group's pending individual files.
     * 
     */
    public void enterGroupInit(String group) {
        // getGroupInfo creates and registers the info if the group is new; the initiated flag
        // makes the loading below run once per group in each process.
        GroupInfo gi = getGroupInfo(group);
        if (gi.initiated)
            return;

        // Returns null when the root cannot be listed.
        File[] groupFiles = listGroupFiles(group);

        if (groupFiles.length > 0) {
            // An unset sequence is derived from the file count, assuming contiguous numbering:
            // three files give seqMax 2. The update time is taken from the last file in the
            // listing.
            if (gi.seqMax == -1) {
                gi.updateTime = groupFiles[groupFiles.length - 1].lastModified();
                gi.seqMax = groupFiles.length - 1;
            }

            getGroupMapItems(group);
            getOrderedKeys(group);

            // Each group file's pairs are indexed with that file's name. A key already indexed
            // keeps its first location, so earlier files win for duplicate keys.
            for (File aDir : groupFiles) {
                Object listObjs = null;
                String cacheFile = aDir.getName();
                try {
                    listObjs = retrieve(aDir);
                } catch (CachePersistenceException e) {
                    LOG.warn("Error in enterGroupInit to deserialize a file.");
                }
                if (listObjs != null) {
                    ArrayList<Pair<String, CacheEntry>> listEntries = (ArrayList<Pair<String, CacheEntry>>) listObjs;
                    updateGlobalDataWithBlockEntries(group, gi, listEntries, cacheFile);

                }
            }
        }

        // Set even if some files failed to read, so later calls skip the reload; reloading would
        // add the counts a second time.
        gi.initiated = true;

        mergeEntriesInGroup(group);
    }

    /**
     * Indexes one group file's pairs: each key not yet known gets a MapItem at its list position
     * j, and every key joins the ordered keys and its category key set. The counts of the file are
     * added to gi. Returns the list size, including skipped pairs.
     */
    private int updateGlobalDataWithBlockEntries(String group, GroupInfo gi,
            ArrayList<Pair<String, CacheEntry>> listEntries, String cacheFile) {
        int count = listEntries.size();

        if (count == 0)
            return count;

        HashMap<String, MapItem> groupItems = this.getGroupMapItems(group);
        LinkedHashSet<String> orderKeys = getOrderedKeys(group);
        HashMap<Long, LinkedHashSet<String>> cat2Keyset = getGroupCategoryDataset(group)
                .getCategory2KeySetMap();

        Pair<String, CacheEntry> entryPair = null;

        LinkedHashSet<String> linkedSet = null;

        int msgCount = 0;
        int memberCount = 0;
        int jobCount = 0;
        long catId = 0L;
        // j counts every position, including skipped null pairs, so each slot index still matches
        // the list position in the file.
        for (int j = 0; j < count; j++) {
            entryPair = listEntries.get(j);
            if (entryPair == null || entryPair.snd == null)
                continue;
            String key = entryPair.fst;
            catId = entryPair.snd.getCategory();

            // Any first character other than 'm' or 'b' is counted as a job here, while the store
            // and remove paths count jobs only for 'j'.
            if (key.charAt(0) == 'm') {
                msgCount++;
            }
            else if (key.charAt(0) == 'b') {
                memberCount++;
            }
            else {
                jobCount++;
            }

            // A key already mapped keeps its location, so reloading a file never moves an item to
            // another file or slot.
            if (!groupItems.containsKey(key)) {
                MapItem item = new MapItem(j, cacheFile, catId);
                groupItems.put(key, item);
            }

            // sort keys in group
            if (!orderKeys.contains(key))
                orderKeys.add(key);

            // sort categories in group
            if (!cat2Keyset.containsKey(catId))
                cat2Keyset.put(catId, new LinkedHashSet<String>());

            linkedSet = cat2Keyset.get(catId);

            if (!linkedSet.contains(key))
                linkedSet.add(key);
        }

        gi.messageCount += msgCount;
        gi.memberCount += memberCount;
        gi.jobCount += jobCount;

        return count;
    }

    /**
     * Lists groups that have at least one ordered key. Iterating _groupEntryMap and calling
     * getOrderedKeys registers an empty key set for a group that had none.
     */
    public ArrayList<String> getUsedGroups() {
        ArrayList<String> groups = new ArrayList<String>();

        LinkedHashSet<String> set = null;

        for (String key : _groupEntryMap.keySet()) {
            set = getOrderedKeys(key);
            if (set != null && set.size() > 0)
                groups.add(key);
        }

        return groups;
    }

    /**
     * Category names come from the dataset's id-to-name map in that map's order; asking for an
     * unknown group registers an empty dataset.
     */
    public ArrayList<String> getCategories(String group) {
        CategoryDataset dataset = getGroupCategoryDataset(group);

        ArrayList<String> categories = new ArrayList<String>();

        for (String category : dataset.getCategory2StringMap().values()) {
            categories.add(category);
        }

        return categories;
    }

    /**
     * Merges the individual cache files of the group into the group files and
     * applies the pending removals.
     * 
     * @return The # of individual files merged.
     */
    public int mergeEntriesInGroup(String group) {

        // Folds individual entry files into the group files and applies the queued removals. New
        // keys are appended to the current group file (seqMax); a changed key whose item points
        // into a "group_c..." file is rewritten in its old slot. Removed keys get their slot value
        // set to null so the other indexes keep pointing at the right slots. Returns the number of
        // individual files found.
        String groupDir = this.getCacheGroupDir(group);
        File dir = new File(groupDir);
        boolean needUpdate = false;
        int count = 0;

        // mkdir creates only the last level, so the root must already exist; a new directory has
        // nothing to merge yet.
        if (!dir.exists()) {
            dir.mkdir();
            return count;
        }

        // Individual entries are named "<key>.cache"; the pending removal file has another suffix
        // and is handled separately below.
        File[] files = dir.listFiles(new GroupCacheFileFilter2("", StiDiskPersistence.CACHE_EXTENSION));

        File pendingDeleteFile = getPendingDeleteFile(group);

        // A merge is needed when there are new files, queued removals, or both.
        if (files.length > 0 || pendingDeleteFile.exists()) {

            String key = null;

            HashMap<String, MapItem> groupItems = getGroupMapItems(group);
            LinkedHashSet<String> orderKeys = getOrderedKeys(group);

            int msgCount = 0;
            int memberCount = 0;
            int jobCount = 0;
            MapItem item = null;

            // With no info, a GroupInfo is built locally with seqMax 0 and the time of the last
            // listed file. It is not added to _groupsInfo.
            GroupInfo gi = _groupsInfo.get(group);
            if (gi == null) {
                gi = new GroupInfo(group);
                gi.updateTime = files[files.length - 1].lastModified();
                gi.seqMax = 0;
            }
            CategorizedEntry entryEx = null;
            int itemsLen = groupItems.size(); // use constraint #objects
                                              // instead of # of array elements
            int updateCount = 0;
            CategoryDataset dataset = this.getGroupCategoryDataset(group);

            // Oldest first, so appended slots and ordered keys follow the order in which the
            // entries were written.
            Arrays.sort(files, new Comparator<File>() {
                public int compare(File f1, File f2) {
                    return Long.valueOf(f1.lastModified()).compareTo(f2.lastModified()); // ascending
                                                                                         // order
                }
            });

            count = files.length;

            if (count > 0) {
                // New entries are appended to the current group file; updates
                // of entries already in older group files are written back
                // into those files.

                // Get the group file from the last merge
                // For no group merge, gi.seqMax is zero
                File groupFile = getCacheGroupFile(group, gi.seqMax);
                // The current group file: for seqMax 0 this is "group_<name>.cache", and for 2 it
                // is "group_<name>_02.cache".
                ArrayList<Pair<String, CacheEntry>> listEntries = null;
                try {
                    listEntries = (ArrayList<Pair<String, CacheEntry>>) retrieve(groupFile);
                } catch (CachePersistenceException e) {
                    LOG.warn("Error in retrieving cache group file.");
                }
                // A missing or unreadable current file starts from an empty list, so the first new
                // entry gets slot 0.
                if (listEntries == null) {
                    LOG.error("Null entries returned.");
                    listEntries = new ArrayList<Pair<String, CacheEntry>>();
                }
                
                HashMap<String, ArrayList<String>> updateCaches = new HashMap<String, ArrayList<String>>();
                String mainCacheFile = null;
                ArrayList<String> listKeys = null;

                for (int i = 0; i < count; i++) {
                    // file name is key
                    key = files[i].getName();
                    // The file name minus ".cache" is the key, because getCacheFileName keeps the
                    // key's characters unchanged; "m12.cache" gives "m12".
                    key = key.substring(0, key.length() - StiDiskPersistence.CACHE_EXTENSION.length());

                    // if existing cache object in the group find it
                    if (groupItems.containsKey(key)) {
                        // Only items whose file name starts with "group_c" are set aside for an
                        // in-place rewrite. Any other known key, including one still held as an
                        // individual file (index -1), falls through and is appended to the current
                        // file with a new item.
                        mainCacheFile = groupItems.get(key).getFilePath();

                        if (mainCacheFile.startsWith("group_c")) {
                            if (updateCaches.containsKey(mainCacheFile)) {
                                listKeys = updateCaches.get(mainCacheFile);
                                listKeys.add(key);
                            }
                            else {
                                listKeys = new ArrayList<String>();
                                listKeys.add(key);
                                updateCaches.put(mainCacheFile, listKeys);
                            }

                            continue;
                        }
                    }

                    boolean status;
                    entryEx = null;
                    try {
                        status = true;
                        // An entry that fails to read or is null gets no item and no slot.
                        entryEx = (CategorizedEntry) retrieve(files[i]);
                    } catch (CachePersistenceException e) {
                        LOG.warn("Open file failed.");
                        status = false;

                    }

                    if (entryEx != null) {
                        // The key is taken again from the stored entry rather than from the file
                        // name.
                        key = entryEx.getKey();
                        // long hashed id for category
                        boolean isMessage = (key.charAt(0) == 'm') ? true : false;
                        // The item's category id is computed here with dualHashCode and the
                        // message flag, and the key is filed under that id in the dataset.
                        Long catId = StringUtil.dualHashCode(entryEx.getCategory(), isMessage);
                        dataset.addOrUpdateCategory(entryEx.getCategory());
                        dataset.addItem(catId, entryEx.getKey());
                        // The index is the position the entry takes in the current group file.
                        item = new MapItem(listEntries.size(), groupFile.getName(), catId);
                        // The index is the list size before the append below; if the list already
                        // holds 3 pairs, the item gets index 3 and the entry becomes the fourth
                        // element.
                        groupItems.put(key, item);

                        // sort keys in group
                        if (!orderKeys.contains(key))
                            orderKeys.add(key);
                    }

                    if (status && entryEx != null)
                        listEntries.add(new Pair<String, CacheEntry>(key, (CacheEntry) entryEx
                                .getEntry()));
                }

                // write updated entries back into the group files that hold them
                if (updateCaches.size() > 0) {
                    // Each older group file is read once, the listed slots are overwritten in
                    // place, and the file is written back.
                    Set<String> updateFiles = updateCaches.keySet();
                    for (String cacheFile : updateFiles) {
                        listKeys = updateCaches.get(cacheFile);

                        File groupCacheFile = new File(root, cacheFile);
                        // When the target is the current file, the in-memory list is reused, so
                        // the entries appended above are not lost when it is written here and
                        // again below.
                        ArrayList<Pair<String, CacheEntry>> fileEntries = cacheFile.equals(groupFile.getName()) ? listEntries : null;
                        try {
                            if (fileEntries == null)
                                fileEntries = (ArrayList<Pair<String, CacheEntry>>) retrieve(groupCacheFile);
                        } catch (CachePersistenceException e) {
                            LOG.warn("Error in retrieving cache group file.");
                        }
                        if (fileEntries == null) {
                            LOG.error("Null entries returned.");
                            fileEntries = new ArrayList<Pair<String, CacheEntry>>();
                        }

                        // iterate files according to listKeys, update the
                        // fileEntries array element
                        for (String cacheKey : listKeys) {
                            File keyFile = getCacheFile(group, cacheKey);
                            boolean status;
                            try {
                                status = true;
                                entryEx = (CategorizedEntry) retrieve(keyFile);
                            } catch (CachePersistenceException e) {
                                LOG.warn("Open file failed.");
                                status = false;

                            }

                            if (status && entryEx != null) {
                                MapItem mi = groupItems.get(cacheKey);
                                // The stored index is used only if the file actually has that
                                // slot.
                                if (mi.getIndex() < fileEntries.size()) {
                                    fileEntries.set(mi.getIndex(), new Pair<String, CacheEntry>(
                                            cacheKey, (CacheEntry) entryEx.getEntry()));
                                }

                            }

                            // The individual file is deleted even when reading it failed, so it is
                            // not picked up again at the next merge.
                            keyFile.delete();
                        }

                        // write the updated content into the previous cache
                        // file
                        try {
                            store(groupCacheFile, fileEntries);
                        } catch (CachePersistenceException e) {
                            LOG.warn("Error in retrieving cache group file.");
                        }
                    }
                }

                // Write new cache file and category info file

                gi.oneCount = 0;
                // oneCount restarts at 0, so the merge thresholds in storeOneObject and
                // removeOneObject count from this merge.
                gi.updateTime = System.currentTimeMillis();
                try {
                    // write the group file
                    store(groupFile, listEntries);
                    // The category file is written after the group file so that both describe the
                    // same set of keys.
                    storeCategoryFile(group);
                } catch (CachePersistenceException e) {
                    LOG.warn("Write serialized file error.");
                }

                // Delete cache object files in the group
                for (File file : files) {
                    // Files already deleted by the in-place update above fail the exists check and
                    // are skipped.
                    if (file.exists())
                        file.delete();
                }

                needUpdate = true;

            }

            // Delete files marked as pending delete in the group
            if (pendingDeleteFile.exists()) {
                ArrayList<String> removalKeys = null;
                // The items set aside by removeOneObject are taken out of the map here, so each is
                // used by only one merge.
                HashMap<String, MapItem> removedItems = _removedEntryMap.remove(group);
                if (removedItems == null)
                    removedItems = new HashMap<String, MapItem>();
                // Raised to 0 so the bucket array below has at least one slot.
                if (gi.seqMax == -1) {
                    gi.seqMax = 0;
                }
                // One bucket per group file sequence; each bucket holds positions in savedItems.
                // An item in "group_ab_02.cache" goes to bucket 2, and one in "group_ab.cache"
                // goes to bucket 0.
                ArrayList<Integer>[] miList = new ArrayList[gi.seqMax + 1];
                boolean status = true;
                try {
                    removalKeys = (ArrayList<String>) retrieve(pendingDeleteFile);
                } catch (CachePersistenceException e) {
                    e.printStackTrace();
                    status = false;
                }
                // Runs only if the list was read and there is at least one live or set-aside item
                // to look keys up in.
                if (status && removalKeys != null && (!groupItems.isEmpty() || !removedItems.isEmpty())) {
                    for (int i = 0; i < gi.seqMax + 1; i++)
                        miList[i] = new ArrayList<Integer>();

                    ArrayList<MapItem> savedItems = new ArrayList<MapItem>();
                    int indFile = 0;
                    int indCount = 0;
                    for (String removalKey : removalKeys) {
                        // A key removed in this run is no longer in groupItems; its item was kept
                        // aside by removeOneObject.
                        MapItem mi = groupItems.containsKey(removalKey) ? groupItems.get(removalKey) : removedItems.get(removalKey);
                        if (mi != null) {
                            savedItems.add(mi);
                            // The file sequence number decides which bucket collects this item's
                            // position.
                            indFile = getIndexFromFileName(mi.filePath);
                            miList[indFile].add(indCount);
                            indCount++;
                        }
                    }

                    if (indCount > 0) {
                        // get the category id from the stored entry, then
                        // delete key from the category

                        HashMap<Long, LinkedHashSet<String>> catList = dataset
                                .getCategory2KeySetMap();
                        LinkedHashSet<String> itemSet = null;
                        Long itemHash = 0L;
                        int mCount = 0;
                        int bCount = 0;
                        int jCount = 0;

                        // Each group file that has removals is read once; every listed slot has
                        // its value cleared, and the file is written back once.
                        for (int i = 0; i < gi.seqMax + 1; i++) {
                            ArrayList<Integer> aList = miList[i];
                            if (aList.size() > 0) {
                                String fileKey = "";
                                // All items in one bucket share the same file, so the first item
                                // names it.
                                File fileItem = new File(root, savedItems.get(aList.get(0)).filePath);
                                ArrayList<Pair<Object, CacheEntry>> listObjects = null;
                                Pair<Object, CacheEntry> pair = null;
                                char iChar = 0;
                                try {
                                    listObjects = (ArrayList<Pair<Object, CacheEntry>>) retrieve(fileItem);
                                    if (listObjects != null) {
                                        for (Integer itemIndex : aList) {
                                            // Each item's slot index comes from its saved item.
                                            int removedIndex = savedItems.get(itemIndex).index;
                                            if (removedIndex < listObjects.size()) {
                                                pair = listObjects.get(removedIndex);
                                                if (pair != null) {
                                                    fileKey = (String) pair.fst;

                                                    // removeOneObject already updated the counts and
                                                    // categories of the keys it took out of groupItems.
                                                    if (removalKeys.contains(pair.fst) && groupItems.containsKey(fileKey)) {
                                                        // The category id is read from the stored entry, and
                                                        // the key is removed from that category's key set.
                                                        itemHash = pair.snd.getCategory();
                                                        if (catList != null && !catList.isEmpty()) {
                                                            itemSet = catList.get(itemHash);
                                                            if (itemSet != null
                                                                    && itemSet.contains(fileKey))
                                                                catList.get(itemHash).remove(
                                                                        fileKey);
                                                        }
                                                        iChar = fileKey.charAt(0);
                                                        if (iChar == 'm') {
                                                            // The counters collect negative deltas that are
                                                            // added to the group info after the loop; two 'm'
                                                            // keys give mCount -2.
                                                            mCount--;
                                                        }
                                                        else if (iChar == 'b') {
                                                            bCount--;
                                                        }
                                                        else if (iChar == 'j') {
                                                            jCount--;
                                                        }
                                                    }
                                                    // The pair stays in the list and only its value is
                                                    // cleared, so the slots after it keep their indexes
                                                    // and their items stay valid.
                                                    listObjects.get(removedIndex).snd = null;
                                                }
                                            }
                                        }
                                        store(fileItem, listObjects);
                                    }

                                } catch (CachePersistenceException e) {
                                    status = false;
                                    e.printStackTrace();
                                }

                            }
                        }

                        // Adds the negative deltas collected above, so gi's counts shrink only for
                        // keys removed from groupItems in this run.
                        gi.memberCount += bCount;
                        gi.messageCount += mCount;
                        gi.jobCount += jCount;

                        // Live keys are dropped from the index and the order here; keys set aside
                        // by removeOneObject are already gone from both.
                        for (String removalKey : removalKeys) {
                            if (groupItems.containsKey(removalKey))
                                groupItems.remove(removalKey);

                            if (orderKeys.contains(removalKey))
                                orderKeys.remove(removalKey);
                        }

                        needUpdate = true;
                    }
                }
                // The queue is deleted even if reading or applying it failed, so each removal list
                // is processed at most once.
                pendingDeleteFile.delete();
            }
        }

        // The info files are rewritten only when something was merged or removed.
        if (needUpdate) {
            storeGroupsInfo();
            saveUpdateTime();
        }

        return count;
    }

    /**
     * Reads the sequence number from a group file name. "group_ab_02.cache" (length 17, '_' at
     * position 8) gives 2, and "group_ab.cache" gives 0. A name of 9 characters or fewer, or one
     * not ending in ".cache", gives -1; the suffix is expected to be the two digits written by
     * getCacheGroupFile.
     */
    private int getIndexFromFileName(String fileName) {
        int len = fileName.length();
        int index = -1;
        if (len > 9 && fileName.endsWith(".cache")) {
            if (fileName.charAt(len - 9) == '_')
                index = Integer.parseInt(fileName.substring(len - 8, len - 6));
            else
                index = 0;
        }

        return index;
    }

    public static class GroupCacheFileFilter2 implements FilenameFilter {

        private String _groupFilter = "";
        private String _postSuffix = "";
        private boolean validSuffix = false;

        /**
         * A null or empty suffix switches the filter to prefix-only matching; with both prefix and
         * suffix empty, it accepts nothing.
         */
        public GroupCacheFileFilter2(String prefix, String suffix) {
            _groupFilter = prefix;
            _postSuffix = suffix;
            validSuffix = _postSuffix != null && !_postSuffix.isEmpty();
        }

        @Override
        public boolean accept(File dir, String s) {
            // With a suffix, a name must end with it and, if a prefix is set, also start with it.
            // ("", ".cache") accepts every .cache file, and ("_group_", "") accepts names by
            // prefix only.
            if (validSuffix && s.endsWith(_postSuffix)) {
                if (!_groupFilter.isEmpty() && !s.startsWith(_groupFilter))
                    return false;

                return true;
            }
            else if (!validSuffix && !_groupFilter.isEmpty() && s.startsWith(_groupFilter))
                return true;
            else
                return false;
        }
    }

    /**
     * Returns "" for an unknown id; asking for an unknown group registers an empty dataset.
     */
    public String getCategory(String group, long catId) {
        String category = "";
        CategoryDataset dataset = getGroupCategoryDataset(group);
        HashMap<Long, String> categories = dataset.getCategory2StringMap();
        if (categories.containsKey(catId)) {
            category = categories.get(catId);
        }
        return category;
    }

    /**
     * Retrieves a group of objects and returns them as a Set
     * 
     * @param groupName The name of the group
     * @exception CachePersistenceException If an error occurs while reading the
     *            files from the persistent cache.
     */
    public Set retrieveGroup(String groupName) throws CachePersistenceException {
        // Construct the file name of the group
        File groupFile = getCacheGroupFile(groupName, 0);

        // retrieve returns null for a missing file, and casting null succeeds, so a missing group
        // file yields null; content that is not a Set is reported as a CachePersistenceException.
        try {
            return (Set) retrieve(groupFile);
        } catch (ClassCastException e) {
            throw new CachePersistenceException("Group file " + groupFile
                    + " was not persisted as a Set: " + e);
        }
    }

    public void removeOneObject(String group, String key) {
        // Queues a key for removal on disk and takes it out of the in-memory indexes at once, so
        // reads stop seeing it before the merge clears its slot. An unknown key changes nothing
        // apart from the threshold check at the end.
        GroupInfo gi = getGroupInfo(group);
        // Setting 0 makes the merge treat "group_<name>.cache" as the current file when the group
        // has no files yet.
        if (gi.seqMax == -1)
            gi.seqMax = 0;
        if (!gi.initiated)
            enterGroupInit(group);

        this.getCacheGroupDir(group);

        HashMap<String, MapItem> groupItems = this.getGroupMapItems(group);


        if (groupItems.containsKey(key)) {
            File pendingDeleteFile = getPendingDeleteFile(group);
            Object obj = null;
            boolean status = true;
            // The category id is read before the item is moved aside, because the dataset update
            // below needs it.
            Long catId = groupItems.get(key).getCategory();
            ArrayList<String> keys = null;

            // add the key to the group's pending removal list
            try {
                // Read, append, write: the pending list on disk grows by one key per call until
                // the next merge consumes and deletes it.
                obj = retrieve(pendingDeleteFile);
                if (obj != null)
                    keys = (ArrayList<String>) obj;
                if (keys == null)
                    keys = new ArrayList<String>();
                keys.add(key);
                store(pendingDeleteFile, keys);
            } catch (CachePersistenceException e) {
                LOG.warn("Serialization of cache entry error.");
                status = false;
            }

            // updates the numbers and category changes
            if (status) {
                if (!_removedEntryMap.containsKey(group))
                    _removedEntryMap.put(group, new HashMap<String, MapItem>());
                // The item removed from groupItems is kept by group and key, so the merge can
                // still find its file and slot.
                _removedEntryMap.get(group).put(key, groupItems.remove(key));

                LinkedHashSet<String> orderKeys = this.getOrderedKeys(group);
                orderKeys.remove(key);

                if (key.charAt(0) == 'm') {
                    gi.messageCount--;
                }
                else if (key.charAt(0) == 'b') {
                    gi.memberCount--;
                }
                else if (key.charAt(0) == 'j') {
                    gi.jobCount--;
                }


                gi.oneCount++;

                // Updates the category dataset
                CategoryDataset dataset = this.getGroupCategoryDataset(group);
                dataset.delItem(catId, key);
            }
        }

        // With MAX_NUMBER_FILES_TO_MERGE at 50, the 25th change since the last merge triggers one.
        if (gi.oneCount >= StiDiskPersistence.MAX_NUMBER_FILES_TO_MERGE / 2)
            mergeEntriesInGroup(group);
    }

    // use fst as key, snd as entry
    public void storeOneObject(String group, String category, Pair<String, Object> entry, boolean update) {
        // Writes an entry as an individual file "<key>.cache" in the group directory; the next
        // merge moves it into a group file. A new key gets an item with index -1 and raises the
        // counts. An existing key only has its file rewritten, and its item, counts and order are
        // left unchanged.
        GroupInfo gi = getGroupInfo(group);
        // As in removeOneObject, 0 makes file 0 the current file for the first merge.
        if (gi.seqMax == -1)
            gi.seqMax = 0;
        if (!gi.initiated)
            enterGroupInit(group);

        this.getCacheGroupDir(group);
        HashMap<String, MapItem> groupItems = this.getGroupMapItems(group);

        String key = entry.fst;
        boolean isMessage = (key.charAt(0) == 'm') ? true : false;
        // The category id used for the item and the dataset here comes from stringHashCode, the
        // same hash that getCategoryListOfKeys and getEntryCount use to look keys up.
        Long catId = StringUtil.stringHashCode(category);

        // The file name is the key plus ".cache", so a later write for the same key replaces this
        // file.
        File cacheFile = getCacheFile(group, key);

        boolean status = true;

        // For update or delete operation, update the query dataset accordingly
        CategoryDataset dataset;
        // A new key is indexed only after its file was written; a failed write leaves the indexes
        // untouched.
        if (!groupItems.containsKey(key)) {

            try {
                store(cacheFile, new CategorizedEntry(category, entry));
            } catch (CachePersistenceException e) {
                LOG.warn("Serialization of cache entry error.");
                status = false;
            }

            if (status) {
                MapItem item = new MapItem(-1, cacheFile.getName(), catId);
                groupItems.put(key, item);
                LinkedHashSet<String> orderKeys = this.getOrderedKeys(group);
                orderKeys.add(key); // insert at the end, iterator preserves
                                    // sort order
                if (key.charAt(0) == 'm') {
                    gi.messageCount++;
                }
                else if (key.charAt(0) == 'b') {
                    gi.memberCount++;
                }
                else if (key.charAt(0) == 'j') {
                    gi.jobCount++;
                }

                gi.oneCount++;

                // update query elements
                dataset = this.getGroupCategoryDataset(group);
                // The item has index -1, so retrieve reads it from the individual file until the
                // merge moves it.
                dataset.addItemUpdateCategory(catId, category, key);
            }

        }
        else { // when updating the op dataset is not updated
            // For a key already indexed, the old file (if any) is removed with retries and written
            // again. oneCount does not grow, so updates alone never trigger the merge below.
            status = true;

            if (cacheFile.exists()) {
                try {
                    remove(cacheFile);
                } catch (CachePersistenceException e) {
                    LOG.warn("Cache update error: cannot remove the existing file.");
                    status = false;
                }
            }
            if (status) {
                try {
                    store(cacheFile, new CategorizedEntry(category, entry));
                } catch (CachePersistenceException e) {
                    LOG.warn("Serialization of cache entry error.");
                    status = false;
                }
            }
        }

        // With MAX_NUMBER_FILES_TO_MERGE at 50, the 50th new key since the last merge triggers
        // one.
        if (gi.oneCount >= StiDiskPersistence.MAX_NUMBER_FILES_TO_MERGE)
            mergeEntriesInGroup(group);
    }

    // get the first key or last key in the category
    public Object getEndKeyInCategory(String group, Long category, boolean front) {
        // Returns the first or last key of a category in insertion order, or null if the category
        // is unknown or empty. For the set [m1, m2, m3], front gives m1 and otherwise m3; reaching
        // the last key walks the whole set.
        Object key = null;
        CategoryDataset dataset = getGroupCategoryDataset(group);
        if (dataset == null)
            return key;

        HashMap<Long, LinkedHashSet<String>> cat2Set = dataset.getCategory2KeySetMap();
        LinkedHashSet<String> keySet = null;
        if (cat2Set.containsKey(category))
            keySet = cat2Set.get(category);

        if (keySet == null || keySet.isEmpty())
            return key;

        Iterator<String> it = keySet.iterator();
        if ((it.hasNext())) {
            key = it.next();
            if (front)
                return key;
        }

        while (it.hasNext()) {
            key = it.next();
        }

        return key;
    }

    public int storeBlockObjects(String group, String category,
            ArrayList<Pair<String, Object>> listEntries) {
        // Appends a batch of new entries directly to the group files, skipping keys already
        // indexed (they are not updated). The group is loaded and merged first so that the current
        // file and its indexes are up to date. Returns the number of entries added.
        int count = 0;

        GroupInfo gi = getGroupInfo(group);

        if (gi.seqMax == -1)
            gi.seqMax = 0;

        if (!gi.initiated)
            enterGroupInit(group);
        int itemCount = gi.messageCount + gi.memberCount + gi.jobCount;
        boolean needNewCache = false;

        // After the merge, pending individual entries hold slots in the group files, so the file
        // read below is complete.
        mergeEntriesInGroup(group); // merges cache after each store call

        // The current (highest numbered) group file receives the new entries.
        File groupFile = getCacheGroupFile(group, gi.seqMax);

        Object obj = null;

        try {
            obj = retrieve(groupFile);
        } catch (CachePersistenceException e) {
            LOG.warn("Read grouped cache file error.");
        }
        ArrayList<Pair<String, CacheEntry>> entriesInGroup = (ArrayList<Pair<String, CacheEntry>>) obj;

        if (entriesInGroup == null)
            entriesInGroup = new ArrayList<Pair<String, CacheEntry>>();

        // updates the global cached data structure; the group counts already hold these entries.
        updateGlobalDataWithBlockEntries(group, new GroupInfo(group), entriesInGroup, groupFile.getName());

        Pair<String, CacheEntry> entryPair = null;
        HashMap<String, MapItem> groupItems = getGroupMapItems(group);
        LinkedHashSet<String> orderKeys = this.getOrderedKeys(group);
        CategoryDataset dataset = this.getGroupCategoryDataset(group);
        // The category is registered or refreshed, and the id it returns is used for every item in
        // the batch.
        Long catId = dataset.addOrUpdateCategory(category);
        LinkedHashSet<String> categories = dataset.getCategory2KeySetMap().get(catId);
        if (categories == null) {
            categories = new LinkedHashSet<String>();
            dataset.getCategory2KeySetMap().put(catId, categories);
        }

        MapItem item = null;

        // The next free slot in the current file; each new item takes this index before it is
        // incremented.
        int index = entriesInGroup.size();

        int existingSize = index;

        int totalCount = existingSize + listEntries.size();

        // Rollover is armed only when the existing and incoming entries together exceed the limit.
        // With 4990 stored and 20 incoming, the 10th new entry fills the file to 5000, the file is
        // written, and the remaining 10 go to the next file at indexes 0 to 9.
        if (totalCount > MAX_NUMBER_ENTRIES_PER_FILE)
            needNewCache = true;

        String key = null;
        int currentCacheCount = existingSize;
        for (Pair<String, Object> pair : listEntries) {

            key = pair.fst;
            // Skipped keys neither take a slot nor advance the rollover counter.
            if (groupItems.containsKey(key))
                continue; // no update for existing keys

            entryPair = new Pair<String, CacheEntry>(key, (CacheEntry) pair.snd);
            entriesInGroup.add(entryPair);

            if (!categories.contains(key))
                categories.add(key);

            // The item records the file name before any rollover below, so it names the file that
            // actually receives the entry.
            item = new MapItem(index, groupFile.getName(), catId);
            groupItems.put(key, item);

            index++;

            orderKeys.add(key);

            // update the message,member, job count
            if (key.charAt(0) == 'm') {
                gi.messageCount++;
            }
            else if (key.charAt(0) == 'b') {
                gi.memberCount++;
            }
            else if (key.charAt(0) == 'j') {
                gi.jobCount++;
            }

            count++;

            if (needNewCache) {
                // The list is written before it is cleared and reused for the next file, which
                // then starts at slot 0 with seqMax raised by one.
                if ((++currentCacheCount) >= MAX_NUMBER_ENTRIES_PER_FILE) {
                    try {
                        store(groupFile, entriesInGroup);

                    } catch (CachePersistenceException e) {
                        LOG.error("Save serialized object to file error.");
                    }

                    // continue with the next group cache file
                    gi.seqMax++;
                    entriesInGroup.clear();
                    currentCacheCount = 0;
                    index = 0;
                    groupFile = getCacheGroupFile(group, gi.seqMax);
                }
            }

        }

        // Writes the last file and the category file only if something was added; if the last
        // entry caused a rollover, the new file is written as an empty list.
        if (count > 0) {
            gi.updateTime = System.currentTimeMillis();
            try {
                store(groupFile, entriesInGroup);
                storeCategoryFile(group);
            } catch (CachePersistenceException e) {
                LOG.error("Save serialized object to file error.");
            }
        }

        return count;
    }

    /**
     * Each of these four lookups creates and registers an empty container for an unknown group, so
     * callers never receive null.
     */
    private HashMap<String, MapItem> getGroupMapItems(String group) {
        HashMap<String, MapItem> groupItems = _groupEntryMap.get(group);
        if (groupItems == null) {
            groupItems = new HashMap<String, MapItem>();
            _groupEntryMap.put(group, groupItems);
        }
        return groupItems;
    }

    private LinkedHashSet<String> getOrderedKeys(String group) {
        LinkedHashSet<String> orderKeys = _listKeys.get(group);

        if (orderKeys == null) {
            orderKeys = new LinkedHashSet<String>();
            _listKeys.put(group, orderKeys);
        }

        return orderKeys;
    }

    /**
     * Returns the dataset's own key set, not a copy, or null if the category id is unknown.
     */
    public LinkedHashSet<String> getCategoryKeys(String group, Long catId) {
        CategoryDataset dataset = this.getGroupCategoryDataset(group);
        return dataset.getCategory2KeySetMap().get(catId);
    }

    private GroupInfo getGroupInfo(String group) {
        GroupInfo gi = _groupsInfo.get(group);
        if (gi == null) {
            gi = new GroupInfo(group);
            _groupsInfo.put(group, gi);
        }

        return gi;
    }

    private CategoryDataset getGroupCategoryDataset(String group) {
        CategoryDataset dataset = _groupCategories.get(group);
        if (dataset == null) {
            dataset = new CategoryDataset(group);
            _groupCategories.put(group, dataset);
        }
        return dataset;
    }

    /**
     * Stores a set of objects in the persistent cache. All objects added to the
     * set must be Serializable. Stores a group of objects in the persistent
     * cache.
     * 
     * @param groupName The name of the group
     * @param group The set of objects to store. All objects must be
     *        serializable
     * @exception CachePersistenceException If an error occurs while persisting
     *            the group.
     */
    public void storeGroup(String groupName, Set group) throws CachePersistenceException {

        // Construct the file name for the group
        File groupFile = getCacheGroupFile(groupName, 0);

        // Now store the group
        store(groupFile, group);
    }

    // ------------------------------------------------------------------------
    // File handling methods

    /**
     * Adjusts the file cache path. Subclasses can override this.
     * 
     * @param cachePathStr The file cache path.
     */
    protected String adjustFileCachePath(String cachePathStr) {
        // Returns the path unchanged; a subclass may override it to map the configured path.
        return cachePathStr;
    }

    /**
     * Initializes the file caching.
     * 
     * @param cachePathStr The file cache path.
     */
    protected void initFileCaching(String cachePathStr) {
        // A null path leaves cachePath as it was. A path that cannot be created, is not a
        // directory, is not writable, or throws leaves cachePath null.
        if (cachePathStr != null) {
            cachePath = new File(cachePathStr);

            try {
                if (!cachePath.exists()) {
                    if (log.isInfoEnabled()) {
                        log.info("cache.path '" + cachePathStr + "' does not exist, creating");
                    }

                    // The shared lock keeps this mkdirs call from running at the same time as the
                    // one in store.
                    synchronized (MKDIRS_LOCK) {
                        cachePath.mkdirs();
                    }
                }

                if (!cachePath.isDirectory()) {
                    log.error("cache.path '" + cachePathStr + "' is not a directory");
                    cachePath = null;
                }
                else if (!cachePath.canWrite()) {
                    log.error("cache.path '" + cachePathStr + "' is not a writable location");
                    cachePath = null;
                }
            } catch (Exception e) {
                log.error("cache.path '" + cachePathStr + "' could not be used", e);
                cachePath = null;
            }
        } // if cachePathStr != null
    }

    /**
     * Together with DELETE_COUNT, a failing delete is retried for at most 60 × 500 ms, about 30
     * seconds.
     */
    private static final long DELETE_THREAD_SLEEP = 500L; // file remove
                                                          // retry
    private static final int DELETE_COUNT = 60; // Retry count for removing
                                                // files

    /**
     * Removes a file from the disk cache, retrying while the delete fails.
     * 
     * @param file The File to remove.
     */
    protected void remove(File file) throws CachePersistenceException {
        // Deletes the file, retrying while it still exists and the delete fails. A missing file
        // returns at once, and interruptions of the sleep are ignored. It throws only if the file
        // still exists after all retries.
        int count = DELETE_COUNT;

        try {
            // count != 0 is checked last, so each failed delete uses up one retry; the last try
            // happens when count reaches 0.
            while (file.exists() && !file.delete() && count != 0) {
                count--;
                try {
                    Thread.sleep(DELETE_THREAD_SLEEP);
                } catch (InterruptedException e) {
                }
            }
        } catch (Exception e) {
            throw new CachePersistenceException("Unable to remove file '" + file
                    + "' from the disk cache.", e);
        }

        // Both conditions must hold, so a file that was deleted on the final try does not raise an
        // error.
        if (file.exists() && count == 0) {
            throw new CachePersistenceException("Unable to delete '" + file + "' from the disk cache. " + DELETE_COUNT + " attempts at " + DELETE_THREAD_SLEEP + " milliseconds intervals.");
        }
    }

    /**
     * Helper method
     */
    public static void store(File file, Object obj) throws CachePersistenceException {
        // Create a directory for the cache group if it does not exist
        if (!file.exists()) {
            // Writes any object with Java serialization, replacing the file's previous content,
            // and creates missing parent directories first. On any write failure the partial file
            // is deleted with the same retry loop as remove, and a CachePersistenceException is
            // thrown.
            File filepath = new File(file.getParent());

            try {
                if (!filepath.exists()) {
                    synchronized (MKDIRS_LOCK) {
                        filepath.mkdirs();
                    }
                }
            } catch (Exception e) {
                throw new CachePersistenceException("Unable to create the directory " + filepath, e);
            }
        }
        // Both the object stream and the file stream are closed in finally blocks; a close error
        // is only logged, so the object itself has already been written.
        try {
            FileOutputStream fout = new FileOutputStream(file);
            try {
                ObjectOutputStream oout = new ObjectOutputStream(new BufferedOutputStream(fout));
                try {
                    oout.writeObject(obj);
                    oout.flush();
                } finally {
                    try {
                        oout.close();
                    } catch (Exception e) {
                        LOG.warn("Problem closing file of disk cache.", e);
                    }
                }
            } finally {
                try {
                    fout.close();
                } catch (Exception e) {
                    LOG.warn("Problem closing file of disk cache.", e);
                }
            }
        } catch (Exception e) {
            // Something went wrong, make sure we remove the file
            int count = DELETE_COUNT;
            // The partial file is removed so that a later retrieve does not read a truncated
            // object.
            while (file.exists() && !file.delete() && count != 0) {
                count--;
                try {
                    Thread.sleep(DELETE_THREAD_SLEEP);
                } catch (InterruptedException f) {
                }
            }

            throw new CachePersistenceException("Unable to write file '" + file
                    + "' in the disk cache.", e);
        }
    }

    /**
     * Gets the group file with the given sequence number.
     * 
     * @param group The group name.
     * @param seq The sequence number of the group file.
     * @return The group file.
     */
    private File getCacheGroupFile(String group, int seq) {
        // Builds the root-level group file name: a null or empty group maps to "group_global".
        // Sequence 0 has no suffix, and sequence 2 of group "ab" gives "group_ab_02.cache".
        String groupFile;

        if (group == null || group.isEmpty())
            groupFile = "group_global";
        else
            groupFile = "group_" + group;

        // %02d pads one-digit sequences to two digits, the form that getIndexFromFileName and
        // getGroupNameFromGroupCacheFile read back.
        if (seq > 0) {
            groupFile += "_" + String.format("%02d", seq);
        }
        groupFile += StiDiskPersistence.CACHE_EXTENSION;

        return new File(root, groupFile);
    }

    private String getCacheGroupDir(String group) {
        String dir;
        if (group == null || group.isEmpty())
            dir = StiDiskPersistence.GROUP_DIRECTORY + "global";
        else
            dir = StiDiskPersistence.GROUP_DIRECTORY + group;

        // Returns a path string such as "<root>/_group_ab"; the directory is created by
        // mergeEntriesInGroup or by store on first use.
        return root + "/" + dir;
    }

    /**
     * Gets the path name for the file of the specified cache key.
     * 
     * @param key The cache key for which to return the file name.
     * @return The file name for the specified cache key.
     */
    protected File getCacheFile(String group, String key) {
        // Key "m12" in group "ab" maps to "<root>/_group_ab/m12.cache", because getCacheFileName
        // keeps the key's characters as they are.
        char[] fileChars = getCacheFileName(key);
        String groupDir = this.getCacheGroupDir(group);
        return new File(groupDir, new String(fileChars) + CACHE_EXTENSION);
    }

    /**
     * Gets the path name for the pending delete file of the group.
     * 
     * @param group The group name.
     * @return The pending delete file of the group.
     */
    protected File getPendingDeleteFile(String group) {
        String groupDir = this.getCacheGroupDir(group);
        // The name ends in "_pending.removal", not ".cache", so the listings of individual entry
        // files never include it.
        return new File(groupDir, group + "_pending.removal");
    }

    /**
     * Gets the file name characters for the key.
     * 
     * @param key The cache key for which to return the file name.
     * @return The characters of the key.
     */
    protected char[] getCacheFileName(String key) {
        // A hook for subclasses; here the key's characters are used as they are, so a key must be
        // a valid file name.
        return key.toCharArray();
    }

    /**
     * Recursively deletes the given directory and its contents.
     * 
     * @param baseDirName directory to clear.
     */
    private void clear(String baseDirName) throws CachePersistenceException {
        // Deletes a directory tree depth-first: files first, then each subdirectory after its
        // contents, then the directory itself. The boolean results of delete are not checked.
        File baseDir = new File(baseDirName);

        File[] fileList = baseDir.listFiles();

        try {
            if (fileList != null) {
                for (File aFileList : fileList) {
                    if (aFileList.isFile()) {
                        aFileList.delete();
                    }
                    else {
                        this.clear(aFileList.toString());
                        aFileList.delete();
                    }
                }
            }
            baseDir.delete();
        } catch (Exception e) {
            throw new CachePersistenceException("Unable to clear the cache directory");
        }
    }

    /**
     * Helper method
     */
    public static Object retrieve(File file) throws CachePersistenceException {
        // Returns null for a missing file; any open, read or class resolution error becomes a
        // CachePersistenceException.
        Object readContent = null;
        boolean fileExist;

        try {
            fileExist = file.exists();
        } catch (Exception e) {
            throw new CachePersistenceException("Unable to verify if file '" + file + "' exists.", e);
        }

        if (fileExist) {
            ObjectInputStream oin = null;
            BufferedInputStream in = null;
            try {
                in = new BufferedInputStream(new FileInputStream(file));
                oin = new ObjectInputStream(in);
                readContent = oin.readObject();
            } catch (Exception e) {
                throw new CachePersistenceException("Unable to read file '" + file.getAbsolutePath()
                        + "' from the disk cache.", e);
            } finally {
                try {
                    // Closing the object stream also closes the buffered and file streams below
                    // it; the buffered stream is closed directly only when the object stream was
                    // never built.
                    if (oin != null)
                        oin.close();
                    else if (in != null)
                        in.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return readContent;
    }

    public void setTimeToExpire(int days, int hours, int mins, int secs) {
        // Converts to seconds: 1 day, 2 hours, 3 minutes and 4 seconds give 4 + 60 × (3 + 60 × (2
        // + 24)) = 93784.
        secsToExpire = secs + 60 * (mins + 60 * (hours + 24 * days));
    }

    /**
     * Any value of 0 or below turns expiry off in cleanExpiredGroups.
     */
    public void setTimeToExpireInSecs(int secs) {
        secsToExpire = secs;
    }

    public int getTimeToExpireInSecs() {
        return secsToExpire;
    }

    public int startAppOperation() {

        // Rebuilds state from disk at start-up: saved infos first, then every group with files,
        // then expiry. Groups without entries are dropped, and saved category datasets are loaded.
        // Returns the number of groups kept.
        retrieveGroupsInfo();

        ArrayList<String> persistGroups = new ArrayList<String>();
        // Only root-level group files match "group_" plus ".cache"; category files and the group
        // directories are listed separately.
        File[] files = new File(root).listFiles(new GroupCacheFileFilter2("group_",
                StiDiskPersistence.CACHE_EXTENSION));
        if (files.length > 0) {
            // Sorting by name places all files of one group next to each other, so the loop below
            // meets each group as one run of files.
            Arrays.sort(files, new Comparator<File>() {
                public int compare(File f1, File f2) {
                    return f1.getName().compareTo(f2.getName());
                }
            });

            String groupLast = "";
            String groupCurrent = "";
            int seq = 0;
            // A live view of _groupsInfo's keys: groups restored from groupsinfo.cache are skipped
            // here, and a group added by enterGroupInit counts as known for its remaining files.
            Set<String> groupCaches = _groupsInfo.keySet();
            for (int i = 0; i < files.length; i++) {
                String fileName = files[i].getName();
                groupCurrent = getGroupNameFromGroupCacheFile(fileName);
                if (groupCurrent != groupLast) {
                    if (!groupCaches.contains(groupCurrent))
                        enterGroupInit(groupCurrent);
                    groupLast = groupCurrent;
                }
            }

        }

        // Expiry runs after loading, so removed groups lose both their files and their info before
        // the directory pass below.
        cleanExpiredGroups();

        // Lists entries by the "_group_" prefix only; the isDirectory check below keeps just the
        // directories.
        File[] fileCaches = new File(root)
                .listFiles(new GroupCacheFileFilter2("_group_", ""));

        String strDir = null;
        if (fileCaches.length > 0) {
            for (File dir : fileCaches) {
                if (dir.isDirectory()) {
                    // Empty group directories are deleted; the others are loaded, which for a
                    // group already initiated only skips the reload.
                    if (dir.list().length == 0) {
                        dir.delete();
                    }
                    else {
                        // Strips the 7-character "_group_" prefix: "_group_ab" gives "ab".
                        strDir = dir.getName().substring(7);
                        this.enterGroupInit(strDir);
                    }
                }
            }
        }

        // The iterator's remove is used so that _groupsInfo can change during the loop;
        // removeGroup then deletes the group's files and its other map entries.
        Iterator it = _groupsInfo.keySet().iterator();
        while (it.hasNext()) {
            boolean persistGroup = true;
            String group = (String) it.next();
            GroupInfo gi = _groupsInfo.get(group);
            // Type 0 groups whose three counts sum to 0 are dropped; type 1 groups are kept even
            // when empty.
            if (gi.groupType == 0 && 0 == gi.messageCount + gi.jobCount + gi.memberCount) {
                // normal groups without entries are dropped
                it.remove();
                this.removeGroup(group);
                persistGroup = false;
            }

            if (persistGroup)
                persistGroups.add(group);
        }

        // when starting from cache files, load the stored category datasets
        for (String group : persistGroups) {
            // A saved dataset replaces the one built while loading, so the category names and key
            // sets come from the category file.
            File catFile = new File(root, "group_" + group + CACHE_CATEGORY);
            if (catFile.exists()) {
                CategoryDataset dataset = new CategoryDataset(group);
                dataset = readCategoryFile(catFile, dataset);
                _groupCategories.put(group, dataset);
            }
        }

        // The info file is rewritten so that it lists only the groups kept above.
        storeGroupsInfo();

        return persistGroups.size();
    }

    /**
     * Returns the dataset read from the file, or the one passed in when the file is missing,
     * unreadable or holds another type.
     */
    private CategoryDataset readCategoryFile(File file, CategoryDataset dataset) {
        Object object = null;
        try {
            object = retrieve(file);
        } catch (CachePersistenceException e) {
            e.printStackTrace();
            LOG.error("Reading category file failed.");
        }

        if (object != null && (object instanceof CategoryDataset)) {
            dataset = (CategoryDataset) object;
        }
        return dataset;
    }

    /**
     * Does nothing when the group has no dataset in this instance; otherwise it replaces
     * "group_<name>.category" in the root.
     */
    public void storeCategoryFile(String group) {
        File infoFile = getGroupCategoryFile(group);

        CategoryDataset dataset = _groupCategories.get(group);
        if (dataset == null)
            return;
        Object obj = dataset;
        try {
            store(infoFile, obj);
        } catch (CachePersistenceException e) {
            LOG.warn("Retrieving groups info file failed.");
        }

    }

    /**
     * Uses the same naming as getCacheGroupFile, without a sequence number and with the
     * ".category" suffix.
     */
    private File getGroupCategoryFile(String group) {
        String groupFile;
        if (group == null || group.isEmpty())
            groupFile = "group_global";
        else
            groupFile = "group_" + group;

        groupFile += StiDiskPersistence.CACHE_CATEGORY;

        return new File(root, groupFile);
    }

    public Long getCategoryId(String group, String key) {
        // Returns 0 for an unknown group or key.
        Long catId = 0L;
        if (_groupEntryMap.containsKey(group)) {
            HashMap<String, MapItem> items = _groupEntryMap.get(group);
            if (items != null && items.containsKey(key)) {
                MapItem item = items.get(key);
                catId = item.getCategory();
            }
        }

        return catId;
    }

    /**
     * Removes every group whose last update is older than the expiry time and then rewrites both
     * info files. Returns the number of groups checked, not the number removed. With an expiry of
     * 3600 seconds, a group last updated more than 3 600 000 ms ago is removed.
     */
    public int cleanExpiredGroups() {
        int count = 0;

        if (getTimeToExpireInSecs() > 0) {
            Set<String> groups = _groupsInfo.keySet();
            Date currentDate = new Date();
            // Names are copied first because removeGroup takes entries out of _groupsInfo while
            // this loop runs.
            ArrayList<String> listGroups = new ArrayList<String>();

            for (String group : groups) {
                listGroups.add(group);
            }

            GroupInfo gi = null;
            for (String group : listGroups) {
                gi = _groupsInfo.get(group);
                formatMilliSecs(gi.updateTime);

                // The 1000L factor makes the product a long, so large expiry values do not
                // overflow int.
                if (currentDate.getTime() - gi.updateTime > getTimeToExpireInSecs() * 1000L) {
                    this.removeGroup(group);
                }

                count++;
            }

            storeGroupsInfo();
            saveUpdateTime();

        }

        return count;

    }

    /**
     * Returns null for a name not ending in ".cache"; otherwise it cuts off the "group_" prefix,
     * the suffix, and a "_NN" sequence when present.
     */
    private String getGroupNameFromGroupCacheFile(String groupFileName) {
        if (!groupFileName.endsWith(StiDiskPersistence.CACHE_EXTENSION))
            return null;
        int len = groupFileName.length();
        int lastIndex = len - 6;
        // For "group_ab_02.cache" (length 17), position 8 is '_', so the end moves from 11 to 8
        // and the result is "ab"; for "group_abc.cache", position 6 is 'a' and the result is
        // "abc".
        if (len > 9 && groupFileName.charAt(len - 9) == '_')
            lastIndex = lastIndex - 3;
        return groupFileName.substring(6, lastIndex);
    }

    /**
     * Returns the directory's entries oldest first by last-modified time.
     */
    public static File[] getDateSortedFiles(String dir) {
        File directory = new File(dir);

        // get all the files from a directory
        File[] files = directory.listFiles();
        Arrays.sort(files, new Comparator<File>() {
            public int compare(File f1, File f2) {
                // ascending order
                return Long.valueOf(f1.lastModified()).compareTo(f2.lastModified());
            }
        });

        return files;
    }

    /**
     * Gets the ordered keys of the group of the given type that follow the
     * <b>startKey</b>.
     * 
     * @param count The maximum number of keys; -1 returns all keys of the type.
     * @return The list of keys, empty if the group has no keys.
     */
    public ArrayList<String> getListOfKeys(String group, OSCacheManager.EntryType type,
            String startKey, int count) {
        // Pages through a group's keys in insertion order. A count of 0 gives an empty list, and
        // -1 gives every key of the type. Otherwise it returns up to count matching keys after
        // startKey, excluding startKey itself, or from the start when startKey is null or empty.
        ArrayList<String> outArray = new ArrayList<String>();

        if (count == 0)
            return outArray;

        LinkedHashSet<String> orderKeys = _listKeys.get(group);

        if (orderKeys == null || orderKeys.size() == 0)
            return outArray;

        char cType = 'x';
        if (type == OSCacheManager.EntryType.MESSAGE) {
            cType = 'm';
        }
        else if (type == OSCacheManager.EntryType.MEMBER) {
            cType = 'b';
        }
        else if (type == OSCacheManager.EntryType.JOB) {
            cType = 'j';
        }

        int nIter = 0;
        Iterator it = orderKeys.iterator();

        // With keys [m1, b1, m2, m3] and type MESSAGE, -1 returns [m1, m2, m3]; type ANY skips the
        // first-character test.
        if (count == -1) {
            while (it.hasNext()) {
                String key = (String) it.next();
                if (type == OSCacheManager.EntryType.ANY || key.charAt(0) == cType) {
                    outArray.add(key);
                }
            }

            return outArray;
        }
        boolean found = false;

        // else startKey is not null, find the startKey
        if (startKey != null && !startKey.isEmpty()) {
            // The shared iterator stops just past startKey, so the loop below continues from the
            // next key; an unknown startKey leaves found false and the result empty.
            String key;
            while (it.hasNext()) {
                key = (String) it.next();
                if (Objects.equals(key, startKey)) {
                    found = true;
                    break;
                }
            }
        }
        else
            found = true;

        nIter = 0;
        // With keys [m1, b1, m2, m3], MESSAGE, startKey m1 and count 1, b1 is passed over and the
        // result is [m2].
        if (found) { // start startKey exists
            while (it.hasNext()) {
                String key = (String) it.next();
                if (type == OSCacheManager.EntryType.ANY || key.charAt(0) == cType) {
                    outArray.add(key);
                    if (++nIter == count)
                        break;
                }

            }
        }

        return outArray;
    }

    public ArrayList<String> getCategoryListOfKeys(String group, OSCacheManager.EntryType type,
            String category, String startKey, int count) {
        // Works like getListOfKeys but over one category's key set, found through stringHashCode
        // of the category name. Unlike getListOfKeys, startKey itself is included when it matches
        // the type.
        ArrayList<String> outArray = new ArrayList<String>();

        if (count == 0)
            return outArray;

        Long catId = StringUtil.stringHashCode(category);

        CategoryDataset dataset = getGroupCategoryDataset(group);

        Map<Long, LinkedHashSet<String>> longHashSet = dataset.getCategory2KeySetMap();
        if (longHashSet == null)
            return null;
        LinkedHashSet<String> orderKeys = longHashSet.get(catId);
        if (orderKeys == null || orderKeys.size() == 0)
            return outArray;

        char cType = 'x';
        if (type == OSCacheManager.EntryType.MESSAGE) {
            cType = 'm';
        }
        else if (type == OSCacheManager.EntryType.MEMBER) {
            cType = 'b';
        }
        else if (type == OSCacheManager.EntryType.JOB) {
            cType = 'j';
        }

        int nIter = 0;
        Iterator it = orderKeys.iterator();

        if (count == -1) {
            while (it.hasNext()) {
                String key = (String) it.next();
                if (type == OSCacheManager.EntryType.ANY || key.charAt(0) == cType) {
                    // always return
                    outArray.add(key);
                }
            }

            return outArray;
        }

        boolean found = false;

        // else startKey is not null, find the startKey

        if (startKey != null && !startKey.isEmpty()) {
            // With category keys [m1, m2, m3], startKey m1 and count 2, m1 is added here and m2
            // below, giving [m1, m2].
            String key;
            while (it.hasNext()) {
                key = (String) it.next();
                if (Objects.equals(key, startKey)) {
                    found = true;
                    // If startKey does not match the type, it is left out and nIter starts at 0
                    // below.
                    if (type == OSCacheManager.EntryType.ANY || key.charAt(0) == cType) {
                        outArray.add(key);
                        if (1 == count)
                            return outArray;
                    }
                    break;
                }
            }
        }
        else
            found = true;

        if (found) { // start startKey exists
            nIter = outArray.size();
            while (it.hasNext()) {
                String key = (String) it.next();
                if (type == OSCacheManager.EntryType.ANY || key.charAt(0) == cType) {
                    outArray.add(key);
                    if (++nIter == count)
                        break;
                }

            }
        }

        return outArray;
    }

    /**
     * Gets the keys of the list that exist in the group of the persistence cache.
     * 
     * @return The existing keys, empty if the group is not cached.
     */
    public ArrayList<String> getListOfKeys(String group, ArrayList<String> keys) {
        ArrayList<String> outArray = new ArrayList<String>();

        // Returns the given keys that the group's index holds, in the order given; a duplicate in
        // the input appears twice, and an unknown group gives an empty list.
        HashMap<String, MapItem> groupItems = _groupEntryMap.get(group);
        if (groupItems == null)
            return outArray;

        Set<String> keysInMap = groupItems.keySet();
        for (String key : keys) {
            if (keysInMap.contains(key))
                outArray.add(key);
        }

        return outArray;
    }

    /**
     * The form of an individual entry file: the key, the category name and the value. The merge
     * reads it back to rebuild both the slot and the category of the entry.
     */
    public static class CategorizedEntry implements Serializable {
        private String key;
        private String category;
        private Object entry;

        /**
         * The second constructor takes the key from fst and the value from snd of the pair.
         */
        CategorizedEntry(String key, String category, Object entry) {
            this.key = key;
            this.category = category;
            this.entry = entry;
        }

        CategorizedEntry(String category, Pair<String, Object> pair) {
            this.key = pair.fst;
            this.category = category;
            this.entry = pair.snd;
        }

        public String getKey() {
            return key;
        }

        public String getCategory() {
            return category;
        }

        public Object getEntry() {
            return entry;
        }
    }

    // check mapitems after merging of cache
    public int reindexMapItems(String group) {
        // Walks group files 0 to seqMax and points each indexed key at the file and position where
        // it occurs. Returns the number of index changes; changes of file name alone are not
        // counted. Keys found in several files end up at their last occurrence.
        int count = 0;
        GroupInfo gi = _groupsInfo.get(group);
        if (gi == null)
            return count;

        // Assumes contiguous numbering: seqMax 2 means files "group_<name>.cache", "_01" and
        // "_02".
        int nFiles = gi.seqMax + 1;
        File cacheFile = null;
        String key = null;
        String strFile = null;
        HashMap<String, MapItem> items = getGroupMapItems(group);
        if (items == null)
            items = new HashMap<String, MapItem>();
        MapItem item = null;

        for (int i = 0; i < nFiles; i++) {
            cacheFile = getCacheGroupFile(group, i);
            strFile = cacheFile.getName();
            ArrayList<Pair<String, CacheEntry>> listEntries = null;
            boolean status = true;
            try {
                listEntries = (ArrayList<Pair<String, CacheEntry>>) retrieve(cacheFile);
            } catch (CachePersistenceException e) {
                status = false;
                LOG.warn("Retrieve and unserialized object error.");
            }
            if (status && listEntries != null) {
                for (int j = 0; j < listEntries.size(); j++) {
                    key = listEntries.get(j).fst;
                    if (items.containsKey(key)) {
                        item = items.get(key);
                        // Keys the index does not hold are ignored; only existing items are
                        // corrected.
                        if (item.getIndex() != j) {
                            item.setIndex(j);
                            count++;
                        }

                        if (!item.getFilePath().equals(strFile))
                            item.setFilePath(strFile);
                    }
                }
            }

            // Each file that was read is written back with its content unchanged, and the category
            // file is rewritten once for every file visited.
            try {
                if (status && listEntries != null)
                    store(cacheFile, listEntries);
                storeCategoryFile(group);
            } catch (CachePersistenceException e) {
                LOG.warn("Write serialized file error.");
            }
        }

        return count;
    }

    /**
     * Returns the size of the category's key set, found through stringHashCode of the name; 0 if
     * the category is unknown.
     */
    public int getEntryCount(String group, String category) {
        CategoryDataset dataset = getGroupCategoryDataset(group);
        if (dataset == null)
            return 0;
        HashMap<Long, LinkedHashSet<String>> catSet = dataset.getCategory2KeySetMap();
        Long catId = StringUtil.stringHashCode(category);
        if (!catSet.containsKey(catId))
            return 0;
        else
            return catSet.get(catId).size();
    }
}
