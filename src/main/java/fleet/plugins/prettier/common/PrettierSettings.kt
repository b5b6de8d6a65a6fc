/*
 * Declares the project-level Prettier settings: a mode, a glob choosing which files apply, and a
 * path to a specific binary. The glob and path keys attach schemas whose checkValue returns null
 * to accept a value or an UnexpectedValue message to reject it. The glob is checked against the
 * default Java filesystem, and the path against the current workspace's filesystem.
 */
package fleet.plugins.prettier.common

import fleet.api.Os
import fleet.common.currentWorkspace
import fleet.common.settings.SettingsKey
import fleet.common.settings.SettingsLocation
import fleet.common.topology.Filesystem
import fleet.common.topology.parseToFileAddress
import fleet.schema.common.ValueSchema
import java.nio.file.FileSystems

@Suppress("MemberVisibilityCanBePrivate")
object PrettierSettings {
  const val DEFAULT_GLOB_VALUE: String = "{**/*,*}.{js,ts,jsx,tsx}"

  enum class Mode {
    Disabled,
    Auto,
    Enabled
  }

  val modeSetting: SettingsKey<Mode> = SettingsKey(
    key = "prettier.mode",
    defaultValue = Mode.Disabled,
    supportContexts = false,
    locations = setOf(SettingsLocation.PROJECT),
    operatingSystems = setOf(Os.Linux, Os.Windows, Os.Macos),
  )

  val globSetting: SettingsKey<String> = SettingsKey(
    key = "prettier.applicableFilesGlob",
    defaultValue = DEFAULT_GLOB_VALUE,
    supportContexts = false,
    locations = setOf(SettingsLocation.PROJECT),
    schema = lazy { GlobSchema(DEFAULT_GLOB_VALUE) },
    operatingSystems = setOf(Os.Linux, Os.Windows, Os.Macos),
  )

  val scpecificBinarySetting: SettingsKey<String> = SettingsKey(
    key = "prettier.specificBinary",
    defaultValue = "",
    supportContexts = false,
    locations = setOf(SettingsLocation.PROJECT),
    schema = lazy { SpecificPathSchema("") },
    operatingSystems = setOf(Os.Linux, Os.Windows, Os.Macos),
  )

  private class GlobSchema(private val defaultGlob: String) : ValueSchema<String>(String::class, { setDefaultValue(defaultGlob) }) {
    override fun checkValue(value: String): UnexpectedValue? {
      return try {
        // The matcher is built only to see whether the pattern parses and is then discarded; a
        // malformed pattern, such as an unclosed brace, throws IllegalArgumentException.
        FileSystems.getDefault().getPathMatcher("glob:${value}")
        null
      }
      catch (t: IllegalArgumentException) {
        UnexpectedValue("Invalid pattern; default value is $defaultGlob")
      }
    }
  }

  private class SpecificPathSchema(private val defaultPath: String) : ValueSchema<String>(String::class, { setDefaultValue(defaultPath) }) {
    override fun checkValue(value: String): UnexpectedValue? {
      // The path can only be checked when the workspace filesystem is known
      val workspaceHostId = currentWorkspace()?.workspaceHostId
      // Any missing link (no workspace, no host id, no filesystem found) leaves parsingResult
      // null.
      val parsingResult = workspaceHostId?.let { Filesystem.lookup(it) }?.parseToFileAddress(value)

      // So a value is rejected only when parsing actually ran and failed; otherwise it is
      // accepted.
      if (parsingResult != null && !parsingResult.isSuccess)
        return UnexpectedValue("Incorrect path for Workspace")
      return null
    }
  }
}
