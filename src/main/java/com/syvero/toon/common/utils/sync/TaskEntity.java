package com.syvero.toon.common.utils.sync;

/**
 * One background sync task; status 2 means it failed.
 */
public class TaskEntity {

    private int status;

    public TaskEntity(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
