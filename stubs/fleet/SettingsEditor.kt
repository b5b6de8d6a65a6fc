// Stand-in for Fleet's settings editor.
package fleet

import fleet.common.openWorkspace
import fleet.common.topology.Filesystem
import fleet.plugins.prettier.common.PrettierSettings

fun main() {
  openWorkspace(Filesystem.LOCAL)
  val mode = PrettierSettings.modeSetting
  val checked = listOf(PrettierSettings.globSetting, PrettierSettings.scpecificBinarySetting).associateBy { it.key }
  (listOf(mode) + checked.values).forEach { println("${it.key} = ${it.defaultValue}") }
  generateSequence(::readlnOrNull).forEach { line ->
    val key = line.substringBefore('=')
    val value = line.substringAfter('=')
    val setting = checked[key]
    println(when {
      key == mode.key -> "$key = ${PrettierSettings.Mode.valueOf(value)}"
      setting == null -> "$key: unknown setting"
      else -> setting.schema!!.value.checkValue(value)?.let { "$key: ${it.message}" } ?: "$key = $value"
    })
  }
}
