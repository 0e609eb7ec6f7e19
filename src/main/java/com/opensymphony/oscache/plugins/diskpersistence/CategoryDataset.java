package com.opensymphony.oscache.plugins.diskpersistence;

import com.opensymphony.oscache.sti.Pair;
import com.opensymphony.oscache.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * A category dataset holds a hash map key = category, value = [set of keys]
 */
class CategoryDataset implements Serializable {

    // atomised category name (eg. ORDER_PAGE) maps onto Set<String> (eg. contains "/store/myshoppingcart.jsp", and so on)
    private HashMap<Long, LinkedHashSet<String>> _category2KeysetMap = new HashMap<>();

    // this allows us to dynamically (de)atomise the incoming categories
    private HashMap<Long, String> _category2StringMap = new HashMap<>();

    // the group this dataset is associated with
    private String group;

    /**
     * The maps are created empty with the fields, so these clears change nothing here; the group
     * is only stored.
     */
    public CategoryDataset(String group) {
        this.group = group;

        _category2KeysetMap.clear();
        _category2StringMap.clear();
    }

    /**
     * Return the map of category to their collections of keys.
     *
     * @return the map of category to their collections of keys.
     */
    public HashMap<Long, LinkedHashSet<String>> getCategory2KeySetMap() {
        // Returns the live map, not a copy, so changes made by the caller change this dataset.
        return (_category2KeysetMap);
    }

    /**
     * Return the map of category serial numbers to category strings.
     *
     * @return the map of category serial numbers to category strings.
     */
    public HashMap<Long, String> getCategory2StringMap() {
        // Also the live map; removing an entry here leaves the category's keys in the other map.
        return (_category2StringMap);
    }

    /**
     * Add item to a category
     *
     * @param catId  category id
     * @param itemId item id
     * @return true if added, false if not added, ie. duplicate
     */
    public boolean addItem(Long catId, String itemId) {
        // A LinkedHashSet keeps insertion order; a duplicate returns false and keeps the item's
        // first position.
        if (_category2KeysetMap.containsKey(catId)) {
            LinkedHashSet<String> linkedSet = _category2KeysetMap.get(catId);

            if (linkedSet.contains(itemId)) {
                return false;
            } else {
                linkedSet.add(itemId);
            }
        } else {
            // category not in map yet, add it
            LinkedHashSet<String> linkedSet = new LinkedHashSet<>();
            linkedSet.add(itemId);

            // update the maps
            _category2KeysetMap.put(catId, linkedSet);
        }

        return true;
    }

    /**
     * Add item to a category, registering the category string if it is not known yet
     *
     * @param catId    category id
     * @param category category string
     * @param itemId   item id
     * @return true if added, false if not added, ie. duplicate
     */
    public boolean addItemUpdateCategory(Long catId, String category, String itemId) {
        // update category string first, if it is not already there
        if (!_category2StringMap.containsKey(catId)) {
            // The first string stored for an id wins. A different string arriving later with the
            // same id is ignored.
            _category2StringMap.put(catId, category);
        }

        // The string mapping above is kept even when the item turns out to be a duplicate.
        return addItem(catId, itemId);
    }

    /**
     * Del item from a category
     *
     * @param catId  category id
     * @param itemId item id
     * @return true if deleted or the category is unknown, false if the item did not exist in the category
     */
    public boolean delItem(Long catId, String itemId) {
        if (_category2KeysetMap.containsKey(catId)) {
            LinkedHashSet<String> linkedSet = _category2KeysetMap.get(catId);

            // Removing the last item leaves an empty set in the map for this category.
            if (!linkedSet.contains(itemId)) {
                return false;
            } else {
                linkedSet.remove(itemId);
            }
        } else {
            // no such category in the hashmap, nothing to delete
            return true;
        }

        return true;
    }

    /**
     * Add a category to list of categories registered (if not there already) and return the atomised string
     *
     * @param category the category
     * @return atomised category
     */
    public Long addOrUpdateCategory(String category) {
        // The id is derived from the string, so two strings giving the same value share one id and
        // keep the first string.
        Long catId = StringUtil.stringHashCode(category);

        // add category to known categories if not already there
        // the _category2KeysetMap is not updated at this stage

        if (_category2StringMap.containsKey(catId)) {
            return catId;
        }

        // Only the name is registered here; the key set is created by the first item added.
        _category2StringMap.put(catId, category);

        return catId;
    }

