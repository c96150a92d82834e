/*
 * Describes one menu entry, identified by an id, with Int icon references and a mutable list of
 * submenu entries. None of the properties has a default, so all five must be supplied.
 */
package com.cysazo.upi.psp.models.request

data class MenuItems(
        var id:Int,
        var icon:Int,
        var selectedIcon:Int,
        var menuName:String,
        var list: ArrayList<SubMenuItems>
        ) {
        /**
         * The list is printed through each SubMenuItems' own toString.
         */
        override fun toString(): String {
                return "MenuItems(id=$id, icon=$icon, selectedIcon=$selectedIcon, menuName=$menuName, list=$list)"
        }
}
