// Stand-in for the Fleet host's API.
package fleet.common.settings

import fleet.api.Os
import fleet.schema.common.ValueSchema

enum class SettingsLocation { PROJECT }

class SettingsKey<T : Any>(
  val key: String,
  val defaultValue: T,
  val supportContexts: Boolean,
  val locations: Set<SettingsLocation>,
  val schema: Lazy<ValueSchema<T>>? = null,
  val operatingSystems: Set<Os>,
)
