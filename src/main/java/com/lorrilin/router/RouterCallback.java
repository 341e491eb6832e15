/*
 * Hands a route's outcome to its caller as a code, message and data triple; Result has no setters,
 * so it keeps the values it was built with.
 */
package com.lorrilin.router;

/**
 * The answer of a route: code 0 is success, any other code a failure.
 */
public interface RouterCallback {
    void callback(Result result);

    class Result {
        private int code;
        private String msg;
        private String data;

        public Result(int code, String msg, String data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public String getData() {
            return data;
        }

        @Override
        public String toString() {
            // Null fields print as the word null inside the quotes, e.g. Result{code=0, msg='ok',
            // data='null'}.
            return "Result{code=" + code + ", msg='" + msg + "', data='" + data + "'}";
        }
    }
}
