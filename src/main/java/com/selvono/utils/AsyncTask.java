package com.selvono.utils;

/**
 * The older app's background task: the platform's AsyncTask.
 */
public abstract class AsyncTask<Params, Progress, Result> extends android.os.AsyncTask<Params, Progress, Result> {
}
