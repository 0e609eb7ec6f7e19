package standin;

import static standin.StandInServer.parse;

import com.dalrario.protobuf.nano.JobCreateProto;
import com.dalrario.protobuf.nano.JobProto;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the Nucleus server (see StandInServer): the job/* paths. job/add stores
 * the job sent (channel ref, API key, name, description, type) under a new id, with the time,
 * and answers that id; a job needs a name.
 */
class JobPaths {

    /** A partition's jobs, in the order they were added. */
    static class Jobs {
        final List<JobProto.Job> jobs = new ArrayList<>();
    }

    static void register(StandInServer server) {
        server.on("job/add", (ctx, body) -> {
            JobCreateProto.Request request = parse(new JobCreateProto.Request(), body);
            ctx.device();
            if (request.name.isEmpty()) {
                throw ApiError.missing("name");
            }
            JobProto.Job job = new JobProto.Job();
            job.jobId = Store.newId();
            job.ref = request.ref;
            job.apikey = request.apikey;
            job.name = request.name;
            job.description = request.description;
            job.jobType = request.jobType;
            job.jobStatus = "new";
            job.createDate = System.currentTimeMillis() / 1000;
            jobs(ctx.partition()).add(job);
            JobCreateProto.Response response = new JobCreateProto.Response();
            response.jobId = job.jobId;
            return response;
        });
    }

    static List<JobProto.Job> jobs(Store.Partition partition) {
        return partition.area(Jobs.class, Jobs::new).jobs;
    }
}
