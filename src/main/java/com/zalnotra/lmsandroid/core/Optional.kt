package com.zalnotra.lmsandroid.core

/**
 * Generic wrapper class to mimic the behaviour of Option<T>, container object which may or may not contain a non-null value.
 * If a value is present, hasValue() will return true and getValue() will return the value.
 */
class Optional<T> @JvmOverloads constructor(
    private val value: T? = null
) {

    fun hasValue(): Boolean = value != null

    class ValueUnavailableException(className: String = "") : Exception("The value for $className is not existing")

    fun getValue(): T = value ?: throw ValueUnavailableException(this.logTag())

    private inline fun <reified T> T.logTag(): String = T::class.java.simpleName

    fun toNullable(): T? = value

    companion object {
        /**
         * Return an Option containing provided value
         */
        @JvmStatic
        fun <T> of(value: T): Optional<T> = Optional(value)

        /**
         * Return an empty Option
         */
        @JvmStatic
        fun <T> empty(): Optional<T> = Optional(null)
    }
}
