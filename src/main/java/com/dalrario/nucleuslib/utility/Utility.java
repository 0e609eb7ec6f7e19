package com.dalrario.nucleuslib.utility;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Conversions between the SDK's lists and the arrays of the nano messages.
 */
public class Utility {

    private Utility() {
    }

    /**
     * Returns the list as a typed array; a null list gives an empty array.
     */
    @SuppressWarnings("unchecked")
    public static <T> T[] convertListToArray(Class<T> type, List<T> list) {
        T[] array = (T[]) Array.newInstance(type, list == null ? 0 : list.size());
        return list == null ? array : list.toArray(array);
    }

    /**
     * Returns a mutable list of the array's elements; a null array gives an empty list.
     */
    public static <T> List<T> convertArrayToList(T[] array) {
        return array == null ? new ArrayList<T>() : new ArrayList<>(Arrays.asList(array));
    }

    /**
     * Returns a copy of the bytes; null gives an empty array, since nano bytes fields can't be null.
     */
    public static byte[] copyByteArray(byte[] bytes) {
        return bytes == null ? new byte[0] : bytes.clone();
    }
}
