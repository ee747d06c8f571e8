package app.util

import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

object PermissionHelper {

    /**
     * Runs onGranted at once when every permission is already granted. Otherwise shows the reason
     * and asks for the permissions now (permissionName keys the request); onGranted runs once all
     * are granted.
     */
    fun request(
        activity: ComponentActivity,
        reason: String,
        permissionName: String,
        onGranted: () -> Unit,
        vararg permissions: String
    ) {
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted()
            return
        }
        Toast.makeText(activity, reason, Toast.LENGTH_SHORT).show()
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            permissionName,
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher.unregister()
            if (result.isNotEmpty() && result.values.all { it }) {
                onGranted()
            }
        }
        launcher.launch(arrayOf(*permissions))
    }
}
