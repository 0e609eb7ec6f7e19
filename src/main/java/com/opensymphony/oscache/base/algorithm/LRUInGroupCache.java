package com.opensymphony.oscache.base.algorithm;

import com.opensymphony.oscache.base.CacheEntry;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A cache implementation which uses a "Least Recently Used In Group" algorithm
 * which means that the least recently used item is removed from the group
 * holding the fewest entries. Group list HashMap (groupLists) contains one
 * ordered list of keys for each group of cache entries.
 */
public class LRUInGroupCache extends AbstractConcurrentReadCache {
    private static final long serialVersionUID = -7379608101794788534L;

    // groupLists to maintain a LinkedHashSet of cache keys for each group
    HashMap<String, LinkedHashSet> groupLists = new HashMap<String, LinkedHashSet>();
    private volatile boolean removeInProgress = false;

    public LRUInGroupCache() {
        super.setSTIOSCache(true); // Since we have implemented
                                   // itemRetrieved() logic for the cache
    }

    // To keep track of current updated group associated with CacheEntry object
    private String currentGroup = "";
    // To keep track of group to be removed
    private String removeGroup = "";
    public static final String GLOBAL_GROUP = "global";

    public LRUInGroupCache(int capacity) {
        this();
        maxEntries = capacity;
    }

    @SuppressWarnings("unchecked")
    protected void itemRetrieved(Object key) {
        // wait until a running eviction has finished
        while (removeInProgress) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
            }
        }

        // The argument is a CacheEntry. The per-group lists hold its string key, filed under the
        // entry's first group.
        CacheEntry entry = (CacheEntry) key;

        String actualKey = entry.getKey();
        String group = entry.getFirstGroup();

        // This assumes itemPut has already created a list for this group.
        LinkedHashSet list = groupLists.get(group);

        synchronized (list) {
            // Removing and re-adding moves the key to the tail, so the head stays the group's
            // least recently used key.
            list.remove(actualKey);
            list.add(actualKey);
        }
    }

    @SuppressWarnings("unchecked")
    protected void itemPut(Object key) {
        CacheEntry entry = (CacheEntry) key;
        String group = entry.getFirstGroup();

        String actualKey = entry.getKey();

        // get the targeted group list
        LinkedHashSet list = groupLists.get(group);

        if (list == null)
            list = new LinkedHashSet();
        groupLists.put(group, list);
        // chooseGroupToRemove skips currentGroup, so eviction does not pick the group that was
        // written last.
        currentGroup = group;

        // maintain the groupList for an entry from a group
        synchronized (list) {
            list.remove(actualKey);
            list.add(actualKey);
        }
    }

    protected Object removeItem() {
        Object toRemove = null;

        // removeGroup carries over between calls, so one group stays the eviction target until its
        // list runs empty.
        if (removeGroup.isEmpty()) {
            chooseGroupToRemove();
        }

        LinkedHashSet list = groupLists.get(removeGroup);

        if (list.size() == 0) {
            // remove group from groupLists
            if (groupLists.containsKey(removeGroup)) {
                groupLists.remove(removeGroup);
            }

            removeGroup = "";

            chooseGroupToRemove();
            list = groupLists.get(removeGroup);
        }

        // While this is set, itemRetrieved waits instead of reordering lists.
        removeInProgress = true;

        try {
            while (toRemove == null) {
                try {
                    // removeFirst throws when the list is empty. The loop then sleeps and tries
                    // again.
                    toRemove = removeFirst();
                } catch (Exception e) {
                    do {
                        try {
                            Thread.sleep(5);
                        } catch (InterruptedException e2) {
                        }
                    } while (list.isEmpty());
                }
            }
        } finally {
            removeInProgress = false;
        }

        return toRemove;
    }

    @SuppressWarnings("unchecked")
    protected void itemRemoved(Object key) {
        // update groupLists by removing targeted cache entries from it
        for (LinkedHashSet list : groupLists.values()) {
            list.remove(key);
        }
    }

    private Object removeFirst() {
        Object toRemove = null;

        LinkedHashSet list = groupLists.get(removeGroup);

        synchronized (list) {
            Iterator it = list.iterator();
            toRemove = it.next();
            it.remove();
        }

        return toRemove;
    }

    /**
     * This picks the smallest group other than currentGroup and global. For example, with groups
     * a(3), b(1) and global(5), and current group a, it picks b. Ties go to the first group met in
     * HashMap order. If no such group exists, it falls back to global, then to currentGroup.
     */
    private void chooseGroupToRemove() {
        Set<String> groups = groupLists.keySet();
        String leastGroup = "";
        int minCount = Integer.MAX_VALUE;
        int count = 0;

        // choose the group to remove from groupLists
        for (String group : groups) {
            // Compares string contents
            if (!group.equals(currentGroup) && !group.equals(GLOBAL_GROUP)) {
                count = groupLists.get(group).size();

                if (count < minCount) {
                    minCount = count;
                    leastGroup = group;
                }
            }
        }

        removeGroup = leastGroup;

        // if only one group exist in cache - global
        if (removeGroup.isEmpty()) {
            removeGroup = GLOBAL_GROUP;
        }

        // if removeGroup is empty list
        if (groupLists.get(removeGroup) == null
                || groupLists.get(removeGroup).size() == 0) {
            removeGroup = currentGroup;
        }
    }
}
