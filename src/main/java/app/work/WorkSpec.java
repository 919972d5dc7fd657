package app.work;

import androidx.work.Constraints;

/**
 * What a work request asks for: its id, the worker class, how inputs are merged, its constraints
 * and whether it is expedited. The copy constructor gives the builder a spec of its own after each
 * build.
 */
public final class WorkSpec {

    public String id;

    public String workerClassName;

    /**
     * Null until a builder sets it; OneTimeBuilder sets the overwriting merger.
     */
    public String inputMergerClassName;

    /**
     * The copy constructor makes a new Constraints, so a builder and its built request never share
     * one.
     */
    public Constraints constraints = Constraints.NONE;

    public boolean expedited;

    public WorkSpec(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }

    public WorkSpec(WorkSpec other) {
        id = other.id;
        workerClassName = other.workerClassName;
        inputMergerClassName = other.inputMergerClassName;
        constraints = new Constraints(other.constraints);
        expedited = other.expedited;
    }
}
