/*
 * Stand-in for com.google.android.gms.tasks.Task (Play services tasks): the outcome of an
 * asynchronous call. Listeners are called on the main thread. The stand-in APIs hand out
 * completed tasks made by Tasks.
 */
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
