/*
 * Groups Android runtime permission names into one array per feature, and Permissions exposes the
 * storage group under two accessors.
 */
package com.cysazo.upi.psp.utils

import android.Manifest

class PermissionUtils {

    companion object {
        var cameraPermissions = arrayOf<String>(Manifest.permission.CAMERA)
        var storagePermissions = arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
        var phonePermissions = arrayOf<String>(Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS , Manifest.permission.RECEIVE_SMS)
        var locationPermissions = arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION , Manifest.permission.ACCESS_COARSE_LOCATION)
        var notificationPermissions = arrayOf<String>(Manifest.permission.POST_NOTIFICATIONS)
    }

}

/**
 * The storage group under the names the QR and receipt screens ask for it by.
 */
object Permissions {
    /**
     * Both read storagePermissions on each call, so a reassignment in PermissionUtils shows up
     * here, and both return the same array instance.
     */
    fun getImagePermissions() = PermissionUtils.storagePermissions
    fun storagePermissions() = PermissionUtils.storagePermissions
}
