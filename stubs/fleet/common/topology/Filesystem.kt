// Stand-in for the Fleet host's API.
package fleet.common.topology

import java.nio.file.FileSystems

class Filesystem {
  companion object {
    const val LOCAL: String = "local" // this machine, the one workspace host

    fun lookup(hostId: String): Filesystem? = if (hostId == LOCAL) Filesystem() else null
  }
}

fun Filesystem.parseToFileAddress(path: String) = runCatching { FileSystems.getDefault().getPath(path) }
