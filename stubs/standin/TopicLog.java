package standin;

import com.dalrario.protobuf.nano.TopicRecordProto;
import com.dalrario.protobuf.nano.TopicRecordSetProto;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the Nucleus server (see StandInServer): the records of one topic of one
 * channel or device, with offsets from 1. Callers hold the store's lock; an append wakes the long
 * polls that wait on it.
 */
class TopicLog {

    private final Object store;
    private final List<TopicRecordProto.TopicRecord> records = new ArrayList<>();

    TopicLog(Object store) {
        this.store = store;
    }

    /** Stores the record at the next offset, which it returns, and wakes waiting polls. */
    long append(TopicRecordProto.TopicRecord record) {
        record.offset = records.size() + 1;
        records.add(record);
        store.notifyAll();
        return record.offset;
    }

    long highWaterMark() {
        return records.size();
    }

    boolean hasFrom(long offset) {
        return offset >= 0 && offset <= records.size() && records.size() > 0;
    }

    /**
     * The records from the offset on (offset 0 or more), or the last ones (a negative offset), at
     * most limit of them (0: 1000), as the record set of (ref, topic).
     */
    TopicRecordSetProto.TopicRecordSet read(String ref, String topic, long offset, long limit) {
        int max = (int) (limit <= 0 ? 1000 : limit);
        int from = offset < 0 ? Math.max(0, records.size() - max) : (int) Math.max(0, offset - 1);
        int to = Math.min(records.size(), from + max);
        TopicRecordSetProto.TopicRecordSet set = new TopicRecordSetProto.TopicRecordSet();
        set.ref = ref;
        set.topic = topic;
        set.topicRecord = from < to
                ? records.subList(from, to).toArray(new TopicRecordProto.TopicRecord[0])
                : new TopicRecordProto.TopicRecord[0];
        set.highWaterMark = to > from ? to : records.size();
        return set;
    }
}
