package cor.com.module;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Background tasks that report to a listener, and a process that runs several of them and reports
 * once every one has finished.
 */
public class AsyncUtil {

    /**
     * An AsyncTask whose doInBackground returns the outcome and may attach the data it fetched with
     * setmTag. The listener gets the task and the outcome on the main thread.
     */
    public static abstract class RestTask<Tag, Result> extends AsyncTask<Void, Void, Result> {

        public interface TaskListener<T extends RestTask, R> {
            void onTaskComplete(T task, R result);
        }

        private final TaskListener<RestTask<Tag, Result>, Result> mListener;
        private Tag mTag;

        public RestTask(TaskListener<RestTask<Tag, Result>, Result> listener) {
            mListener = listener;
        }

        public Tag getmTag() {
            return mTag;
        }

        public void setmTag(Tag tag) {
            mTag = tag;
        }

        @Override
        protected void onPostExecute(Result result) {
            if (mListener != null) {
                mListener.onTaskComplete(this, result);
            }
        }
    }

    /**
     * Marks items off a list; compare tells which entry an item stands for. Each entry is marked at
     * most once.
     */
    public static abstract class Marker<T> {

        public static class Mark<T> {
            private final T item;
            private boolean marked;

            Mark(T item) {
                this.item = item;
            }

            public T getItem() {
                return item;
            }

            public boolean isMarked() {
                return marked;
            }
        }

        private final List<Mark<T>> marks = new ArrayList<>();

        public Marker(List<T> items) {
            for (T item : items) {
                marks.add(new Mark<>(item));
            }
        }

        public abstract boolean compare(T src, T target);

        public synchronized void mark(T item) {
            for (Mark<T> mark : marks) {
                if (!mark.marked && compare(item, mark.item)) {
                    mark.marked = true;
                    return;
                }
            }
        }

        public synchronized boolean isAllMark() {
            for (Mark<T> mark : marks) {
                if (!mark.marked) {
                    return false;
                }
            }
            return true;
        }

        public List<Mark<T>> getMarks() {
            return marks;
        }
    }

    /**
     * Runs the added tasks and is their listener: each one is reported as it ends, and all of them
     * once the last has ended. A task that returns false interrupts the process.
     */
    public static class AsyncProcess<T extends RestTask<?, Boolean>> implements RestTask.TaskListener<T, Boolean> {

        public interface IAsyncTaskCallback<T> {
            void oneTaskComplete(T task, boolean isInterrupt);

            void allTaskComplete(List<Marker.Mark<T>> tasks, boolean isInterrupt);
        }

        private final IAsyncTaskCallback<T> mCallback;
        private final List<T> mTasks = new ArrayList<>();
        private Marker<T> mMarker;
        private boolean isInterrupt;

        public AsyncProcess(IAsyncTaskCallback<T> callback) {
            mCallback = callback;
        }

        public void addTask(T task) {
            mTasks.add(task);
        }

        public void executeAll() {
            isInterrupt = false;
            mMarker = new Marker<T>(mTasks) {
                @Override
                public boolean compare(T src, T target) {
                    return src == target;
                }
            };
            for (T task : mTasks) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }

        @Override
        public void onTaskComplete(T task, Boolean result) {
            if (result == null || !result) {
                isInterrupt = true;
            }
            mMarker.mark(task);
            mCallback.oneTaskComplete(task, isInterrupt);
            if (mMarker.isAllMark()) {
                mCallback.allTaskComplete(mMarker.getMarks(), isInterrupt);
            }
        }
    }
}
