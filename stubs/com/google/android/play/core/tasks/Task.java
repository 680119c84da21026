// Stand-in for com.google.android.play:core, which no registry here serves: the task type that
// PremiumActivity casts review requests to.
package com.google.android.play.core.tasks;

public abstract class Task<ResultT> {
    public abstract boolean isSuccessful();

    public abstract ResultT getResult();

    public abstract Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener);

    public interface OnCompleteListener<ResultT> {
        void onComplete(Task<ResultT> task);
    }
}
