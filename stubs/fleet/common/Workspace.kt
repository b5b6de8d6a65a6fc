// Stand-in for the Fleet host's API.
package fleet.common

class Workspace(val workspaceHostId: String)

private var workspace: Workspace? = null

fun currentWorkspace(): Workspace? = workspace

fun openWorkspace(hostId: String) {
  workspace = Workspace(hostId)
}
