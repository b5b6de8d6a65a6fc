// Stand-in for the Fleet host's API.
package fleet.schema.common

import kotlin.reflect.KClass

abstract class ValueSchema<T : Any>(val valueClass: KClass<T>, init: ValueSchema<T>.() -> Unit) {
  var default: T? = null
    private set

  init {
    init()
  }

  fun setDefaultValue(value: T) {
    default = value
  }

  abstract fun checkValue(value: T): UnexpectedValue?

  class UnexpectedValue(val message: String)
}
