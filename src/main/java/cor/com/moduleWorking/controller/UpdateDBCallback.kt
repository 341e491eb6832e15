/*
 * Defines a callback type with one argument-less method.
 */
package cor.com.moduleWorking.controller

interface UpdateDBCallback {
    /**
     * Passes no data, so implementers learn only that success happened.
     */
    fun success()
}
