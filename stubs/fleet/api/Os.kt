// Stand-in for the Fleet host's API.
package fleet.api

enum class Os { Linux, Windows, Macos }
