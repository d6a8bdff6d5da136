/*
 * Compares the server's database version with the stored one. When they differ, it empties the
 * cached tables through the Interactor, saves the new version and calls the listener.
 * updateVersion suspends while the repository fetches. The listener is optional and must be set
 * before the check finishes.
 */
package ai.ecma.newuzmobile.services

import uz.ecma.domain.datasoruce.child.DataInfo
import uz.ecma.domain.models.DatabaseVersion
import uz.ecma.domain.usecase.Interactor

/** Compares the server's database version with the stored one; on a change, empties the cache and tells the listener. */
class UpdateDB(private val interactor: Interactor) {
    interface EditOperatorInfoListener {
        fun onChange()
    }

    private var listener: EditOperatorInfoListener? = null

    fun setListener(listener: EditOperatorInfoListener) {
        this.listener = listener
    }

    suspend fun updateVersion() {
        val repository = interactor.databaseVersionRepository
        repository.getServerVersion(object : DataInfo<List<DatabaseVersion>> {
            override suspend fun success(data: List<DatabaseVersion>) {
                // An empty server list ends the check with nothing changed.
                val server = data.firstOrNull() ?: return
                // With no local version, null never equals the server version, so the cache is
                // cleared. Local 3 against server 4 clears the cache and saves 4. If clearTables
                // throws, the version is not saved, so the next call tries again.
                if (repository.getLocalVersion()?.version == server.version) return
                interactor.clearTables()
                repository.saveVersion(server)
                listener?.onChange()
            }

            // Failures are ignored and the stored version stays, so the next updateVersion call
            // repeats the check.
            override suspend fun error(e: String) {}
            override suspend fun exception(e: Exception) {}
            override suspend fun finally() {}
        })
    }
}
