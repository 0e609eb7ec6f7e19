package standin;

import com.dalrario.protobuf.nano.JobProto;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the Nucleus server (see StandInServer): the job/* paths. The SDK's
 * job/add sends no body, so a job is stored with only what the server knows: a new id, the
 * partition, the device that added it and the time; the reply is an empty 200.
 */
class JobPaths {

    /** A partition's jobs, in the order they were added. */
    static class Jobs {
        final List<JobProto.Job> jobs = new ArrayList<>();
    }

    static void register(StandInServer server) {
        server.on("job/add", (ctx, body) -> {
            ctx.device();
            JobProto.Job job = new JobProto.Job();
            job.jobId = Store.newId();
            job.apikey = ctx.partition().apikey;
            job.jobStatus = "new";
            job.createDate = System.currentTimeMillis() / 1000;
            jobs(ctx.partition()).add(job);
            return null;
        });
    }

    static List<JobProto.Job> jobs(Store.Partition partition) {
        return partition.area(Jobs.class, Jobs::new).jobs;
    }
}
