/*
 * Stand-in for Google Play services' Task, which can't be had here: a finished task that holds its
 * result or its failure. Only the members this app calls.
 */
package com.google.android.gms.tasks;

public class Task<T> {

    private final T result;
    private final Exception failure;

    public Task(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public <X extends Throwable> T getResult(Class<X> failureType) throws X {
        if (failure != null) {
            if (failureType.isInstance(failure)) {
                throw failureType.cast(failure);
            }
            throw new RuntimeException(failure);
        }
        return result;
    }
}
