/*
 * Describes one submenu entry by id, Int icon reference and display name, all required.
 */
package com.cysazo.upi.psp.models.request

data class SubMenuItems(var id:Int, var icon:Int, var menuName:String) {
        override fun toString(): String {
                return "SubMenuItems(id=$id, icon=$icon, menuName=$menuName)"
        }
}