    /**
     * Add a list of items to the category
     *
     * @param catNum the category serial number
     * @param items  list of items that will be added to the category
     * @return the number of items given, duplicates included
     */
    public int addItems(long catNum, ArrayList<String> items) {
        int count = 0;

        // box our long
        Long catId = catNum;

        // variable used for manipulating the LinkedHashSet
        LinkedHashSet<String> linkedSet = null;

        // do we have that old category? If not, create a new LinkedHashSet and add it to the HashMap
        if (!_category2KeysetMap.containsKey(catId)) {
            // An empty category is created even when items is empty.
            linkedSet = new LinkedHashSet<>();
            _category2KeysetMap.put(catId, linkedSet);
        }
        else {
            linkedSet = _category2KeysetMap.get(catId);
        }

        // add the items
        for (String itemId : items) {
            linkedSet.add(itemId);
            // Counts every item given, not only new ones: adding ["a", "a"] to an empty category
            // returns 2, but the set holds 1.
            count++;
        }

        // return the number of items processed
        return count;
    }

    /**
     * Delete items from the category
     *
     * @param catNum the category serial number
     * @param items  list of items that will be deleted from the category
     * @return the number of items actually deleted from the category
     */
    public int delItems(long catNum, ArrayList<String> items) {
        int count = 0;

        // box our long
        Long catId = catNum;

        // variable used for manipulating the LinkedHashSet
        LinkedHashSet<String> linkedSet = null;

        // do we have that old category? If not, nothing to delete
        if (_category2KeysetMap.containsKey(catId)) {
            linkedSet = _category2KeysetMap.get(catId);

            // remove the items
            for (String itemId : items) {
                if (linkedSet.contains(itemId)) {
                    // Only items actually present are counted; an emptied set stays in the map.
                    linkedSet.remove(itemId);
                    count++;
                }
            }
        } else {
            // don't even have that category, get outta here
            return count;
        }

        // return the number of items deleted
        return count;
    }

    /**
     * Clear a category, remove it from the map
     *
     * @param catNum the category serial number
     * @return the number of items deleted
     */
    public int clearCategory(long catNum) {
        // box our long
        Long catId = catNum;

        // remove from string mappings
        if (_category2StringMap.containsKey(catId)) {
            // The name mapping goes first, then the keys via clearCategoryData.
            _category2StringMap.remove(catId);
        }

        // clear the data (this also removes from _category2KeysetMap)
        return (clearCategoryData(catNum));
    }

    /**
     * Clear a category data
     *
     * @param catNum the category serial number
     * @return the number of items cleared
     */
    public int clearCategoryData(long catNum) {
        // box our long
        Long catId = catNum;

        int count = 0;

        // empty the category specific data
        if (_category2KeysetMap.containsKey(catId)) {

            // empty the hashset
            LinkedHashSet<String> linkedSet = _category2KeysetMap.get(catId);
            // The size is read before the clear, so the count is the number of keys the category
            // held.
            count = linkedSet.size();
            // Clearing first means any caller still holding this set sees it empty, not stale.
            linkedSet.clear();

            // remove the HashSet linked to this category
            _category2KeysetMap.remove(catId);
        }

        return count;
    }

    /**
     * Add a mixed list of items into this dataset
     *
     * @param mixedItems the mixed list of items
     * @return the number of items actually added to the dataset
     */
    public int addMixedItems(ArrayList<Pair<Long, String>> mixedItems) {
        int count = 0;
        // The size is read once, so the list must not change while the loop runs.
        int len = mixedItems.size();

        for (int i = 0; i < len; i++) {
            Pair<Long, String> mixedItem = mixedItems.get(i);

            Long catId = mixedItem.fst;
            String item = mixedItem.snd;

            // Only new items are counted; duplicates add nothing.
            if (addItem(catId, item)) {
                count++;
            }
        }

        return count;
    }

    /**
     * Delete a mixed list of items from this dataset
     *
     * @param mixedItems the mixed list of items
     * @return the number of delItem calls that returned true
     */
    public int delMixedItems(ArrayList<Pair<Long, String>> mixedItems) {
        int count = 0;
        int len = mixedItems.size();

        for (int i = 0; i < len; i++) {
            Pair<Long, String> mixedItem = mixedItems.get(i);

            Long catId = mixedItem.fst;
            String item = mixedItem.snd;

            // Pairs with an unknown category also count, because delItem returns true for them.
            if (delItem(catId, item)) {
                count++;
            }
        }

        return count;
    }

}
