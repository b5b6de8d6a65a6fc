/*
 * Tests Prettier setting defaults and schema checks; the binary-path check gives different results
 * before and after a workspace opens.
 */
package fleet.plugins.prettier.common

import fleet.common.openWorkspace
import fleet.common.settings.SettingsKey
import fleet.common.topology.Filesystem
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull

class PrettierSettingsTest {
  /**
   * Null when the schema accepts the value, else its message; throws for a key without a schema.
   */
  private fun SettingsKey<String>.refusal(value: String) = schema!!.value.checkValue(value)?.message

  @Test
  fun modeIsDisabledUntilSet() = assertEquals(PrettierSettings.Mode.Disabled, PrettierSettings.modeSetting.defaultValue)

  @Test
  fun globMustCompile() = with(PrettierSettings.globSetting) {
    assertNull(refusal("src/**/*.ts"))
    assertEquals("Invalid pattern; default value is {**/*,*}.{js,ts,jsx,tsx}", refusal("*.{js"))
  }

  @Test
  fun binaryMustParseInOpenWorkspace() = with(PrettierSettings.scpecificBinarySetting) {
    assertNull(refusal("/opt/a\u0000b"))
    // Keep this step between the two checks of the NUL path, which pass before it and fail after
    // it.
    openWorkspace(Filesystem.LOCAL)
    assertNull(refusal("/usr/bin/prettier"))
    assertEquals("Incorrect path for Workspace", refusal("/opt/a\u0000b"))
  }
}
