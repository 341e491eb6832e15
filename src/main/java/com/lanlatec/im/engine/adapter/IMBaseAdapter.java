package com.lanlatec.im.engine.adapter;

/**
 * Turns the app's own records T into the IM's records I and back, and keeps the IM's copy of them.
 */
public abstract class IMBaseAdapter<T, I> {

    public abstract T transto(I i);

    public abstract I transform(T t);

    /** Whether the IM's record i stands for the app's record t. */
    public abstract boolean matching(I i, T t);

    /** Keeps the IM's copy of these records. */
    public abstract void notifyDataSetChanged(java.util.List<T> list) throws AdapterException;

    /**
     * An adapter that cannot do its work, with a code for the caller's answer.
     */
    public static class AdapterException extends Exception {
        private final int code;

        public AdapterException(int code, String message) {
            super(message);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
