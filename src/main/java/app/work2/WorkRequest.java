package app.work2;

import android.os.Build;

import androidx.work.ListenableWorker;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import workmodel.WorkDescription;

/**
 * Holds the id, the {@link WorkDescription} and the tags of a piece of work.
 */
public abstract class WorkRequest {

    public UUID id;
    public WorkDescription workSpec;
    public Set<String> tags;

    public WorkRequest(UUID id, WorkDescription workSpec, HashSet tags) {
        this.id = id;
        this.workSpec = workSpec;
        this.tags = tags;
    }

    /**
     * The {@code Builder} that constructs a {@link WorkRequest}.
     *
     * @param <B> This is the type of the concrete {@link Builder} subclass.
     * @param <W> This is the type of the concrete {@link WorkRequest} subclass.
     */
    public abstract static class Builder<B extends Builder<?, ?>, W extends WorkRequest> {

        public UUID id;
        public WorkDescription workSpec;

        public HashSet tags = new HashSet<>();

        public Builder(Class<? extends ListenableWorker> workerClass) {
            id = UUID.randomUUID();
            workSpec = new WorkDescription(id.toString(), workerClass.getName());
            // The worker class name is always the first tag, even if no other tags are added.
            tags.add(workerClass.getName());
        }

        public final WorkRequestImpl build() {
            WorkRequestImpl request = new WorkRequestImpl((WorkRequestImpl.Builder) this);
            // Validate the build inputs
            Constraints constraints = workSpec.constraints;
            int currentapiVersion = Build.VERSION.SDK_INT;
            // Content-URI triggers only count from API 24 and device idle only from API 23. On
            // older versions these two settings do not block expedited work.
            boolean hasConstraints =
                    (currentapiVersion >= 24 && constraints.contentTriggers.items.size() > 0)
                            || constraints.requiresBatteryNotLow
                            || constraints.requiresCharging
                            || (currentapiVersion >= 23 && constraints.requiresDeviceIdle);
            // Network and storage constraints are not checked here, so expedited work may still
            // carry them.
            if (workSpec.expedited && hasConstraints) {
                throw new IllegalArgumentException(
                        "Expedited jobs only support network and storage constraints");
            }
            // A new id and a new WorkDescription are set after building. Building again from the
            // same builder therefore yields a request with a different id.
            id = UUID.randomUUID();
            workSpec = new WorkDescription(workSpec);
            workSpec.id = id.toString();
            return request;
        }
    }
}
