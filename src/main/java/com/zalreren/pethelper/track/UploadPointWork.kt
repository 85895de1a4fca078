/*
 * Uploads every stored tracking row in one request when WorkManager runs it. The rows' JSON
 * strings are joined into one array string under "params", so rows {"a":1} and {"b":2} are sent as
 * "[{"a":1},{"b":2}]". If the query returns null or no rows, nothing is sent and the run succeeds.
 */
package com.zalreren.pethelper.track

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zalreren.common.db.SweetDatabase
import rxhttp.toResponse
import rxhttp.awaitResult
import rxhttp.wrapper.param.RxHttp

class UploadPointWork(context: Context, workerParams: WorkerParameters)
    : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val points = SweetDatabase.getInstance()!!.trackPointDao.query()
        points ?: kotlin.run {
            return Result.success()
        }
        if (points.isEmpty()) return Result.success()
        // Uploaded points are removed from the database only after a successful response
        val json = RxHttp.postJson("v2/tracking_logs/add")
            .addAll(hashMapOf("params" to "[${points.map { it.json }.joinToString(",")}]")).toResponse<Any>().awaitResult {
                points.forEach { SweetDatabase.getInstance()!!.trackPointDao.delete(it) }
            }
        // A failed request returns failure, not retry, so this run is not repeated and the rows
        // that were not deleted stay stored.
        return if (json.isFailure)
            Result.failure()
        else Result.success()
    }

}
