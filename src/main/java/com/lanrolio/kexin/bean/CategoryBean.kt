/*
 * Category record with a name, an icon and a selection flag, built on Basebean.
 */
package com.lanrolio.kexin.bean

import java.sql.Timestamp

/**
 * The icon is read-only after construction, while name and isSelected can change.
 */
open class CategoryBean(
    uid: Long? = null,
    createdTime: Timestamp? = null,
    updatedTime: Timestamp? = null,
    var name: String? = null,
    val icon: String? = null,
    var isSelected: Boolean = false
) : Basebean(uid, createdTime, updatedTime)
